/*
 * Shows the splash screen through BaseSplashActivity's hooks and starts the app's analytics,
 * tracking and asset setup. When the class loads, it tries to load OpenCV and the native
 * "processing" library and records each result in a static flag. onCreate starts an async asset
 * copy; when the copy finishes, GallerySplashActivity opens and this activity finishes. While the
 * copy runs, the "retro" workflow removes old preset files and registers their packs, and Tapjoy
 * connects on its own thread. onStart reports both loader flags and saves the OpenCV result to
 * settings, and onStop ends the analytics session that onStart opened.
 */
package com.jalrolix;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.appsflyer.AppsFlyerLib;
import com.flurry.android.FlurryAgent;
import com.smsbackupandroid.lib.ExceptionHandler;
import com.smsbackupandroid.lib.SettingsHelper;
import com.tapjoy.TapjoyConnect;
import com.wisesharksoftware.ad.Banner;
import com.wisesharksoftware.core.CopyAssetsAsyncTask;
import com.wisesharksoftware.core.Utils;
import com.wisesharksoftware.core.opencv.OpenCVLoader;
import com.wisesharksoftware.ui.BaseSplashActivity;

import java.io.File;

public class SplashActivity extends BaseSplashActivity {


    /**
     * getSplashResources hands out this one shared static array.
     */
    private static final int[] splashResources = new int[] { R.drawable.splash1, };
    /**
     * Set once per process by the static initializer and read by every onStart; it stays false if
     * loading fails or throws.
     */
    private static boolean openCVLoaderStatus = false;
    private static boolean processingStatus = false;
    private Banner banner;
    /**
     * Settings key under which onStart saves openCVLoaderStatus, so the result can be read from
     * settings after this activity finishes.
     */
    public static final String OpenCVLoaderStatus = "OpenCVLoaderStatus";

    protected boolean isFullVersion() {
        // Plain substring test: a package name such as "com.example.full" counts as the full
        // version.
        return this.getPackageName().contains("full");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.splash_screen;
    }

    @Override
    protected int[] getSplashResources() {
        return splashResources;
    }

    @Override
    protected int getSplashId() {
        return R.id.splash;
    }

    @Override
    protected void startMainActivity() {
    }

    @Override
    protected int getSplashAppOfTheDay() {
        return R.drawable.splash_app_of_the_day;
    }

    protected void onItemPurchased(String productId, boolean isSubscription) {
    }

    protected String getItemPurchasedNotification(String productId, boolean isSubscription) {
        return null;
    }

    protected View getRemoveAdsButton() {
        return null;
    }

    protected String getRemoveAdsPurchaseId() {
        return "remove_ads";
    }

