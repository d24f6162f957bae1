// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which is not served here: a splash ad. Its show puts a plain view
// into the container, reports show, then dismiss.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends GMBaseAd {
    private GMSplashAdListener mListener;

    public GMSplashAd(Activity activity, String adId) {
        super(activity, adId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        mListener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, GMSplashAdLoadCallback callback) {
        load(callback::onSplashAdLoadSuccess, callback::onSplashAdLoadFail);
    }

    public void showAd(ViewGroup container) {
        View view = new View(mContext);
        view.setBackgroundColor(Color.DKGRAY);
        container.addView(view);
        post(() -> {
            mListener.onAdShow();
            // Dismisses at once here; the SDK waits out the countdown.
            mListener.onAdDismiss();
        });
    }
}
