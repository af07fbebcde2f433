/*
 * Supported languages, each carrying a language code, a base code, an optional country, a name
 * string resource and a flag drawable. The constructor builds a java.util.Locale once per
 * constant, and the getters hand back the stored values.
 */
package br.com.elrovo.playerguidelib.enums;

import br.com.elrovo.playerguidelib.R;

import java.util.Locale;

public enum Language {
	
	/**
	 * ENGLISH and ENGLISH_USA share the language code and name resource, and differ only in
	 * country and flag.
	 */
	ENGLISH("en", "en", null, R.string.locale_en, R.drawable.flag_en_gb),	
	ENGLISH_USA("en", "en", "US", R.string.locale_en, R.drawable.flag_en_us),
	PORTUGUESE("pt", "pt", null, R.string.locale_pt, R.drawable.flag_pt_br),
	SPANISH("es", "es", null, R.string.locale_es, R.drawable.flag_es_es),
	GERMANY("de", "de", null, R.string.locale_de, R.drawable.flag_de),
	FRENCH("fr", "fr", null, R.string.locale_fr, R.drawable.flag_fr),
	DUTCH("nl", "nl", null, R.string.locale_nl, R.drawable.flag_nl),
	ARABIC("ar", "ar", null, R.string.locale_ar, R.drawable.flag_ar),
	CHINESE("zh", "zh", null, R.string.locale_zh, R.drawable.flag_zh),
	CZECH("cs", "cs", null, R.string.locale_cs, R.drawable.flag_cs),
	DANISH("da", "da", null, R.string.locale_da, R.drawable.flag_da),
	ITALIAN("it", "it", null, R.string.locale_it, R.drawable.flag_it),
	NORWEGIAN("nb", "nb", null, R.string.locale_nb, R.drawable.flag_nb),
	POLISH("pl", "pl", null, R.string.locale_pl, R.drawable.flag_pl),
	RUSSIAN("ru", "ru", null, R.string.locale_ru, R.drawable.flag_ru),
	SWEDISH("sv", "sv", null, R.string.locale_sv, R.drawable.flag_sv),
	TURKISH("tr", "tr", null, R.string.locale_tr, R.drawable.flag_tr),
	PORTUGUESE_PORTUGAL("pt-rPT","pt","PT", R.string.locale_pt_pt, R.drawable.flag_pt_pt),
	PORTUGUESE_BRAZIL("pt-rBR","pt","BR", R.string.locale_pt_br, R.drawable.flag_pt_br),
	SPANISH_MEXICAN("es-rMX","es","MX", R.string.locale_es_mx, R.drawable.flag_es_mx);
	
	private String code;
	private String country;
	private String languageCode;
	private Locale locale;
	private int resourceName;
	private int resourceFlag;
	
	/**
	 * The Locale is built from code and country, never from languageCode, so PORTUGUESE_PORTUGAL
	 * gets Locale("pt", "PT") while its languageCode stays "pt-rPT".
	 */
	private Language(String languageCode, String code, String country, int resourceName, int resourceFlag){
		this.languageCode = languageCode;
		this.resourceName = resourceName;
		this.resourceFlag = resourceFlag;
		this.code = code;
		this.country = country;
		// Entries with a null country get a language-only Locale, e.g. new Locale("fr") for
		// FRENCH.
		if(this.country != null){
			locale = new Locale(code, country);
		} else {
			locale = new Locale(code);
		}
		
	}
	
	public String getCode(){
		return code;
	} 
	
	public String getCountry(){
		return country;
	} 
	
	/**
	 * Joins code and country with an underscore, so SPANISH_MEXICAN gives "es_MX"; when country is
	 * null, string concatenation yields text such as "fr_null".
	 */
	public String getExternalLanguageCode(){
		return code + "_"+ country ; 
	} 
	
	public String getLanguageCode(){
		return languageCode;
	} 
	
	public Locale getLocale(){
		return locale;
	}
	
	public int getResourceFlag() {
		return resourceFlag;
	}
	
	public int getResourceName() {
		return resourceName;
	}

}
