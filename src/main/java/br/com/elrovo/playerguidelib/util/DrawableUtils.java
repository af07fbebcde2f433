/*
 * Turns a drawable gray by applying a zero-saturation color matrix filter to the same instance
 * passed in, which is also returned.
 */
package br.com.elrovo.playerguidelib.util;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

public class DrawableUtils {

	public static Drawable toGrayscale(Drawable drawable) {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);

		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
		drawable.setColorFilter(filter);

		return drawable;
	}

}
