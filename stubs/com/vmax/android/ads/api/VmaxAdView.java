// Stand-in for the VMAX ad SDK's ad view: synchronous, no network; a cached rewarded video
// plays to its end at once.
package com.vmax.android.ads.api;

import android.content.Context;

import com.vmax.android.ads.common.VmaxAdListener;
import com.vmax.android.ads.reward.RewardVideo;

public class VmaxAdView {
	public static final int UX_INTERSTITIAL = 1;

	private VmaxAdListener listener;
	private RewardVideo rewardVideo;
	private boolean cached;

	public VmaxAdView(Context context, String adSpotId, int uxType) {
	}

	public void setAdListener(VmaxAdListener listener) {
		this.listener = listener;
	}

	public void initRewardedVideo(RewardVideo rewardVideo) {
		this.rewardVideo = rewardVideo;
	}

	public void cacheAd() {
		cached = true;
		listener.adViewDidCacheAd(this);
	}

	public void showAd() {
		if (!cached)
		{
			listener.didFailedToLoadAd("No ad cached");
			return;
		}
		cached = false;
		listener.willPresentAd(this);
		listener.onVideoView(true, 100, 0);
		rewardVideo.getDelegate().onRewardVideoCompleted(0);
		listener.willDismissAd(this);
	}
}
