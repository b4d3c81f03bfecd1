/*
 * Persists password Entry objects in a private SharedPreferences store, one preference per key.
 * storeEntry and loadEntry both pass the key through encodeText, so a lookup produces exactly the
 * preference name that was written. Values are serialized to a string by SerialUtil and then go
 * through the same encoding. encodeText turns text into UTF-8 bytes, inverts every bit and
 * Base64-encodes the result; decodeText undoes those steps in reverse order. Failures are printed
 * and become a skipped write or a null result rather than an exception.
 */
package com.melnovio.browser.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melnovio.util.Base64Util;
import com.melnovio.util.SerialUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class SharedPrefPasswordStorage extends PasswordStorage {
    private static final String PREF_NAME = "web_data";
    
    private SharedPreferences prefs;
    
    public SharedPrefPasswordStorage(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
   
    /**
     * Returns null for a null entry or when serialization or encoding throws; storeEntry then
     * writes that null as the value.
     */
    private static String serializeEntry(Entry entry) {
        String result = null;
        if (entry != null) {
            try {
                result = SerialUtil.serialize(entry);
                result = encodeText(result);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Empty or null content yields null without decoding; loadEntry passes an empty string when
     * the key is absent.
     */
    private static Entry deserializeEntry(String content) {
        Entry entry = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                content = decodeText(content);
                entry = (Entry) SerialUtil.deserialize(content);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return entry;
    }
    
    private static String decodeText(final String value) throws UnsupportedEncodingException {
        byte[] temp = Base64Util.decodeBase64(value);
        xorBytes(temp);
        return new String(temp, "UTF-8");
    }
    
    private static String encodeText(final String data) throws UnsupportedEncodingException {
        byte[] bytes = data.getBytes("UTF-8");
        xorBytes(bytes);
        return Base64Util.encodeBase64(bytes, 0, bytes.length);
    }
    
    /**
     * Each byte is widened to an int, XORed with all ones and narrowed back, which flips all eight
     * bits: 0x41 becomes 0xBE. Applying it twice restores the input, so encodeText and decodeText
     * share this method.
     */
    private static void xorBytes(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (0xffffffff ^ bytes[i]);
        }
    }

    @Override
    public void storeEntry(String key, Entry entry) {
        if (!TextUtils.isEmpty(key) && entry != null) {
            try {
                key = encodeText(key);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }
            String content = serializeEntry(entry);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, content);
            editor.commit();

        }
    }

    @Override
    public Entry loadEntry(String key) {
        Entry entry = null;
        if (!TextUtils.isEmpty(key)) {
            try {
                key = encodeText(key);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return entry;
            }
            String content = prefs.getString(key, "");
            entry = deserializeEntry(content);
        }
        return entry;
    }
}
