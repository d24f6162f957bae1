/*
 * Loads TopOn (AnyThink) rewarded video ads and passes their lifecycle events to FXAd. It also
 * records the eCPM of each shown ad and uses it to pick a traffic-group level for the next load.
 * loadRewardVideoAd first checks that TopOnMgHolder has initialised. It then pushes the level from
 * getNextTopOnLv into the SDK, creates the ad with a listener and loads it. On play start the
 * listener builds a new AdBean for the network that actually served the ad, stores its eCPM in the
 * shared list and reports the show. Later callbacks pass either that bean or the requested one to
 * FXAd.
 */
package com.melbenor.ads.manager.TopOnAd;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.melbenor.ads.AdInfoEntity;
import com.melbenor.ads.FXAd;
import com.melbenor.ads.enums.PlatformType;
import com.melbenor.ads.tool.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopOnControl {

    /**
     * Traffic-group levels sent to the SDK as "user_lv": LV_1 opens each group of five shows, and
     * LV_2 to LV_6 rise with the eCPM of the group's first show.
     */
    public enum ECPMLevel {
        LV_1(1), LV_2(2), LV_3(3), LV_4(4), LV_5(5), LV_6(6);

        ECPMLevel(int user_lv) {
            this.user_lv = user_lv;
        }

        private int user_lv;

        public int getUserLv() {
            return user_lv;
        }
    }


    /**
     * Lazy singleton with double-checked locking; because the field is volatile, other threads see
     * a fully published instance.
     */
    public static TopOnControl getInstance() {
        if (instance == null) {
            synchronized (TopOnControl.class) {
                if (instance == null) {
                    instance = new TopOnControl();
                }
            }
        }
        return instance;
    }

    private static volatile TopOnControl instance = null;

    private static final String TAG = "anythink";

    /**
     * eCPM of every shown ad in show order, one entry per first play start; getNextTopOnLv groups
     * its size by five, and the shown code never clears it.
     */
    private final List<Float> topOnECPMList = new ArrayList<>();

    /**
     * 添加 topOn的 ecpm，每次回调add
     */
    public void addTopOnEcpm(float ECPM) {
        topOnECPMList.add(ECPM);
    }

    /**
     * Level chosen at the first show of a group and returned again for the rest of that group;
     * null until a first show is recorded.
     */
    private ECPMLevel lastLv = null;

    /**
     * 通过 上一次展示时的ecpm取出下一个level，每5次展示为一组
     */
    public ECPMLevel getNextTopOnLv() {
        // A size of 0, 5, 10 and so on starts a new group, so that load uses LV_1 whatever the
        // earlier prices were.
        if (topOnECPMList.size() % 5 == 0) {
            return ECPMLevel.LV_1;
        }

        // A size of 1, 6, 11 and so on means the group's first show just happened, and its eCPM
        // sets the level. For example, size 6 with a last eCPM of 120 fails the below-50 test,
        // passes below-150 and gives LV_3. Sizes 7 to 9 reuse LV_3, and size 10 returns LV_1.
        if ((topOnECPMList.size() - 1) % 5 == 0) {
            float lastECPM = topOnECPMList.get(topOnECPMList.size() - 1);
            if (lastECPM < 50) {
                lastLv = ECPMLevel.LV_2;
            } else if (lastECPM < 150) {
                lastLv = ECPMLevel.LV_3;
            } else if (lastECPM < 300) {
                lastLv = ECPMLevel.LV_4;
            } else if (lastECPM < 600) {
                lastLv = ECPMLevel.LV_5;
            } else{
                lastLv = ECPMLevel.LV_6;
            }
            return lastLv;
        }else {
            return lastLv;
        }
    }


    public void loadRewardVideoAd(Activity activity, AdInfoEntity.AdBean pAdBean) {
        // Without SDK init the request fails at once through the same handler as a network error,
        // so the caller sees an ordinary load failure.
        if (!TopOnMgHolder.hadInit) {
            Log.e(TAG, "reward 平台未初始化");
            FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            return;
        }
        if(activity==null||activity.isDestroyed()){
            FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            return;
        }
        // The level is global SDK state, so it is set before this request is built and loaded.
        TopOnMgHolder.setUserLv(getNextTopOnLv());

        ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(activity, pAdBean.getAdId());

        rewardVideoAd.setAdListener(new ATRewardVideoListener() {

            // Built on the first play start of this ad and passed by the close and click
            // callbacks; null until then.
            AdInfoEntity.AdBean realRewardAdBean = null;

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i(TAG, "reward load success:" + pAdBean.getAdId());
                // Hands the loaded ad and the requested bean to FXAd for caching; showing is
                // started elsewhere.
                FXAd.getInstance().onAdCacheHandler(rewardVideoAd,pAdBean);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.i(TAG, "reward load Error:" + adError.getCode() + " - " + adError.getDesc());
                FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                Log.i(TAG, "reward show start");
                // The null check makes the eCPM record and the show report happen once per ad,
                // even if play start fires again.
                if (realRewardAdBean == null) {
                    Log.i(TAG, "atAdInfo=" + atAdInfo.toString());
                    realRewardAdBean = new AdInfoEntity.AdBean();
                    PlatformType platformType = PlatformType.TOP;
                    int network_firm_id = atAdInfo.getNetworkFirmId();
                    // Maps the serving network's firm id to a PlatformType; any other id keeps
                    // TOP.
                    switch (network_firm_id) {
                        case 8:
                            platformType = PlatformType.YLH;
                            break;
                        case 15:
                            platformType = PlatformType.CSJ;
                            break;
                        case 28:
                            platformType = PlatformType.KS;
                            break;
                        case 29:
                            platformType = PlatformType.SM;
                            break;
                        default:
                            break;
                    }
                    String ad_id = atAdInfo.getNetworkPlacementId();

                    // An ext-info entry "network_unit_id" overrides both the platform (set to CSJ)
                    // and the ad id that came from the placement id.
                    if(atAdInfo.getExtInfoMap()!=null){
                        Object o = atAdInfo.getExtInfoMap().get("network_unit_id");
                        if(o!=null){
                            platformType = PlatformType.CSJ;
                            ad_id = String.valueOf(o);
                        }
                    }

                    LogUtil.i("ad_id="+ad_id);
                    realRewardAdBean.setAdId(ad_id);
                    realRewardAdBean.setPlatformType(platformType);

                    float ecpm = (float) atAdInfo.getEcpm();
                    realRewardAdBean.setPrice(ecpm);

                    // Feeds the shared list that getNextTopOnLv reads, so each shown ad moves the
                    // level cycle forward one step.
                    addTopOnEcpm(ecpm);

                    // Group, validity and type are copied from the requested bean, whose platform
                    // and id are kept in the Zj fields beside the serving network's.
                    realRewardAdBean.setAdGroupId(pAdBean.getAdGroupId());
                    realRewardAdBean.setValid(pAdBean.isValid());
                    realRewardAdBean.setType(pAdBean.getType());

                    realRewardAdBean.setZjPlatform(pAdBean.getPlatformType());
                    realRewardAdBean.setZjAdId(pAdBean.getAdId());

                    FXAd.getInstance().onAdShowHandler(realRewardAdBean);
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                Log.i(TAG, "reward show end");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Log.i(TAG, "reward show fail");

                // A play failure is reported through the load-failure handler, the same path as a
                // failed load.
                FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                Log.i(TAG, "reward closed");
                // The reward is recorded on close, while onReward only logs.
                FXAd.getInstance().recordIsGetReward(true); //可直接获取奖励
                // Removes the requested bean from the cache, then reports the close with the
                // served-ad bean.
                FXAd.getInstance().onAdRemoveCacheHandler(pAdBean);
                FXAd.getInstance().onAdClosedHandler(realRewardAdBean);
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                Log.i(TAG, "reward clicked");

                FXAd.getInstance().onAdClickHandler(realRewardAdBean);
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                Log.i(TAG, "reward onReward");
            }
        });

        Map<String, Object> localMap = new HashMap<>();
        // gameToken is sent as both user id and custom data in this request's local extras.
        localMap.put("user_id", FXAd.getInstance().mConfig.gameToken);
        localMap.put("user_custom_data", FXAd.getInstance().mConfig.gameToken);
        rewardVideoAd.setLocalExtra(localMap);

        // Loads only after the listener and extras are set, so both apply to this request.
        rewardVideoAd.load();
    }


}
