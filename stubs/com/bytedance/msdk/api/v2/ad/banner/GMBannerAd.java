// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which is not served here: a banner. It shows once it has loaded.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener mListener;
    private View mBannerView;

    public GMBannerAd(Activity activity, String adId) {
        super(activity, adId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        mListener = listener;
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        load(() -> {
            mBannerView = new View(mContext);
            mBannerView.setBackgroundColor(Color.LTGRAY);
            callback.onAdLoaded();
            // Fires at load here; the SDK fires on display.
            mListener.onAdShow();
        }, callback::onAdFailedToLoad);
    }

    public View getBannerView() {
        return mBannerView;
    }
}
