/*
 * Thin wrappers over android.util.Log under the single tag FXAd; d accepts any object through
 * String.valueOf.
 */
package com.melbenor.ads.tool;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "FXAd";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
