// Stand-in for the VMAX ad SDK's rewarded video: keeps its delegate.
package com.vmax.android.ads.reward;

import android.content.Context;

import com.vmax.android.ads.wallet.WalletElement;

public class RewardVideo {
	private RewardVideoDelegate delegate;

	public RewardVideo(Context context, WalletElement walletElement) {
	}

	public void setDelegate(RewardVideoDelegate delegate) {
		this.delegate = delegate;
	}

	public RewardVideoDelegate getDelegate() {
		return delegate;
	}
}
