package com.melnovio.app.utils;

import android.content.Context;

/**
 * Storage keys for the device ids.
 * 
 */
enum DeviceIdKey {
	/**
	 * The number is the keyTable row, so adding a constant needs a matching row with five entries.
	 */
	UID(0),
	WUID(1);

	private int					mIndex;
	/**
	 * {[0]:file name,[1]:id key,[2]:checksum key,[3]:second id key,[4]:second checksum key}
	 */
	static final String[][]		keyTable	=
																new String[][] {
			{ "uid", "com.hindibrowser.app.userid", "com.hindibrowser.app.checksum", "uuid", "checkSum" },
			{ DeviceUtils.encodeKey(".wuid"), DeviceUtils.encodeKey("com.hindibrowser.app.wuid"),
					DeviceUtils.encodeKey("com.hindibrowser.app.wuid.checksum"),
					DeviceUtils.encodeKey("wuid"), DeviceUtils.encodeKey("wuid.checksum") } };

	/**
	 * index must be a valid keyTable row; positions 0 to 4 are read from it.
	 */
	DeviceIdKey(int index) {
		mIndex = index;
	}

	/**
	 * 
	 * @param isId
	 *            true for the id key, false for its checksum key
	 * @return entry [1] if isId is true, entry [2] otherwise
	 */
	String getIdKey(boolean isId) {
		return keyTable[mIndex][isId ? 1 : 2];
	}

	/**
	 * 
	 * @param isId
	 *            true for the second id key, false for its checksum key
	 * @return entry [3] if isId is true, entry [4] otherwise
	 */
	String getChecksumKey(boolean isId) {
		return keyTable[mIndex][isId ? 3 : 4];
	}


	/**
	 *
	 * @return the uid for UID, the wuid for WUID
	 */
	String getDeviceId(final Context context) {
         // Only 0 maps to the uid; any other index reads the wuid, which needs the context.
         return mIndex ==0 ?DeviceUtils.getUid():DeviceUtils.getWuid(context);
	}


	/**
	 *
	 * @return the preference file name
	 */
	String getFileName() {
		// WUID's file name is returned as stored, already passed through encodeKey.
		return keyTable[mIndex][0];
	}
}
