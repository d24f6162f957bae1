// Stand-in for the TopOn ad SDK (com.anythink), which is not served here: a rewarded video. A load with a non-empty
// placement id succeeds, one with an empty id fails; a show plays start, end, reward, then close. Callbacks
// are posted on the main looper.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void load() {
        if (TextUtils.isEmpty(placementId)) {
            post(() -> listener.onRewardedVideoAdFailed(new AdError("2001", "placement id is empty")));
        } else {
            post(listener::onRewardedVideoAdLoaded);
        }
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo(placementId);
        post(() -> {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
