/*
 * Holds one static two-element zzc$zza array, built once at class load from a zzc$zzz$1 and a
 * zzc$zzz$2 instance.
 */
package com.google.android.gms.common;

final class zzc$zzz {
    static final zzc$zza[] akZ = new zzc$zza[]{new zzc$zzz$1(zzc$zza.cu("")), new zzc$zzz$2(zzc$zza.cu(""))};
}
