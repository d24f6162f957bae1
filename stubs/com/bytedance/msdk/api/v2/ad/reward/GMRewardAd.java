// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which is not served here: a rewarded ad. A show plays it through:
// show, completion, the reward, then close.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener mListener;

    public GMRewardAd(Activity activity, String adId) {
        super(activity, adId);
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        load(() -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, callback::onRewardVideoLoadFail);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        mListener = listener;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(getPreEcpm(), "req-" + mAdId);
    }

    public void showRewardAd(Activity activity) {
        post(() -> {
            mListener.onRewardedAdShow();
            mListener.onVideoComplete();
            // Always verifies the reward here; the SDK can report it unverified.
            mListener.onRewardVerify(new RewardItem(true));
            mListener.onRewardedAdClosed();
        });
    }
}
