/*
 * Runs rewarded video ads from three SDKs (Pokkt, VMAX and the seventynine SDK), each identified
 * by a slot number that init reads from Cocos2dx preferences. init builds the enabled SDKs and
 * starts caching. Their callbacks keep the static readiness flags current, record analytics maps
 * through MainActivity.FlurryEventWithParams, reward the player through
 * MainActivity.onIncentVideoPlayed and call updateVidIndex to move the rotation on.
 * playIncentVideo and isVideoAvailable ask isGivenVideoAvailable, which reads those flags or asks
 * the seventynine SDK directly. All state is static and shared, and init has to run before the
 * play and availability calls, because adView and seventynineAdSDK are only assigned there.
 */
package com.nordedex.indiancricketpremierleague;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.app.pokktsdk.AdConfig;
import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.PokktManager;
import com.app.pokktsdk.delegates.AdCampaignDelegate;
import com.app.pokktsdk.enums.PokktIntegrationType;
import com.vmax.android.ads.api.VmaxAdView;
import com.vmax.android.ads.common.VmaxAdListener;
import com.vmax.android.ads.reward.RewardVideo;
import com.vmax.android.ads.reward.RewardVideoDelegate;
import com.vmax.android.ads.reward.RewardVideoListener;
import com.vmax.android.ads.wallet.Wallet;
import com.vmax.android.ads.wallet.WalletElement;
import com.vmax.android.ads.wallet.WalletListener;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxHelper;

import seventynine.sdk.DisplayAds;
import seventynine.sdk.SeventynineAdSDK;
import seventynine.sdk.SeventynineConstants;

public class IncentVidHelper {

	public static final String TAG_VIDADS2 = "SuperSonic";
	static RewardVideoListener rewardVideoListener;
	static SeventynineAdSDK seventynineAdSDK;
	private static void setupInMobiVid() {
		
	}
	
	/**
	 * Writes at error level under the fixed tag "IncentVidHelper", so these traces still appear
	 * when lower log levels are filtered out.
	 */
	public static void MYLOG(String s) {
		Log.e("IncentVidHelper", s);
	}
	
	/**
	 * Pokkt readiness as returned by isGivenVideoAvailable. Only onAdCachingCompleted sets it;
	 * initialisation, caching failure and ad close clear it.
	 */
	public static boolean isPokketAvilable = false;
	public static final long YOUR_PLACEMENT_ID = 1464155314478l;
	static PokktManager pokktManager;
	static boolean isPOKKTON = true;
	/**
	 * Sent as ad_location in every analytics map. It holds "unknown" until the first
	 * playIncentVideo call, and later callbacks keep reporting the most recent value.
	 */
	protected static String location = "unknown";
	public static PokktConfig pokktConfig = new PokktConfig();


