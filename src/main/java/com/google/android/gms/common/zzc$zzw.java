/*
 * Holds a two-element zzc$zza array, built once at class initialization, with one zzc$zzw$1 and
 * one zzc$zzw$2 instance.
 */
package com.google.android.gms.common;

final class zzc$zzw {
    static final zzc$zza[] akZ = new zzc$zza[]{new zzc$zzw$1(zzc$zza.cu("")), new zzc$zzw$2(zzc$zza.cu(""))};
}
