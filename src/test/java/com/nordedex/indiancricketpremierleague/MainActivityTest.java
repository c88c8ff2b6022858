/*
 * Robolectric checks of MainActivity's start-up. After setup, billing exists and a video is
 * available. One 79 video play sends its start, end and reward events to the Flurry log stub.
 */
package com.nordedex.indiancricketpremierleague;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import seventynine.sdk.DisplayAds;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startSetsUpBillingAndVideos() {
		Robolectric.buildActivity(MainActivity.class).setup();

		assertNotNull(InAppHelper.getmHelper());
		assertTrue(IncentVidHelper.isVideoAvailable());
	}

	@Test
	public void videoEventsReachFlurry() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		IncentVidHelper.playIncentVideo("shop");
		Intent ad = shadowOf(activity).getNextStartedActivity();
		// Creating the DisplayAds screen runs the 79 stub's callbacks, and the events below are
		// logged from those callbacks.
		Robolectric.buildActivity(DisplayAds.class, ad).create();

		String log = ShadowLog.getLogsForTag("FlurryAgent").toString();
		assertTrue(log.contains("VID_PLAY_79"));
		// The end event carries the location given to playIncentVideo as its ad_location param.
		assertTrue(log.contains("reward_video_end") && log.contains("ad_location=shop"));
		assertTrue(log.contains("VID_REWARDED_79"));
	}
}
