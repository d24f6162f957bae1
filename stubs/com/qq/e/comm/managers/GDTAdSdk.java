// Stand-in for the YLH ad SDK (com.qq.e), which is not served here: its init, which always succeeds.
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
        Log.i("YLH", "init " + appId);
    }
}
