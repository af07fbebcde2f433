/*
 * Maps anjlab BillingProcessor callbacks onto a listener API built from IabResult, Inventory and
 * Purchase. startSetup has to succeed before queryInventoryAsync or launchPurchaseFlow do any
 * work; until then they answer at once with a billing-unavailable result. Setup and purchase each
 * keep one pending listener, cleared as it is answered, so each hears at most one result.
 * onBillingError hands its error to whichever is pending, setup first. dispose releases the
 * processor and drops both listeners.
 */
package br.com.elrovo.playerguidelib.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's billing calls, handed on to the store through anjlab's BillingProcessor. Setup fails
 * when the device has no billing service or no public key is configured, and every purchase then
 * ends unpaid.
 */
public class BillingHelper implements BillingProcessor.IBillingHandler {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	/** Store response codes. */
	private static final int RESULT_OK = 0;
	private static final int RESULT_BILLING_UNAVAILABLE = 3;
	private static final int RESULT_ERROR = 6;

	private final Context context;
	private final String publicKey;
	/**
	 * Carries inventory results from the worker thread started by queryInventoryAsync back to the
	 * main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BillingProcessor processor;
	private OnIabSetupFinishedListener setupListener;
	private OnIabPurchaseFinishedListener purchaseListener;

	public BillingHelper(Context context, String publicKey) {
		// Application context, so the helper does not keep the calling activity alive.
		this.context = context.getApplicationContext();
		this.publicKey = publicKey;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		// An unavailable service or an empty key is answered before startSetup returns, and no
		// processor is created, so isReady stays false.
		if (!BillingProcessor.isIabServiceAvailable(context)) {
			listener.onIabSetupFinished(new IabResult(RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
		} else if (TextUtils.isEmpty(publicKey)) {
			listener.onIabSetupFinished(new IabResult(RESULT_ERROR, "No public key to verify purchases with."));
		} else {
			// Stored before initialize so the processor's callback finds it.
			setupListener = listener;
			processor = BillingProcessor.newBillingProcessor(context, publicKey, this);
			processor.initialize();
		}
	}

	private boolean isReady() {
		// A processor that exists but hasn't finished initializing still counts as not ready.
		return processor != null && processor.isInitialized();
	}

	/**
	 * Reads the owned purchases and, when asked, the listings of the given skus off the main
	 * thread, and answers on it.
	 */
	public void queryInventoryAsync(final boolean querySkuDetails, final List<String> skus,
									final QueryInventoryFinishedListener listener) {
		if (!isReady()) {
			listener.onQueryInventoryFinished(new IabResult(RESULT_BILLING_UNAVAILABLE, "Billing is not set up."), null);
			return;
		}
		// Captured in a local so the worker keeps using this processor even if dispose clears the
		// field meanwhile.
		final BillingProcessor bp = processor;
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Inventory inventory = new Inventory();
				// The refresh result only picks the result code; the inventory is built from what
				// the processor lists either way.
				final boolean loaded = bp.loadOwnedPurchasesFromGoogle();
				// Listings are fetched only when asked and skus is non-null; a null details list
				// just leaves the inventory without listings.
				if (querySkuDetails && skus != null) {
					List<com.anjlab.android.iab.v3.SkuDetails> details = bp.getPurchaseListingDetails(new ArrayList<String>(skus));
					if (details != null) {
						for (com.anjlab.android.iab.v3.SkuDetails d : details) {
							inventory.addSkuDetails(new Inventory.SkuDetails(d));
						}
					}
				}
				for (String sku : bp.listOwnedProducts()) {
					TransactionDetails td = bp.getPurchaseTransactionDetails(sku);
					// Only transactions the processor validates are added; a sku with missing or
					// invalid details stays out of the inventory.
					if (td != null && bp.isValidTransactionDetails(td)) {
						inventory.addPurchase(new Purchase(td));
					}
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A failed refresh still hands over the inventory, paired with an error
						// result.
						listener.onQueryInventoryFinished(loaded ? new IabResult(RESULT_OK, "Inventory refreshed.")
								: new IabResult(RESULT_ERROR, "Purchases could not be loaded."), inventory);
					}
				});
			}
		}).start();
	}

	/**
	 * Opens the store's purchase screen; the outcome reaches the listener. Without a set-up store
	 * the listener hears a failure at once. The request code is the store library's own.
	 */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
								   OnIabPurchaseFinishedListener listener, String developerPayload) {
		if (!isReady()) {
			listener.onIabPurchaseFinished(new IabResult(RESULT_BILLING_UNAVAILABLE, "Billing is not set up."), null);
			return;
		}
		// Set before purchase() so the purchase callback finds it. It is reset if the flow cannot
		// start, so a later callback isn't routed to this listener.
		purchaseListener = listener;
		if (!processor.purchase(activity, sku, developerPayload)) {
			purchaseListener = null;
			listener.onIabPurchaseFinished(new IabResult(RESULT_ERROR, "Purchase of " + sku + " could not start."), null);
		}
	}

	/**
	 * True when the result belonged to the purchase flow.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// False when no processor exists, e.g. after dispose or a failed startSetup.
		return processor != null && processor.handleActivityResult(requestCode, resultCode, data);
	}

	public void dispose() {
		if (processor != null) {
			processor.release();
			processor = null;
		}
		setupListener = null;
		purchaseListener = null;
	}

	@Override
	public void onBillingInitialized() {
		// Only a pending setup is answered; a later initialized callback finds the listener
		// cleared and does nothing.
		if (setupListener != null) {
			setupListener.onIabSetupFinished(new IabResult(RESULT_OK, "Setup successful."));
			setupListener = null;
		}
	}

	@Override
	public void onProductPurchased(String productId, TransactionDetails details) {
		if (purchaseListener != null) {
			OnIabPurchaseFinishedListener listener = purchaseListener;
			purchaseListener = null;
			listener.onIabPurchaseFinished(new IabResult(RESULT_OK, "Purchase successful."), new Purchase(details));
		}
	}

	@Override
	public void onBillingError(int errorCode, Throwable error) {
		// A zero code would read as success in IabResult, so it becomes RESULT_ERROR; e.g.
		// onBillingError(0, null) gives response 6 and the message "Billing error.".
		IabResult result = new IabResult(errorCode == RESULT_OK ? RESULT_ERROR : errorCode,
				"Billing error" + (error != null ? ": " + error.getMessage() : "."));
		// A pending setup takes the error before a pending purchase; with neither pending the
		// error is dropped.
		if (setupListener != null) {
			OnIabSetupFinishedListener listener = setupListener;
			setupListener = null;
			listener.onIabSetupFinished(result);
		} else if (purchaseListener != null) {
			OnIabPurchaseFinishedListener listener = purchaseListener;
			purchaseListener = null;
			listener.onIabPurchaseFinished(result, null);
		}
	}

	/**
	 * Restored history is not acted on here; queryInventoryAsync reloads owned purchases itself.
	 */
	@Override
	public void onPurchaseHistoryRestored() {
	}
}