	private static void setUpPokkt() {
		pokktConfig.setApplicationId("YOUR_POKKT_APPLICATION_ID");
		pokktConfig.setSecurityKey("YOUR_POKKT_SECURITY_KEY");
		pokktConfig.setIntegrationType(PokktIntegrationType.INTEGRATION_TYPE_ALL);

		pokktConfig.setThirdPartyUserId("123456");

		PokktManager.setDebug(MainActivity.getInstance(), false);


		// The delegate is registered before initPokkt at the end of this method, so
		// onPokktInitialised, which starts the first cacheAd, reaches it.
		PokktManager.setAdDelegate(new AdCampaignDelegate() {

			/**
			 * Once the initialization process is completed SDK will call this method
			 * @param b boolean flag which says initialization was success or not
			 */
			@Override
			public void onPokktInitialised(boolean b) {
				//Pokkt initialization completed, after this we can cache the ads in the background
				MYLOG("onPokktInitialised b="+b);
				// Readiness stays false after initialisation whatever b is; only a later
				// onAdCachingCompleted marks an ad as cached.
				IncentVidHelper.isPokketAvilable = false;

				if(b){
					// playIncentVideo builds an AdConfig with the same screen name, skip and
					// back-button settings for showAd, so the two need to stay in step.
					AdConfig config = new AdConfig("screen", true);
					config.setShouldAllowSkip(true);
				      config.setDefaultSkipTime(10);
					config.setBackButtonDisabled(true);
					PokktManager.cacheAd(MainActivity.getInstance(), config);           //"cacheAd" to retrieve the ad/ad-campaign
				}

			}

			/**
			 * Pokktsdk will issue the cached ad after the caching process finished
			 * @param adConfig represent ad object
			 * @param progress totol progress
			 */
			@Override
			public void onAdCachingCompleted(AdConfig adConfig, float progress) {
				MYLOG("onAdCachingCompleted");
				IncentVidHelper.isPokketAvilable = true;
			}

			/**
			 * Pokktsdk will issue a failure message after an error occurred during an ad-campaign caching process
			 * @param adConfig represent ad object
			 * @param error type of error
			 */
			@Override
			public void onAdCachingFailed(AdConfig adConfig, String error) {
				MYLOG("onAdCachingFailed s="+error);
				// A failed cache is recorded as a start_error under event reward_video_start, with
				// mediation platform pokkt and an unknown network.
				IncentVidHelper.isPokketAvilable = false;
				HashMap<String, String> map = new HashMap<String, String>();
		  		map.put("ad_type", "video");
		  		map.put("mediation_platform", "pokkt");
		  		map.put("ad_network", "unknown");
		  		map.put("action_ads", "start_error");
		  		map.put("ad_location", location);
		  		// The session count is re-read on every event from the session_count preference,
		  		// defaulting to 0, and turned into a string, so 0 becomes "0".
		  		String session_count = ""+PrefHelper.getIntegerForKey(MainActivity.getInstance(), "session_count", 0);
		  		map.put("lifetime_session_number",session_count );

		  		MainActivity.FlurryEventWithParams("reward_video_start", map);

				// Recaches after the configurable delay (seconds), as the VMAX failure path does.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						// Re-caches with the config that failed. The delay is the postDelay
						// preference times 1000 ms, so the default 10 gives 10000 ms. Each failure
						// schedules exactly one more attempt, with no pending-retry guard.
						PokktManager.cacheAd(MainActivity.getInstance(), adConfig);
					}
				}, PrefHelper.getIntegerForKey(MainActivity.getInstance(), "postDelay", 10)*1000);
			}

			/**
			 * Callback will be triggered when the ad is closed (switched back to
			 *     the game). In addition to the adConfig, you can receive a
			 *     boolean which notifies whether the back button was pressed to close
			 */
			@Override
			public void onAdClosed(AdConfig adConfig, boolean b) {
				MYLOG("onAdClosed b="+b);
				//This will trigger when the ad is closed
				HashMap<String, String> map = new HashMap<String, String>();
		  		map.put("ad_type", "video");
		  		map.put("mediation_platform", "none");
		  		map.put("ad_network", "pokkt");
		  		// b is true when the back button closed the ad, giving "incomplete_close_by_user";
		  		// otherwise "complete". No reward is granted here; that happens in onAdGratified.
		  		map.put("action_ads", b ? "incomplete_close_by_user" :"complete");
		  		map.put("ad_location", location);
		  		String session_count = ""+PrefHelper.getIntegerForKey(MainActivity.getInstance(), "session_count", 0);
		  		map.put("lifetime_session_number",session_count );

		  		MainActivity.FlurryEventWithParams("reward_video_end", map);

		  		// playIncentVideo set vidIndex to the Pokkt slot before showing, so with the
		  		// defaults (Pokkt 1, modulus 3) this moves it to 2.
		  		IncentVidHelper.updateVidIndex();
				//If ad is shown then we need to recache it as we never know which ad will be shown to the user
				// so we cache each and everytime there
				IncentVidHelper.isPokketAvilable = false;
				PokktManager.cacheAd(MainActivity.getInstance(), adConfig);
			}

			/**
			 * Callback will called when the ad is finished with success callback
			 * @param adConfig represent ad object
			 */
			@Override
			public void onAdCompleted(AdConfig adConfig) {
				MYLOG("onAdCompleted");
			}


