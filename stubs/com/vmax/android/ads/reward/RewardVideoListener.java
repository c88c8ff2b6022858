// Stand-in for the VMAX ad SDK's rewarded-video listener type; nothing here calls it.
package com.vmax.android.ads.reward;

public interface RewardVideoListener {
}
