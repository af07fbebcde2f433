package br.com.elrovo.playerguidelib.util;

import java.text.Normalizer;

/**
 * Classe utilitária relacionada a operações com Strings
 */
public final class StringUtils {

	/**
	 * Remove os acentos dos caracteres da string para uma representação ASCII
	 * 
	 * @param value
	 *            O valor
	 * @return A string correspondente
	 */
	public static String stripAccents(String value) {

		if (value != null) {
			// NFD splits an accented letter into its base plus a combining mark, and non-ASCII is
			// then dropped. For example, "ação" becomes "acao". Characters with no ASCII base
			// vanish entirely.
			return Normalizer.normalize(value, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
		} else {
			return null;
		}

	}

	public static boolean isBlank(CharSequence cs) {
		int strLen;
		// Null, empty and whitespace-only input all count as blank.
		if (cs == null || (strLen = cs.length()) == 0) {
			return true;
		}
		for (int i = 0; i < strLen; i++) {
			if ((Character.isWhitespace(cs.charAt(i)) == false)) {
				return false;
			}
		}
		return true;
	}

	public static boolean isNotBlank(CharSequence cs) {
		return !isBlank(cs);
	}

}
