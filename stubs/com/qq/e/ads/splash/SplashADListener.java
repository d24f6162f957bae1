// Stand-in for the YLH ad SDK (com.qq.e), which is not served here: a splash ad's listener.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();

    void onADTick(long millis);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
