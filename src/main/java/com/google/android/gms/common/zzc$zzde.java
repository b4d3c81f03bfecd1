/*
 * Holds one static array with a zzc$zzde$1 and a zzc$zzde$2, each built from zzc$zza.cu bytes.
 */
package com.google.android.gms.common;

final class zzc$zzde {
    static final zzc$zza[] akZ=
            {new zzc$zzde$1(zzc$zza.cu("")),
             new zzc$zzde$2(zzc$zza.cu(""))};
}
