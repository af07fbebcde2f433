package br.com.elrovo.playerguidelib.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class AppUtils {

	private AppUtils() {
	}

	/**
	 * True only for a debuggable build, where products unlock without the store.
	 */
	public static boolean isBillingBypassed(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
}
