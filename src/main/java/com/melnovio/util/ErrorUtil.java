/*
 * Debug-gated error helpers; while DEBUG stays true, each method throws.
 */
package com.melnovio.util;

public class ErrorUtil {

    /**
     * True, so rethrow, wrapAndThrow and fail throw every time.
     */
    public static final Boolean DEBUG  = true;

    public static void rethrow(RuntimeException e) {
        if (ErrorUtil.DEBUG) {
            throw e;
        }
    }

    public static void wrapAndThrow(Exception e) {
        rethrow(new RuntimeException(e));
    }

    public static void fail() {
        if (ErrorUtil.DEBUG) {
            throw new RuntimeException();
        }
    }
}
