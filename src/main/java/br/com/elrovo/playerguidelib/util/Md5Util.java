package br.com.elrovo.playerguidelib.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Fornece métodos para auxiliar no cálculo de hashes MD5
 * 
 */
public final class Md5Util {

	/**
	 * Calcula o hash MD5 para o valor passado
	 * 
	 * @param password
	 *            O valor
	 * 
	 * @return O hash MD5 do valor em hexadecimal, ou vazio caso o algoritmo não exista
	 */
	public final static String md5(String password) {

		String md5 = "";

		try {

			// Create MD5 Hash
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so non-ASCII input can hash differently
			// under another charset.
			digest.update(password.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuffer hexString = new StringBuffer();

			for (int i = 0; i < messageDigest.length; i++) {

				// The 0xFF mask maps a signed byte into 0..255. For example, -1 becomes 255, which
				// is "ff".
				String h = Integer.toHexString(0xFF & messageDigest[i]);

				// Pads single hex digits, so 10 becomes "0a". Sixteen bytes always give 32
				// characters.
				while (h.length() < 2)
					h = "0" + h;

				hexString.append(h);

			}

			md5 = hexString.toString();

		} catch (NoSuchAlgorithmException excecao) {
			// Não faz nada
		}

		return md5;

	}

}
