/*
 * Holds akZ, a static two-element zzc$zza array built once, at class initialization, from one
 * zzc$zzy$1 and one zzc$zzy$2 instance.
 */
package com.google.android.gms.common;

final class zzc$zzy {
    /**
     * Each element gets its own zzc$zza.cu result as constructor bytes, so the two entries can
     * differ even though they are built the same way.
     */
    static final zzc$zza[] akZ = {new zzc$zzy$1(zzc$zza.cu("")),
            new zzc$zzy$2(zzc$zza.cu(""))};
}
