/*
 * Turns objects into Base64 text through Java serialization and back, and tests characters against
 * two CJK ranges.
 */
package com.melnovio.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerialUtil {
    public static boolean isCjkChar(char c) {
        // The first range is the Hangul syllables block (U+AC00–U+D7A3), and the second is CJK
        // Unified Ideographs up to U+9FCC. Kana and other CJK blocks are not counted.
        return (('\uAC00' <= c) && (c <= '\uD7A3')) || (('\u4E00' <= c) && (c <= '\u9FCC'));
    }

    public static String serialize(Object obj) throws IOException {
        if (obj == null) {
            // A null object becomes "", which deserialize maps back to null, so null survives a
            // round trip.
            return "";
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream so = new ObjectOutputStream(bo);
        so.writeObject(obj);
        // Closing flushes the object stream, so the buffer is complete before toByteArray reads
        // it.
        so.close();
        byte[] bytes = bo.toByteArray();
        return new String(Base64Util.encodeBase64(bytes, 0, bytes.length));
    }

    public static Object deserialize(String base64String) throws IOException, ClassNotFoundException {
        if (base64String.length() == 0)
            return null;
        byte[] bytes = Base64Util.decodeBase64(base64String);
        ObjectInputStream si = new ObjectInputStream(new ByteArrayInputStream(bytes));
        Object o = si.readObject();
        si.close();
        return o;
    }

    /**
     * Stops at the first matching character. An empty string returns false.
     */
    public static boolean containsCjk(String s) {
        boolean found = false;
        for(char c : s.toCharArray()) {
            if(isCjkChar(c)) {
                found = true;
                break;
            }
        }
        return found;
    }
}
