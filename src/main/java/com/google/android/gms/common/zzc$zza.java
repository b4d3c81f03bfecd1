package com.google.android.gms.common;

import java.nio.charset.StandardCharsets;

abstract class zzc$zza {

    // The strings handed in here were emptied; their bytes are passed on as they stand.
    static byte[] cu(String value) {
        return value.getBytes(StandardCharsets.ISO_8859_1);
    }
}
