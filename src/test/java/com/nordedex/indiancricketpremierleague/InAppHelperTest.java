/*
 * Robolectric tests of the purchase path from InAppHelper through the IabHelper stub into
 * MainActivity and the Cocos2d-x key store. Each test builds MainActivity, which starts billing.
 * Packs are paid for with markPaid, bought with doPurchase, and finished by handing the stub's
 * purchase intent back through finishPurchase. The checks read the coin balance and the result
 * string from the key store, along with the latest alert and the Flurry log.
 */
package com.nordedex.indiancricketpremierleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.util.IabHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InAppHelperTest {

	/**
	 * Opens the same file as the Cocos2dxHelper stub, so this reads what the game key store wrote.
	 */
	private static SharedPreferences keyStore(Activity activity) {
		return activity.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
	}

	private static String latestAlert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	// The store's purchase screen closes with this result and hands it back to the activity.
	private static void finishPurchase(MainActivity activity, int resultCode) {
		ShadowActivity shadow = shadowOf(activity);
		// Takes the intent the purchase flow started and returns it with the given result code.
		// Its request code then reaches MainActivity.onActivityResult and from there IabHelper.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, resultCode, null);
	}

	@Test
	public void paidPackIsConsumedAndCredited() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		IabHelper.markPaid(InAppHelper.SKU_INAPPITEM_4);

		// doPurchase takes a zero-based pack index: index 3 buys SKU 4 and credits
		// coins_quantity[3], which is 6500.
		InAppHelper.doPurchase(3);
		finishPurchase(activity, Activity.RESULT_OK);

		assertEquals(6500, keyStore(activity).getInt("GDS_MyCricCoins", 0));
		assertEquals("success", keyStore(activity).getString("GDS_InAppResult", null));
		assertTrue(latestAlert().contains("6500 CricCoins"));
		assertTrue(ShadowLog.getLogsForTag("FlurryAgent").toString().contains("CC_EARN=INAPP_6500"));
	}

	@Test
	public void unpaidPackCreditsNothing() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		InAppHelper.doPurchase(0);
		// Nothing was marked paid, so the stub reports an error. No coins are added and no result
		// string is written.
		finishPurchase(activity, Activity.RESULT_OK);

		assertEquals(0, keyStore(activity).getInt("GDS_MyCricCoins", 0));
		assertNull(keyStore(activity).getString("GDS_InAppResult", null));
	}

	@Test
	public void ownedPurchaseIsRestoredAtStart() {
		// Paid before the activity starts, so the inventory query at start-up finds SKU 6 and
		// credits coins_quantity[5], which is 30000.
		IabHelper.markPaid(InAppHelper.SKU_INAPPITEM_6);

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertEquals(30000, keyStore(activity).getInt("GDS_MyCricCoins", 0));
		assertTrue(latestAlert().contains("Congratulations!"));
	}

	@Test
	public void secondPurchaseWhilePendingShowsAlert() {
		Robolectric.buildActivity(MainActivity.class).setup();

		// The first purchase is never finished, so the stub's launchPurchaseFlow throws
		// IabAsyncInProgressException for the second one, and that call ends in an alert.
		InAppHelper.doPurchase(1);
		InAppHelper.doPurchase(2);

		assertTrue(latestAlert().startsWith("doPurchase:: "));
	}

	@Test
	public void destroyReleasesBilling() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

		// After the full lifecycle down to onDestroy, billing must be gone, so later activity
		// results fall through to the base class.
		controller.pause().stop().destroy();

		assertNull(InAppHelper.getmHelper());
	}
}
