/*
 * Maps each kind of device id to its storage file name and to the keys for the id, the uuid and a
 * checksum of each, and picks which DeviceUtils generator creates a fresh id. Row 0 of the table
 * holds plain keys, while row 1 holds keys passed through DeviceUtils.encodeKey. Each constant
 * reaches its row through its index.
 */
package com.melnovio.ping;

import android.content.Context;

enum IdType {
    UID(0),
    WUID(1);
    // Per id type: file name, id key, id checksum key, uuid key, uuid checksum key
    static final String[][] keyTable = {
            new String[]{
                    "uid",
                    "hindibrowser.userid",
                    "hindibrowser.checksum",
                    "uuid",
                    "checkSum"
            },
            new String[]{
                    DeviceUtils.encodeKey(".wuid"),
                    DeviceUtils.encodeKey("hindibrowser.wuid"),
                    DeviceUtils.encodeKey("hindibrowser.wuid.checksum"),
                    DeviceUtils.encodeKey("wuid"),
                    DeviceUtils.encodeKey("wuid.checksum")
            }
    };
    private int mIndex;

    IdType(int index) {
        this.mIndex = index;
    }

    /**
     * When valueKey is true this returns the id key (column 1), otherwise its checksum key (column
     * 2); for example, WUID with false gives the encoded "hindibrowser.wuid.checksum".
     */
    String getIdKey(boolean valueKey) {
        return keyTable[this.mIndex][valueKey ? 1 : 2];
    }

    String getUuidKey(boolean valueKey) {
        return keyTable[this.mIndex][valueKey ? 3 : 4];
    }

    /**
     * UID creates its id without a Context, while WUID passes the context to createWuid.
     */
    String getDeviceId(Context context) {
        if (this.mIndex == 0) {
            return DeviceUtils.createUid();
        }
        return DeviceUtils.createWuid(context);
    }

    String getFileName() {
        return keyTable[this.mIndex][0];
    }
}
