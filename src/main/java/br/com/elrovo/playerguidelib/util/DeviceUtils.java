/*
 * Static helpers about the device and build: a debuggable flag, an emulator guess made from build
 * strings, the Settings.Secure Android id, and a one-line description of an intent for the log.
 */
package br.com.elrovo.playerguidelib.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

public final class DeviceUtils {

	private DeviceUtils() {
	}

	/**
	 * True for a debuggable build.
	 */
	public static boolean isDebug(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static boolean isEmulator() {
		// One match among the fingerprint, model or product patterns is enough to report an
		// emulator.
		return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
				|| Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for x86") || Build.PRODUCT.contains("sdk");
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Action, data and extras of the intent, for the log; "null" for no intent.
	 */
	public static String intentToString(Intent intent) {
		if (intent == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder("action: ").append(intent.getAction())
				.append(", data: ").append(intent.getDataString()).append(", extras: {");
		Bundle extras = intent.getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				// Values go through StringBuilder.append(Object), so a null extra prints as null,
				// and keys come in the bundle's key set order.
				sb.append(' ').append(key).append('=').append(extras.get(key));
			}
		}
		return sb.append(" }").toString();
	}
}
