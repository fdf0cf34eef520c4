/*
 * Marks a product as owned by storing true under its id in the default shared preferences, through
 * SettingsHelper.
 */
package com.jalrolix;

import android.app.Activity;
import android.content.Context;

import com.smsbackupandroid.lib.SettingsHelper;

/** The gallery screen that the splash opens. */
public class GallerySplashActivity extends Activity {

    /** Records a product id as owned in the settings. */
    public static void addProductId(Context context, String productId) {
        SettingsHelper.setBoolean(context, productId, true);
    }
}
