/*
 * Subclass of zzc$zzc that passes its constructor bytes to the superclass and overrides rF to
 * return bytes from zzc$zza.cu.
 */
package com.google.android.gms.common;

final class zzc$zzx$2 extends zzc$zzc {
    zzc$zzx$2(byte[] value) {
        super(value);
    }

    @Override
    protected byte[] rF() {
        return zzc$zza.cu("");
    }
}
