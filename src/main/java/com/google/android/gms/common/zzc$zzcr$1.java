/*
 * Subclass of zzc$zzc that hands its constructor bytes to super and overrides rF.
 */
package com.google.android.gms.common;

final class zzc$zzcr$1 extends zzc$zzc {

    zzc$zzcr$1(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] rF() {
        return zzc$zza.cu("");
    }

}
