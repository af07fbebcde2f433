package br.com.elrovo.playerguidelib.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import br.com.elrovo.playerguidelib.config.ActionIcons;

/**
 * Classe utilizada para registrar e mostrar mensagens de logs na console.
 * Auxilia no tracing do programa em deploy.
 * 
 */
public final class AppLogger {

	/**
	 * Tag das mensagens a serem logadas
	 */
	public static String tag = "Logger";

	private static final Map<Integer, String> levelNames = new HashMap<Integer, String>();
	static {
		levelNames.put(android.util.Log.ASSERT, "assert");
		levelNames.put(android.util.Log.DEBUG, "debug");
		levelNames.put(android.util.Log.INFO, "info");
		levelNames.put(android.util.Log.ERROR, "error");
		levelNames.put(android.util.Log.WARN, "warn");
		levelNames.put(android.util.Log.VERBOSE, "verbose");
	}

	/**
	 * Escreve no log a mensagem com flag de log debug
	 * 
	 * @param message
	 *            A mensagem
	 */

	public static void debug(String message) {
		// Drops the message unless debugging or logging is enabled in ActionIcons.
		if (ActionIcons.debugEnabled || ActionIcons.loggingEnabled) {
			android.util.Log.d(tag, message);
		}
	}

	/**
	 * Escreve no log com flag de log error a mensagem e, caso exista, o stack
	 * trace da exception passada.
	 * 
	 * @param message
	 *            A mensagem
	 * @param throwable
	 *            A exception
	 */

	public static void logThrowable(String message, Throwable throwable) {
		// The message is logged even when throwable is null. The stack trace goes out as a second
		// error entry.
		error(message);
		if (throwable != null) {
			StringWriter stringWriter = new StringWriter();
			PrintWriter pw = new PrintWriter(stringWriter);
			throwable.printStackTrace(pw);
			error(stringWriter.toString());
		}

	}

	/**
	 * Escreve no log a mensagem com flag de log info
	 * 
	 * @param pattern
	 *            O texto
	 * @param args
	 *            Os parâmetros da formatação do texto
	 */

	public static void infoFormatted(String pattern, Object... args) {
		// MessageFormat uses {0}-style placeholders, and single quotes in the pattern escape text.
		// For example, "Loaded {0} items" with 3 gives "Loaded 3 items".
		info(java.text.MessageFormat.format(pattern, args));
	}

	/**
	 * Escreve no log a mensagem com flag de log info
	 * 
	 * @param message
	 *            A mensagem
	 */

	public static void info(String message) {
		if (ActionIcons.debugEnabled || ActionIcons.loggingEnabled) {
			android.util.Log.i(tag, message);
		}
	}

	/**
	 * Escreve no log a mensagem com flag de log error
	 * 
	 * @param message
	 *            A mensagem
	 */
	public static void error(String message) {
		// Uses the same gate as debug and info, so errors are also silent when both flags are off.
		if (ActionIcons.debugEnabled || ActionIcons.loggingEnabled) {
			android.util.Log.e(tag, message);
		}
	}

}
