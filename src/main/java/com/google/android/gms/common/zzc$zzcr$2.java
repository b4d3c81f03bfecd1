/*
 * A second zzc$zzc subclass that, like zzc$zzcr$1, passes its bytes to super and overrides rF.
 */
package com.google.android.gms.common;

final class zzc$zzcr$2 extends zzc$zzc {

    zzc$zzcr$2(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] rF() {
        return zzc$zza.cu("");
    }

}
