// Stand-in for the YLH ad SDK (com.qq.e), which is not served here: a splash ad. It fetches, puts a plain view in
// the container, reports loaded, present, exposure, then dismissed.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.Ads;

public class SplashAD {
    private final Activity activity;
    private final String adId;
    private final SplashADListener listener;

    /**
     * fetchDelay is ignored here; the SDK gives up after it.
     */
    public SplashAD(Activity activity, String adId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.adId = adId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        Ads.load(adId, () -> {
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000);
            View view = new View(activity);
            view.setBackgroundColor(Color.DKGRAY);
            container.addView(view);
            listener.onADPresent();
            listener.onADExposure();
            listener.onADDismissed();
        }, listener::onNoAD);
    }
}
