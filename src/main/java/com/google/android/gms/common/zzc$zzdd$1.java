/*
 * Subclass of zzc$zzc that overrides rF with bytes from zzc$zza.cu.
 */
package com.google.android.gms.common;

final class zzc$zzdd$1 extends zzc$zzc {
    zzc$zzdd$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] rF() {
        return zzc$zza.cu("");
    }
}
