/*
 * Constructing one logs the throwable at error level, with the name as the message.
 */
package com.smsbackupandroid.lib;

import android.util.Log;

/** Reports a throwable under the given name. */
public class ExceptionHandler {

    public ExceptionHandler(Throwable throwable, String name) {
        Log.e("ExceptionHandler", name, throwable);
    }
}
