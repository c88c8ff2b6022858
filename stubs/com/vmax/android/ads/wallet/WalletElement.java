// Stand-in for the VMAX ad SDK's wallet element: one virtual currency.
package com.vmax.android.ads.wallet;

public class WalletElement {
	public void setWalletListener(WalletListener listener) {
	}
}
