// Stand-in for the YLH ad SDK (com.qq.e), which is not served here: an interstitial's listener.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onRenderSuccess();

    void onVideoCached();

    void onNoAD(AdError adError);

    void onADOpened();

    void onADClicked();

    void onADClosed();

    void onADLeftApplication();

    void onADReceive();

    void onADExposure();

    void onRenderFail();
}
