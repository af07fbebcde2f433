package br.com.elrovo.playerguidelib.config;

import br.com.elrovo.playerguidelib.R;

/**
 * The one settings class of the guide: feature switches, the free edition's limits, the ad
 * timings, the action icons and the command id counter.
 */
public final class ActionIcons {

	// Logging and debug screens
	public static final boolean loggingEnabled = false;
	public static final boolean debugEnabled = false;
	public static final boolean debugMode = debugEnabled;
	public static final boolean debug = debugEnabled;

	/** When set, the main screen always shows the setup screen. */
	public static final boolean setupEnabled = false;

	/** Analytics creates the tracker that tracking sends through, so the flags agree. */
	public static final boolean analyticsEnabled = true;
	public static final boolean ANALYTICS_ENABLED = analyticsEnabled;
	public static final boolean trackingEnabled = analyticsEnabled;
	public static final boolean TRACKING_ENABLED = trackingEnabled;
	/** Placeholder, not a real property id. */
	public static final String trackingId = "UA-00000000-0";

	/** Videos open in the in-app popup rather than the standalone player; off, in the standalone player. */
	public static boolean useYouTubeIntent = true;

	// Billing: no key is shipped, so the store never confirms a purchase
	public static final boolean billingEnabled = true;
	public static final String billingPublicKey = "";
	/** Favourites allowed before "unlock_favorites" is bought; 0 means no limit. */
	public static final int favoritesFreeLimit = 10;
	public static final int maxPurchaseBoxShows = 3;
	public static final int MAX_REMOVE_FULLSCREEN_ADS_PURCHASE_BOX = 3;

	// Ads
	public static final boolean CHARTBOOST_ENABLED = false;
	public static final int INITIAL_INTERSTITIAL_COUNT = 3;
	public static final int MAX_VIEWS_TO_INTERSTITIAL = 5;
	public static final int MAX_VIEWS_TO_INTERSTITIAL_APP = 3;
	/** Milliseconds between two interstitials. */
	public static final long MAX_TIME_TO_INTERSTITIAL = 60000;
	/** Milliseconds between two ad-blocker dialogs. */
	public static final long AD_BLOCK_INTERSTITIAL_PERIOD = 180000;

	// Icons
	public static final int favoriteIcon = R.drawable.ic_favorite_on;
	public static final int notFavoriteIcon = R.drawable.ic_favorite_off;
	public static final int favoriteActive = favoriteIcon;
	public static final int favoriteInactive = notFavoriteIcon;
	public static final int favoriteOnIcon = favoriteIcon;
	public static final int favoriteOffIcon = notFavoriteIcon;
	public static final int lockedIcon = R.drawable.ic_lock_closed;
	public static final int unlockedIcon = R.drawable.ic_lock_open;

	private static int lastId;

	private ActionIcons() {
	}

	/** The next command id: 1, 2, ... after each resetIds(). */
	public static synchronized int nextId() {
		return ++lastId;
	}

	/** Restarts the ids, so every load numbers its commands alike. */
	public static synchronized void resetIds() {
		lastId = 0;
	}
}
