/*
 * Sends a Flurry event whose one parameter is keyed by the event's own name.
 */
package com.wisesharksoftware.core;

import com.flurry.android.FlurryAgent;

import java.util.Collections;

public class Utils {

    /** Logs the Flurry event with the value as its one parameter. */
    public static void reportFlurryEvent(String event, String value) {
        // For example, ("CopyAssetsResult", "true") sends {CopyAssetsResult=true}.
        FlurryAgent.logEvent(event, Collections.singletonMap(event, value));
    }
}
