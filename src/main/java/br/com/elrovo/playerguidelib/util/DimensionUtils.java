package br.com.elrovo.playerguidelib.util;

import android.content.Context;

public final class DimensionUtils {

	private DimensionUtils() {
	}

	/**
	 * Density-independent pixels to pixels, rounded.
	 */
	public static int dpToPx(Context context, float dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	public static int toPixels(Context context, int dp) {
		return dpToPx(context, dp);
	}

	public static int convertDimension(Context context, int dp) {
		return dpToPx(context, dp);
	}

	/**
	 * The status bar height from the system dimension, 0 when it has none.
	 */
	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}
}
