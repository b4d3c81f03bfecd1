/*
 * Subclass of zzc$zzc, the second entry of zzc$zzg.akZ, that overrides rF.
 */
package com.google.android.gms.common;

final class zzc$zzg$2 extends zzc$zzc {

    zzc$zzg$2(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] rF() {
        return zzc$zza.cu("");
    }

}
