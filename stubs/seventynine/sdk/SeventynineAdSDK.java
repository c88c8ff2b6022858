// Stand-in for the 79 ad SDK: no network; init makes an ad ready, which DisplayAds plays.
package seventynine.sdk;

import android.content.Context;

public class SeventynineAdSDK {
	private static boolean adReady;
	static SeventynineCallbackListener callbackListener;

	public interface SeventynineCallbackListener {
		void onVideoView75();

		void onVideoView50();

		void onVideoView25();

		void onSkipEnable();

		void onErrorReceived();

		void onClose();

		void onAdStarted();

		void onAdFinished();

		void onAdClick();
	}

	public void init(Context context) {
		adReady = true;
	}

	public boolean isAdReady(String zoneId, Context context, String adType, String position) {
		return adReady;
	}

	public void setCallbackListener(SeventynineCallbackListener listener) {
		callbackListener = listener;
	}
}
