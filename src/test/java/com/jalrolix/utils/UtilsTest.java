/*
 * Checks the Ads.AdMob helpers against the AdRequest stub and the string resources. It also checks
 * that Maths.playRandom hits at about the given percent.
 */
package com.jalrolix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.jalrolix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void adMobRequestsMarkTestDevicesAndUseResourceUnitIds() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(Ads.AdMob.isSupported());
        // Set equality ignores order, so the order in which the devices are added doesn't matter.
        assertEquals(Set.of(AdRequest.DEVICE_ID_EMULATOR, Ads.AdMob.TEST_DEVICE_IDS[0]),
                Ads.AdMob.newAdRequest().getTestDevices());
        assertEquals(context.getString(R.string.admob_banner_ad_unit_id),
                Ads.AdMob.getBannerAdUnitId(context));
        assertEquals(context.getString(R.string.admob_interstitial_ad_unit_id),
                Ads.AdMob.getInterstitialAdUnitId(context));
    }

    @Test
    public void playRandomIsTrueAboutRatePercentOfTheTime() {
        int hits = 0;
        for (int i = 0; i < 10000; i++) {
            if (Maths.playRandom(25)) {
                hits++;
            }
        }
        // The expected hit count is 2500, and the standard deviation is about 43 (the square root
        // of 10000 × 0.25 × 0.75). So ±300 is roughly seven deviations, and a chance failure is
        // very unlikely.
        assertTrue("hits " + hits, hits > 2200 && hits < 2800);
    }
}
