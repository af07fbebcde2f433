/*
 * Loads a drawable resource through ContextCompat; loadDrawable and getDrawable both delegate to
 * load.
 */
package br.com.elrovo.playerguidelib.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class DrawableLoader {

	private DrawableLoader() {
	}

	public static Drawable load(Context context, int resId) {
		// ContextCompat chooses the framework call that suits the running API level.
		return ContextCompat.getDrawable(context, resId);
	}

	public static Drawable loadDrawable(Context context, int resId) {
		return load(context, resId);
	}

	public static Drawable getDrawable(Context context, int resId) {
		return load(context, resId);
	}
}
