package com.melnovio.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.melnovio.app.BuildConfig;

import java.util.Locale;
import java.util.UUID;

/**
 * Device facts sent with the server requests, and the ids that name this device there.
 */
public class DeviceUtils {

	private DeviceUtils() {
		// prevent instance creation
	}

	/**
	 * Turns a storage key into the name actually stored, the md5 hex of the key, so the stored
	 * names do not show what they hold.
	 */
	public static String encodeKey(String key) {
		return Md5Utils.md5(key);
	}

	/**
	 * A new random id on every call.
	 */
	public static String getUid() {
		return UUID.randomUUID().toString();
	}

	/**
	 * Builds the device id from the Android id and the build's serial and radio. Where the
	 * Android id is missing, a random part is added, so two such devices do not share an id.
	 */
	public static String getWuid(Context context) {
		String androidId = getAndroidId(context);
		StringBuilder source = new StringBuilder(androidId);
		int sdkVersion = Build.VERSION.SDK_INT;
		if (sdkVersion >= Build.VERSION_CODES.GINGERBREAD) {
			source.append(BuildSerial.getSerial());
		}
		if (sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			source.append(BuildRadio.getRadio()).append(RadioVersion.getRadioVersion());
		}
		if (TextUtils.isEmpty(androidId)) {
			source.append(getUid());
		}
		return Md5Utils.md5(source.toString());
	}

	/**
	 * The device id kept for this install: made once by getWuid, then read back. A stored id
	 * whose checksum no longer matches is replaced by a new one.
	 */
	public static synchronized String getDeviceId(Context context) {
		DeviceIdKey key = DeviceIdKey.WUID;
		SharedPreferences prefs = context.getSharedPreferences(key.getFileName(), Context.MODE_PRIVATE);
		String id = prefs.getString(key.getIdKey(true), null);
		String checksum = prefs.getString(key.getIdKey(false), null);
		if (TextUtils.isEmpty(id) || !TextUtils.equals(checksum, Md5Utils.md5(id))) {
			id = key.getDeviceId(context);
			prefs.edit().putString(key.getIdKey(true), id).putString(key.getIdKey(false), Md5Utils.md5(id)).commit();
		}
		return id;
	}

	/**
	 * The ConnectivityManager type of the active network (TYPE_WIFI, TYPE_MOBILE, ...), or -1
	 * when there is none.
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		return info == null ? -1 : info.getType();
	}

	/**
	 * The SIM's country code in upper case, such as "IN", or "" without a SIM.
	 */
	public static String ck(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String country = telephonyManager.getSimCountryIso();
		return country == null ? "" : country.toUpperCase(Locale.US);
	}

	public static String getChannel(Context context) {
		return BuildConfig.APP_CODE;
	}

	/**
	 * The IMEI, or "" where the app may not read it (from Android 10 on it never may).
	 */
	@SuppressWarnings("deprecation")
	public static String getImei(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = null;
		try {
			imei = telephonyManager.getDeviceId();
		} catch (SecurityException e) {
			// Without READ_PHONE_STATE, or on Android 10 and later, the IMEI stays unknown.
		}
		return imei == null ? "" : imei;
	}

	public static String getPlatform() {
		return "android";
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static String getClientVersion(Context context) {
		return BuildConfig.VERSION_NAME;
	}

	public static String getBrand(Context context) {
		return Build.BRAND;
	}

	public static String getAndroidId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return androidId == null ? "" : androidId;
	}

	/**
	 * The SIM operator as MCC and MNC, such as "40445", or "" without a SIM.
	 */
	public static String getOperator(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telephonyManager.getSimOperator();
		return operator == null ? "" : operator;
	}
}
