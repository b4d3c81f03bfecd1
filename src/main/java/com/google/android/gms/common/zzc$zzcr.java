/*
 * Holds akZ, a static two-element zzc$zza array with one zzc$zzcr$1 and one zzc$zzcr$2 instance.
 */
package com.google.android.gms.common;

final class zzc$zzcr {

    static final zzc$zza[] akZ = {new zzc$zzcr$1(zzc$zza.cu("")), new zzc$zzcr$2(zzc$zza.cu(""))};
}
