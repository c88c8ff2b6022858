// Stand-in for the Pokkt ad SDK's settings of one ad: the setters keep their values.
package com.app.pokktsdk;

public class AdConfig {
	String screenName;
	boolean isRewarded;
	boolean shouldAllowSkip;
	int defaultSkipTime;
	boolean backButtonDisabled;

	public AdConfig(String screenName, boolean isRewarded) {
		this.screenName = screenName;
		this.isRewarded = isRewarded;
	}

	public void setShouldAllowSkip(boolean shouldAllowSkip) {
		this.shouldAllowSkip = shouldAllowSkip;
	}

	public void setDefaultSkipTime(int defaultSkipTime) {
		this.defaultSkipTime = defaultSkipTime;
	}

	public void setBackButtonDisabled(boolean backButtonDisabled) {
		this.backButtonDisabled = backButtonDisabled;
	}
}
