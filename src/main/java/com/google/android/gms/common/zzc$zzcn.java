/*
 * Builds a static two-element array once, at class load, holding one zzc$zzcn$1 and one zzc$zzcn$2
 * instance.
 */
package com.google.android.gms.common;

final class zzc$zzcn {
    static final zzc$zza[] akZ;

    static {
        akZ = new zzc$zza[]{new zzc$zzcn$1(zzc$zza.cu("")), new zzc$zzcn$2(zzc$zza.cu(""))};
    }
}
