/*
 * Static helpers for an app's store listing and for intent debugging: they build store intents and
 * web URLs, start the store with a web fallback, and render an intent's extras as text.
 */
package br.com.elrovo.playerguidelib.android.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import br.com.elrovo.playerguidelib.enums.Language;

import java.text.MessageFormat;

public final class IntentUtils {

	public static Intent getMarketIntent(String appPackage) {
		Intent market;

		try {
			market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
		} catch (ActivityNotFoundException anfe) {
			market = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackage));
		}

		return market;
	}


	/**
	 * Returns null for a null intent and "Empty" when there are no extras. Otherwise it writes one
	 * line per key with the key, the value and the value's class name in parentheses, shown as
	 * "null" for a null value.
	 */
	public static String describeExtras(Intent intent) {
		Bundle extras;
		String dataString;

		if (intent != null) {
			extras = intent.getExtras();
		} else {
			return null;
		}

		if (extras == null || extras.isEmpty()) {
			dataString = "Empty";
		} else {
			StringBuilder dataBuilder = new StringBuilder();

			for (String key : extras.keySet()) {
				Object extraObj = extras.get(key);
				dataBuilder.append(String.format("%s %s (%s)", key, extraObj, extraObj == null ? null : extraObj.getClass().getName()));
				dataBuilder.append("\n");
			}

			dataString = dataBuilder.toString();
		}

		return dataString;
	}

	public static String getStoreUrl(String appPackage, Language language) {
		// For example, package com.example.app with a language whose external code is de gives
		// ...details?id=com.example.app&hl=de.
		return MessageFormat.format("http://play.google.com/store/apps/details?id={0}&hl={1}", appPackage, language.getExternalLanguageCode());
	}

	public static void openMarket(Context context,
						 String appPackage) {
		// If no activity handles the market: URI, the same listing is opened through the web store
		// URL.
		try {
			context.startActivity(getMarketIntent(appPackage));
		} catch (ActivityNotFoundException anfe) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackage)));
		}
	}


}
