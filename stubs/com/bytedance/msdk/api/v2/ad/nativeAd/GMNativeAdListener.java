// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which is not served here: a native ad's listener.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAdListener {
    void onAdClick();

    void onAdShow();
}
