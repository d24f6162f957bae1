// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which is not served here: the part its ad objects share.
// A load with a non-empty ad id succeeds, one with an empty id fails; callbacks are posted on the main looper.
// What the real mediation decides (the serving network's platform id, its ad id, the eCPM) is kept in the
// static fields below: platform 1, the requested id and eCPM "0" unless a test sets them.
package com.bytedance.msdk.api.v2.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class GMBaseAd {
    public static int sNetworkPlatformId = 1;
    public static String sNetworkRitId = null;
    public static String sPreEcpm = "0";

    protected final Context mContext;
    protected final String mAdId;

    public GMBaseAd(Context context, String adId) {
        mContext = context;
        mAdId = adId;
    }

    protected static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    protected void load(Runnable onLoaded, Consumer<AdError> onFailed) {
        if (TextUtils.isEmpty(mAdId)) {
            post(() -> onFailed.accept(new AdError(40006, "ad id is empty")));
        } else {
            post(onLoaded);
        }
    }

    public int getAdNetworkPlatformId() {
        return sNetworkPlatformId;
    }

    public String getAdNetworkRitId() {
        return sNetworkRitId != null ? sNetworkRitId : mAdId;
    }

    public String getPreEcpm() {
        return sPreEcpm;
    }

    public List<String> getAdLoadInfoList() {
        return Collections.singletonList(mAdId);
    }

    public void destroy() {
    }
}
