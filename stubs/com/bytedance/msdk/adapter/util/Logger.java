// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which is not served here: its logger.
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {
    public static void d(String msg) {
        Log.d("GroMore", msg);
    }
}
