/*
 * Robolectric tests of IncentVidHelper's choice among the 79, Pokkt and VMAX video networks, its
 * rewards and its handling of no network. The ad stubs play every cached video to its end at once.
 * Tests set the static vidIndex directly to start on a given network. isPriorityBased in the
 * default preferences selects round-robin or priority mode. Rewards are read back from
 * GDS_MyCricCoins in the Cocos2d-x key store.
 */
package com.nordedex.indiancricketpremierleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import seventynine.sdk.DisplayAds;

@RunWith(RobolectricTestRunner.class)
public class IncentVidHelperTest {

	private static int coins(MainActivity activity) {
		return activity.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).getInt("GDS_MyCricCoins", 0);
	}

	@Test
	public void playedVideoCreditsCoinsAndAdvances() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		// For 79, playIncentVideo only starts the DisplayAds screen. Creating that screen runs the
		// stub's start and finish callbacks, and those credit the coins.
		IncentVidHelper.playIncentVideo("shop");
		Intent ad = shadowOf(activity).getNextStartedActivity();
		assertEquals(DisplayAds.class.getName(), ad.getComponent().getClassName());
		Robolectric.buildActivity(DisplayAds.class, ad).create();

		assertEquals(IncentVidHelper.COINS_FOR_VIDEO, coins(activity));
		// After a 79 video the index moves on to Pokkt.
		assertEquals(IncentVidHelper.SHOW_POKKT, IncentVidHelper.vidIndex);
	}

	@Test
	public void roundRobinGoesToNextNetwork() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isPriorityBased", false).commit();
		IncentVidHelper.vidIndex = IncentVidHelper.SHOW_POKKT;

		// The Pokkt and VMAX stubs play synchronously inside playIncentVideo, so the coins arrive
		// with no extra screen. Round-robin goes Pokkt, then VMAX, then 79, and two plays give 2 *
		// COINS_FOR_VIDEO.
		IncentVidHelper.playIncentVideo("shop");
		assertEquals(IncentVidHelper.COINS_FOR_VIDEO, coins(activity));
		assertEquals(IncentVidHelper.SHOW_VMAX, IncentVidHelper.vidIndex);

		IncentVidHelper.playIncentVideo("shop");
		assertEquals(2 * IncentVidHelper.COINS_FOR_VIDEO, coins(activity));
		assertEquals(IncentVidHelper.SHOW_79, IncentVidHelper.vidIndex);
		// The log still holds the Pokkt play from the first call.
		assertTrue(ShadowLog.getLogsForTag("FlurryAgent").toString().contains("VID_POKKT"));
		// The index now points at 79, whose stub reports an ad ready since init.
		assertTrue(IncentVidHelper.isVideoAvailable());
	}

	@Test
	public void priorityModeStaysOnFirstReadyNetwork() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isPriorityBased", true).commit();
		IncentVidHelper.vidIndex = IncentVidHelper.SHOW_VMAX;

		IncentVidHelper.playIncentVideo("shop");

		assertEquals(IncentVidHelper.SHOW_79, IncentVidHelper.vidIndex);
		assertEquals(DisplayAds.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void offlineShowsNetworkError() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, MainActivity.isNetworkAvailableNow returns false.
		shadowOf(cm).setActiveNetworkInfo(null);

		IncentVidHelper.playIncentVideo("shop");

		assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
		// Offline, availability is false even though the 79 stub reports an ad ready, so a working
		// network is required as well as a ready SDK.
		assertFalse(IncentVidHelper.isVideoAvailable());
		assertEquals(0, coins(activity));
	}

	@Test
	public void pokktCachesAgainAfterCachingFailed() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		// The device is offline only while setup runs, so Pokkt's first cacheAd fails. The network
		// is back before the assert, yet nothing is cached until the retry.
		shadowOf(cm).setActiveNetworkInfo(null);
		Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(cm).setActiveNetworkInfo(online);
		assertFalse(IncentVidHelper.isGivenVideoAvailable(IncentVidHelper.SHOW_POKKT));

		// Moving the main looper on by 10 seconds runs the delayed cacheAd retry, which now
		// succeeds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

		assertTrue(IncentVidHelper.isGivenVideoAvailable(IncentVidHelper.SHOW_POKKT));
	}
}
