/*
 * Holds a fixed static array of two zzc$zza entries, one per zzc$zzcs subclass.
 */
package com.google.android.gms.common;

final class zzc$zzcs {

    static final zzc$zza[] akZ = {
            new zzc$zzcs$1(zzc$zza.cu("")),
            new zzc$zzcs$2(zzc$zza.cu("")),
    };
}
