// Stand-in for the Pokkt ad SDK's callbacks.
package com.app.pokktsdk.delegates;

import com.app.pokktsdk.AdConfig;

/**
 * PokktManager here calls all of these but onAdSkipped, synchronously.
 */
public interface AdCampaignDelegate {
	void onPokktInitialised(boolean success);

	void onAdCachingCompleted(AdConfig adConfig, float progress);

	void onAdCachingFailed(AdConfig adConfig, String error);

	void onAdClosed(AdConfig adConfig, boolean backButtonPressed);

	void onAdCompleted(AdConfig adConfig);

	void onAdDisplayed(AdConfig adConfig);

	void onAdGratified(AdConfig adConfig, float progress);

	void onAdSkipped(AdConfig adConfig);

	void onAdAvailabilityStatus(AdConfig adConfig, boolean available);
}