			/**
			 * Pokktsdk will trigger this callback, when an ad is retrieved & displayed.
			 * You can pause the current activity as well as remove your cached resources.
			 *
			 **/
			@Override
			public void onAdDisplayed(AdConfig adConfig) {
				MYLOG("onAdDisplayed");
				HashMap<String, String> map = new HashMap<String, String>();
		  		map.put("ad_type", "video");
		  		map.put("mediation_platform", "none");
		  		map.put("ad_network", "pokkt");
		  		map.put("action_ads", "start");
		  		map.put("ad_location", location);
		  		String session_count = ""+PrefHelper.getIntegerForKey(MainActivity.getInstance(), "session_count", 0);
		  		map.put("lifetime_session_number",session_count );

		  		MainActivity.FlurryEventWithParams("reward_video_start", map);

			}

			/**
			 * Pokkt will issue this call back when the user is to be rewarded for the ad
			 *
			 * @param adConfig represent ad object
			 * @param progress total progress
			 */
			@Override
			public void onAdGratified(AdConfig adConfig, float progress) {
				// Pokkt's reward path: onIncentVideoPlayed runs only here, so an ad that is closed
				// without this callback pays nothing.
				MainActivity.LogEventsWithEventParam("NC", "Video Played", "");
				MainActivity.LogEventsWithEventParam("POKKT", "VideoEvent", "Played");
				MainActivity.onIncentVideoPlayed();
				MainActivity.LogEventsWithEvent("VID_REWARDED_POKKT");
				MYLOG("onAdGratified");
			}


			@Override
			public void onAdSkipped(AdConfig adConfig) {
				MYLOG("onAdSkipped");
			}

