// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which is not served here: the reward a rewarded ad grants.
package com.bytedance.msdk.api.reward;

public class RewardItem {
    private final boolean verify;

    public RewardItem(boolean verify) {
        this.verify = verify;
    }

    public boolean rewardVerify() {
        return verify;
    }
}
