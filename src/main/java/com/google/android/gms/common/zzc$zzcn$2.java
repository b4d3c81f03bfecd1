/*
 * Same shape as zzc$zzcn$1: forwards its byte array to zzc$zzc and supplies rF from zzc$zza.cu.
 */
package com.google.android.gms.common;

final class zzc$zzcn$2 extends zzc$zzc {
    zzc$zzcn$2(byte[] bs) {
        super(bs);
    }

    @Override
    protected byte[] rF() {
        return zzc$zza.cu("");
    }
}