			/**
			 * Pokkt will issue this call back when the there is an ad with availability status
			 * @param adConfig
			 * @param b boolean flag which says ad availability status true or false.
			 */
			@Override
			public void onAdAvailabilityStatus(AdConfig adConfig, boolean b) {
				// Only a false status is recorded, as a start_error; the status itself never
				// changes isPokketAvilable.
				MYLOG("onAdAvailabilityStatus b="+b);
				//Available ads
				if (!b) {
					
					HashMap<String, String> map = new HashMap<String, String>();
			  		map.put("ad_type", "video");
			  		map.put("mediation_platform", "pokkt");
			  		map.put("ad_network", "unknown");
			  		map.put("action_ads", "start_error");
			  		map.put("ad_location", location);
			  		String session_count = ""+PrefHelper.getIntegerForKey(MainActivity.getInstance(), "session_count", 0);
			  		map.put("lifetime_session_number",session_count );
			  		
			  		MainActivity.FlurryEventWithParams("reward_video_start", map);
				}
			}
		});
		
		/*** Initialize the Pokkt SDK ***/
		PokktManager.initPokkt(MainActivity.getInstance(), pokktConfig);

	}
	public static void init(MainActivity act){
		// Slot numbers default to 79 = 0, Pokkt = 1, VMAX = 2 and a modulus of 3. They are read
		// before the IS_INCENT_ON gate, so they are set even when incentives are off.
		SHOW_POKKT = Cocos2dxHelper.getIntegerForKey("vm_index_pokkt",1);
		SHOW_79 = Cocos2dxHelper.getIntegerForKey("vm_index_79",0);
		SHOW_VMAX = Cocos2dxHelper.getIntegerForKey("vm_index_vmax",2);
		MAX_VIDINDEX = Cocos2dxHelper.getIntegerForKey("vm_index_max",3);
		// The start slot defaults to the SHOW_79 value just read, so it follows a remapped 79 slot
		// unless vm_index_start is stored.
		vidIndex = Cocos2dxHelper.getIntegerForKey("vm_index_start",SHOW_79);


		if(!MyConstants.IS_INCENT_ON())
			return;


		// The VMAX chain is built in order: the "COINS" wallet element gets walletListener,
		// RewardVideo ties that element to rewardVideoDelegate, and the interstitial adView takes
		// vmaxAdListner and the reward video before cacheAd starts the first load.
		if(MyConstants.IS_VMAX_ON(MainActivity.getInstance())){
			wallet = Wallet.getInstance(act);

			walletElement = wallet.addWalletElement("COINS");
			walletElement.setWalletListener(walletListener);
			vmaxRewardVideo = new RewardVideo(act, walletElement);
			vmaxRewardVideo.setDelegate(rewardVideoDelegate);


			adView = new VmaxAdView(act, MyConstants.GET_MY_VMAX_VIDEO_ID(),VmaxAdView.UX_INTERSTITIAL);
			adView.setAdListener(vmaxAdListner);
			adView.initRewardedVideo(vmaxRewardVideo);
			adView.cacheAd();
		}

		// Pokkt and seventynine each have their own switch, so any combination of the three
		// networks can be active.
		if(MyConstants.IS_INCENTPOKKT_ON())
			setUpPokkt();

		if(MyConstants.IS_INCENT79_ON()){
			init79();
		}
	}

	static final int COINS_FOR_VIDEO = 300;
	static VmaxAdView adView;
	static Wallet wallet;
	static WalletElement walletElement;

	/**
	 * Set by adViewDidCacheAd, and cleared on a cache failure and when the ad is dismissed.
	 */
	public static boolean isVmaxVideoReady = false;
	/**
	 * Both wallet callbacks are empty; the VMAX reward comes from onRewardVideoCompleted instead.
	 */
	static WalletListener walletListener = new WalletListener() {
		@Override
		public void onUpdateVirtualCurrency(long newBalance) {
		}

		@Override
		public void onUpdateFailedVirtualCurrency(String message) {

		}
	};


	/*
	 * Implement RewardedVideoDelegate to listen for rewarded video callbacks.
	 */

	static RewardVideo vmaxRewardVideo;
	/**
	 * This is built in a static initializer, so MainActivity.getInstance() is read when the class
	 * first loads, and the activity instance must already exist by then.
	 */
	static RewardVideoDelegate rewardVideoDelegate = new RewardVideoDelegate(MainActivity.getInstance()) {
		@Override
		public void onRewardVideoPlaybackError(final String s) {
		}

		@Override
		public void onRewardVideoInterrupted(final String s) {
		
		}

		// VMAX's reward path records "complete" under reward_video_end, grants the reward and then
		// advances the rotation.
		@Override
		public void onRewardVideoCompleted(final long amountRewarded) {
			HashMap<String, String> map = new HashMap<String, String>();
	  		map.put("ad_type", "video");
	  		map.put("mediation_platform", "vmax");
	  		map.put("ad_network", "unknown");
	  		map.put("action_ads", "complete");
	  		map.put("ad_location", location);
	  		String session_count = ""+PrefHelper.getIntegerForKey(MainActivity.getInstance(), "session_count", 0);
	  		map.put("lifetime_session_number",session_count );

	  		MainActivity.FlurryEventWithParams("reward_video_end", map);
			
			MainActivity.onIncentVideoPlayed();
			updateVidIndex();
		}

		@Override
		public boolean handleImpressionCapPopup() {
			Log.d("vserv","developer handleImpressionCapPopup: ");
			return false;
		}

		@Override
		public boolean handleShowPrePopup(String title, String buttonName) {
			Log.d("vserv","developer handleShowPrePopup: ");
			return false;
		}
		@Override
		public boolean handleShowPostPopup(String buttonText, String buttonName) {
			Log.d("vserv","developer handleShowPostPopup: ");
			return false;
		}

		// The boolean goes back to the VMAX SDK. Only this handler returns true; the other popup
		// handlers return false.
		@Override
		public boolean handleAdInterruptedPopup(String buttonText, String buttonName) {
			Log.d("vserv","developer handleAdInterruptedPopup: ");
			return true;
		}

		@Override
		public boolean handleNoFillPopup(String buttonName, String placementID) {
			Log.d("vserv","developer handleNoFillPopup: ");
			return false;
		}
	};


	/*
	 * Implement VmaxAdListener to listen for ad callbacks.
	 */
	static VmaxAdListener vmaxAdListner = new VmaxAdListener(){
		// Lives on this listener instance and is true while a retry is pending, so failures inside
		// the delay window schedule at most one extra cacheAd.
		public boolean videoCacheFlag = false;

		@Override
		public void didInteractWithAd(final VmaxAdView view) {
			// Clicks are recorded under the reward_video_end event name with action ad_clicked, as
			// the seventynine onAdClick does.
			HashMap<String, String> map = new HashMap<String, String>();
	  		map.put("ad_type", "video");
	  		map.put("mediation_platform", "vmax");
	  		map.put("ad_network", "unknown");
	  		map.put("action_ads", "ad_clicked");
	  		map.put("ad_location", location);
	  		String session_count = ""+PrefHelper.getIntegerForKey(MainActivity.getInstance(), "session_count", 0);
	  		map.put("lifetime_session_number",session_count );

	  		MainActivity.FlurryEventWithParams("reward_video_end", map);
		}

		@Override
		public VmaxAdView didFailedToLoadAd(final String s) {

			HashMap<String, String> map = new HashMap<String, String>();
	  		map.put("ad_type", "video");
	  		map.put("mediation_platform", "vmax");
	  		map.put("ad_network", "unknown");
	  		map.put("action_ads", "start_error");
	  		map.put("ad_location", location);
	  		String session_count = ""+PrefHelper.getIntegerForKey(MainActivity.getInstance(), "session_count", 0);
	  		map.put("lifetime_session_number",session_count );

	  		MainActivity.FlurryEventWithParams("reward_video_start", map);

			return null;
		}

		// The retry is gated by the didFailedToCache preference, which defaults to true. While a
		// retry is pending, the early return also skips the analytics event below. With the
		// preference off, no retry is made but the event is still recorded.
		@Override
		public VmaxAdView didFailedToCacheAd(final String s) {
			isVmaxVideoReady = false;
			// Retry caching once after a configurable delay (seconds)
			if(PrefHelper.getBoolForKey(MainActivity.getInstance(), "didFailedToCache", true)){
				if(videoCacheFlag)
					return null;
				videoCacheFlag = true;
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						// The flag is cleared before cacheAd, so a failure of this retry can
						// schedule another one.
						videoCacheFlag = false;
						adView.cacheAd();
					}
				}, PrefHelper.getIntegerForKey(MainActivity.getInstance(), "postDelay", 10)*1000);
				
			}
			
			HashMap<String, String> map = new HashMap<String, String>();
	  		map.put("ad_type", "video");
	  		map.put("mediation_platform", "vmax");
	  		map.put("ad_network", "unknown");
	  		map.put("action_ads", "start_error");
	  		map.put("ad_location", location);
	  		String session_count = ""+PrefHelper.getIntegerForKey(MainActivity.getInstance(), "session_count", 0);
	  		map.put("lifetime_session_number",session_count );

	  		MainActivity.FlurryEventWithParams("reward_video_start", map);

			
			return null;
		}

		@Override
		public void adViewDidLoadAd(final VmaxAdView view) {

		}

		@Override
		public void adViewDidCacheAd(final VmaxAdView view) {
			isVmaxVideoReady = true;
		}

		@Override
		public void willPresentAd(final VmaxAdView view) {

		}

		@Override
		public void willDismissAd(final VmaxAdView view) {
			// The shown ad is spent. Clearing the flag and re-caching keeps isGivenVideoAvailable
			// false for VMAX until adViewDidCacheAd fires again.
			isVmaxVideoReady = false;
			adView.cacheAd();
		}

		@Override
		public void onVideoView(boolean status, int completion_status, int response_time) {

			// A start is recorded whatever the status and completion arguments hold.
			HashMap<String, String> map = new HashMap<String, String>();
	  		map.put("ad_type", "video");
	  		map.put("mediation_platform", "vmax");
	  		map.put("ad_network", "unknown");
	  		map.put("action_ads", "start");
	  		map.put("ad_location", location);
	  		String session_count = ""+PrefHelper.getIntegerForKey(MainActivity.getInstance(), "session_count", 0);
	  		map.put("lifetime_session_number",session_count );

	  		MainActivity.FlurryEventWithParams("reward_video_start", map);

		}

		@Override
		public void onAdExpand() {

		}

		@Override
		public void onAdCollapsed() {

		}
	};

	/**
	 * These are the slot defaults before init runs. vidIndex's initializer reads SHOW_79, declared
	 * above it, so it starts at 0.
	 */
	public static int SHOW_79 = 0;
	public static int SHOW_POKKT = 1;
	public static int SHOW_VMAX = 2;
	public static int MAX_VIDINDEX = 3;
	public static int vidIndex =  SHOW_79;
	static void init79() {
		// The publisher id and application context are static SDK settings assigned before the SDK
		// object is created and initialised; the callback listener is attached afterwards.
		SeventynineConstants.strPublisherId = "YOUR_79_PUBLISHER_ID";
		SeventynineConstants.appContext = MainActivity.getInstance().getApplicationContext();
		seventynineAdSDK = new SeventynineAdSDK();
		seventynineAdSDK.init(MainActivity.getInstance());
		SeventynineConstants.strSkipToAppearAfter="300000";
		
		seventynineAdSDK.setCallbackListener(new SeventynineAdSDK.SeventynineCallbackListener() {
			
			@Override
			public void onVideoView75() {
				// The quarter-progress and skip callbacks only call AlertMsg.
				AlertMsg("onVideoView75");
			}
			
			@Override
			public void onVideoView50() {
				AlertMsg("onVideoView50");
			}
			
			@Override
			public void onVideoView25() {
				AlertMsg("onVideoView25");
			}
			
			@Override
			public void onSkipEnable() {
				AlertMsg("onSkipEnable");
			}
			
			@Override
			public void onErrorReceived() {
				
				// A seventynine error is recorded as a start_error with network 79 before the
				// message call.
				HashMap<String, String> map = new HashMap<String, String>();
		  		map.put("ad_type", "video");
		  		map.put("mediation_platform", "none");
		  		map.put("ad_network", "79");
		  		map.put("action_ads", "start_error");
		  		map.put("ad_location", location);
		  		String session_count = ""+PrefHelper.getIntegerForKey(MainActivity.getInstance(), "session_count", 0);
		  		map.put("lifetime_session_number",session_count );

		  		MainActivity.FlurryEventWithParams("reward_video_start", map);
		  		
				AlertMsg("onErrorReceived");
			}
			
			@Override
			public void onClose() {
				// A close records incomplete_close_by_user and advances the rotation without
				// rewarding; the reward only comes from onAdFinished.
				AlertMsg("onClose");
				
				HashMap<String, String> map = new HashMap<String, String>();
		  		map.put("ad_type", "video");
		  		map.put("mediation_platform", "none");
		  		map.put("ad_network", "79");
		  		map.put("action_ads", "incomplete_close_by_user");
		  		map.put("ad_location", location);
		  		String session_count = ""+PrefHelper.getIntegerForKey(MainActivity.getInstance(), "session_count", 0);
		  		map.put("lifetime_session_number",session_count );

		  		MainActivity.FlurryEventWithParams("reward_video_end", map);

		  		IncentVidHelper.updateVidIndex();
			}
			
			@Override
			public void onAdStarted() {
				AlertMsg("onAdStarted");
				HashMap<String, String> map = new HashMap<String, String>();
		  		map.put("ad_type", "video");
		  		map.put("mediation_platform", "none");
		  		map.put("ad_network", "79");
		  		map.put("action_ads", "start");
		  		map.put("ad_location", location);
		  		String session_count = ""+PrefHelper.getIntegerForKey(MainActivity.getInstance(), "session_count", 0);
		  		map.put("lifetime_session_number",session_count );

		  		MainActivity.FlurryEventWithParams("reward_video_start", map);
			}
			
			@Override
			public void onAdFinished() {
				AlertMsg("onAdFinished");
				
				HashMap<String, String> map = new HashMap<String, String>();
		  		map.put("ad_type", "video");
		  		map.put("mediation_platform", "none");
		  		map.put("ad_network", "79");
		  		map.put("action_ads", "complete");
		  		map.put("ad_location", location);
		  		String session_count = ""+PrefHelper.getIntegerForKey(MainActivity.getInstance(), "session_count", 0);
		  		map.put("lifetime_session_number",session_count );

		  		MainActivity.FlurryEventWithParams("reward_video_end", map);
		  		
		  		// The reward is granted before the rotation advances and the VID_REWARDED_79 event
		  		// is logged.
		  		MainActivity.onIncentVideoPlayed();
		  		
		  	  	IncentVidHelper.updateVidIndex();

				MainActivity.LogEventsWithEvent("VID_REWARDED_79");
			}
			
			@Override
			public void onAdClick() {
				// Clicks are recorded under reward_video_end with action ad_clicked.
				AlertMsg("onAdClick");
				
				HashMap<String, String> map = new HashMap<String, String>();
		  		map.put("ad_type", "video");
		  		map.put("mediation_platform", "none");
		  		map.put("ad_network", "79");
		  		map.put("action_ads", "ad_clicked");
		  		map.put("ad_location", location);
		  		String session_count = ""+PrefHelper.getIntegerForKey(MainActivity.getInstance(), "session_count", 0);
		  		map.put("lifetime_session_number",session_count );

		  		MainActivity.FlurryEventWithParams("reward_video_end", map);
			}
		});
	}

	static void initSuperSonic(){
	}

	static void AlertMsg(final String msg){
		// The posted runnable has an empty body, so msg is neither shown nor logged, and AlertMsg
		// calls have no visible effect.
		MainActivity.getInstance().runOnUiThread(new Runnable() {

			@Override
			public void run() {
			}
		});
	}

	static void setVideoPlayedListener(){
	}

	/**
	 * When isPriorityBased is true the rotation is frozen. Otherwise vidIndex steps to the next
	 * slot modulo MAX_VIDINDEX; with 3, slot 2 becomes 0. The default here is false but
	 * getVidIndexAvailableToPlay defaults to true, so with the key absent, selection is
	 * priority-based while vidIndex still advances.
	 */
	public static void updateVidIndex(){
		if(PrefHelper.getBoolForKey(MainActivity.getInstance(), "isPriorityBased",false))
			return;
		vidIndex++;
		vidIndex %= MAX_VIDINDEX;
	}

	private static int getVidIndexAvailableToPlay(){
		// Returns a ready slot, or -1 after MAX_VIDINDEX checks find none.
		int ii=vidIndex;
		for (int i = 0; i < MAX_VIDINDEX; i++){
			if(PrefHelper.getBoolForKey(MainActivity.getInstance(), "isPriorityBased",true)){
				 // Priority mode returns the lowest ready slot number and ignores vidIndex. With
				 // the defaults, 79 (0) wins over Pokkt (1) and VMAX (2).
				 if(isGivenVideoAvailable(i)){
					return i;
				}	
			}else{
				 // Round-robin mode starts at vidIndex and wraps around. With vidIndex 2 and
				 // modulus 3 it checks 2, 0, 1. A slot that matches no SHOW_ value is just stepped
				 // over.
				 if(ii == SHOW_79 && isGivenVideoAvailable(ii)){
				    	return SHOW_79;
				    }else if(ii == SHOW_POKKT && isGivenVideoAvailable(ii)){
				    	return SHOW_POKKT;
				    }else if(ii == SHOW_VMAX && isGivenVideoAvailable(ii)){
				    	return SHOW_VMAX;
				    }
			    ii++; 
			    ii %= MAX_VIDINDEX;
			}
		}
	    return -1;	 
	}

	public static boolean isGivenVideoAvailable(int vIndex){
		boolean isVideoReady = false;

		// With no network it returns false and records nothing. Branches are tried Pokkt, then 79,
		// then VMAX, so if two slot numbers coincide the earlier one wins. A slot not mapped to an
		// enabled network records no_videos_available and returns false.
		if(MainActivity.isNetworkAvailableNow(MainActivity.getInstance())){	

			if(vIndex==SHOW_POKKT && MyConstants.IS_INCENTPOKKT_ON()){
				isVideoReady = isPokketAvilable;
			}else if(vIndex == SHOW_79 && MyConstants.IS_INCENT79_ON()){
				// Seventynine readiness is asked of the SDK live, which needs init79 to have
				// assigned seventynineAdSDK.
				isVideoReady = seventynineAdSDK.isAdReady("", MainActivity.getInstance(),"", "mid");
			}else if(vIndex==SHOW_VMAX && MyConstants.IS_VMAX_ON(MainActivity.getInstance())){
				isVideoReady = isVmaxVideoReady;
			}else{
				HashMap<String, String> map = new HashMap<String, String>();
		  		map.put("ad_type", "video");
		  		map.put("mediation_platform", "none");
		  		map.put("ad_network", "unknown");
		  		map.put("action_ads", "no_videos_available");
		  		map.put("ad_location", location);
		  		String session_count = ""+PrefHelper.getIntegerForKey(MainActivity.getInstance(), "session_count", 0);
		  		map.put("lifetime_session_number",session_count );

		  		MainActivity.FlurryEventWithParams("reward_video_start", map);
			}
		}
		
		return isVideoReady;
	}
	
	/**
	 * Steps run in order: the incentive gate, a toast on a missing network, recording the
	 * location, picking a slot, then showing the ad.
	 */
	public static void playIncentVideo(final String logEvent) {
		
		if(!MyConstants.IS_INCENT_ON())
			return;
		
		if(!MainActivity.isNetworkAvailableNow(MainActivity.getInstance())){
			MainActivity.showToastMsg("Network Error");
			return;
		}
		
		// Set before showing, so every start and end event of this play carries this placement.
		location = logEvent;

        int useIndex = getVidIndexAvailableToPlay();
        
        MYLOG("playPOKKTVideo "+useIndex);
        
        // -1 means no slot is ready; the method then returns silently without any message.
        if (useIndex != -1) {
        	// Storing the shown slot lets updateVidIndex, called on close or completion, move to
        	// the slot after it.
        	vidIndex = useIndex;
        	if (vidIndex == SHOW_POKKT) {
        		AdConfig config = new AdConfig("screen", true);
				config.setShouldAllowSkip(true);

				config.setDefaultSkipTime(10);

				config.setBackButtonDisabled(true);
        		// The config mirrors the one cached in onPokktInitialised.
        		PokktManager.showAd(MainActivity.getInstance(), config);
        		MainActivity.LogEventsWithEvent("VID_POKKT");
        	}else if(vidIndex == SHOW_VMAX){
        		adView.showAd();
        	}else if(vidIndex == SHOW_79){
        		// The seventynine ad is shown by launching the DisplayAds activity; its progress
        		// and close events reach the listener set in init79.
        		Intent intent = new Intent();
        		intent.setClass(MainActivity.getInstance(), DisplayAds.class);
        		MainActivity.getInstance().startActivity(intent);
				MainActivity.LogEventsWithEvent("VID_PLAY_79");
        	}
        }
	}

	public static  boolean isVideoAvailable() {
		if(!MyConstants.IS_INCENT_ON())
			return false;

		boolean isVideoReady = false;
		
		// The log line runs all three checks in full, and the condition below runs them again
		// until the first true. Events for unmapped or disabled slots can therefore be recorded
		// more than once per call.
		MYLOG("isVideoAvailable=> POKKT="+isGivenVideoAvailable(SHOW_POKKT)+" VMAX="+isGivenVideoAvailable(SHOW_VMAX)+" 79="+isGivenVideoAvailable(SHOW_79));

		if(isGivenVideoAvailable(SHOW_POKKT) || 
				isGivenVideoAvailable(SHOW_79) || 
				isGivenVideoAvailable(SHOW_VMAX)){
			isVideoReady = true;
		}

		return isVideoReady;
	}


	public static void onDestroy() {
	}

	public static void onPause() {
	}

	public static void onResume() {
	}
}
