/*
 * Sells six consumable coin packs through the billing helper and credits the coins to the game.
 * initInApp builds the shared static mHelper, runs setup and, on success, queries inventory for
 * the six SKUs so that owned but unconsumed purchases are consumed. doPurchase maps an index from
 * 0 to 5 to a SKU and launches the purchase flow. A finished purchase of one of those SKUs is then
 * consumed, and the consume listener maps the SKU back to its index, adds
 * MyConstants.coins_quantity for that index to the stored coin total, shows a message and notifies
 * the game on the GL thread. Each of the three listener fields returns early once onDestroy has
 * disposed mHelper and set it to null.
 */
package com.nordedex.indiancricketpremierleague;

import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import com.android.util.IabHelper;
import com.android.util.IabResult;
import com.android.util.Inventory;
import com.android.util.Purchase;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class InAppHelper {
	static final int INAPP_ENERGY_REFILL = 0;
	static final int INAPP_NO_ADS = 1;
	static final String TAG = "INAPP";
	
	/**
	 * Declaration order fixes the index used everywhere: SKU_INAPPITEM_1 is index 0 and
	 * SKU_INAPPITEM_6 is index 5, both in doPurchase and in the lookup into
	 * MyConstants.coins_quantity.
	 */
	public static final String SKU_INAPPITEM_1 = "com.nordedex.indiancricketpremierleague.item_id_1";
	public static final String SKU_INAPPITEM_2 = "com.nordedex.indiancricketpremierleague.item_id_2";
	public static final String SKU_INAPPITEM_3 = "com.nordedex.indiancricketpremierleague.item_id_3";
	public static final String SKU_INAPPITEM_4 = "com.nordedex.indiancricketpremierleague.item_id_4";
	public static final String SKU_INAPPITEM_5 = "com.nordedex.indiancricketpremierleague.item_id_5";
	public static final String SKU_INAPPITEM_6 = "com.nordedex.indiancricketpremierleague.item_id_6";
	
	/**
	 * Passed unchanged to the IabHelper constructor in initInApp.
	 */
	public static final String base64EncodedPublicKey =
"MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlLoht9UwL8UXyBjhWjkH3K+3Fe4esPagW5cnVfnbhlVT/9Aaq9Wlc90SrrrNPcd5o87nZPr2qmxDbLaexdFDTt4T1mYhtd0KhGIg86L+ZUMip8NAyVdlwGO2pRWekrIsPZ/peoSwze32aRXPyO5Rr0KnRu089N1TRlyrcSOdXstCqxJ9nrpoZB9dhfJRXeycwcUrGeUhjIW1wdrMgQ4gmNgGgeu4gm37PyP2IAs5rhpPjHRlvvYmcG1OtUQ8UHOxhxYbSsDo8oRO5gXs5TC3MB99iuHwljMwLTIIVPvLLPLb5Mhriccx1AUTjTWQ8QRVAsn5PmTlYkf4MeDiXsPLQwIDAQAB";

	/**
	 * Stays null until initInApp runs with IS_INAPP_ON() true, and is set back to null by
	 * onDestroy; doPurchase does nothing while it is null.
	 */
	private static IabHelper mHelper;
	
	public static IabHelper getmHelper() {
		return mHelper;
	}

	public static void setmHelper(IabHelper mHelper) {
		InAppHelper.mHelper = mHelper;
	}

	/**
	 * Must run before doPurchase. When IS_INAPP_ON() is false, mHelper is left untouched and no
	 * setup or inventory query happens.
	 */
	public static void initInApp() {
		if (MyConstants.IS_INAPP_ON())
		{
			mHelper = new IabHelper(MainActivity.getInstance(), base64EncodedPublicKey);		

		// Debugging: For Production keep mDebugLog flag false
			mHelper.enableDebugLogging(false);

			Log.d(TAG, "Starting setup.");
			// Setup finishes asynchronously; a failed result ends the chain here, with no
			// inventory query and no consumption of leftovers.
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					Log.d(TAG, "Setup finished.");

				// IAB is fully set up. Now, let's get an inventory of stuff we
				// own.
					if (result.isSuccess()) 
					{
						// The first argument true asks for item details as well as ownership for
						// these six SKUs.
						ArrayList<String> additionalSkuList = new ArrayList<String>();
						additionalSkuList.add(SKU_INAPPITEM_1);
						additionalSkuList.add(SKU_INAPPITEM_2);
						additionalSkuList.add(SKU_INAPPITEM_3);
						additionalSkuList.add(SKU_INAPPITEM_4);
						additionalSkuList.add(SKU_INAPPITEM_5);
						additionalSkuList.add(SKU_INAPPITEM_6);
						Log.d(TAG, "Setup successful. Querying inventory.");
						try {
							mHelper.queryInventoryAsync(true, additionalSkuList, null,mGotInventoryListener);
						} catch (IabHelper.IabAsyncInProgressException e) {
							// The inventory is then not queried, so leftover purchases stay
							// unconsumed until initInApp runs again.
							Log.e(TAG,"Error querying inventory. Another async operation in progress.");
						}
					}
				}
			});
		}
	}
	
	static IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");
			if (mHelper == null || result.isFailure())
			{
				return;
			}
			Log.d(TAG, "Query inventory was successful.");

		// Consume any owned items that were not consumed yet
			try
			{
				// The six SKUs are checked in order inside one try block, so if any consumeAsync
				// throws, the checks for the later SKUs are skipped silently. Each consumption
				// ends in mConsumeFinishedListener, which credits the coins.
				Purchase ownedPurchase = inventory.getPurchase(SKU_INAPPITEM_1);
				if (ownedPurchase != null&& verifyDeveloperPayload(ownedPurchase)) 
				{
					mHelper.consumeAsync(inventory.getPurchase(SKU_INAPPITEM_1),mConsumeFinishedListener);
				}
				ownedPurchase = inventory.getPurchase(SKU_INAPPITEM_2);
				if (ownedPurchase != null&& verifyDeveloperPayload(ownedPurchase)) 
				{
					mHelper.consumeAsync(inventory.getPurchase(SKU_INAPPITEM_2),mConsumeFinishedListener);
				}
				ownedPurchase = inventory.getPurchase(SKU_INAPPITEM_3);
				if (ownedPurchase != null&& verifyDeveloperPayload(ownedPurchase)) 
				{
					mHelper.consumeAsync(inventory.getPurchase(SKU_INAPPITEM_3),mConsumeFinishedListener);
				}
				ownedPurchase = inventory.getPurchase(SKU_INAPPITEM_4);
				if (ownedPurchase != null&& verifyDeveloperPayload(ownedPurchase)) 
				{
					mHelper.consumeAsync(inventory.getPurchase(SKU_INAPPITEM_4),mConsumeFinishedListener);
				}
				ownedPurchase = inventory.getPurchase(SKU_INAPPITEM_5);
				if (ownedPurchase != null&& verifyDeveloperPayload(ownedPurchase)) 
				{
					mHelper.consumeAsync(inventory.getPurchase(SKU_INAPPITEM_5),mConsumeFinishedListener);
				}
				ownedPurchase = inventory.getPurchase(SKU_INAPPITEM_6);
				if (ownedPurchase != null&& verifyDeveloperPayload(ownedPurchase)) 
				{
					mHelper.consumeAsync(inventory.getPurchase(SKU_INAPPITEM_6),mConsumeFinishedListener);
				}
			}
			catch (IabHelper.IabAsyncInProgressException e)
			{
		
			}	
		}
	};
	
	/**
	 * Only indexes 0 to 5 launch a flow; for example, index 2 buys SKU_INAPPITEM_3, and any other
	 * index falls through and does nothing. The analytics event is sent only if launchPurchaseFlow
	 * returns without throwing.
	 */
	public static void doPurchase(int index)
	{
		String payload = "";
			try
			{
				if (mHelper != null) 
				{
					if(index == 0)
					{
						mHelper.launchPurchaseFlow(MainActivity.getInstance(), SKU_INAPPITEM_1, RC_REQUEST,
								mPurchaseFinishedListener, payload);
		 				MainActivity.FlurryWithEventParam("PAYMENT_POPUP", "SELECTED", SKU_INAPPITEM_1);
					}
					else if(index == 1)
					{
						mHelper.launchPurchaseFlow(MainActivity.getInstance(), SKU_INAPPITEM_2, RC_REQUEST,
								mPurchaseFinishedListener, payload);
						MainActivity.FlurryWithEventParam("PAYMENT_POPUP", "SELECTED", SKU_INAPPITEM_2);
					}
					else if(index == 2)
					{
						mHelper.launchPurchaseFlow(MainActivity.getInstance(), SKU_INAPPITEM_3, RC_REQUEST,
								mPurchaseFinishedListener, payload);
						MainActivity.FlurryWithEventParam("PAYMENT_POPUP", "SELECTED", SKU_INAPPITEM_3);
					}
					else if(index == 3)
					{
						mHelper.launchPurchaseFlow(MainActivity.getInstance(), SKU_INAPPITEM_4, RC_REQUEST,
								mPurchaseFinishedListener, payload);
						MainActivity.FlurryWithEventParam("PAYMENT_POPUP", "SELECTED", SKU_INAPPITEM_4);
					}
					else if(index == 4)
					{
						mHelper.launchPurchaseFlow(MainActivity.getInstance(), SKU_INAPPITEM_5, RC_REQUEST,
								mPurchaseFinishedListener, payload);
						MainActivity.FlurryWithEventParam("PAYMENT_POPUP", "SELECTED", SKU_INAPPITEM_5);
					}
					else if(index == 5)
					{
						mHelper.launchPurchaseFlow(MainActivity.getInstance(), SKU_INAPPITEM_6, RC_REQUEST,
								mPurchaseFinishedListener, payload);
						MainActivity.FlurryWithEventParam("PAYMENT_POPUP", "SELECTED", SKU_INAPPITEM_6);
					}
				}
			}
			catch (IabHelper.IabAsyncInProgressException iabaipe)
			{
				// Shows the exception text itself to the user, prefixed with the method name.
				MainActivity.showCustomAlert("doPurchase:: "+iabaipe.toString());	
			}
			catch (IllegalStateException e)
			{
				// An IllegalStateException gets a generic retry message instead of its details.
				MainActivity.showCustomAlert("Please retry later");	
			}
	}

	/**
	 * Request code handed to every launchPurchaseFlow call in doPurchase.
	 */
	private static final int RC_REQUEST = 10000;

	/**
	 * Accepts every purchase, so the checks that call it pass for any non-null purchase.
	 */
	static boolean verifyDeveloperPayload(Purchase p) {
		return true;
	}

