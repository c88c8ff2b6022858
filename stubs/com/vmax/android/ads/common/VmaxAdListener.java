// Stand-in for the VMAX ad SDK's ad callbacks.
package com.vmax.android.ads.common;

import com.vmax.android.ads.api.VmaxAdView;

/**
 * VmaxAdView here calls only five of these callbacks, synchronously.
 */
public interface VmaxAdListener {
	void didInteractWithAd(VmaxAdView view);

	VmaxAdView didFailedToLoadAd(String error);

	VmaxAdView didFailedToCacheAd(String error);

	void adViewDidLoadAd(VmaxAdView view);

	void adViewDidCacheAd(VmaxAdView view);

	void willPresentAd(VmaxAdView view);

	void willDismissAd(VmaxAdView view);

	void onVideoView(boolean status, int completionStatus, int responseTime);

	void onAdExpand();

	void onAdCollapsed();
}
