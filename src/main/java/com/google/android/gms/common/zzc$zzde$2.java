/*
 * Subclass of zzc$zzc that hands its constructor bytes to the superclass and overrides rF.
 */
package com.google.android.gms.common;

final class zzc$zzde$2 extends zzc$zzc{
    zzc$zzde$2(byte[] buffer) {
        super(buffer);
    }
    @Override
    protected byte[] rF() {
        // Each call runs zzc$zza.cu again instead of returning a stored array.
        return zzc$zza.cu("");
    }
}
