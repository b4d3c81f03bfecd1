/*
 * Counterpart of zzc$zzdd$1: it also overrides rF using zzc$zza.cu.
 */
package com.google.android.gms.common;

final class zzc$zzdd$2 extends zzc$zzc {
    zzc$zzdd$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] rF() {
        return zzc$zza.cu("");
    }
}
