/*
 * Abstract base that keeps a byte array passed at construction and leaves rF to subclasses.
 */
package com.google.android.gms.common;

abstract class zzc$zzc extends zzc$zza {

    private final byte[] value;

    zzc$zzc(byte[] value) {
        this.value = value;
    }

    protected abstract byte[] rF();
}
