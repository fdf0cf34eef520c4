// Stand-in for the Tapjoy SDK, which can't be had here: there is no Tapjoy server, so a connect
// request is logged and answers false.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public class TapjoyConnect {

    public static boolean requestTapjoyConnect(Context context, String appId, String secretKey) {
        Log.i("TapjoyConnect", "connect " + appId + ": no Tapjoy server here");
        return false;
    }
}
