/*
 * Resolves and applies the app's language. It maps the system locale to a Language entry, switches
 * the base context's resource locale and the JVM default locale, and saves the chosen code under
 * the "language" preference.
 */
package br.com.elrovo.playerguidelib.android.share;

import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import br.com.elrovo.playerguidelib.enums.Language;

import java.util.Locale;

public class LocaleUtils {

	/**
	 * Captured once when the class loads, before setLanguage changes Locale.getDefault(), so a
	 * forced reset with an empty code returns to it.
	 */
	protected static Locale defaultLocale = Locale.getDefault();


	public static Language getSystemLanguage() {
		String country;
		String language;
		Locale currentLocale = Resources.getSystem().getConfiguration().locale;
		language = currentLocale.getLanguage();
		country = currentLocale.getCountry();

		// An exact language-and-country match wins over a language-only match. For pt_BR, an entry
		// with code pt and country BR is preferred over other pt entries, and ENGLISH is returned
		// when no entry shares the language.
		if (language != null && country != null) {
			for (Language candidate : Language.values()) {
				if (candidate.getCountry() != null && candidate.getCode().equals(language) && candidate.getCountry().equals(country)) {
					return candidate;
				}
			}
			for (Language candidate : Language.values()) {
				if (candidate.getCode().equals(language)) {
					return candidate;
				}
			}
		}

		return Language.ENGLISH;
	}

	public static void setLanguage(ContextWrapper contextWrapper, String lang) {
		setLanguage(contextWrapper, lang, false);
	}

	public static void setLanguage(ContextWrapper contextWrapper, String lang, boolean forceReset) {
		if (!lang.equals("") || forceReset) {
			try {
				Locale locale = null;
				if (lang.equals("")) {
					locale = defaultLocale;
				} else if (lang.contains("-r") || lang.contains("-")) {
					// The optional r lets resource-style and plain tags both split into language
					// and country: pt-rBR and pt-BR both give pt and BR.
					String[] langParts = lang.split("\\-(r)?");
					locale = new Locale(langParts[0], langParts[1]);
				} else {
					locale = new Locale(lang);
				}

				if (locale != null) {
					Resources res = contextWrapper.getBaseContext().getResources();
					Configuration conf = res.getConfiguration();
					conf.locale = locale;
					res.updateConfiguration(conf, res.getDisplayMetrics());
					Locale.setDefault(locale);
				}
			} catch (Exception e) {
			}
		}

		// The preference is written even when the locale was left alone, so an empty code is saved
		// as an empty string.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(contextWrapper).edit();
		editor.putString("language", lang);
		editor.commit();
	}

	public static Locale getDefaultLocale() {
		return defaultLocale;
	}

}
