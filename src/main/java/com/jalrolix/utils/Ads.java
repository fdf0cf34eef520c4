/*
 * Static, non-instantiable AdMob helpers: a check for a minimum API level, a builder for ad
 * requests that marks test devices, and lookups of ad unit IDs from string resources.
 */
package com.jalrolix.utils;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.ads.AdRequest;
import com.jalrolix.R;

public class Ads 
{
	private Ads()
	{
	}

	public static class AdMob
	{
		/**
		 * newAdRequest adds each ID here to every request as a test device.
		 */
		public static final String[] TEST_DEVICE_IDS = new String[] 
			{
				"784D1D621525543268065F3009C2741A",
			};

		private AdMob()
		{
		}

        public static boolean isSupported()
		{
			// AdMob is only supported on devices running Gingerbread (2.3) or
			// above
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
		}
		
		public static AdRequest newAdRequest() 
		{
			// Every request marks the emulator as a test device as well as the IDs listed above.
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
			for(String testDeviceId: TEST_DEVICE_IDS)
				adRequestBuilder.addTestDevice(testDeviceId);
			return adRequestBuilder.build();
		}
		
		/**
		 * Unit IDs come from string resources and need a Context to read them.
		 */
		public static String getBannerAdUnitId(Context context)
		{
			return context.getString(R.string.admob_banner_ad_unit_id);
		}
		
		public static String getInterstitialAdUnitId(Context context)
		{
			return context.getString(R.string.admob_interstitial_ad_unit_id);
		}
	}	
}
