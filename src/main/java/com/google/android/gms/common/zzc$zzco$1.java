/*
 * Subclass of zzc$zzc: the constructor passes its bytes upward, and rF returns whatever zzc$zza.cu
 * produces.
 */
package com.google.android.gms.common;

final class zzc$zzco$1 extends zzc$zzc {
    zzc$zzco$1(byte[] bs) {
        super(bs);
    }

    @Override
    protected byte[] rF() {
        return zzc$zza.cu("");
    }
}
