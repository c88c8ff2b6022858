// Stand-in for the 79 ad SDK's settings.
package seventynine.sdk;

import android.content.Context;

public class SeventynineConstants {
	public static String strPublisherId;
	public static Context appContext;
	public static String strSkipToAppearAfter;
}
