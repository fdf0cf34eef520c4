// Stand-in for the AppsFlyer tracking SDK, which can't be had here: it logs what it is given and
// sends nothing.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {

    private static String key;

    public static void setAppsFlyerKey(String appsFlyerKey) {
        key = appsFlyerKey;
    }

    public static void sendTracking(Context context) {
        Log.i("AppsFlyerLib", "tracking " + context.getPackageName() + " with key " + key);
    }
}
