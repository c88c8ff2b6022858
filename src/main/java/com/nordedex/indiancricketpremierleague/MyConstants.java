/*
 * Holds the switches for billing and each rewarded-video network, the CricCoins of each in-app
 * pack, and the VMAX video id. Every switch except VMAX's returns true. VMAX's reads isVmaxOn from
 * the default shared preferences and is true until false is stored there.
 */
package com.nordedex.indiancricketpremierleague;

import android.content.Context;

public class MyConstants {
	// CricCoins in each pack, in the order of InAppHelper's SKUs.
	public static final int[] coins_quantity = {500, 1200, 2500, 6500, 14000, 30000};

	public static boolean IS_INAPP_ON() {
		return true;
	}

	public static boolean IS_INCENT_ON() {
		return true;
	}

	public static boolean IS_INCENTPOKKT_ON() {
		return true;
	}

	public static boolean IS_INCENT79_ON() {
		return true;
	}

	public static boolean IS_VMAX_ON(Context context) {
		return PrefHelper.getBoolForKey(context, "isVmaxOn", true);
	}

	public static String GET_MY_VMAX_VIDEO_ID() {
		return "YOUR_VMAX_VIDEO_ID";
	}
}
