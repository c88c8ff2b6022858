// Stand-in for the VMAX ad SDK's rewarded-video callbacks.
package com.vmax.android.ads.reward;

import android.content.Context;

/**
 * VmaxAdView here calls only onRewardVideoCompleted, always with an amount of 0.
 */
public abstract class RewardVideoDelegate {
	protected final Context context;

	public RewardVideoDelegate(Context context) {
		this.context = context;
	}

	public abstract void onRewardVideoPlaybackError(String error);

	public abstract void onRewardVideoInterrupted(String message);

	public abstract void onRewardVideoCompleted(long amountRewarded);

	public abstract boolean handleImpressionCapPopup();

	public abstract boolean handleShowPrePopup(String title, String buttonName);

	public abstract boolean handleShowPostPopup(String buttonText, String buttonName);

	public abstract boolean handleAdInterruptedPopup(String buttonText, String buttonName);

	public abstract boolean handleNoFillPopup(String buttonName, String placementId);
}
