/*
 * Builds, once when the class loads, a shared array holding two zzc$zza entries.
 */
package com.google.android.gms.common;

final class zzc$zzg {

    static final zzc$zza[] akZ;

    static {
        akZ = new zzc$zza[] {
                new zzc$zzg$1(zzc$zza.cu("")),
                new zzc$zzg$2(zzc$zza.cu(""))
        };
    }

}
