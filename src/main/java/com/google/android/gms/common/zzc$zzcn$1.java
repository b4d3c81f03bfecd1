/*
 * Subclass of zzc$zzc that hands its constructor bytes to the parent and overrides rF to return
 * zzc$zza.cu's output.
 */
package com.google.android.gms.common;

final class zzc$zzcn$1 extends zzc$zzc {
    zzc$zzcn$1(byte[] bs) {
        super(bs);
    }

    @Override
    protected byte[] rF() {
        return zzc$zza.cu("");
    }
}
