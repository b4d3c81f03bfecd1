/*
 * Interface with a single method, c, that takes two byte arrays and returns nothing.
 */
package com.google.android.gms.internal;

interface zzai$zza {
    void c(byte[] first, byte[] second);
}
