/*
 * Hosts the Cocos2d-x game and ties it to in-app billing, rewarded videos and Flurry analytics.
 * onCreate keeps the running activity in the static instance field and then starts InAppHelper and
 * IncentVidHelper. Resume, pause and destroy are passed on to the helpers. The static methods log
 * Flurry events, show alerts and toasts on the UI thread, test connectivity, and write rewards and
 * purchase results into the Cocos2d-x key store. The ones that show UI use instance, so onCreate
 * must have run first.
 */
package com.nordedex.indiancricketpremierleague;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Spanned;
import android.widget.Toast;

import com.android.util.IabHelper;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class MainActivity extends Cocos2dxActivity {

	private static MainActivity instance;

	public static MainActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the helpers start, so any static method here that they call during start-up
		// already finds the activity.
		instance = this;
		InAppHelper.initInApp();
		IncentVidHelper.init(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		IncentVidHelper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		IncentVidHelper.onPause();
	}

	@Override
	protected void onDestroy() {
		// The helpers shut down before the base class tears the activity down.
		IncentVidHelper.onDestroy();
		InAppHelper.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		IabHelper helper = InAppHelper.getmHelper();
		// Billing sees the result first. The base class gets it only when billing is absent, as
		// after onDestroy, or when billing does not claim the request code.
		if (helper == null || !helper.handleActivityResult(requestCode, resultCode, data))
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	public static void FlurryWithEventParam(String event, String param, String value) {
		HashMap<String, String> map = new HashMap<String, String>();
		// For example, param CC_EARN with value INAPP_6500 is logged as the map
		// {CC_EARN=INAPP_6500}.
		map.put(param, value);
		FlurryEventWithParams(event, map);
	}

	public static void FlurryEventWithParams(String event, HashMap<String, String> map) {
		FlurryAgent.logEvent(event, map);
	}

	public static void LogEventsWithEvent(String event) {
		FlurryAgent.logEvent(event);
	}

	public static void LogEventsWithEventParam(String event, String param, String value) {
		FlurryWithEventParam(event, param, value);
	}

	public static void showCustomAlert(String msg) {
		showAlert(msg);
	}

	public static void showCustomAlert_S(Spanned msg) {
		showAlert(msg);
	}

	private static void showAlert(final CharSequence msg) {
		// runOnUiThread runs the dialog code at once on the UI thread and posts it from any other
		// thread. The OK button has no listener, so it only closes the dialog.
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(instance).setMessage(msg).setPositiveButton("OK", null).show();
			}
		});
	}

	public static void showToastMsg(final String msg) {
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static boolean isNetworkAvailableNow(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null info and so false.
		return info != null && info.isConnected();
	}

	public static void onIncentVideoPlayed() {
		// The stored balance, or 0 if none is stored, is raised by COINS_FOR_VIDEO under the same
		// key that in-app packs credit.
		Cocos2dxHelper.setIntegerForKey("GDS_MyCricCoins", Cocos2dxHelper.getIntegerForKey("GDS_MyCricCoins", 0) + IncentVidHelper.COINS_FOR_VIDEO);
	}

	// The game's native side reads the result from the key store.
	public static void onResultInApp(String result) {
		Cocos2dxHelper.setStringForKey("GDS_InAppResult", result);
	}
}
