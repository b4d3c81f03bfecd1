/*
 * Builds, once at class load, a one-element zzc$zza array holding a zzc$zzh$1.
 */
package com.google.android.gms.common;

final class zzc$zzh {

    static final zzc$zza[] akZ;

    static {
        akZ = new zzc$zza[] {
            new zzc$zzh$1(zzc$zza.cu(""))
        };
    }

}
