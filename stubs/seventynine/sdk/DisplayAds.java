// Stand-in for the 79 ad SDK's ad screen: the video plays to its end at once and the screen closes.
package seventynine.sdk;

import android.app.Activity;
import android.os.Bundle;

public class DisplayAds extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SeventynineAdSDK.callbackListener.onAdStarted();
		SeventynineAdSDK.callbackListener.onAdFinished();
		finish();
	}
}
