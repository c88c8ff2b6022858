// Stand-in for the Play billing service and its helper: synchronous, and the store is unpaid
// unless a test's own call to markPaid says otherwise.
package com.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {
	// SKUs that the store was paid for and that are not consumed yet.
	private static final Set<String> paidSkus = new HashSet<String>();

	private String pendingSku;
	private int pendingRequestCode;
	private OnIabPurchaseFinishedListener pendingListener;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public static class IabAsyncInProgressException extends Exception {
		public IabAsyncInProgressException(String message) {
			super(message);
		}
	}

	// For tests only: the store takes the payment for this SKU.
	public static void markPaid(String sku) {
		paidSkus.add(sku);
	}

	/**
	 * Ignores both arguments, while the Play billing sample helper keeps the application context
	 * and the public key it uses to verify purchase signatures.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(IabResult.BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
			QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
		checkNotPending("queryInventory");
		Inventory inventory = new Inventory();
		for (String sku : paidSkus)
		{
			inventory.addPurchase(new Purchase(sku));
		}
		listener.onQueryInventoryFinished(new IabResult(IabResult.BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
			String extraData) throws IabAsyncInProgressException {
		checkNotPending("launchPurchaseFlow");
		pendingSku = sku;
		pendingRequestCode = requestCode;
		pendingListener = listener;
		act.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku), requestCode);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (pendingListener == null || requestCode != pendingRequestCode) return false;
		OnIabPurchaseFinishedListener listener = pendingListener;
		String sku = pendingSku;
		pendingListener = null;
		pendingSku = null;
		// This stub pays out only for SKUs marked paid and checks no signature. The sample helper
		// instead reads the response code and the signed purchase data from the result intent.
		if (resultCode == Activity.RESULT_OK && paidSkus.contains(sku))
		{
			listener.onIabPurchaseFinished(new IabResult(IabResult.BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(sku));
		}
		else
		{
			listener.onIabPurchaseFinished(new IabResult(IabResult.BILLING_RESPONSE_RESULT_ERROR, "Purchase not paid"), null);
		}
		return true;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) throws IabAsyncInProgressException {
		checkNotPending("consume");
		if (paidSkus.remove(purchase.getSku()))
		{
			listener.onConsumeFinished(purchase, new IabResult(IabResult.BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku()));
		}
		else
		{
			listener.onConsumeFinished(purchase, new IabResult(IabResult.BILLING_RESPONSE_RESULT_ERROR, "Item not owned"));
		}
	}

	/**
	 * Only drops a pending purchase, while the sample helper also unbinds from the billing
	 * service.
	 */
	public void dispose() throws IabAsyncInProgressException {
		pendingListener = null;
		pendingSku = null;
	}

	private void checkNotPending(String operation) throws IabAsyncInProgressException {
		if (pendingListener != null)
		{
			throw new IabAsyncInProgressException("Can't start async operation (" + operation
					+ ") because another async operation (launchPurchaseFlow) is in progress.");
		}
	}
}
