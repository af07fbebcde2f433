package br.com.elrovo.playerguidelib.billing;

/**
 * An in-app product and whether this install owns it.
 */
public class Product {

	private final String sku;
	private boolean purchased;

	public Product(String sku, boolean purchased) {
		this.sku = sku;
		this.purchased = purchased;
	}

	public String getSku() {
		return sku;
	}

	public boolean isPurchased() {
		return purchased;
	}

	public void setPurchased(boolean purchased) {
		this.purchased = purchased;
	}
}
