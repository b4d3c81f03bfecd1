/*
 * Subclass of zzc$zzc that serves as the single entry of zzc$zzh.akZ.
 */
package com.google.android.gms.common;

final class zzc$zzh$1 extends zzc$zzc {

    zzc$zzh$1(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] rF() {
        return zzc$zza.cu("");
    }

}
