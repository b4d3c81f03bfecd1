/*
 * Same layout as zzc$zzde: a static two-entry array of zzc$zzdf$1 and zzc$zzdf$2.
 */
package com.google.android.gms.common;

final class zzc$zzdf {
    static final zzc$zza[] akZ=
            {new zzc$zzdf$1(zzc$zza.cu("")),
             new zzc$zzdf$2(zzc$zza.cu(""))};
}
