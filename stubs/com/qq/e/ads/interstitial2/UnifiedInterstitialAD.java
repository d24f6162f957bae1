// Stand-in for the YLH ad SDK (com.qq.e), which is not served here: an interstitial or full-screen ad.
// A load reports receive, then render success (or render failure while sRenderFails, a field a test may set); a show
// reports opened, exposure, then closed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.Ads;

public class UnifiedInterstitialAD {
    public static boolean sRenderFails;
    private final String adId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String adId, UnifiedInterstitialADListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    /**
     * Video option is dropped here; the SDK applies it.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        Ads.load(adId, () -> {
            listener.onADReceive();
            if (sRenderFails) {
                listener.onRenderFail();
                return;
            }
            listener.onRenderSuccess();
            listener.onVideoCached();
        }, listener::onNoAD);
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        Ads.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }
}
