/*
 * Subclass whose rF returns what zzc$zza.cu gives, a new zero-length array on each call.
 */
package com.google.android.gms.common;

final class zzc$zzw$1 extends zzc$zzc {
    zzc$zzw$1(byte[] value) {
        super(value);
    }

    @Override
    protected byte[] rF() {
        return zzc$zza.cu("");
    }
}