// Callback for when a purchase is finished
	static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		// Coins are not granted here; a successful purchase of a known SKU is only consumed, and
		// the grant happens in mConsumeFinishedListener. Failures and SKUs outside the six are
		// dropped without consuming.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
			if (mHelper == null) return;

			if (result.isFailure())
			{
				return;
			}
			if (!verifyDeveloperPayload(purchase))
			{
				return;
			}

			Log.d(TAG, "Purchase successful.");

			if (purchase.getSku().equals(SKU_INAPPITEM_1)
					|| purchase.getSku().equals(SKU_INAPPITEM_2)
					|| purchase.getSku().equals(SKU_INAPPITEM_3)
					|| purchase.getSku().equals(SKU_INAPPITEM_4)
					|| purchase.getSku().equals(SKU_INAPPITEM_5)
					|| purchase.getSku().equals(SKU_INAPPITEM_6))
			{

				Log.d(TAG,"removeAdsPurchase was succesful.. starting consumption.");
				try
				{
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
				catch (IabHelper.IabAsyncInProgressException e)
				{
					// A consume that cannot start leaves the purchase owned; the inventory pass in
					// initInApp can consume it later.
					MainActivity.showCustomAlert("mPurchaseFinishedListener:: "+e.toString());
				}
			}
		}
	};

