/*
 * Starts Google Analytics tracking and in-app billing for two products, and offers cached
 * localized strings and one shared preferences object. onCreate creates the tracker when analytics
 * is enabled. When billing is enabled, it then registers both products as not purchased, restores
 * their state from hashes stored in preferences, and starts the billing helper unless billing is
 * bypassed. Billing setup queries the inventory, and the inventory and purchase listeners check
 * each purchase's developer payload against buildDeveloperPayload before setting the product's
 * state through setProductPurchased, which also writes the hash to preferences. Products, helper
 * and current activity are instance state; preferences, tracker and string cache are static.
 */
package br.com.elrovo.playerguidelib.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import br.com.elrovo.playerguidelib.android.activity.GameMaterialDrawerNavigationActivity;
import br.com.elrovo.playerguidelib.android.share.LocaleUtils;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.billing.BillingHelper;
import br.com.elrovo.playerguidelib.billing.IabResult;
import br.com.elrovo.playerguidelib.billing.Inventory;
import br.com.elrovo.playerguidelib.billing.Product;
import br.com.elrovo.playerguidelib.billing.Purchase;
import br.com.elrovo.playerguidelib.util.AppLogger;
import br.com.elrovo.playerguidelib.util.AppUtils;
import br.com.elrovo.playerguidelib.util.StringUtils;
import br.com.elrovo.playerguidelib.preferences.GameLibPreferences;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class GameLibApplication extends Application {

    /**
     * Created on the first getPreferences call and reused for the whole process; each later call
     * rebinds it to the caller's context.
     */
    private static GameLibPreferences preferences;
    private static final Locale brLocale = new Locale("pt", "BR");
    /**
     * Keyed by resource ID only and never cleared in this class, so the first text loaded for an
     * ID is returned for the rest of the process, whatever language is chosen later.
     */
    private static final Map<Integer, String> stringCache = new HashMap<Integer, String>();
    private static GoogleAnalytics analytics;
    /**
     * Null unless onCreate ran with ActionIcons.analyticsEnabled; the track and send methods use
     * it without a null check, so they need analytics on.
     */
    private static Tracker tracker;

    private com.anjlab.android.iab.v3.BillingProcessor billingHelper;
    private BillingHelper iabHelper;
    /**
     * Filled in onCreate only when billing is enabled; findProduct searches it, so with billing
     * off every lookup yields null.
     */
    private List<Product> products = new ArrayList<Product>();
    private boolean purchaseStarted;
    /**
     * Set by purchase or setActivity; unlockProductIfOnline calls reloadContent on it, so one of
     * those must run first.
     */
    private GameMaterialDrawerNavigationActivity activity;

    public static Tracker getTracker() {
        return tracker;
    }

    /**
     * Sets the in-memory flag, then mirrors it in preferences: a purchased product stores its
     * payload hash, an unpurchased one a blank string, and both go out in one save.
     */
    private void setProductPurchased(final Product product, final boolean purchased) {
        product.setPurchased(purchased);

        final GameLibPreferences prefs = GameLibApplication.getPreferences(getBaseContext());
        final String devPayload = buildDeveloperPayload(product.getSku());

        if (product.getSku() == "remove_fullscreen_ads") {
            if (purchased) {
                prefs.setRemoveFullscreenAdsHash(String.valueOf(devPayload));
            } else {
                // Blank, not null: save skips null fields, so the stored hash would stay valid.
                prefs.setRemoveFullscreenAdsHash("");
            }
        } else if (product.getSku() == "unlock_favorites") {
            if (purchased) {
                prefs.setUnlockFavoritesHash(String.valueOf(devPayload));
            } else {
                prefs.setUnlockFavoritesHash("");
            }
        }

        // The stored hash is what checkPurchasedInPreferences2 compares on the next start.
        prefs.save();
    }

    /**
     * True only when the purchase carries exactly the payload purchase() sent for that SKU, since
     * both sides come from buildDeveloperPayload with the same package name.
     */
    private boolean verifyPayload(final Purchase purchase, final String sku) {
        final String devPayload = buildDeveloperPayload(sku);
        return purchase.getDeveloperPayload().equals(devPayload);
    }

    /*
     * Loads the text with the pt-BR locale, then sets the preferred locale on the temporary resources.
     * Texts already loaded are returned from the cache.
     */
    public static String getString(final Context context, final int resourceId) {
        String text;
        if (stringCache.containsKey(resourceId)) {
            text = stringCache.get(resourceId);
        } else {
            final GameLibPreferences prefs = getPreferences(context);
            Locale locale;
            if (prefs.getLanguage() != null) {
                locale = prefs.getLanguage().getLocale();
            } else {
                locale = LocaleUtils.getDefaultLocale();
            }
            final Resources res = context.getResources();
            Configuration config = new Configuration(res.getConfiguration());
            config.locale = brLocale;
            // A separate Resources object, so the configuration of the context's own resources is
            // left untouched.
            final Resources localizedResources = new Resources(res.getAssets(), res.getDisplayMetrics(), config);
            text = localizedResources.getText(resourceId).toString();
            config = new Configuration(res.getConfiguration());
            config.locale = locale;
            localizedResources.updateConfiguration(config, res.getDisplayMetrics());
            stringCache.put(resourceId, text);
        }

        return text;
    }

    public static GameLibPreferences getPreferences(final Context context) {
        if (preferences == null) {
            preferences = new GameLibPreferences(context);
        } else {
            preferences.setContext(context);
        }
        return preferences;
    }

    /**
     * Get the list of available Products (SKUs) based on the products defined in this class
     *
     * @return All Product SKUs to be checked as String
     */
    private List<String> getProductSkus() {
        // A fresh list on each call, so callers may change it; the two SKUs match the products
        // created in onCreate.
        final List<String> skus = new ArrayList<String>();
        skus.add("remove_fullscreen_ads");
        skus.add("unlock_favorites");
        return skus;
    }

    /**
     * Synchronized with the null check, so while a helper exists no second one is built. Setup
     * runs asynchronously and, only on success, queries the inventory for these SKUs through
     * inventoryListener.
     */
    private synchronized void setupBilling() {
        if (iabHelper == null) {
            this.iabHelper =
                new BillingHelper(getApplicationContext(), ActionIcons.billingPublicKey);

            this.iabHelper.startSetup(new BillingHelper.OnIabSetupFinishedListener() {

                @Override
                public void onIabSetupFinished(final IabResult result) {
                    // A failed setup is only logged; the products keep the state restored from
                    // preferences.
                    if (!result.isFailure()) {
                        AppLogger.info("iabHelper.onIabSetupFinished -> Success!");
                        AppLogger.info("Checking Products: "
                            + getProductSkus().toString());

                        iabHelper.queryInventoryAsync(true, getProductSkus(),
                            inventoryListener);
                    } else {
                        AppLogger.error("iabHelper.onIabSetupFinished -> Fail: "
                            + result.toString());
                    }
                }
            });
        }
    }

    /**
     * Runs after the inventory query. A product counts as purchased only when the inventory lists
     * a purchase for it and that purchase's payload verifies; any other product with details is
     * reset to not purchased. Products without details, a null inventory or a failed query leave
     * the current state unchanged.
     */
    private BillingHelper.QueryInventoryFinishedListener inventoryListener =
        new BillingHelper.QueryInventoryFinishedListener() {

            @Override
            public void onQueryInventoryFinished(final IabResult result, final Inventory inv) {
                if (!result.isFailure()) {
                    AppLogger
                        .info("iabHelper.onQueryInventoryFinished -> Success!");

                    if (inv != null) {
                        // Iterates the registered products, not the queried SKU list, so only SKUs
                        // held in products are updated.
                        for (final Product p : products) {
                            final boolean hasDetails = inv.hasDetails(p.getSku());

                            AppLogger.info("Product: " + p.getSku() + ", hasDetails: "
                                + (hasDetails ? "Sim" : "Não"));

                            if (hasDetails) {
                                AppLogger
                                    .info("====================================================================");
                                AppLogger.info("onQueryInventoryFinished -> SKU: "
                                    + inv.getSkuDetails(p.getSku()).getSku().toUpperCase());
                                AppLogger.info("onQueryInventoryFinished -> Title: "
                                    + inv.getSkuDetails(p.getSku()).getTitle());

                                AppLogger.info("onQueryInventoryFinished -> Type: "
                                    + inv.getSkuDetails(p.getSku()).getType());
                                AppLogger.info("onQueryInventoryFinished -> Price: "
                                    + inv.getSkuDetails(p.getSku()).getPrice());
                                AppLogger.info("onQueryInventoryFinished -> Description: "
                                    + inv.getSkuDetails(p.getSku()).getDescription());
                                final boolean sts = inv.hasPurchase(p.getSku());

                                AppLogger.info("onQueryInventoryFinished -> Status Purchase: "
                                    + (sts ? "Sim" : "Não"));

                                if (sts) {
                                    final Purchase purchase = inv.getPurchase(p.getSku());

                                    AppLogger.info("onQueryInventoryFinished.Purchase -> SKU: "
                                        + purchase.getSku());
                                    AppLogger
                                        .info("onQueryInventoryFinished.Purchase -> Purchase Time: "
                                            + new Date(purchase.getPurchaseTime()));
                                    AppLogger.info("onQueryInventoryFinished.Purchase -> Order Id: "
                                        + purchase.getOrderId());
                                    AppLogger.info("onQueryInventoryFinished.Purchase -> Token: "
                                        + purchase.getToken());
                                    AppLogger
                                        .info("onQueryInventoryFinished.Purchase -> Purchase State: "
                                            + purchase.getPurchaseState());
                                    AppLogger
                                        .info("onQueryInventoryFinished.Purchase -> Developer Payload: "
                                            + purchase.getDeveloperPayload());

                                    // unlockProduct and setProductState both end in
                                    // setProductPurchased, so either outcome is also saved to
                                    // preferences.
                                    if (verifyPayload(purchase, purchase.getSku())) {
                                        AppLogger
                                            .info("onQueryInventoryFinished.Purchase -> Developer Payload OK ");
                                        unlockProduct(p.getSku());
                                    } else {
                                        AppLogger
                                            .info("onQueryInventoryFinished.Purchase -> Developer Payload INVALID, expected Payload: "
                                                + buildDeveloperPayload(p.getSku()));
                                        // A purchase with the wrong payload is treated like no
                                        // purchase: the flag is false and the stored hash is
                                        // blanked.
                                        setProductState(p.getSku(), false);
                                    }
                                } else {
                                    setProductState(p.getSku(), false);
                                }

                                AppLogger
                                    .info("onQueryInventoryFinished -> Result Response: "
                                        + result.getResponse());

                                AppLogger
                                    .info("====================================================================");
                            }
                        }
                    }
                } else {
                    AppLogger
                        .error("iabHelper.onQueryInventoryFinished -> Fail: "
                            + result.toString());
                }

            }

        };

    /**
     * Handles the result of the flow started by purchase(). On success the product's state follows
     * the payload check; a failed result or a null purchase is only logged and changes nothing.
     */
    private BillingHelper.OnIabPurchaseFinishedListener purchaseListener =
        new BillingHelper.OnIabPurchaseFinishedListener() {

            @Override
            public void onIabPurchaseFinished(final IabResult result, final Purchase info) {
                if (!result.isFailure()) {
                    AppLogger
                        .info("onIabPurchaseFinishedListener.onIabPurchaseFinished -> Success");

                    if (info != null) {
                        AppLogger
                            .info("SKU: " + info.getSku());
                        AppLogger
                            .info("Order ID: " + info.getOrderId());

                        // Check Payload
                        final String devPayload = buildDeveloperPayload(info.getSku());
                        final boolean devPayloadOk = verifyPayload(info, info.getSku());
                        AppLogger
                            .info("Developer Payload: " + devPayload);
                        AppLogger
                            .info("Purchase Payload: " + info.getDeveloperPayload() + ", is correct: " + devPayloadOk);

                        if (devPayloadOk) {
                            setProductState(info.getSku(), true);
                        } else {
                            setProductState(info.getSku(), false);
                        }
                    }
                } else {
                    AppLogger
                        .error("onIabPurchaseFinishedListener.onIabPurchaseFinished -> Fail: "
                            + result.toString());

                }

            }
        };

    /**
     * Restores purchase state at startup without waiting for billing: each non-blank stored hash
     * equal to the freshly built payload marks its product purchased. Only the in-memory flag is
     * set and nothing is saved; a blank or mismatching hash leaves the product as created, not
     * purchased. It is called from onCreate right after both products are added, so findProduct
     * finds them.
     */
    private void checkPurchasedInPreferences2() {
        final Product remFullScreenAds =
            findProduct("remove_fullscreen_ads");
        final Product unlockFavorites =
            findProduct("unlock_favorites");

        final GameLibPreferences prefs = getPreferences(getBaseContext());

        final String remFullScreenAdsHash = prefs.getRemoveFullscreenAdsHash();
        final String unlockFavoritesHash = prefs.getUnlockFavoritesHash();

        AppLogger
            .info("checkPurchasedInPreferences() -> Checking Purchased Products (preferences)...");
        AppLogger.info("checkPurchasedInPreferences() -> Remove FullScreen Ads Hash: "
            + remFullScreenAdsHash);

        AppLogger.info("checkPurchasedInPreferences() -> Unlock Favorites Limit Hash: "
            + unlockFavoritesHash);

        if (StringUtils.isNotBlank(remFullScreenAdsHash)
            || StringUtils.isNotBlank(unlockFavoritesHash)) {
            if (StringUtils.isNotBlank(remFullScreenAdsHash)) {
                AppLogger.info("checkPurchasedInPreferences() -> Checking Hash remove_fullscreen_ads...");

                // Compared as text: a stored value that is not a number is just invalid.
                final String validRemFullScreenAdsHash = buildDeveloperPayload("remove_fullscreen_ads");

                // Example: a hash saved under a different package name, or the one saved for the
                // other SKU, differs from the value built here and is rejected.
                if (remFullScreenAdsHash.equals(validRemFullScreenAdsHash)) {
                    AppLogger.info("checkPurchasedInPreferences() -> Hash Ok "
                        + remFullScreenAdsHash);
                    remFullScreenAds.setPurchased(true);
                } else {
                    AppLogger
                        .info("checkPurchasedInPreferences() -> Invalid Hash: "
                            + remFullScreenAdsHash + ", Valid Hash: "
                            + buildDeveloperPayload("remove_fullscreen_ads"));
                }
            }
            if (StringUtils.isNotBlank(unlockFavoritesHash)) {
                AppLogger.info("checkPurchasedInPreferences() -> Checking Hash unlock_favorites...");

                // Compared as text: a stored value that is not a number is just invalid.
                final String validUnlockFavoritesHash = buildDeveloperPayload("unlock_favorites");

                if (unlockFavoritesHash.equals(validUnlockFavoritesHash)) {
                    AppLogger.info("checkPurchasedInPreferences() -> Hash Ok "
                        + unlockFavoritesHash);
                    unlockFavorites.setPurchased(true);
                } else {
                    AppLogger
                        .info("checkPurchasedInPreferences() -> Invalid Hash: "
                            + unlockFavoritesHash + ", Valid Hash: "
                            + buildDeveloperPayload("unlock_favorites"));
                }
            }

        }
    }

    /**
     * The cast runs before the try, so the activity must be a
     * GameMaterialDrawerNavigationActivity. It then launches the purchase flow with request code
     * 1005 and the SKU's payload, which purchaseListener checks later; exceptions from the helper
     * are logged, not rethrown.
     */
    public void purchase(final Activity activity, final String sku) {
        this.activity = (GameMaterialDrawerNavigationActivity) activity;
        purchaseStarted = true;

        try {
            AppLogger.debug("Starting Purchase: " + sku);

            final String devPayload = buildDeveloperPayload(sku);

            AppLogger.debug("Request Code: 1005, Developer Payload: " + devPayload);

            // getIabHelper creates and starts the helper on first use, for example when billing
            // was bypassed in onCreate.
            getIabHelper().launchPurchaseFlow(activity, sku,
                1005, purchaseListener, devPayload);

        } catch (final Exception ex) {
            ex.printStackTrace();
            AppLogger.logThrowable(
                "Error on Purchase: " + sku + ", message: " + ex.getMessage(), ex);
        }
    }

    /**
     * The screen name comes through getString, so it is the cached pt-BR text whatever language
     * the user picked.
     */
    public void trackScreenResource(final Context context, final int resId) {
        final Tracker t = getTracker();
        t.setScreenName(getString(context, resId));
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void sendEventResources(final Context context, final int categoryResId, final int actionResId) {
        getTracker().send(new HitBuilders.EventBuilder()
            .setCategory(getString(context, categoryResId)).setAction(getString(context, actionResId))
            .build());
    }

    public void sendEventCategoryResource(final Context context, final String category, final int actionResId) {
        getTracker().send(new HitBuilders.EventBuilder()
            .setCategory(category).setAction(getString(context, actionResId))
            .build());
    }

    public void setActivity(final GameMaterialDrawerNavigationActivity activity) {
        this.activity = activity;
    }

    /**
     * Same as setProductState(sku, true). An SKU not in products gives null from findProduct, and
     * setProductPurchased then throws NullPointerException on it.
     */
    public void unlockProduct(final String sku) {
        setProductPurchased(findProduct(sku), true);
    }

    public void sendEventRaw(final String category, final String action) {
        getTracker().send(new HitBuilders.EventBuilder()
            .setCategory(category).setAction(action)
            .build());
    }

    /**
     * Joins the package name, "|" and the upper-cased SKU, then returns that string's hashCode in
     * decimal. For unlock_favorites the hashed text is the package name followed by
     * "|UNLOCK_FAVORITES", and the result is an int as text that may start with "-". The same
     * package and SKU always give the same value, which ties the purchase request, its
     * verification and the stored hashes together.
     */
    private String buildDeveloperPayload(final String sku) {
        final StringBuilder payload = new StringBuilder();
        payload.append(getApplicationContext().getPackageName());
        payload.append("|");
        // The same in every language: the default locale may be one chosen in the app's settings.
        payload.append(sku.toUpperCase(Locale.ENGLISH));

        final String devPayload = String.valueOf(payload.toString().hashCode());

        AppLogger
            .info("getDeveloperPayload -> Developer Payload (String): "
                + payload.toString() + ", hash: " + devPayload);
        return devPayload;
    }

    public void setProductState(final String sku, final boolean purchased) {
        setProductPurchased(findProduct(sku), purchased);
    }

    /**
     * Linear search over the registered products. It returns null for an unknown SKU, and for
     * every SKU when billing is disabled and the list is empty; it locks the application instance,
     * as setupBilling does.
     */
    public synchronized Product findProduct(final String sku) {
        for (final Product product : products) {
            if (product.getSku().equals(sku)) {
                return product;
            }
        }
        return null;
    }

    /**
     * Lazily builds and starts the helper, so after disposeBilling the next call creates a new
     * one.
     */
    public BillingHelper getIabHelper() {
        if (iabHelper == null) {
            setupBilling();
        }
        return iabHelper;
    }

    public void disposeBilling() {
        if (iabHelper != null) {
            iabHelper.dispose();
            iabHelper = null;
        }
    }

    /**
     * Unlocks only when AppUtils.isBillingBypassed is true, with no purchase or payload check, and
     * then reloads the remembered activity; otherwise it does nothing.
     */
    public void unlockProductIfOnline(final String sku) {
        if (AppUtils.isBillingBypassed(getApplicationContext())) {
            setProductPurchased(findProduct(sku), true);
            activity.reloadContent();
        }
    }

    public void trackScreen(final String screenName) {
        final Tracker t = getTracker();
        t.setScreenName(screenName);
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Throws NullPointerException for an SKU that findProduct does not find.
     */
    public boolean isProductPurchased(final String sku) {
        return findProduct(sku).isPurchased();
    }

    @Override
    public void onCreate() {
        // Set up before super.onCreate, so uncaught exceptions in the rest of startup already
        // reach the reporter.
        if (ActionIcons.analyticsEnabled) {
            analytics = GoogleAnalytics.getInstance(this);
            // Queued hits are dispatched every 1800 seconds, that is 30 minutes.
            analytics.setLocalDispatchPeriod(1800);
            tracker = analytics.newTracker(ActionIcons.trackingId);
            tracker.enableExceptionReporting(true);
            tracker.enableAdvertisingIdCollection(true);
            // Activities are not tracked automatically; screens are reported through the
            // trackScreen methods instead.
            tracker.enableAutoActivityTracking(false);

            // ExceptionReporter wraps the previous default handler, so a crash is reported and
            // still passed on to that handler.
            Thread.setDefaultUncaughtExceptionHandler(
                new ExceptionReporter(tracker, Thread.getDefaultUncaughtExceptionHandler(),
                    this));
        }

        super.onCreate();

        if (ActionIcons.billingEnabled) {
            // Both products start not purchased; checkPurchasedInPreferences2 then raises them
            // from stored hashes before the asynchronous inventory query can overwrite that state.
            final Product adaptProduct = new Product("remove_fullscreen_ads", false);
            final Product favoritesProduct = new Product("unlock_favorites", false);

            products.add(adaptProduct);
            products.add(favoritesProduct);

            checkPurchasedInPreferences2();

            // When billing is bypassed, no helper is started here and the state comes from
            // preferences alone.
            if (!AppUtils.isBillingBypassed(getBaseContext())) {
                setupBilling();
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        if (billingHelper != null) {
            billingHelper.release();
            billingHelper = null;
        }

        disposeBilling();
    }
}
