/*
 * Copies one anjlab TransactionDetails into plain fields, with defaults where the store left data
 * out.
 */
package br.com.elrovo.playerguidelib.billing;

import com.anjlab.android.iab.v3.PurchaseData;
import com.anjlab.android.iab.v3.TransactionDetails;

/**
 * One purchase as the store reported it.
 */
public class Purchase {

	private final String sku;
	private final String orderId;
	private final String token;
	private final long purchaseTime;
	private final int purchaseState;
	private final String developerPayload;

	Purchase(TransactionDetails details) {
		// purchaseInfo must be non-null; only its purchaseData may be missing.
		PurchaseData data = details.purchaseInfo.purchaseData;
		this.sku = details.productId;
		this.orderId = details.orderId;
		this.token = details.purchaseToken;
		// A missing purchase time becomes 0.
		this.purchaseTime = details.purchaseTime == null ? 0 : details.purchaseTime.getTime();
		// Missing purchase data or state gives -1; otherwise the state enum's ordinal, so the
		// numbers getPurchaseState returns follow that enum's declaration order.
		this.purchaseState = data == null || data.purchaseState == null ? -1 : data.purchaseState.ordinal();
		// A missing payload becomes an empty string, so this field is never null.
		this.developerPayload = data == null || data.developerPayload == null ? "" : data.developerPayload;
	}

	public String getSku() {
		return sku;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getToken() {
		return token;
	}

	public long getPurchaseTime() {
		return purchaseTime;
	}

	/**
	 * 0 purchased, 1 canceled, 2 refunded, 3 subscription expired.
	 */
	public int getPurchaseState() {
		return purchaseState;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}
}
