// Stand-in for the Pokkt ad SDK: synchronous; caching fails while the device is offline, and a cached ad plays to its end at once.
package com.app.pokktsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.pokktsdk.delegates.AdCampaignDelegate;

/**
 * One static delegate and one cached-ad slot serve all callers; setAdDelegate must come before
 * other calls, and showAd plays whichever ad was cached.
 */
public class PokktManager {
	private static AdCampaignDelegate delegate;
	private static AdConfig cachedAd;

	public static void setDebug(Context context, boolean debug) {
	}

	public static void setAdDelegate(AdCampaignDelegate adDelegate) {
		delegate = adDelegate;
	}

	public static void initPokkt(Context context, PokktConfig config) {
		cachedAd = null;
		delegate.onPokktInitialised(true);
	}

	public static void cacheAd(Context context, AdConfig config) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null || !info.isConnected())
		{
			delegate.onAdCachingFailed(config, "network error");
			return;
		}
		cachedAd = config;
		delegate.onAdCachingCompleted(config, 1.0f);
	}

	public static void showAd(Context context, AdConfig config) {
		if (cachedAd == null)
		{
			delegate.onAdAvailabilityStatus(config, false);
			return;
		}
		cachedAd = null;
		delegate.onAdDisplayed(config);
		delegate.onAdGratified(config, 1.0f);
		delegate.onAdCompleted(config);
		delegate.onAdClosed(config, false);
	}
}
