/*
 * Holds a static two-element zzc$zza array of zzc$zzdd subclass instances, created when the class
 * initializes.
 */
package com.google.android.gms.common;

final class zzc$zzdd {
    static final zzc$zza[] akZ = {
            new zzc$zzdd$1(zzc$zza.cu("")),
            new zzc$zzdd$2(zzc$zza.cu(""))
    };
}
