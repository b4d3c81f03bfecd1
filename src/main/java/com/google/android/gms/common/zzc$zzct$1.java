/*
 * Subclass of zzc$zzc that hands its constructor bytes to the superclass and overrides rF to
 * return zzc$zza.cu of a literal.
 */
package com.google.android.gms.common;

final class zzc$zzct$1 extends zzc$zzc {

    zzc$zzct$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] rF() {
        return zzc$zza.cu("");
    }
}
