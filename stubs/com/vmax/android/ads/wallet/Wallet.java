// Stand-in for the VMAX ad SDK's virtual-currency wallet.
package com.vmax.android.ads.wallet;

import android.content.Context;

public class Wallet {
	private static Wallet instance;

	public static Wallet getInstance(Context context) {
		if (instance == null) instance = new Wallet();
		return instance;
	}

	public WalletElement addWalletElement(String currencyName) {
		return new WalletElement();
	}
}
