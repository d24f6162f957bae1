// Stand-in for the YLH ad SDK (com.qq.e), which is not served here: a rewarded video. A show plays show, exposure,
// completion, reward, then close. The eCPM is sECPM (0 unless a test sets it).
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.Ads;

import java.util.Collections;

public class RewardVideoAD {
    public static int sECPM = 0;

    private final String adId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String adId, RewardVideoADListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        Ads.load(adId, () -> {
            listener.onADLoad();
            listener.onVideoCached();
        }, listener::onError);
    }

    public int getECPM() {
        // Returns sECPM here; the SDK reports the loaded ad's price.
        return sECPM;
    }

    public void showAD(Activity activity) {
        Ads.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(Collections.singletonMap("transId", adId));
            listener.onADClose();
        });
    }
}
