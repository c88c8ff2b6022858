// Stand-in for the Cocos2d-x engine's helper: the key store that the game shares with Java,
// over the "Cocos2dxPrefsFile" SharedPreferences.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class Cocos2dxHelper {
	private static SharedPreferences sPrefs;

	public static void init(Activity activity) {
		sPrefs = activity.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
	}

	public static int getIntegerForKey(String key, int defaultValue) {
		return sPrefs.getInt(key, defaultValue);
	}

	public static void setIntegerForKey(String key, int value) {
		sPrefs.edit().putInt(key, value).apply();
	}

	public static void setStringForKey(String key, String value) {
		sPrefs.edit().putString(key, value).apply();
	}
}
