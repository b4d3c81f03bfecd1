/*
 * Holds a fixed static array of two zzc$zza entries, built from the two zzc$zzct subclasses.
 */
package com.google.android.gms.common;

final class zzc$zzct {

    static final zzc$zza[] akZ = {
            new zzc$zzct$1(zzc$zza.cu("")),
            new zzc$zzct$2(zzc$zza.cu("")),
    };
}
