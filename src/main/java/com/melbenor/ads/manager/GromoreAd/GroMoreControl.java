/*
 * Connects the GroMore mediation SDK to the FXAd controller for six formats: rewarded video,
 * full-screen interstitial, interstitial, splash, native feed and banner. Rewarded and the two
 * interstitial formats use two steps. A load method requests the ad and passes the loaded object
 * with its bean to FXAd.onAdCacheHandler, and a show method takes such an object, attaches a
 * listener and shows it. Splash, native and banner load and display in one call into a container
 * the caller supplies. Each format's show callback builds a bean for the network that served the
 * ad, and keeps it in a static field for later click and close reports.
 */
package com.melbenor.ads.manager.GromoreAd;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.adapter.TToast;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.melbenor.ads.AdInfoEntity;
import com.melbenor.ads.FXAd;
import com.melbenor.ads.R;
import com.melbenor.ads.enums.PlatformType;
import com.melbenor.ads.tool.DpiUtils;
import com.melbenor.ads.tool.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GroMore 聚合广告对接
 *
 */
public class GroMoreControl {
    //日志标签
    private static final String TAG = "GM";

    /**
     * Beans built inside each format's show callback to describe the network that actually served
     * the ad; click and close callbacks of the same format report them. Being static, each field
     * holds only the most recently shown ad of its format, and a new show replaces the previous
     * value, so a click or close that arrives before its show callback reports the older bean or
     * null.
     */
    private static AdInfoEntity.AdBean realItAdBean;
    private static AdInfoEntity.AdBean realFullAdBean;
    private static AdInfoEntity.AdBean realRewardAdBean;
    private static AdInfoEntity.AdBean realNativeAdBean;
    private static AdInfoEntity.AdBean realBannerAdBean;
    /**
     * Splash uses this bean for skip and dismiss, but its click reports the requested bean
     * instead.
     */
    private static AdInfoEntity.AdBean realSplashAdBean;

    /**
     * 加载激励广告
     */
    public static void loadRewardAd(Activity activity, AdInfoEntity.AdBean pAdBean) {
        // Only requests and caches the rewarded ad; nothing is shown until showRewardAd is called
        // with the loaded object.
        Log.e(TAG, "reward loadRewardAd");

        // Custom data for the request maps four network keys to the same game token, which the
        // slot also uses as the user ID.
        Map<String, String> map = new HashMap<>();
        map.put("pangle", FXAd.getInstance().mConfig.gameToken);
        map.put("gdt", FXAd.getInstance().mConfig.gameToken);
        map.put("sigmob", FXAd.getInstance().mConfig.gameToken);
        map.put("ks", FXAd.getInstance().mConfig.gameToken);

        // The slot asks for a reward named coin worth 10 and carries the game token and the map
        // above.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setUserID(FXAd.getInstance().mConfig.gameToken)
                .setRewardName("coin")
                .setRewardAmount(10)
                .setCustomData(map)
                .build();

        // The ad is created for the mediation id from the requested bean; the callbacks below
        // capture this same object and hand it on once it loads.
        GMRewardAd lTTRewardAd = new GMRewardAd(activity, pAdBean.getAdId());

        //仅激励视频设置加载广告监听
        lTTRewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError error) {
                // On failure the error code and message and then the per-network load details are
                // logged, and the requested bean goes to onAdLoadFailHandler.
                Log.e(TAG, "reward onVideoError:" + error.code + " - " + error.message);

                if (lTTRewardAd != null) {
                    Log.e(TAG, "reward ad loadInfos：" + lTTRewardAd.getAdLoadInfoList());
                }

                FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            }

            @Override
            public void onRewardVideoAdLoad() {
                // A successful load logs the per-network details and passes the ad object with the
                // requested bean to onAdCacheHandler; showRewardAd takes a GMRewardAd of this kind
                // as its argument.
                if (lTTRewardAd != null) {
                    Log.e(TAG, "reward ad loadInfos：" + lTTRewardAd.getAdLoadInfoList());
                }

                FXAd.getInstance().onAdCacheHandler(lTTRewardAd, pAdBean);
            }