// Called when consumption is complete
	static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

			if (mHelper == null)
				return;

			if (result.isSuccess())
			{
				// A value of -1 means the SKU matched none of the six, and the early return below
				// then skips the coin grant. For example, SKU_INAPPITEM_4 gives 3, so
				// coins_quantity[3] is added.
				int purchase_id = -1;
				if (purchase.getSku().equals(SKU_INAPPITEM_1)) 
				{
					purchase_id = 0;
				}
				else if (purchase.getSku().equals(SKU_INAPPITEM_2)) 
				{
					purchase_id = 1;
				}
				else if (purchase.getSku().equals(SKU_INAPPITEM_3)) 
				{
					purchase_id = 2;
				}
				else if (purchase.getSku().equals(SKU_INAPPITEM_4)) 
				{
					purchase_id = 3;
				}
				else if (purchase.getSku().equals(SKU_INAPPITEM_5)) 
				{
					purchase_id = 4;
				}
				else if (purchase.getSku().equals(SKU_INAPPITEM_6)) 
				{
					purchase_id = 5;
				}

				if(purchase_id < 0)
					return;

				// Reads the stored total, defaulting to 0 when the key is unset, and writes back
				// the sum. For example, a stored 100 plus a pack of 500 stores 600.
				Cocos2dxHelper.setIntegerForKey("GDS_MyCricCoins", Cocos2dxHelper.getIntegerForKey("GDS_MyCricCoins", 0) + MyConstants.coins_quantity[purchase_id] );
				// The amount is wrapped in HTML font tags and turned into a Spanned by
				// Html.fromHtml for the custom alert.
				String strMessage = "<font color='black'>Congratulations!<br/></font>"+"<font color=\"#cc0b0b\">"+MyConstants.coins_quantity[purchase_id]+" CricCoins</font><br/>"+"<font color='black'>has been added</font>";
				Spanned s = Html.fromHtml(strMessage);
				MainActivity.showCustomAlert_S(s);
				MainActivity.FlurryWithEventParam("PAYMENT_POPUP", "SUCCESS", purchase.getSku());
				// The economy event tags the earned amount, for example "INAPP_500" for a pack of
				// 500.
				MainActivity.FlurryWithEventParam("CC_ECONOMY", "CC_EARN", "INAPP_"+ MyConstants.coins_quantity[purchase_id]);

				 ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
		           	   @Override
		               public void run() {
		           		   MainActivity.onResultInApp("success");
		               }
		           });

			}
			Log.d(TAG, "End consumption flow.");
		}
	};

	/**
	 * After this call, every listener callback that arrives finds mHelper null and returns without
	 * granting anything.
	 */
	public static void onDestroy()
	{
		if (mHelper != null) 
		{
			try
			{
				if (mHelper != null) mHelper.dispose();
				// If dispose throws, this assignment is skipped and mHelper stays non-null.
				mHelper = null;

			}
			catch (IabHelper.IabAsyncInProgressException e)
			{

			}
		}
	}
}
