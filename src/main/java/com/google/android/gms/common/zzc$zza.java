package com.google.android.gms.common;

abstract class zzc$zza {

    // The strings handed in here were emptied, and nothing is decoded from them.
    static byte[] cu(String value) {
        return new byte[0];
    }
}
