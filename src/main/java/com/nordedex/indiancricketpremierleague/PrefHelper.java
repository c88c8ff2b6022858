/*
 * Reads one int or boolean from the app's default SharedPreferences, where settings such as
 * isVmaxOn and isPriorityBased are kept. A key that was never written gives the default passed in.
 */
package com.nordedex.indiancricketpremierleague;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefHelper {
	public static int getIntegerForKey(Context context, String key, int defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
	}

	public static boolean getBoolForKey(Context context, String key, boolean defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
	}
}
