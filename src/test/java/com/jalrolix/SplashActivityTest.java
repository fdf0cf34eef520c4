/*
 * Robolectric checks of the launch path through SplashActivity: the splash image, the asset copy,
 * the legacy preset cleanup, the analytics calls, native load failure and ad unlock by install
 * version. Each test starts the activity through Launch.launch. It then reads the results from the
 * log, the default shared preferences and the files under the external files dir.
 */
package com.jalrolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * True when any log under the tag has exactly this message; a partial match doesn't count.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    /**
     * The same default preferences store that SettingsHelper reads and writes, so keys it stores
     * show up here.
     */
    private static SharedPreferences settings() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsSplashScreen() throws Exception {
        SplashActivity splash = Launch.launch().get();
        ImageView view = splash.findViewById(R.id.splash);
        // getCreatedFromResId gives the resource id the drawable was loaded from, so this checks
        // which image the view shows.
        assertEquals(R.drawable.splash1, shadowOf(view.getDrawable()).getCreatedFromResId());
        assertTrue(logged("FlurryAgent", "Splash"));
    }

    @Test
    public void copiesAssetsThenOpensGallery() throws Exception {
        SplashActivity splash = Launch.launch().get();
        File assets = new File(splash.getExternalFilesDir(null), "assets");
        for (String folder : new String[] {"", "sd", "sd/square", "drawable"}) {
            assertTrue(folder, new File(assets, folder + "/placeholder.txt").isFile());
        }
        // Through Utils.reportFlurryEvent and the FlurryAgent log format, ("CopyAssetsResult",
        // "true") becomes this exact message.
        assertTrue(logged("FlurryAgent", "CopyAssetsResult {CopyAssetsResult=true}"));
        assertEquals(GallerySplashActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deletesLegacyRetroPresetsAndRecordsTheirPacks() throws Exception {
        File assets = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "assets");
        assets.mkdirs();
        File classic = new File(assets, "preset_retro_pack1_classic.txt");
        File vibrant = new File(assets, "preset_retro_pack1_vibrant.txt");
        // The files are created before launch so they exist when the activity starts;
        // createNewFile gives false if a file is already there, which fails the test.
        assertTrue(classic.createNewFile() && vibrant.createNewFile());
        Launch.launch();
        assertFalse(classic.exists() || vibrant.exists());
        assertTrue(settings().getBoolean("pack_classic", false));
        assertTrue(settings().getBoolean("pack_vibrant", false));
        // Absent files record nothing.
        assertFalse(settings().contains("pack_bw") || settings().contains("pack_faded"));
    }

    @Test
    public void reportsToAnalytics() throws Exception {
        ActivityController<SplashActivity> splash = Launch.launch();
        assertTrue(logged("AppsFlyerLib", "tracking com.jalrolix with key APPSFLYER_KEY"));
        assertTrue(logged("FlurryAgent", "session started, key FLURRY_API_KEY"));
        // Unlike Launch.launch, this loop doesn't idle the main looper; it only waits up to about
        // 5 s for the message to appear.
        for (int i = 0; i < 500 && !logged("TapJoyConnect", "connect result: false"); i++) {
            Thread.sleep(10);
        }
        // False is the answer the TapjoyConnect stub always returns.
        assertTrue(logged("FlurryAgent", "TapjoyConnect {TapjoyConnect=false}"));
        splash.pause().stop();
        // Stopping is enough for the session end to be logged; the activity is not destroyed.
        assertTrue(logged("FlurryAgent", "session ended"));
    }

    @Test
    public void startsWhenNativeLibrariesFailToLoad() throws Exception {
        ActivityController<SplashActivity> splash = Launch.launch();
        assertTrue(logged("FlurryAgent", "OpenCVLoader {OpenCVLoader=ERROR}"));
        assertTrue(logged("FlurryAgent", "OpenCVLoaderErrorAPI {OpenCVLoaderErrorAPI=35}"));
        assertTrue(logged("FlurryAgent", "ProcessingsLoader {ProcessingsLoader=ERROR}"));
        // The default is true, so a pass means false was stored, not that the key is absent.
        assertFalse(settings().getBoolean(SplashActivity.OpenCVLoaderStatus, true));
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void installVersionNotOnTheListStillShowsAds() throws Exception {
        // commit() writes synchronously, so the value is stored before the activity starts.
        settings().edit().putString("APP_INSTALL_VERSION", "1.0").commit();
        SplashActivity splash = Launch.launch().get();
        assertFalse(splash.isUnlockedByInstalledVersion());
        assertFalse(splash.IsAdsHidden());
    }
}
