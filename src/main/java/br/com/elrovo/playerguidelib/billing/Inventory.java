/*
 * Holds the results of one inventory query in two maps keyed by sku: store listings and owned
 * purchases. Only the billing package fills them, through its package-private add methods, and a
 * second entry for the same sku replaces the first. Lookups for an unknown sku give false or null.
 */
package br.com.elrovo.playerguidelib.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * Product details and owned purchases, by sku.
 */
public class Inventory {

	private final Map<String, SkuDetails> details = new HashMap<String, SkuDetails>();
	private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	void addSkuDetails(SkuDetails skuDetails) {
		details.put(skuDetails.getSku(), skuDetails);
	}

	void addPurchase(Purchase purchase) {
		purchases.put(purchase.getSku(), purchase);
	}

	public boolean hasDetails(String sku) {
		return details.containsKey(sku);
	}

	public SkuDetails getSkuDetails(String sku) {
		return details.get(sku);
	}

	public boolean hasPurchase(String sku) {
		return purchases.containsKey(sku);
	}

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}

	/**
	 * A product's store listing.
	 */
	public static class SkuDetails {

		private final String sku;
		private final String type;
		private final String title;
		private final String price;
		private final String description;

		SkuDetails(com.anjlab.android.iab.v3.SkuDetails details) {
			this.sku = details.productId;
			// Subscriptions are typed "subs" and every other product "inapp".
			this.type = details.isSubscription ? "subs" : "inapp";
			this.title = details.title;
			// The store's formatted price text, not a number.
			this.price = details.priceText;
			this.description = details.description;
		}

		public String getSku() {
			return sku;
		}

		public String getType() {
			return type;
		}

		public String getTitle() {
			return title;
		}

		public String getPrice() {
			return price;
		}

		public String getDescription() {
			return description;
		}
	}
}
