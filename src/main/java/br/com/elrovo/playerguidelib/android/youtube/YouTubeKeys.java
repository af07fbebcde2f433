/*
 * Holds one public, mutable static string used as the Google API key.
 */
package br.com.elrovo.playerguidelib.android.youtube;

public final class YouTubeKeys {

    public static String apiKey = "YOUR_GOOGLE_API_KEY";
}
