/*
 * Holds a two-element zzc$zza array, built once at class initialization, with one zzc$zzx$1 and
 * one zzc$zzx$2 instance.
 */
package com.google.android.gms.common;

final class zzc$zzx {
    static final zzc$zza[] akZ = new zzc$zza[]{new zzc$zzx$1(zzc$zza.cu("")), new zzc$zzx$2(zzc$zza.cu(""))};
}
