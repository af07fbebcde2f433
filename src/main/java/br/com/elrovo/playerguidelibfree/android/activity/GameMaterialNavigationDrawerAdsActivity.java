/*
 * Adds ads and purchase hooks to the drawer navigation activity: a banner AdView loaded at
 * creation, a subclass-built fallback banner that appears when that AdView fails, and full-screen
 * interstitials paced by user navigation. Each drawer selection, added game section or user action
 * calls countViewTowardInterstitial, which after enough views and enough elapsed time shows either
 * a network interstitial or the app's own dialog. The view counters and the purchase-prompt flag
 * are static, so they carry across instances of the activity within the process. When a network
 * interstitial fails and an ad blocker is detected, a scheduled executor keeps showing an ad-block
 * dialog on the UI thread until onDestroy shuts it down.
 */
package br.com.elrovo.playerguidelibfree.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import br.com.elrovo.playerguidelib.Callback;
import br.com.elrovo.playerguidelib.android.activity.GameMaterialDrawerNavigationActivity;
import br.com.elrovo.playerguidelib.android.fragment.GameSectionFragment;
import br.com.elrovo.playerguidelib.android.share.ShareUtils;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.billing.BillingHelper;
import br.com.elrovo.playerguidelib.billing.FakeBillingActivity;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.repository.GameRepository;
import br.com.elrovo.playerguidelib.util.AppLogger;
import br.com.elrovo.playerguidelib.util.DeviceUtils;
import br.com.elrovo.playerguidelibfree.R;
import br.com.elrovo.playerguidelibfree.android.dialog.FullscreenActionDialog;
import br.com.elrovo.playerguidelibfree.android.dialog.FullscreenButtonDialog;
import br.com.elrovo.playerguidelibfree.android.fragment.BuyFullVersionFragment;
import br.com.elrovo.playerguidelibfree.util.AdBlockChecker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import it.neokree.materialnavigationdrawer.elements.MaterialSection;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class GameMaterialNavigationDrawerAdsActivity<RP extends GameRepository> extends GameMaterialDrawerNavigationActivity<RP> implements Callback {

    /**
     * Subclass-built fallback banner placed in ltAppAdBanner; it stays null when createBannerView
     * returns null, which is why both banner helpers check for null.
     */
    private View bannerView;
    /**
     * Filled lazily by getBillingHelper from the application.
     */
    private BillingHelper billingHelper;
    private AdView adView;
    /**
     * Makes sure the "AdBlocker" event is sent at most once per activity instance; it is also set,
     * without sending anything, when analytics is disabled.
     */
    private boolean adBlockerChecked;
    /**
     * Guards against starting a second scheduler; it is written to the instance state bundle and
     * read back in onCreate.
     */
    private boolean adBlockerSchedulerStarted;
    private ScheduledExecutorService adBlockerScheduler;
    /**
     * Built on the first buildAdRequest call and reused afterwards, so the birthday, gender and
     * child-directed flag are fixed by the preferences at that first call.
     */
    private AdRequest adRequest;
    private InterstitialAd interstitial;
    private FullscreenButtonDialog interstitialAdBlockDialog;
    private FullscreenActionDialog appInterstitialDialog;
    /**
     * Views since the last interstitial, shared by all instances; it is reset to 0 on first access
     * in onRestoreState and after each interstitial.
     */
    private static int interstitialCount = ActionIcons.INITIAL_INTERSTITIAL_COUNT;
    /**
     * Counts interstitial slots that passed both checks; every MAX_VIEWS_TO_INTERSTITIAL_APP-th
     * slot goes to the app's own dialog.
     */
    private static int interstitialAppCount;
    /**
     * Per instance and null until the first interstitial here; while null the time check always
     * passes.
     */
    private Date lastInterstitialOpened;
    /**
     * Once true, closing a network interstitial no longer opens the purchase flow for the rest of
     * the process; onCreate also sets it when the prompt count has reached its maximum.
     */
    private static boolean purchasePromptShown;

    /**
     * Called from onCreate only when full-screen ads were not purchased and no interstitial exists
     * yet; the listener drives display, the purchase prompt and the fallbacks.
     */
    private void initInterstitialAd() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getInterstitialAdUnitId());

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // Only the first close in the process prompts for "remove_fullscreen_ads", and the
                // persisted prompt count goes up by one each time so onCreate can stop prompting
                // at the maximum.
                if (!purchasePromptShown) {
                    purchasePromptShown = true;
                    int count = getPreferences().getCountRemoveFullScreenAdsPurchaseBox();
                    getPreferences().setCountRemoveFullScreenAdsPurchaseBox(count + 1);
                    getPreferences().save();
                    getGameApp().purchase(GameMaterialNavigationDrawerAdsActivity.this, "remove_fullscreen_ads");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                // If the load failed and an ad blocker is present, this reports "AdBlocker" once,
                // builds the ad-block dialog once and starts one repeating scheduler. Otherwise
                // the app's own interstitial stands in.
                if (AdBlockChecker.isAdBlockerInstalled(getApplicationContext())) {
                    GameMaterialNavigationDrawerAdsActivity.this.checkAdBlocker();

                    if (interstitialAdBlockDialog == null) {
                        initAppInterstitialDialog();
                    }

                    if (!adBlockerSchedulerStarted) {
                        adBlockerScheduler = Executors.newSingleThreadScheduledExecutor();
                        // Initial delay 0 shows the dialog at once, then again every
                        // AD_BLOCK_INTERSTITIAL_PERIOD milliseconds until the executor is shut
                        // down.
                        adBlockerScheduler.scheduleAtFixedRate(new ShowAppAdBlockRunnable(), 0, ActionIcons.AD_BLOCK_INTERSTITIAL_PERIOD, TimeUnit.MILLISECONDS);
                        adBlockerSchedulerStarted = true;
                    }
                } else {
                    // Without an ad blocker the failed network slot is filled by the app dialog,
                    // unless it is already on screen.
                    if (!appInterstitialDialog.isShowing()) {
                        appInterstitialDialog.show();
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows as soon as loading finishes. loadAd is only called from showNetworkInterstitial,
                // so each load is one display.
                interstitial.show();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * Builds the ad-block dialog: its first button dismisses it and its second opens the purchase
     * URL.
     */
    private void initAppInterstitialDialog() {
        interstitialAdBlockDialog = new FullscreenButtonDialog(this,
                R.layout.view_app_ad_interstitial_ad_block,
                R.id.btClose,
                R.id.ltAppAd);
        interstitialAdBlockDialog.setFirstClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interstitialAdBlockDialog.dismiss();
            }
        });
        interstitialAdBlockDialog.setSecondClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            ShareUtils.openUrl(GameMaterialNavigationDrawerAdsActivity.this, getPurchaseUrl());
            }
        });
    }

    // Counts views and, once enough time has passed, alternates between the app's own interstitial and the ad network one.
    private void countViewTowardInterstitial() {

        AppLogger.info("=================================================================================================================");

        // After purchase nothing is counted, so the static counter stays where it was.
        if (getGameApp().isProductPurchased("remove_fullscreen_ads")) {
            AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "updateInterstitial()", "Remove Full Screen Ads Purchased...");
            return;
        }

        AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "updateInterstitial()", "Max Views to Interstitial: " + ActionIcons.MAX_VIEWS_TO_INTERSTITIAL);
        AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "updateInterstitial()", "Max Views to Interstitial App: " + ActionIcons.MAX_VIEWS_TO_INTERSTITIAL_APP);
        AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "updateInterstitial()", "lastInterstitialOpened: " + ((lastInterstitialOpened != null) ? lastInterstitialOpened : "null"));
        AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "updateInterstitial()", "Interstitial Count: " + interstitialCount);
        AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "updateInterstitial()", "Interstitial App Count: " + interstitialAppCount);
        AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "updateInterstitial()", "LibConstants.MAX_VIEWS_TO_INTERSTITIAL: " + ActionIcons.MAX_VIEWS_TO_INTERSTITIAL);
        AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "updateInterstitial()", "LibConstants.MAX_TIME_TO_INTERSTITIAL: " + ActionIcons.MAX_TIME_TO_INTERSTITIAL);
        AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "updateInterstitial()", "LibConstants.MAX_VIEWS_TO_INTERSTITIAL_APP: " + ActionIcons.MAX_VIEWS_TO_INTERSTITIAL_APP);

        interstitialCount++;

        // Stays 0 when no interstitial has been opened yet; the null check below lets that first
        // one through regardless of time.
        long time = 0;

        if (lastInterstitialOpened != null) {
            time = new Date().getTime() - lastInterstitialOpened.getTime();
            AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "updateInterstitial()", "Time: " + time);
        }

        // Example with MAX_VIEWS_TO_INTERSTITIAL of 5: counts 1 to 4 only log, and the fifth view
        // gives 5 % 5 == 0 and reaches the time check.
        if (interstitialCount % ActionIcons.MAX_VIEWS_TO_INTERSTITIAL == 0) {
            AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "updateInterstitial()", "Last Interstitial Opened: " + lastInterstitialOpened + ", Count Interstitial Ad: " + interstitialCount);
            if (lastInterstitialOpened == null || time > ActionIcons.MAX_TIME_TO_INTERSTITIAL) {
                AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "updateInterstitial()", "Time Conditions OK");

                interstitialAppCount++;

                // Example with MAX_VIEWS_TO_INTERSTITIAL_APP of 3: slots 1 and 2 load network ads,
                // slot 3 shows the app dialog and resets the slot count to 0.
                if (interstitialAppCount % ActionIcons.MAX_VIEWS_TO_INTERSTITIAL_APP == 0) {
                    AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "updateInterstitial()", "Show Interstitial App");
                    showAppInterstitial();

                    interstitialAppCount = 0;
                } else {
                    AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "updateInterstitial()", "Show Intestitial Ads");
                    showNetworkInterstitial();
                }

                // Timestamp and view count reset after either kind of slot, including when the
                // network load later fails or only a Chartboost event was sent.
                lastInterstitialOpened = new Date();
                interstitialCount = 0;
            } else {
                AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "updateInterstitial()", "Time Conditions NOT OK");
                // Backing off by one keeps the count just below the multiple, so each following
                // view reaches the multiple again and repeats the time check until it passes.
                interstitialCount--;
            }

        } else {
            AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "updateInterstitial()", "Interstitial Count: " + interstitialCount);
        }
    }

    /**
     * Checks the purchase again. With Chartboost enabled only an analytics event is sent here;
     * otherwise loadAd starts the load and the listener shows the ad or falls back.
     */
    private void showNetworkInterstitial() {

        boolean hasProductRemoveAds = getGameApp().isProductPurchased("remove_fullscreen_ads");
        AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "showInterstitial()", "Remove Ads Purchased: " + hasProductRemoveAds);

        if (!hasProductRemoveAds) {
            if (ActionIcons.CHARTBOOST_ENABLED) {
                AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "showInterstitial()", "Chartboost");
                getGameApp().sendEventRaw("Ads", "Intersticial Chartboost");
            } else {
                AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "showInterstitial()", "Loading and Show...");
                interstitial.loadAd(buildAdRequest());
            }
        }
    }

    private void showAppInterstitial() {
        // The dialog exists only when "remove_fullscreen_ads" was not purchased at onCreate.
        // countViewTowardInterstitial returns early once it is purchased.
        boolean isShowing = appInterstitialDialog.isShowing();
        AppLogger.infoFormatted("GameMaterialNavigationDrawerAdsActivity.{0} - {1}", "showInterstitialApp()", "Is loading: " + isShowing);
        if (!isShowing) {
            appInterstitialDialog.show();
            getGameApp().sendEventRaw("Ads", "Intersticial App");
        }
    }

    /**
     * The isShowing check keeps repeated scheduler ticks from stacking dialogs.
     */
    private void showInterstitialAdBlock() {
        if (!interstitialAdBlockDialog.isShowing()) {
            interstitialAdBlockDialog.show();
        }
    }

    /**
     * Runs on the scheduler thread and posts to the UI thread, since dialogs must be shown from
     * there.
     */
    private class ShowAppAdBlockRunnable implements Runnable {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showInterstitialAdBlock();
                }
            });
        }
    }

    /**
     * Started when the banner AdView fails to load: detection runs off the UI thread, and
     * onPostExecute then reveals the fallback banner whether or not a blocker was found.
     */
    private class AdBlockerCheckTask extends AsyncTask<Integer, Void, Void> {

        @Override
        protected Void doInBackground(Integer... errorCode) {
            if (AdBlockChecker.isAdBlockerInstalled(getApplicationContext())) {
                GameMaterialNavigationDrawerAdsActivity.this.checkAdBlocker();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            GameMaterialNavigationDrawerAdsActivity.this.showBanner();
        }
    }

    /**
     * View.isShown also requires every ancestor to be visible, so this hides only a banner that is
     * actually on screen.
     */
    private void hideBanner() {
        if (bannerView != null && bannerView.isShown()) {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Also acts on the INVISIBLE state set in onCreate, since isShown is false then; bringToFront
     * puts it above the AdView.
     */
    private void showBanner() {
        if (bannerView != null && !bannerView.isShown()) {
            bannerView.setVisibility(View.VISIBLE);
            bannerView.bringToFront();
        }
    }

    /**
     * The birthday comes from preferences and is set to midnight. A birth year 18 below the
     * current year counts as child-directed, 19 below does not. Debug builds register the emulator
     * or this device as a test device.
     */
    private AdRequest buildAdRequest() {
        Calendar birthday = Calendar.getInstance();
        birthday.set(Calendar.DAY_OF_MONTH, getPreferences().getDayOfBirthday());
        birthday.set(Calendar.MONTH, getPreferences().getMonthOfBirthday().getCalendarMonth());
        birthday.set(Calendar.YEAR, getPreferences().getYearOfBirthday());
        birthday.set(Calendar.HOUR_OF_DAY, 0);
        birthday.set(Calendar.MINUTE, 0);
        birthday.set(Calendar.SECOND, 0);
        birthday.set(Calendar.MILLISECOND, 0);

        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);

        boolean childDirected = false;

        if ((currentYear - getPreferences().getYearOfBirthday()) <= 18) {
            childDirected = true;
        }

        if (adRequest == null) {
            if (DeviceUtils.isDebug(getApplicationContext())) {
                if (DeviceUtils.isEmulator()) {
                    adRequest = new AdRequest.Builder()
                            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                            .tagForChildDirectedTreatment(childDirected)
                            .setBirthday(birthday.getTime())
                            .setGender(getPreferences().getGender().getAdCode())
                            .build();
                } else {
                    String androidId = DeviceUtils.getDeviceId(getApplicationContext());
                    adRequest = new AdRequest.Builder()
                            .addTestDevice(androidId)
                            .tagForChildDirectedTreatment(childDirected)
                            .setBirthday(birthday.getTime())
                            .setGender(getPreferences().getGender().getAdCode())
                            .build();
                }
            } else {
                adRequest = new AdRequest.Builder()
                        .tagForChildDirectedTreatment(childDirected)
                        .setBirthday(birthday.getTime())
                        .setGender(getPreferences().getGender().getAdCode())
                        .build();
            }
        }

        return adRequest;
    }

    /**
     * May be called from the listener on the UI thread and from AdBlockerCheckTask's background
     * thread.
     */
    private void checkAdBlocker() {
        if (ActionIcons.ANALYTICS_ENABLED) {
            if (!adBlockerChecked) {
                getGameApp().sendEventRaw("Ads", "AdBlocker");
                adBlockerChecked = true;
            }
        } else {
            adBlockerChecked = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_material_navigation_drawer_customheader_ads;
    }

    /**
     * Adds a drawer section, with the cart icon, that opens BuyFullVersionFragment.
     */
    public void addBuyFullVersionItem() {
        addSection(super.newSection(R.string.buy,
                R.drawable.ic_shopping_cart_white_24dp,
                BuyFullVersionFragment.newInstance()));
    }

    /**
     * If the application returns null, the field stays null and the next call asks again.
     */
    protected BillingHelper getBillingHelper() {
        if (billingHelper == null) {
            this.billingHelper = getGameApp().getIabHelper();
        }

        return billingHelper;
    }

    @Override
    public void onUserAction() {
        // Each user action counts as one view toward the next interstitial.
        countViewTowardInterstitial();
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        // On first access the shared counter starts from 0 instead of INITIAL_INTERSTITIAL_COUNT;
        // this is done before the base class restores its state.
        if (getPreferences().isFirstAccess()) {
            interstitialCount = 0;
        }
        super.onRestoreState(savedInstanceState);
    }

    @Override
    public void addGameSection(GameSectionFragment section) {
        // Counts a view toward the next interstitial.
        countViewTowardInterstitial();
    }

    @Override
    public void onDrawerItemSelected(MaterialSection element) {
        super.onDrawerItemSelected(element);
        // The base selection runs first, then the selection counts as a view.
        countViewTowardInterstitial();
    }

    /**
     * Ad unit id given to the network interstitial in initInterstitialAd.
     */
    public abstract String getInterstitialAdUnitId();
    /**
     * URL opened by both dialogs' second button and by buyFullVersion.
     */
    public abstract String getPurchaseUrl();

    /**
     * Takes a View so it can be bound as a click handler. When analytics is on it sends the
     * localized "buy" label with the purchase URL as an event.
     */
    public void buyFullVersion(View view) {
        ShareUtils.openUrl(this, getPurchaseUrl());

        if (ActionIcons.ANALYTICS_ENABLED) {
            String buy = this.getGameApp().getString(getApplicationContext(), R.string.buy);
            getGameApp().sendEventRaw(buy, getPurchaseUrl());
        }
    }

    /**
     * Returning null means no fallback banner is shown when the banner AdView fails.
     */
    public abstract View createBannerView();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.info("onActivityResult -> requestCode: " + requestCode + ", resultCode: "
                + resultCode + ", data: " + DeviceUtils.intentToString(data));
        // The billing helper gets the result first; the base class sees it only when the helper
        // exists and did not handle it.
        if ((getBillingHelper() != null) && (!getBillingHelper().handleActivityResult(requestCode, resultCode, data))) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        // 1005 is the request code unlockUnlimitedFavorites uses for FakeBillingActivity. On
        // RESULT_OK the reload is posted to a Handler so it runs after this callback returns.
        if (requestCode == 1005) {
            if (resultCode == Activity.RESULT_OK) {
                AppLogger.info("onActivityResult -> Reloading content...");
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        GameMaterialNavigationDrawerAdsActivity.this.reloadContent();
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (ActionIcons.CHARTBOOST_ENABLED) {
        }

        Bundle bundle = getIntent().getExtras();
        // When both are present the intent extras win over the saved state as the source of
        // adBlockerSchedulerStarted.
        if ((bundle != null) || (savedInstanceState != null)) {
            if (bundle != null) {
                savedInstanceState = bundle;
            }

            adBlockerSchedulerStarted = savedInstanceState.getBoolean("adBlockerSchedulerStarted");
        }

        bannerView = createBannerView();

        if (bannerView != null) {
            FrameLayout ltAppAdBanner = (FrameLayout) findViewById(R.id.ltAppAdBanner);
            ltAppAdBanner.addView(bannerView);

            // Starts INVISIBLE and appears only through showBanner, after the banner AdView fails.
            bannerView.setVisibility(View.INVISIBLE);
        }

        adView = (AdView) this.findViewById(R.id.adView);
        // The banner is requested whatever was purchased, because only full-screen ads depend on
        // "remove_fullscreen_ads".
        adView.loadAd(buildAdRequest());

        boolean shouldAddAds = !getGameApp().isProductPurchased("remove_fullscreen_ads");

        if (shouldAddAds) {
            // Prompting stops only when the stored count exactly equals the maximum.
            if (getPreferences().getCountRemoveFullScreenAdsPurchaseBox() == ActionIcons.MAX_REMOVE_FULLSCREEN_ADS_PURCHASE_BOX) {
                purchasePromptShown = true;
            }
        }

        // The app dialog and the network interstitial exist only for users without the purchase.
        if (shouldAddAds) {
            appInterstitialDialog = new FullscreenActionDialog(this,
                    R.layout.view_app_ad_interstitial,
                    R.id.btClose,
                    R.id.ltAppAd);
            appInterstitialDialog.setFirstClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appInterstitialDialog.dismiss();
                }
            });

            appInterstitialDialog.setSecondClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtils.openUrl(GameMaterialNavigationDrawerAdsActivity.this, getPurchaseUrl());
                }
            });

            if (interstitial == null) {
                initInterstitialAd();
            }
        }

        // Failure hands off to AdBlockerCheckTask, which reveals the fallback banner; success
        // brings the AdView forward and hides that banner.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                new AdBlockerCheckTask().execute(errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.bringToFront();
                GameMaterialNavigationDrawerAdsActivity.this.hideBanner();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The ad-block dialog must not be shown on a destroyed activity.
        if (adBlockerScheduler != null) {
            // shutdownNow stops the repeating ad-block runnable.
            adBlockerScheduler.shutdownNow();
        }
        // The AdView and billing are released before the base teardown.
        adView.destroy();
        getGameApp().disposeBilling();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The AdView pauses before the base onPause and resumes after the base onResume.
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The boolean is stored boxed as a Serializable, and onCreate's getBoolean reads it back
        // because the stored value is a Boolean.
        outState.putSerializable("adBlockerSchedulerStarted", adBlockerSchedulerStarted);
    }

    /**
     * Registers this activity with the application first. Debug builds unlock the product through
     * unlockProductIfOnline, while release builds start a real purchase.
     */
    public void removeFullScreenAds(View v) {
        getGameApp().setActivity(this);

        if (DeviceUtils.isDebug(getApplicationContext())) {
            getGameApp().unlockProductIfOnline("remove_fullscreen_ads");
        } else {
            getGameApp().purchase(this, "remove_fullscreen_ads");
        }
    }

    public void unlockUnlimitedFavorites(View v) {
        getGameApp().setActivity(this);

        if (DeviceUtils.isDebug(getApplicationContext())) {
            getGameApp().unlockProductIfOnline("unlock_favorites");
            // Debug builds also open FakeBillingActivity, and its result with code 1005 makes
            // onActivityResult reload content.
            Intent dialogIntent = new Intent(this, FakeBillingActivity.class);
            startActivityForResult(dialogIntent, 1005);
        } else {
            getGameApp().purchase(this, "unlock_favorites");
        }
    }

    @Override
    public GameLibApplication getGameApp() {
        // Casts getApplication(), so the app's Application class is expected to be a
        // GameLibApplication.
        return (GameLibApplication) getApplication();
    }

}
