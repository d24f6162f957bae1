// Stand-in for the YLH ad SDK (com.qq.e), which is not served here: a banner view, plain grey once loaded.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.util.Ads;

public class UnifiedBannerView extends FrameLayout {
    private final String adId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String adId, UnifiedBannerADListener listener) {
        super(activity);
        this.adId = adId;
        this.listener = listener;
    }

    public void loadAD() {
        Ads.load(adId, () -> {
            setBackgroundColor(Color.LTGRAY);
            listener.onADReceive();
            listener.onADExposure();
        }, listener::onNoAD);
    }

    public void destroy() {
        removeAllViews();
    }
}
