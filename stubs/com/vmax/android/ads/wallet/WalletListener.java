// Stand-in for the VMAX ad SDK's wallet callbacks.
package com.vmax.android.ads.wallet;

public interface WalletListener {
	void onUpdateVirtualCurrency(long newBalance);

	void onUpdateFailedVirtualCurrency(String message);
}
