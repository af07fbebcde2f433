/*
 * Selectable app themes, each bundling a name string resource, a style resource, a template
 * drawable and three color resources for primary, dark primary and navigation bar. Constructor
 * arguments are stored as given and read back through the getters, with no conversion.
 */
package br.com.elrovo.playerguidelib.enums;

import br.com.elrovo.playerguidelib.R;

public enum Theme {

	MICROSOFT_DARK(R.string.theme_microsoft_dark, R.style.MicrosoftTheme_Dark, R.drawable.theme_green_dark, R.color.microsoftColorPrimary, R.color.microsoftColorPrimaryDark, R.color.microsoftNavigationBarColor),
	/**
	 * The light variants pass 0 for the template, primary, dark primary and navigation bar color,
	 * so those getters return 0 rather than a resource id for MICROSOFT_LIGHT, SONY_LIGHT and
	 * ORIGIN_LIGHT.
	 */
	MICROSOFT_LIGHT(R.string.theme_microsoft_light, R.style.MicrosoftTheme_Light, 0, 0, 0 ,0),

	SONY_DARK(R.string.theme_sony_dark, R.style.SonyTheme_Dark, R.drawable.theme_blue_dark, R.color.sonyColorPrimary, R.color.sonyColorPrimaryDark, R.color.sonyNavigationBarColor),
	SONY_LIGHT(R.string.theme_sony_light, R.style.SonyTheme_Light, 0, 0, 0 ,0),

	ORIGIN_DARK(R.string.theme_origin_dark, R.style.OriginTheme_Dark, R.drawable.theme_orange_dark, R.color.originColorPrimary, R.color.originColorPrimaryDark, R.color.originNavigationBarColor),
	ORIGIN_LIGHT(R.string.theme_origin_light, R.style.OriginTheme_Light, 0, 0, 0 ,0),

	/**
	 * RED, GRAY and GOLD have only a dark style and supply every resource, like the dark variants
	 * of the other families.
	 */
	RED(R.string.theme_red_dark, R.style.RedTheme_Dark, R.drawable.theme_red_dark, R.color.redColorPrimary, R.color.redColorPrimaryDark, R.color.redNavigationBarColor),
	GRAY(R.string.theme_gray_dark, R.style.GrayTheme_Dark, R.drawable.theme_gray_dark, R.color.grayColorPrimary, R.color.grayColorPrimaryDark, R.color.grayNavigationBarColor),
	GOLD(R.string.theme_gold_dark, R.style.GoldTheme_Dark, R.drawable.theme_gold_dark, R.color.goldColorPrimary, R.color.goldColorPrimaryDark, R.color.goldNavigationBarColor);

	private int resourceName;
	private int resourceTemplate;
	private int primaryColor;
	private int primaryColorDark;
	private int navigationBarColor;
	private int theme;

	/**
	 * Argument order differs from field order: the style resource comes second, is stored in theme
	 * and is read through getTheme.
	 */
	Theme(int resourceName, int theme, int resourceTemplate, int primaryColor, int primaryColorDark, int navigationBarColor) {
		this.resourceName = resourceName;
		this.theme = theme;
		this.resourceTemplate = resourceTemplate;
		this.primaryColor = primaryColor;
		this.primaryColorDark = primaryColorDark;
		this.navigationBarColor = navigationBarColor;
	}

	public int getNavigationBarColor() {
		return navigationBarColor;
	}

	public int getPrimaryColor() {
		return primaryColor;
	}

	public int getPrimaryColorDark() {
		return primaryColorDark;
	}

	public int getResourceName() {
		return resourceName;
	}

	public int getResourceTemplate() {
		return resourceTemplate;
	}

	public int getTheme() {
		return theme;
	}
}
