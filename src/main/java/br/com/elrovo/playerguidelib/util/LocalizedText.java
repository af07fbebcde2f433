package br.com.elrovo.playerguidelib.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Base64;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocalizedText {

	/**
	 * Entries stay until clearCache, so a text resolved before a language change keeps being
	 * returned.
	 */
	private static final Map<Integer, String> cache = new HashMap<Integer, String>();

	public static int getDecodeKey(Context context) {
		return 6;
	}

	public static String getCachedText(Context context, int resourceId) {

		String result = null;

		// Se ainda não foi cacheado o texto deve fazer a decodificação e cachear o mesmo
		if (!cache.containsKey(resourceId)) {

			result = resolveText(context, resourceId);
			cache.put(resourceId, result);

		} else {
			result = cache.get(resourceId);
		}

		return result;
	}

	public static String getTextInLocale(Context context, int id, Locale locale, Locale textLocale) {

		Resources res = context.getResources();

		// A copied configuration feeds a separate Resources, so the text is read in textLocale
		// without changing the context's own resources.
		Configuration config = new Configuration(res.getConfiguration());
		config.locale = textLocale;

		Resources resources = new Resources(res.getAssets(), res.getDisplayMetrics(), config);

		String text = resources.getText(id).toString();

		// Executar antes da desencriptação
		Configuration localeConfig = new Configuration(res.getConfiguration());
		localeConfig.locale = locale;
		resources.updateConfiguration(localeConfig, res.getDisplayMetrics());

		try {
			text = decode(context, text);
		} catch (Exception e) {
		}

		return text;

	}

	public static String decode(Context context, String encodedText) throws Exception {

		try {

			final StringBuilder decodedResult = new StringBuilder();

			// The input is a run of blocks: one digit gives the length, then that many digits form
			// a character code. For example, "3104" yields code 104.
			for (int i = 0; i < encodedText.length(); i++) {
				// Pegar quantos digitos o código tem
				Character characterCodeLength = encodedText.charAt(i);
				// A non-digit here throws and aborts the whole decode.
				int characterLength = Integer.parseInt(characterCodeLength.toString());
				try {
					// Pegar o bloco que representa o código do caracter
					String newCharacterCode = encodedText.substring(i + 1, i + characterLength + 1);
					// Converter bloco em inteiro
					int charCode = Integer.parseInt(newCharacterCode);
					// Convertar para um caracter de verdade e atribuir ao array
					decodedResult.append(Character.toString((char) charCode));
					// Pular o índice até a primeria posição após o bloco lido
					i += characterLength;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			for (int i = 0; i < decodedResult.length(); i++) {
				// Each code is shifted down by getDecodeKey. With 6, code 104 becomes 98.
				decodedResult.setCharAt(i, (char) (decodedResult.charAt(i) - getDecodeKey(context)));
			}
			// The shifted text is reversed, then Base64-decoded and read as UTF-8.
			byte[] data = Base64.decode(new StringBuffer(decodedResult.toString()).reverse().toString(), 0);
			String text = new String(data, "UTF-8");
			// Removes backslashes and turns "&amp;" back into "&".
			text = text.replaceAll("\\\\", "");
			text = text.replaceAll("&amp;", "&");

			return text;

		} catch (Exception e) {
			// Any failure surfaces as one checked Exception that wraps the cause.
			throw new Exception(e);
		}
	}

	public static void clearCache() {
		cache.clear();
	}
	
	/**
	 * Este método é utilizado para resgatar textos decodificados dos recursos de string
	 * 
	 * @param context O contexto
	 * @param stringId ID do recurso correspondente ao texto
	 * @return O texto
	 */
	public static String resolveText(Context context, int stringId) {
		String result;

		try {
			// If decoding fails, falls back to the raw resource text, then to the id number as
			// text.
			result = decode(context, context.getText(stringId).toString());
		} catch (Exception e) {
			try {
				CharSequence text = context.getText(stringId);
				if (text != null) {
					return text.toString();
				}
			} catch (Exception ex) {
				// Não faz nada
			}
			result = String.valueOf(stringId);
		}
		return result;
	}

}
