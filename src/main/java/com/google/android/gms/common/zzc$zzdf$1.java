/*
 * Subclass of zzc$zzc that passes its bytes upward and overrides rF.
 */
package com.google.android.gms.common;

final class zzc$zzdf$1 extends zzc$zzc {
    zzc$zzdf$1(byte[] buffer) {
        super(buffer);
    }
    @Override
    protected byte[] rF() {
        // The result comes from a fresh zzc$zza.cu call on every invocation.
        return zzc$zza.cu("");
    }
}