    static {
        // Runs once at class load, before any onStart reads the flags; if initDebug throws,
        // openCVLoaderStatus keeps its false default.
        try
        {
            if(!OpenCVLoader.initDebug())
            {
                openCVLoaderStatus = false;
            }
            else
            {
                openCVLoaderStatus = true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            new ExceptionHandler(e, "InitOpenCVError");
        }
        // Catches Error, not Exception, because a failed native load is thrown as
        // UnsatisfiedLinkError.
        try {
            System.loadLibrary("processing");
            processingStatus = true;
        } catch (Error e) {
            e.printStackTrace();
            new ExceptionHandler(e, "LoadLibrary");
            processingStatus = false;
        }
    }

    public boolean isSplashBannerEnabled() {
        return false;
    }

    protected void onRestoreFinished() {
        Log.d("BILLING", "Show banner");
        banner = null;
    }

    protected int getRootLayout() {
        return R.layout.splash_screen;
    }

    protected int getPortraitLayout() {
        return R.layout.splash_screen;
    }

    protected int getLandscapeLayout() {
        return R.layout.splash_screen;
    }

    protected String getFlurryKey() {
        return getString(R.string.flurryApiKey);
    }

    public boolean IsAdsHidden()
    {
        // Ads are hidden if any of the three checks holds; for example, a non-full package whose
        // banner_enabled resource is false hides ads.
        return isFullVersion()||isUnlockedByInstalledVersion()||!isBannerEnabled();
    }

    public boolean isUnlockedByInstalledVersion()
    {
        // Looks for an exact match between the install version name saved in settings and each
        // entry of this resource array; an empty array always gives false.
        String[] unlockedVersionNames = getResources().getStringArray(R.array.unlocked_versionnames);
        String versionName = SettingsHelper.getString(getApplicationContext(),
                "APP_INSTALL_VERSION",
                "");
        for(int i = 0;i<unlockedVersionNames.length;i++)
            if(versionName.equals(unlockedVersionNames[i]))
                return true;
        return false;
    }

    public boolean isBannerEnabled()
    {
        return getResources().getBoolean(R.bool.banner_enabled);
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the endTimedEvent("Splash") call in the copy task's onPostExecute.
        FlurryAgent.logEvent("Splash");

        // A tracking failure is reported and swallowed, so the splash flow carries on.
        try {
            AppsFlyerLib.setAppsFlyerKey(getString(R.string.appsFlyerKey));
            AppsFlyerLib.sendTracking(getApplicationContext());
        } catch (Exception e) {
            new ExceptionHandler(e, "AppsFlyerStartError");
        }

        // The execute arguments name the asset folders to copy; onPostExecute runs on the UI
        // thread once the copy is done.
        new CopyAssetsAsyncTask(getApplicationContext()) {

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                FlurryAgent.endTimedEvent("Splash");
                Utils.reportFlurryEvent("CopyAssetsResult", result.toString());
                // Opens the gallery and then finishes, so pressing back does not return to the
                // splash screen.
                Intent intent = new Intent(SplashActivity.this, GallerySplashActivity.class);
                startActivity(intent);
                finish();
            }
        }.execute("",
                "sd",
                "sd" + File.separator + "square",
                "drawable");

        /*
         * Delete old files
         */
            if (getResources().getString(R.string.workflow).equals("retro")) {

                // Each of the four legacy retro preset files is deleted if it exists, and its
                // matching pack product ID is added; a file that is absent changes nothing.
                File tmpFile = new File(getExternalFilesDir(null) + File.separator + "assets"
                        + File.separator + "preset_retro_pack1_black_white.txt");
                if(tmpFile.exists()){
                    tmpFile.delete();
                    GallerySplashActivity.addProductId(this, "pack_bw");
                }
                tmpFile = new File(getExternalFilesDir(null) + File.separator + "assets"
                        + File.separator + "preset_retro_pack1_classic.txt");
                if(tmpFile.exists()){
                    tmpFile.delete();
                    GallerySplashActivity.addProductId(this, "pack_classic");
                }
                tmpFile = new File(getExternalFilesDir(null) + File.separator + "assets"
                        + File.separator + "preset_retro_pack1_faded.txt");
                if(tmpFile.exists()){
                    tmpFile.delete();
                    GallerySplashActivity.addProductId(this, "pack_faded");
                }
                tmpFile = new File(getExternalFilesDir(null) + File.separator + "assets"
                        + File.separator + "preset_retro_pack1_vibrant.txt");
                if(tmpFile.exists()){
                    tmpFile.delete();
                    GallerySplashActivity.addProductId(this, "pack_vibrant");
                }

        }

        try {
            // The Tapjoy connect call runs off the UI thread, and its exceptions are reported to
            // ExceptionHandler and Flurry instead of being thrown on; the outer catch covers
            // failures to create or start the thread.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        boolean connected = TapjoyConnect.requestTapjoyConnect(getApplicationContext(), getString(R.string.tapjoyAppId), getString(R.string.tapjoySecretKey) );
                        Utils.reportFlurryEvent("TapjoyConnect", Boolean.toString(connected));
                        Log.d("TapJoyConnect", "connect result: " + connected);
                    } catch (Exception e) {
                        e.printStackTrace();
                        new ExceptionHandler(e, "TapJoyError");
                        FlurryAgent.logEvent( "TapJoyError" );
                    }
                }
            }).start();
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Opens the session that onStop closes, then reports the loader results; the SDK level is
        // reported as well when a load failed.
        FlurryAgent.onStartSession(getApplicationContext(), getString(R.string.flurryApiKey));
        Utils.reportFlurryEvent("OpenCVLoader", openCVLoaderStatus? "OK": "ERROR");
        if(!openCVLoaderStatus) Utils.reportFlurryEvent("OpenCVLoaderErrorAPI", Integer.toString(Build.VERSION.SDK_INT));
        Utils.reportFlurryEvent("ProcessingsLoader",processingStatus? "OK": "ERROR");
        if(!processingStatus) Utils.reportFlurryEvent("ProcessingsLoaderErrorAPI", Integer.toString(Build.VERSION.SDK_INT));
        // Writes the flag on every start, so the saved value always matches this process's load
        // result.
        SettingsHelper.setBoolean(this, OpenCVLoaderStatus, openCVLoaderStatus);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        FlurryAgent.onEndSession(getApplicationContext());
    }
}
