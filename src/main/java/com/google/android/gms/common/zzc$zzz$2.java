/*
 * Subclass of zzc$zzc that hands its constructor bytes to the superclass and overrides rF to
 * supply bytes from zzc$zza.cu.
 */
package com.google.android.gms.common;

final class zzc$zzz$2 extends zzc$zzc {
    zzc$zzz$2(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] rF() {
        return zzc$zza.cu("");
    }
}
