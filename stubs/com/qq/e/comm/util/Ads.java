// Stand-in for the YLH ad SDK (com.qq.e), which is not served here: the rule its ad objects share: a load with a
// non-empty ad id succeeds, one with an empty id fails with an error; callbacks are posted on the main looper.
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Consumer;

public class Ads {
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void load(String adId, Runnable onLoaded, Consumer<AdError> onNoAd) {
        if (TextUtils.isEmpty(adId)) {
            post(() -> onNoAd.accept(new AdError(5004, "ad id is empty")));
        } else {
            post(onLoaded);
        }
    }
}
