// Stand-in for the VMAX ad SDK's wallet element: one virtual currency.
package com.vmax.android.ads.wallet;

public class WalletElement {
	private final String currencyName;
	private WalletListener listener;

	WalletElement(String currencyName) {
		this.currencyName = currencyName;
	}

	public void setWalletListener(WalletListener listener) {
		this.listener = listener;
	}
}