            // The cached event is only logged, because the ad was already handed to FXAd in
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "reward onRewardVideoCached");
            }
        });
    }

    /**
     * 展示激励广告
     */
    public static void showRewardAd(Activity activity, final GMRewardAd pTTRewardAd, final AdInfoEntity.AdBean gmAdBean) {
        //仅激励视频设置展示广告监听
        pTTRewardAd.setRewardAdListener(new GMRewardedAdListener() {
            // 激励视频广告展示
            @Override
            public void onRewardedAdShow() {
                // A fresh bean copies group, type and validity from the requested bean, then adds
                // what the SDK reports about the serving network: its rit id as the ad id, the
                // pre-show ecpm as price, and a platform type chosen from the network number.
                int platformId = pTTRewardAd.getAdNetworkPlatformId();
                String ritId = pTTRewardAd.getAdNetworkRitId();
                realRewardAdBean = new AdInfoEntity.AdBean();
                realRewardAdBean.setAdGroupId(gmAdBean.getAdGroupId());
                realRewardAdBean.setType(gmAdBean.getType());
                realRewardAdBean.setValid(gmAdBean.isValid());
                //预估ecpm
                String ecpm = pTTRewardAd.getShowEcpm().getPreEcpm();
                // The ecpm string is parsed and divided by 100, so an ecpm of "250" gives a price
                // of 2.5.
                realRewardAdBean.setPrice(Float.parseFloat(ecpm) / 100f);
                Log.i("激励视频ecpm", realRewardAdBean.getPrice() + "");
                Log.i("展示 激励视频RequestId=", pTTRewardAd.getShowEcpm().getRequestId() + "");
                // The serving network's rit id becomes the ad id, while the mediation id moves to
                // ZjAdId with ZjPlatform set to GM, so FXAd receives both levels.
                realRewardAdBean.setAdId(ritId);
                realRewardAdBean.setZjPlatform(PlatformType.GM);
                realRewardAdBean.setZjAdId(gmAdBean.getAdId());
                Log.i("平台id", platformId + "");
                // Network numbers map 1 to CSJ, 3 to YLH, 8 to SM, 7 to KS and 4 to MT; any other
                // number, for example 5, falls through to the default and is recorded as CSJ.
                switch (platformId) {
                    case 1://穿山甲
                        realRewardAdBean.setPlatformType(PlatformType.CSJ);
                        break;
                    case 3://广点通
                        realRewardAdBean.setPlatformType(PlatformType.YLH);
                        break;
                    case 8://sigmob
                        realRewardAdBean.setPlatformType(PlatformType.SM);
                        break;
                    case 7://快手
                        realRewardAdBean.setPlatformType(PlatformType.KS);
                        break;
                    case 4:
                        realRewardAdBean.setPlatformType(PlatformType.MT);
                        break;
                    default:
                        realRewardAdBean.setPlatformType(PlatformType.CSJ);
                }
                // The show is reported with the newly built bean, not the requested one.
                FXAd.getInstance().onAdShowHandler(realRewardAdBean);
            }

            @Override
            public void onRewardedAdShowFail(AdError error) {
                // A show failure goes to the load-failure handler with the requested bean.
                FXAd.getInstance().onAdLoadFailHandler(gmAdBean);
            }

            @Override
            public void onRewardClick() {
                // A click reports whatever realRewardAdBean holds, which is the bean from
                // onRewardedAdShow when the show came first.
                FXAd.getInstance().onAdClickHandler(realRewardAdBean);
            }

            @Override
            public void onRewardedAdClosed() {
                // On close, true is recorded through recordIsGetReward, the cache entry is removed
                // under the requested bean, because the load cached the ad under that bean, and
                // then the close is reported with the show bean.
                FXAd.getInstance().recordIsGetReward(true);
                FXAd.getInstance().onAdRemoveCacheHandler(gmAdBean);
                FXAd.getInstance().onAdClosedHandler(realRewardAdBean);
            }

            @Override
            public void onVideoComplete() {
                // Playback completion also records true, so the flag is set as soon as the video
                // ends, before the close arrives.
                FXAd.getInstance().recordIsGetReward(true);
            }

            @Override
            public void onVideoError() {
                // A playback error is reported in the same way as a show failure.
                FXAd.getInstance().onAdLoadFailHandler(gmAdBean);
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // The verification result is only logged; the reward flag is set by completion and
                // close instead.
                LogUtil.d(TAG + " reward 回调：" + rewardItem.rewardVerify());
            }

            @Override
            public void onSkippedVideo() {
            }
        });

        // The listener is attached before showing, so the show callback that builds the show bean
        // cannot be missed.
        pTTRewardAd.showRewardAd(activity);
    }

    /**
     * 加载插屏全屏广告
     */
    public static void loadFullAd(Activity activity, AdInfoEntity.AdBean pAdBean) {
        // Builds the same full-screen interstitial request as loadItAd; only the log text differs.
        Log.e(TAG, "full loadRewardAd");

        Map<String, String> map = new HashMap<>();
        map.put("pangle", FXAd.getInstance().mConfig.gameToken);
        map.put("gdt", FXAd.getInstance().mConfig.gameToken);
        map.put("sigmob", FXAd.getInstance().mConfig.gameToken);
        map.put("ks", FXAd.getInstance().mConfig.gameToken);

        // The slot uses the screen size from DpiUtils as the image size, volume 0.5, the game
        // token as the user ID, and default Baidu and GDT option sets.
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())  //百度渲染个性化参数
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //广点通个性化参数
                .setImageAdSize(DpiUtils.getWidth(), DpiUtils.getHeight())
                .setVolume(0.5f)
                .setUserID(FXAd.getInstance().mConfig.gameToken)
                .setOrientation(1)
                .build();

        // The ad object is created for the requested mediation id and captured by the callbacks
        // below.
        GMInterstitialFullAd lGMInterstitialFullAd = new GMInterstitialFullAd(activity, pAdBean.getAdId());

        lGMInterstitialFullAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError error) {
                // On failure the error and the per-network load details are logged, and the
                // requested bean goes to onAdLoadFailHandler.
                Log.e(TAG, "full onVideoError:" + error.code + " - " + error.message);

                if (lGMInterstitialFullAd != null) {
                    Log.e(TAG, "full ad loadInfos：" + lGMInterstitialFullAd.getAdLoadInfoList());
                }

                FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            }

            @Override
            public void onInterstitialFullAdLoad() {
                // On load the ad object and the requested bean go to onAdCacheHandler; showFullAd
                // takes a GMInterstitialFullAd of this kind.
                if (lGMInterstitialFullAd != null) {
                    Log.e(TAG, "full ad loadInfos：" + lGMInterstitialFullAd.getAdLoadInfoList());
                }
                FXAd.getInstance().onAdCacheHandler(lGMInterstitialFullAd, pAdBean);
            }

            @Override
            public void onInterstitialFullCached() {
                // The cached event is only logged, because the ad was handed on in
                // onInterstitialFullAdLoad.
                Log.e(TAG, "full onRewardVideoCached");
            }
        });
    }

    /**
     * 展示插屏全屏广告
     */
    public static void showFullAd(Activity activity, GMInterstitialFullAd pGMInterstitialFullAd, AdInfoEntity.AdBean gmAdBean) {
        // The listener must be in place before showAd at the end, because onInterstitialFullShow
        // builds the bean that the click and close callbacks report.
        pGMInterstitialFullAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {

            @Override
            public void onInterstitialFullShow() {
                // The show bean is built as in the rewarded path, but the pre-ecpm comes directly
                // from getPreEcpm.
                int platformId = pGMInterstitialFullAd.getAdNetworkPlatformId();
                String ritId = pGMInterstitialFullAd.getAdNetworkRitId();
                realFullAdBean = new AdInfoEntity.AdBean();
                realFullAdBean.setAdGroupId(gmAdBean.getAdGroupId());
                realFullAdBean.setType(gmAdBean.getType());
                realFullAdBean.setValid(gmAdBean.isValid());

                //预估ecpm
                String ecpm = pGMInterstitialFullAd.getPreEcpm();
                // For example, a pre-ecpm of "1200" becomes a price of 12.0.
                realFullAdBean.setPrice(Float.parseFloat(ecpm) / 100f);
                Log.i("激励视频ecpm", realFullAdBean.getPrice() + "");
                realFullAdBean.setAdId(ritId);
                realFullAdBean.setZjPlatform(PlatformType.GM);
                realFullAdBean.setZjAdId(gmAdBean.getAdId());
                Log.i("平台id", platformId + "");
                // Same network-number mapping as the rewarded path; unknown numbers are recorded
                // as CSJ.
                switch (platformId) {
                    case 1://穿山甲
                        realFullAdBean.setPlatformType(PlatformType.CSJ);
                        break;
                    case 3://广点通
                        realFullAdBean.setPlatformType(PlatformType.YLH);
                        break;
                    case 8://sigmob
                        realFullAdBean.setPlatformType(PlatformType.SM);
                        break;
                    case 7://快手
                        realFullAdBean.setPlatformType(PlatformType.KS);
                        break;
                    case 4:
                        realFullAdBean.setPlatformType(PlatformType.MT);
                        break;
                    default:
                        realFullAdBean.setPlatformType(PlatformType.CSJ);
                }

                FXAd.getInstance().onAdShowHandler(realFullAdBean);
            }

            @Override
            public void onInterstitialFullShowFail(AdError error) {
                // A show failure is reported to the load-failure handler with the requested bean.
                FXAd.getInstance().onAdLoadFailHandler(gmAdBean);
            }

            @Override
            public void onInterstitialFullClick() {
                // A click reports realFullAdBean, set by the show callback above.
                FXAd.getInstance().onAdClickHandler(realFullAdBean);
            }

            @Override
            public void onInterstitialFullClosed() {
                // On close the cache entry is removed under the requested bean first, then the
                // close is reported with the show bean.
                FXAd.getInstance().onAdRemoveCacheHandler(gmAdBean);
                FXAd.getInstance().onAdClosedHandler(realFullAdBean);
            }

            @Override
            public void onVideoError() {
                // A playback error is reported like a show failure.
                FXAd.getInstance().onAdLoadFailHandler(gmAdBean);
            }

            // The remaining callbacks take no action for this format, including reward and skip
            // events.
            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoComplete() {
            }
        });

        pGMInterstitialFullAd.showAd(activity);
    }


    /**
     * 加载插屏广告
     */
    public static void loadItAd(Activity activity, AdInfoEntity.AdBean pAdBean) {
        // The request matches loadFullAd setting for setting, so the two formats are told apart
        // only by the bean passed in and by which show method the caller uses later.
        Log.e(TAG, "it loadAd");

        Map<String, String> map = new HashMap<>();
        map.put("pangle", FXAd.getInstance().mConfig.gameToken);
        map.put("gdt", FXAd.getInstance().mConfig.gameToken);
        map.put("sigmob", FXAd.getInstance().mConfig.gameToken);
        map.put("ks", FXAd.getInstance().mConfig.gameToken);

        // The slot has the same screen-sized image, volume, user ID, orientation and option sets
        // as in loadFullAd.
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())  //百度渲染个性化参数
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //广点通个性化参数
                .setImageAdSize(DpiUtils.getWidth(), DpiUtils.getHeight())
                .setVolume(0.5f)
                .setUserID(FXAd.getInstance().mConfig.gameToken)
                .setOrientation(1)
                .build();

        GMInterstitialFullAd lGMInterstitialFullAd = new GMInterstitialFullAd(activity, pAdBean.getAdId());

        lGMInterstitialFullAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError error) {
                // On failure the error and load details are logged, then the requested bean is
                // reported as failed.
                Log.e(TAG, "it onVideoError:" + error.code + " - " + error.message);

                if (lGMInterstitialFullAd != null) {
                    Log.e(TAG, "it ad loadInfos：" + lGMInterstitialFullAd.getAdLoadInfoList());
                }

                FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            }

            @Override
            public void onInterstitialFullAdLoad() {
                // On load the ad object goes to onAdCacheHandler with the requested bean, ready
                // for showItAd.
                if (lGMInterstitialFullAd != null) {
                    Log.e(TAG, "it ad loadInfos：" + lGMInterstitialFullAd.getAdLoadInfoList());
                }
                FXAd.getInstance().onAdCacheHandler(lGMInterstitialFullAd, pAdBean);
            }

            @Override
            public void onInterstitialFullCached() {
                // The cached event is only logged.
                Log.e(TAG, "it onRewardVideoCached");
            }
        });
    }

    /**
     * 展示插屏广告
     */
    public static void showItAd(Activity activity, GMInterstitialFullAd pGMInterstitialFullAd, AdInfoEntity.AdBean gmAdBean) {
        // Works like showFullAd but writes realItAdBean, so interstitial and full-screen show
        // beans stay apart even though both formats use GMInterstitialFullAd.
        pGMInterstitialFullAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {

            @Override
            public void onInterstitialFullShow() {
                // A new show bean takes group, type and validity from the request and adds the
                // serving network's rit id, price, Zj fields and platform type.
                int platformId = pGMInterstitialFullAd.getAdNetworkPlatformId();
                String ritId = pGMInterstitialFullAd.getAdNetworkRitId();
                realItAdBean = new AdInfoEntity.AdBean();
                realItAdBean.setAdGroupId(gmAdBean.getAdGroupId());
                realItAdBean.setType(gmAdBean.getType());
                realItAdBean.setValid(gmAdBean.isValid());

                //预估ecpm
                String ecpm = pGMInterstitialFullAd.getPreEcpm();
                // A pre-ecpm of "80" becomes a price of 0.8.
                realItAdBean.setPrice(Float.parseFloat(ecpm) / 100f);
                Log.i("激励视频ecpm", realItAdBean.getPrice() + "");
                realItAdBean.setAdId(ritId);
                realItAdBean.setZjPlatform(PlatformType.GM);
                realItAdBean.setZjAdId(gmAdBean.getAdId());
                Log.i("平台id", platformId + "");
                // Network 4 maps to MT, and an unlisted number such as 9 is recorded as CSJ.
                switch (platformId) {
                    case 1://穿山甲
                        realItAdBean.setPlatformType(PlatformType.CSJ);
                        break;
                    case 3://广点通
                        realItAdBean.setPlatformType(PlatformType.YLH);
                        break;
                    case 8://sigmob
                        realItAdBean.setPlatformType(PlatformType.SM);
                        break;
                    case 7://快手
                        realItAdBean.setPlatformType(PlatformType.KS);
                        break;
                    case 4:
                        realItAdBean.setPlatformType(PlatformType.MT);
                        break;
                    default:
                        realItAdBean.setPlatformType(PlatformType.CSJ);
                }

                FXAd.getInstance().onAdShowHandler(realItAdBean);
            }

            @Override
            public void onInterstitialFullShowFail(AdError error) {
                // A show failure is reported through the load-failure handler with the requested
                // bean.
                FXAd.getInstance().onAdLoadFailHandler(gmAdBean);
            }

            @Override
            public void onInterstitialFullClick() {
                // A click reports realItAdBean, set by onInterstitialFullShow.
                FXAd.getInstance().onAdClickHandler(realItAdBean);
            }

            @Override
            public void onInterstitialFullClosed() {
                // The cache entry is removed under the requested bean before the close is reported
                // with the show bean.
                FXAd.getInstance().onAdRemoveCacheHandler(gmAdBean);
                FXAd.getInstance().onAdClosedHandler(realItAdBean);
            }

            @Override
            public void onVideoError() {
                // A playback error is reported like a show failure.
                FXAd.getInstance().onAdLoadFailHandler(gmAdBean);
            }

            // The remaining callbacks take no action.
            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoComplete() {
            }
        });

        pGMInterstitialFullAd.showAd(activity);
    }


    /**
     * 展示开屏广告
     */
    public static void showSplashAd(final Activity activity, final AdInfoEntity.AdBean gmAdBean, final FrameLayout splashFl) {
        // Without a live activity or a container, the request is reported as failed and no SDK
        // object is created.
        if (activity == null || activity.isDestroyed() || splashFl == null) {
            FXAd.getInstance().onAdLoadFailHandler(gmAdBean);
            return;
        }


        // The splash object is created for the requested mediation id; the listener and load
        // callbacks below both capture it.
        final GMSplashAd mTTSplashAd = new GMSplashAd(activity, gmAdBean.getAdId()); //此处传入Activity

        //设置开屏广告监听
        mTTSplashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                // A splash click reports the requested bean, while the rewarded, interstitial,
                // native and banner clicks report their show beans.
                Log.i(TAG, "splash onAdClicked");

                FXAd.getInstance().onAdClickHandler(gmAdBean);
            }

            @Override
            public void onAdShow() {
                Log.i(TAG, "splash onAdShow");

                // The splash show bean sets group, type, validity, price, ad id and platform type,
                // but not ZjPlatform or ZjAdId as the rewarded and interstitial beans do.
                int platformId = mTTSplashAd.getAdNetworkPlatformId();
                String ritId = mTTSplashAd.getAdNetworkRitId();
                realSplashAdBean = new AdInfoEntity.AdBean();
                realSplashAdBean.setAdGroupId(gmAdBean.getAdGroupId());
                realSplashAdBean.setType(gmAdBean.getType());
                realSplashAdBean.setValid(gmAdBean.isValid());
                //预估ecpm
                String ecpm = mTTSplashAd.getPreEcpm();
                // A pre-ecpm of "300" gives a price of 3.0.
                realSplashAdBean.setPrice(Float.parseFloat(ecpm) / 100f);
                realSplashAdBean.setAdId(ritId);
                Log.i("平台id", platformId + "");
                // Same network-number mapping as the other formats, with CSJ as the default.
                switch (platformId) {
                    case 1://穿山甲
                        realSplashAdBean.setPlatformType(PlatformType.CSJ);
                        break;
                    case 3://广点通
                        realSplashAdBean.setPlatformType(PlatformType.YLH);
                        break;
                    case 8://sigmob
                        realSplashAdBean.setPlatformType(PlatformType.SM);
                        break;
                    case 7://快手
                        realSplashAdBean.setPlatformType(PlatformType.KS);
                        break;
                    case 4:
                        realSplashAdBean.setPlatformType(PlatformType.MT);
                        break;
                    default:
                        realSplashAdBean.setPlatformType(PlatformType.CSJ);
                }

                FXAd.getInstance().onAdShowHandler(realSplashAdBean);
            }

            @Override
            public void onAdShowFail(AdError error) {
                // The cache entry for the requested bean is removed before the failure is
                // reported, because a successful load has already cached it with a null ad object.
                Log.i(TAG, "splash onAdShowFail");

                // A show failure is reported as a failure of the requested splash.
                FXAd.getInstance().onAdRemoveCacheHandler(gmAdBean);
                FXAd.getInstance().onAdLoadFailHandler(gmAdBean);
            }

            @Override
            public void onAdSkip() {
                Log.i(TAG, "splash onAdSkip");

                // Skip and dismiss each report a close with the show bean.
                FXAd.getInstance().onAdClosedHandler(realSplashAdBean);
            }

            @Override
            public void onAdDismiss() {
                Log.i(TAG, "splash onAdDismiss");

                FXAd.getInstance().onAdClosedHandler(realSplashAdBean);
            }
        });

        //发起广告请求
        mTTSplashAd.loadAd(new GMAdSlotSplash.Builder()
                .setImageAdSize(1080, 1920)
                .build(), new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError error) {
                // A load failure and a timeout both report the requested bean to the failure
                // handler.
                Log.d(TAG, error.code + error.message);
                FXAd.getInstance().onAdLoadFailHandler(gmAdBean);
            }

            @Override
            public void onSplashAdLoadSuccess() {
                if (mTTSplashAd == null) {
                    return;
                }

                // After a successful load the splash is cached with a null ad object, because it
                // is shown here at once and not by a separate show call. The container is made
                // visible before showAd draws into it.
                Log.i(TAG, "splash onSplashAdLoad");

                if (splashFl != null) {
                    FXAd.getInstance().onAdCacheHandler(null, gmAdBean);
                    splashFl.setVisibility(View.VISIBLE);
                    mTTSplashAd.showAd(splashFl);
                } else {
                    FXAd.getInstance().onAdLoadFailHandler(gmAdBean);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                // A timeout is treated the same as a load failure.
                FXAd.getInstance().onAdLoadFailHandler(gmAdBean);
            }
        });
    }

    /**
     * 展示信息流广告
     */
    public static void showNativeAd(final Activity pActivity, final AdInfoEntity.AdBean gmAdBean, final ViewGroup nativeRootFl) {
        // Without a live activity or a root container, the request is reported as failed and
        // nothing is loaded.
        if (pActivity == null || pActivity.isDestroyed() || nativeRootFl == null) {
            FXAd.getInstance().onAdLoadFailHandler(gmAdBean);
            return;
        }

        final GMUnifiedNativeAd gmUnifiedNativeAd = new GMUnifiedNativeAd(pActivity, gmAdBean.getAdId());
        // One ad is requested, with an image area as wide as the screen minus 15dp and 320dp tall,
        // both converted to pixels by dipTopx.
        gmUnifiedNativeAd.loadAd(new GMAdSlotNative.Builder()
                        .setAdStyleType(1)
                        .setImageAdSize(DpiUtils.getWidth() - DpiUtils.dipTopx(15.0f), DpiUtils.dipTopx(320.0f))
                        .setAdCount(1)
                        .build()
                , new GMNativeAdLoadCallback() {
                    @Override
                    public void onAdLoaded(List<GMNativeAd> ads) {
                        // An empty result shows a toast and is reported as a load failure.
                        if (ads == null || ads.isEmpty()) {
                            TToast.show(pActivity, "on FeedAdLoaded: ad is null!");
                            FXAd.getInstance().onAdLoadFailHandler(gmAdBean);
                            return;
                        }
                        // Because the slot asks for a count of 1, only the first ad in the list is
                        // used.
                        final GMNativeAd lNativeAd = ads.get(0);
                        // Choosing any dislike reason hides the native ad through FXAd; the other
                        // dislike events do nothing.
                        lNativeAd.setDislikeCallback(pActivity, new GMDislikeCallback() {
                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onSelected(int position, String value) {
                                FXAd.getInstance().hideNative();
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onRefuse() {

                            }
                        });

                        lNativeAd.setNativeAdListener(new GMNativeAdListener() {

                            @Override
                            public void onAdClick() {
                                // A click reports realNativeAdBean, which is set in onAdShow
                                // below.
                                FXAd.getInstance().onAdClickHandler(realNativeAdBean);
                            }

                            @Override
                            public void onAdShow() {
                                // The native show bean takes group, type and validity from the
                                // request and adds the rit id, price and platform type; like the
                                // splash bean, it has no Zj fields.
                                int platformId = lNativeAd.getAdNetworkPlatformId();
                                String ritId = lNativeAd.getAdNetworkRitId();
                                realNativeAdBean = new AdInfoEntity.AdBean();
                                realNativeAdBean.setAdGroupId(gmAdBean.getAdGroupId());
                                realNativeAdBean.setType(gmAdBean.getType());
                                realNativeAdBean.setValid(gmAdBean.isValid());
                                //预估ecpm
                                String ecpm = lNativeAd.getPreEcpm();
                                // A pre-ecpm of "45" becomes a price of 0.45.
                                realNativeAdBean.setPrice(Float.parseFloat(ecpm) / 100f);
                                realNativeAdBean.setAdId(ritId);
                                Log.i("native 平台id", platformId + "");
                                Log.i("native 广告id", ritId + "");
                                // Network 7 maps to KS, and any unlisted number is recorded as
                                // CSJ.
                                switch (platformId) {
                                    case 1://穿山甲
                                        realNativeAdBean.setPlatformType(PlatformType.CSJ);
                                        break;
                                    case 3://广点通
                                        realNativeAdBean.setPlatformType(PlatformType.YLH);
                                        break;
                                    case 8://sigmob
                                        realNativeAdBean.setPlatformType(PlatformType.SM);
                                        break;
                                    case 7://快手
                                        realNativeAdBean.setPlatformType(PlatformType.KS);
                                        break;
                                    case 4:
                                        realNativeAdBean.setPlatformType(PlatformType.MT);
                                        break;
                                    default:
                                        realNativeAdBean.setPlatformType(PlatformType.CSJ);
                                }

                                FXAd.getInstance().onAdShowHandler(realNativeAdBean);
                            }
                        });

                        // The ad is cached under the requested bean with a null ad object before
                        // any view is built, because it is displayed right here.
                        FXAd.getInstance().onAdCacheHandler(null, gmAdBean);

                        // The inflated layout holds both a template area and a self-render area;
                        // each branch below hides the area it does not use.
                        RelativeLayout nativeView = (RelativeLayout) View.inflate(pActivity, R.layout.nativead_layout, null);

                        final RelativeLayout mNativeAdModelContent = nativeView.findViewById(R.id.native_ad_model_content);
                        final RelativeLayout mNativeContentRl = nativeView.findViewById(R.id.native_content_rl);

                        // With no express view, the ad is self-rendered into the layout's own
                        // title, description, image and button views, and the self-render area
                        // gets the animated background.
                        if (lNativeAd.getExpressView() == null) {
                            Log.i("native", "自渲染");
                            mNativeAdModelContent.setVisibility(View.GONE);
                            final AnimationDrawable animationDrawable = (AnimationDrawable) ContextCompat.getDrawable(pActivity, R.drawable.ad_bg_anim);
                            mNativeContentRl.setBackground(animationDrawable);
                            animationDrawable.start();

                            // The whole inflated view is both the clickable view and the creative
                            // view, so a tap anywhere on it counts as a click.
                            List<View> clickViewList = new ArrayList<>();
                            clickViewList.add(nativeView);
                            List<View> creativeViewList = new ArrayList<>();
                            creativeViewList.add(nativeView);

                            // The binder gives the SDK the layout's view ids, so it can find the
                            // ad's parts inside the registered view.
                            GMViewBinder viewBinder = new GMViewBinder
                                    .Builder(R.layout.nativead_layout)
                                    .titleId(R.id.native_ad_title)
                                    .descriptionTextId(R.id.native_ad_desc)
                                    .mainImageId(R.id.native_ad_content_image_area)
                                    .callToActionId(R.id.native_ad_install_btn)
                                    .build();

                            final RelativeLayout mPictureArea = nativeView.findViewById(R.id.native_ad_content_image_area);
                            TextView mTitle = nativeView.findViewById(R.id.native_ad_title);
                            TextView mDesc = nativeView.findViewById(R.id.native_ad_desc);
                            TextView mDownload = nativeView.findViewById(R.id.native_ad_install_btn);
                            ImageView mClose = nativeView.findViewById(R.id.closeIv);
                            // The close icon hides the native ad through FXAd, just as choosing a
                            // dislike reason does.
                            mClose.setOnClickListener(v -> FXAd.getInstance().hideNative());
                            mTitle.setText(lNativeAd.getDescription());
                            mDesc.setText(lNativeAd.getTitle());
                            // A null or empty action text falls back to the fixed label 立即浏览.
                            mDownload.setText(TextUtils.isEmpty(lNativeAd.getActionText()) ? "立即浏览" : lNativeAd.getActionText());

                            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT);
                            ImageView imageView = new ImageView(pActivity);
                            // The image comes from getImageUrl when that is not empty, otherwise
                            // from the first entry of getImageList; if both are empty, the
                            // ImageView is still added but stays blank.
                            if (!TextUtils.isEmpty(lNativeAd.getImageUrl())) {
                                Log.i("native", "自渲染 图片地址：" + lNativeAd.getImageUrl());
                                Glide.with(pActivity)
                                        .load(lNativeAd.getImageUrl())
                                        .into(imageView);
                            } else {
                                if (!lNativeAd.getImageList().isEmpty()) {
                                    Log.i("native", "自渲染 图片地址：" + lNativeAd.getImageList().get(0));
                                    Glide.with(pActivity)
                                            .load(lNativeAd.getImageList().get(0))
                                            .into(imageView);
                                }
                            }

                            // The image view is centered in the picture area at full width, with
                            // its height fitting the content.
                            mPictureArea.addView(imageView, params);

                            // registerView links the filled-in view to the ad, using the click
                            // list, the creative list and the binder above.
                            lNativeAd.registerView(nativeView, clickViewList, creativeViewList, viewBinder);
                        } else {
                            // The template path hides the self-render content and the install
                            // button, centers the SDK's express view in the template area with 5dp
                            // padding, and gives the whole view the animated background.
                            Log.i("native", "模版渲染");

                            mNativeContentRl.setVisibility(View.GONE);
                            View actionBtn = nativeView.findViewById(R.id.native_ad_install_btn);
                            actionBtn.setVisibility(View.GONE);
                            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT);
                            mNativeAdModelContent.addView(lNativeAd.getExpressView(), params);
                            int paddingPx = DpiUtils.dipTopx(5.0f);
                            mNativeAdModelContent.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                            final AnimationDrawable animationDrawable = (AnimationDrawable) ContextCompat.getDrawable(pActivity, R.drawable.ad_bg_anim);
                            nativeView.setBackground(animationDrawable);
                            animationDrawable.start();
                        }

                        // Any earlier content is removed from the container, so it holds only this
                        // native view.
                        nativeRootFl.removeAllViews();
                        nativeRootFl.addView(nativeView);

                        // render is called last, after the view has been attached to the
                        // container.
                        lNativeAd.render();
                    }

                    @Override
                    public void onAdLoadedFail(AdError error) {
                        // A load failure is logged and the requested bean is reported as failed.
                        Log.e(TAG, error.code + " | " + error.message);
                        FXAd.getInstance().onAdLoadFailHandler(gmAdBean);
                    }
                });

    }


    /**
     * 展示标准横幅广告
     */
    public static void showBannerAd(final Activity activity, final AdInfoEntity.AdBean gmAdBean, final ViewGroup bannerRootFl) {
        // Without a live activity or a root container, the request is reported as failed and no
        // banner object is created.
        if (activity == null || activity.isDestroyed() || bannerRootFl == null) {
            FXAd.getInstance().onAdLoadFailHandler(gmAdBean);
            return;
        }

        final GMBannerAd mTTBannerViewAd = new GMBannerAd(activity, gmAdBean.getAdId()); //此处传入Activity
        mTTBannerViewAd.setAdBannerListener(new GMBannerAdListener() {

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            // A banner close reports the requested bean, not realBannerAdBean.
            @Override
            public void onAdClosed() {
                FXAd.getInstance().onAdClosedHandler(gmAdBean);
            }

            @Override
            public void onAdClicked() {
                // A click reports the show bean set in onAdShow.
                FXAd.getInstance().onAdClickHandler(realBannerAdBean);
            }

            @Override
            public void onAdShow() {
                // The banner show bean is built like the native one, with no Zj fields, and it
                // maps network numbers in the same way.
                int platformId = mTTBannerViewAd.getAdNetworkPlatformId();
                String ritId = mTTBannerViewAd.getAdNetworkRitId();
                realBannerAdBean = new AdInfoEntity.AdBean();
                realBannerAdBean.setAdGroupId(gmAdBean.getAdGroupId());
                realBannerAdBean.setType(gmAdBean.getType());
                realBannerAdBean.setValid(gmAdBean.isValid());
                //预估ecpm
                String ecpm = mTTBannerViewAd.getPreEcpm();
                // A pre-ecpm of "150" gives a price of 1.5.
                realBannerAdBean.setPrice(Float.parseFloat(ecpm) / 100f);
                realBannerAdBean.setAdId(ritId);
                Log.i("banner 平台id", platformId + "");
                Log.i("banner 广告id", ritId + "");
                switch (platformId) {
                    case 1://穿山甲
                        realBannerAdBean.setPlatformType(PlatformType.CSJ);
                        break;
                    case 3://广点通
                        realBannerAdBean.setPlatformType(PlatformType.YLH);
                        break;
                    case 8://sigmob
                        realBannerAdBean.setPlatformType(PlatformType.SM);
                        break;
                    case 7://快手
                        realBannerAdBean.setPlatformType(PlatformType.KS);
                        break;
                    case 4:
                        realBannerAdBean.setPlatformType(PlatformType.MT);
                        break;
                    default:
                        realBannerAdBean.setPlatformType(PlatformType.CSJ);
                }

                FXAd.getInstance().onAdShowHandler(realBannerAdBean);
            }

            @Override
            public void onAdShowFail(AdError error) {
                // A banner show failure is reported as a close with the requested bean, not as a
                // load failure.
                FXAd.getInstance().onAdClosedHandler(gmAdBean);
            }
        });

        mTTBannerViewAd.loadAd(new GMAdSlotBanner.Builder().setBannerSize(2).build(), new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                Log.i(TAG, "banner onNativeExpressAdLoad");

                // The banner is cached under the requested bean with a null ad object before its
                // view is fetched, so a missing view leaves the container untouched after FXAd has
                // already heard of the load.
                FXAd.getInstance().onAdCacheHandler(null, gmAdBean);

                View bannerView = null;
                if (mTTBannerViewAd != null) {
                    bannerView = mTTBannerViewAd.getBannerView();
                }

                if (bannerView != null) {
                    //先从原父布局中移除
                    if (bannerView.getParent() != null) {
                        // An Android view can have only one parent, so the banner view is removed
                        // from any earlier container first; adding it while it still has a parent
                        // would throw IllegalStateException.
                        final ViewGroup viewGroup = (ViewGroup) (bannerView.getParent());
                        if (viewGroup != null) {
                            viewGroup.removeView(bannerView);
                        }
                    }

                    // The container is cleared so that it holds only this banner view.
                    bannerRootFl.removeAllViews();
                    bannerRootFl.addView(bannerView);
                }
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                Log.e(TAG, "banner" + " onError " + error.code + " | " + error.message);

                // After the failure is reported, the banner object is destroyed and is not used
                // again by this method.
                FXAd.getInstance().onAdLoadFailHandler(gmAdBean);
                mTTBannerViewAd.destroy();
            }
        });
    }
}
