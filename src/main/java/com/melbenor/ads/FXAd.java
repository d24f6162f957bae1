/*
 * Runs a per-type ad waterfall over several platform SDKs. init files each usable placement into a
 * Slot for its type (full-screen shares the interstitial slot), starts the configured SDKs and
 * preloads reward and interstitial. Platform code reports back through the public on...Handler
 * methods. These advance to the next placement on failure, cache a loaded ad or show it at once
 * for a waiting request, and forward show, click and close to the caller's listener. finish ends a
 * showing, reports close or failure and then either preloads again or, for splash, hides the
 * container and calls checkAli.
 */
package com.melbenor.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.melbenor.ads.enums.AdActionType;
import com.melbenor.ads.enums.AdType;
import com.melbenor.ads.enums.PlatformType;
import com.melbenor.ads.interfaces.AdControlCallBack;
import com.melbenor.ads.interfaces.AdListener;
import com.melbenor.ads.interfaces.AdRewardVideoListener;
import com.melbenor.ads.interfaces.AdStateListener;
import com.melbenor.ads.manager.GromoreAd.GroMoreControl;
import com.melbenor.ads.manager.GromoreAd.GroMoreHolder;
import com.melbenor.ads.manager.TTAd.TTAdMgHolder;
import com.melbenor.ads.manager.TopOnAd.TopOnControl;
import com.melbenor.ads.manager.TopOnAd.TopOnMgHolder;
import com.melbenor.ads.manager.YLHAd.YLHAdControl;
import com.melbenor.ads.manager.YLHAd.YLHAdMgHolder;
import com.melbenor.ads.tool.AppUtil;
import com.melbenor.ads.tool.LogUtil;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 广告层的入口：按配置顺序逐个加载广告位（瀑布流），缓存、展示，并把各平台的回调汇总给调用方
 */
public class FXAd {

    public static class Config {
        public final String gameToken;
        public final boolean debug;

        public Config(String gameToken, boolean debug) {
            this.gameToken = gameToken;
            this.debug = debug;
        }
    }

    /**
     * 一种广告的状态；全屏视频和插屏同属插屏
     */
    private static class Slot {
        final AdType type;
        /**
         * Placements in config order; loadIndex points into this list as the waterfall position.
         */
        final List<AdInfoEntity.AdBean> beans = new ArrayList<>();
        // 正在加载的广告位下标，-1 表示没有在加载
        int loadIndex = -1;
        /**
         * A loaded ad and its placement, set together in onAdCacheHandler and cleared together
         * when shown or dropped.
         */
        Object cachedAd;
        AdInfoEntity.AdBean cachedBean;
        AdListener listener;
        // 有展示在等加载结果
        boolean waiting;

        Slot(AdType type) {
            this.type = type;
        }
    }

    private static volatile FXAd instance;

    public Context mContext;
    public Config mConfig;
    private Activity mActivity;
    private AdControlCallBack mCallBack;
    /**
     * slot() folds Full into Interaction, so no Full key is ever stored here.
     */
    private final Map<AdType, Slot> mSlots = new EnumMap<>(AdType.class);
    /**
     * The slot whose ad is on screen, or whose splash is loading; events with a null bean are
     * routed here.
     */
    private Slot mShowing;
    /**
     * Reward outcome recorded through recordIsGetReward, read and reset in finish.
     */
    private boolean mIsGetReward;
    private FrameLayout mSplashContainer;
    private ViewGroup mNativeContainer;

    /**
     * Double-checked lazy singleton; the volatile field makes the second null check see a fully
     * built object.
     */
    public static FXAd getInstance() {
        if (instance == null) {
            synchronized (FXAd.class) {
                if (instance == null) {
                    instance = new FXAd();
                }
            }
        }
        return instance;
    }

    public void init(Activity activity, AdInfoEntity info, Config config, AdControlCallBack callBack, AdStateListener stateListener) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mConfig = config;
        mCallBack = callBack;
        // A repeat init discards all slots, cached ads and showing state before rebuilding from
        // info.
        mSlots.clear();
        mShowing = null;
        if (info != null && info.getAdList() != null) {
            for (AdInfoEntity.AdBean bean : info.getAdList()) {
                if (bean != null && bean.isValid() && bean.getType() != null && bean.getPlatformType() != null) {
                    slot(bean.getType()).beans.add(bean);
                }
            }
        }
        // Checked before any info getter, so a null info or null list also ends here with fail and
        // no SDK started.
        if (mSlots.isEmpty()) {
            LogUtil.e("广告配置里没有可用的广告");
            stateListener.fail();
            return;
        }
        if (!TextUtils.isEmpty(info.getGmAppId())) {
            GroMoreHolder.init(mContext, info.getGmAppId());
        }
        if (!TextUtils.isEmpty(info.getCsjAppId())) {
            TTAdMgHolder.init(mContext, info.getCsjAppId());
        }
        if (!TextUtils.isEmpty(info.getTopOnAppId())) {
            TopOnMgHolder.init(activity, info.getTopOnAppId(), info.getTopOnAppKey());
        }
        if (!TextUtils.isEmpty(info.getYlhAppId())) {
            YLHAdMgHolder.init(mContext, info.getYlhAppId());
        }
        callBack.registerLaunchPlatform();
        // Only reward and interstitial are preloaded; splash and native load on demand because
        // they display as soon as they load.
        preload(slot(AdType.Reward));
        preload(slot(AdType.Interaction));
        stateListener.success();
    }

    private Slot slot(AdType type) {
        // Example: slot(Full) and slot(Interaction) return the same Slot, whose type is
        // Interaction.
        AdType key = type == AdType.Full ? AdType.Interaction : type;
        Slot slot = mSlots.get(key);
        if (slot == null) {
            slot = new Slot(key);
            mSlots.put(key, slot);
        }
        return slot;
    }

    /**
     * 没有缓存、也没在加载时，从第一个广告位开始加载
     */
    private void preload(Slot slot) {
        // Skips when a waterfall is running or an ad is cached, so repeated calls start no
        // parallel loads.
        if (slot.loadIndex < 0 && slot.cachedAd == null) {
            load(slot, 0);
        }
    }

    private void load(Slot slot, int index) {
        // The waterfall is used up. Example with beans [A, B]: A fails and load(1) tries B; when B
        // fails, load(2) ends here, clears loadIndex and, if a show is waiting, reports showFail.
        if (index >= slot.beans.size()) {
            slot.loadIndex = -1;
            if (slot.waiting) {
                finish(slot, false);
            }
            return;
        }
        // Set before the platform call so a failure reported during that call still matches this
        // bean in onAdLoadFailHandler.
        slot.loadIndex = index;
        AdInfoEntity.AdBean bean = slot.beans.get(index);
        postAdEvent(bean, AdActionType.AD_ACTION_REQ);
        // A bean whose platform and type have no loader moves straight on to the next placement.
        if (!startLoad(bean)) {
            onAdLoadFailHandler(bean);
        }
    }

    /**
     * 交给广告位所属平台加载（开屏、信息流加载后直接展示）；没有对应的平台返回 false
     */
    private boolean startLoad(AdInfoEntity.AdBean bean) {
        // True means the request was handed off; the outcome returns through onAdCacheHandler or
        // onAdLoadFailHandler.
        if (bean.getPlatformType() == PlatformType.GM) {
            switch (bean.getType()) {
                case Reward:
                    GroMoreControl.loadRewardAd(mActivity, bean);
                    return true;
                case Interaction:
                    GroMoreControl.loadItAd(mActivity, bean);
                    return true;
                case Full:
                    GroMoreControl.loadFullAd(mActivity, bean);
                    return true;
                case Splash:
                    GroMoreControl.showSplashAd(mActivity, bean, mSplashContainer);
                    return true;
                case Native:
                    GroMoreControl.showNativeAd(mActivity, bean, mNativeContainer);
                    return true;
            }
        } else if (bean.getPlatformType() == PlatformType.YLH) {
            YLHAdControl ylh = YLHAdControl.getInstance();
            switch (bean.getType()) {
                case Reward:
                    ylh.loadNewRewardVideoAd(bean);
                    return true;
                case Interaction:
                    ylh.loadInteraction(mActivity, bean);
                    return true;
                case Full:
                    ylh.loadFullVideoAd(mActivity, bean);
                    return true;
                case Splash:
                    ylh.showSplash(mActivity, bean, mSplashContainer);
                    return true;
                case Native:
                    ylh.showNative(mActivity, bean, mNativeContainer);
                    return true;
            }
        } else if (bean.getPlatformType() == PlatformType.TOP && bean.getType() == AdType.Reward) {
            TopOnControl.getInstance().loadRewardVideoAd(mActivity, bean);
            return true;
        }
        return false;
    }

    private void showCached(Slot slot) {
        Object ad = slot.cachedAd;
        AdInfoEntity.AdBean bean = slot.cachedBean;
        // The cache is emptied before showing so the preload that finish starts can fill it again.
        slot.cachedAd = null;
        slot.cachedBean = null;
        mShowing = slot;
        // Full and Interaction beans share one slot and the same ad classes, so the bean's type
        // chooses full-screen or interstitial display.
        boolean full = bean.getType() == AdType.Full;
        if (ad instanceof GMRewardAd) {
            GroMoreControl.showRewardAd(mActivity, (GMRewardAd) ad, bean);
        } else if (ad instanceof GMInterstitialFullAd && full) {
            GroMoreControl.showFullAd(mActivity, (GMInterstitialFullAd) ad, bean);
        } else if (ad instanceof GMInterstitialFullAd) {
            GroMoreControl.showItAd(mActivity, (GMInterstitialFullAd) ad, bean);
        } else if (ad instanceof ATRewardVideoAd) {
            ((ATRewardVideoAd) ad).show(mActivity);
        } else if (ad instanceof RewardVideoAD) {
            ((RewardVideoAD) ad).showAD(mActivity);
        } else if (ad instanceof UnifiedInterstitialAD && full) {
            ((UnifiedInterstitialAD) ad).showFullScreenAD(mActivity);
        } else if (ad instanceof UnifiedInterstitialAD) {
            ((UnifiedInterstitialAD) ad).show(mActivity);
        }
    }

    /**
     * 有缓存就展示，否则加载并等待
     */
    private void show(Activity activity, Slot slot, AdListener listener) {
        mActivity = activity;
        slot.listener = listener;
        if (slot.cachedAd != null) {
            showCached(slot);
        } else {
            // With nothing cached, waiting makes onAdCacheHandler show the ad when it arrives, or
            // makes load() report showFail once the list runs out.
            slot.waiting = true;
            // An already running waterfall is left alone; its result will serve this request.
            if (slot.loadIndex < 0) {
                load(slot, 0);
            }
        }
    }

    public void showRewardVideoAd(Activity activity, AdRewardVideoListener listener) {
        show(activity, slot(AdType.Reward), listener);
    }

    public void showItVideoAd(Activity activity, AdListener listener) {
        show(activity, slot(AdType.Interaction), listener);
    }

    /**
     * 开屏：按顺序把开屏广告展示在 container 里，结束后收起 container，再去取一键登录 token
     */
    public void showSplash(Activity activity, FrameLayout container, AdListener listener) {
        mActivity = activity;
        mSplashContainer = container;
        Slot slot = slot(AdType.Splash);
        slot.listener = listener;
        slot.waiting = true;
        // Marked as showing before loading so null-bean events and finish reach the splash slot.
        mShowing = slot;
        // Each call restarts from the first splash placement; the platform draws into
        // mSplashContainer as soon as it loads.
        load(slot, 0);
    }

    public void showNative(Activity activity, ViewGroup container) {
        mActivity = activity;
        mNativeContainer = container;
        container.setVisibility(View.VISIBLE);
        // Native has no listener or waiting flag; each placement shows itself into
        // mNativeContainer once loaded.
        load(slot(AdType.Native), 0);
    }

    public void hideNative() {
        if (mNativeContainer != null) {
            mNativeContainer.removeAllViews();
            mNativeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 一次展示结束（关闭或失败）：告诉调用方，激励广告关闭时再报是否获得奖励；收起开屏，或预加载下一个
     */
    private void finish(Slot slot, boolean closed) {
        // Listener and waiting are reset before any callback runs, so a listener that requests a
        // new show sees a settled slot.
        AdListener listener = slot.listener;
        slot.listener = null;
        slot.waiting = false;
        if (mShowing == slot) {
            mShowing = null;
        }
        // 已经结束过，比如开屏的跳过和消失都报关闭
        if (listener == null) {
            return;
        }
        if (closed) {
            listener.close();
        } else {
            listener.showFail();
        }
        // The reward flag is reset on every end, but getAward fires only on close, with the same
        // recorded value in all three arguments.
        if (listener instanceof AdRewardVideoListener) {
            boolean reward = mIsGetReward;
            mIsGetReward = false;
            if (closed) {
                ((AdRewardVideoListener) listener).getAward(reward, reward, reward);
            }
        }
        // Splash ends here whether it closed or failed: the container is emptied and hidden, then
        // checkAli runs.
        if (slot.type == AdType.Splash) {
            mSplashContainer.removeAllViews();
            mSplashContainer.setVisibility(View.GONE);
            if (mCallBack != null) {
                mCallBack.checkAli();
            }
        } else {
            // Other types refill the cache right away so the next request can display at once.
            preload(slot);
        }
    }

    private void postAdEvent(AdInfoEntity.AdBean bean, AdActionType actionType) {
        if (bean != null && mCallBack != null) {
            mCallBack.postAdEvent(bean, actionType);
        }
    }

    /**
     * 没见过展示的平台报来的 bean 可能为空，这时算作正在展示的那个广告
     */
    private Slot slotOf(AdInfoEntity.AdBean bean) {
        return bean == null ? mShowing : slot(bean.getType());
    }

    public void onAdLoadFailHandler(AdInfoEntity.AdBean bean) {
        LogUtil.e("广告加载失败：" + bean);
        Slot slot = slot(bean.getType());
        // Only a failure from the placement now loading advances the waterfall; a stale report
        // from an earlier bean ends the show with showFail if its slot is on screen, and is
        // otherwise ignored.
        if (slot.loadIndex >= 0 && slot.beans.get(slot.loadIndex) == bean) {
            load(slot, slot.loadIndex + 1);
        } else if (slot == mShowing) {
            finish(slot, false);
        }
    }

    /**
     * Bidding failures go through the ordinary failure path; the ad object is not used.
     */
    public void onBiddingAdLoadFailHandler(AdInfoEntity.AdBean bean, Object ad) {
        onAdLoadFailHandler(bean);
    }

    public void onAdCacheHandler(Object ad, AdInfoEntity.AdBean bean) {
        LogUtil.i("广告加载成功：" + bean);
        postAdEvent(bean, AdActionType.AD_ACTION_RETURN);
        Slot slot = slot(bean.getType());
        // Clearing loadIndex lets preload and show treat the waterfall as finished.
        slot.loadIndex = -1;
        // 开屏、信息流、横幅加载后已经自己展示
        if (ad == null) {
            return;
        }
        slot.cachedAd = ad;
        slot.cachedBean = bean;
        // A show request was pending, so the fresh ad is shown now instead of staying cached.
        if (slot.waiting) {
            slot.waiting = false;
            showCached(slot);
        }
    }

    public void onAdRemoveCacheHandler(AdInfoEntity.AdBean bean) {
        Slot slot = slot(bean.getType());
        // Clears the cache only if it still holds this bean, so a removal report for a replaced ad
        // keeps the newer one.
        if (slot.cachedBean == bean) {
            slot.cachedAd = null;
            slot.cachedBean = null;
        }
    }

    public void onAdShowHandler(AdInfoEntity.AdBean bean) {
        postAdEvent(bean, AdActionType.AD_ACTION_REVEAL);
        Slot slot = slotOf(bean);
        if (slot != null && slot.listener != null) {
            slot.listener.show();
        }
    }

    public void onAdClickHandler(AdInfoEntity.AdBean bean) {
        postAdEvent(bean, AdActionType.AD_ACTION_CLICK);
        Slot slot = slotOf(bean);
        if (slot != null && slot.listener != null) {
            slot.listener.click();
        }
        AppUtil.refreshOldList(mContext);
    }

    public void onAdClosedHandler(AdInfoEntity.AdBean bean) {
        // An install event is posted before closing when AppUtil.getNewApp returns non-null; a
        // null bean skips it.
        if (bean != null && AppUtil.getNewApp(mContext) != null) {
            postAdEvent(bean, AdActionType.AD_ACTION_INSTALL);
        }
        Slot slot = slotOf(bean);
        if (slot != null) {
            finish(slot, true);
        }
    }

    /**
     * Stored until finish passes it to a reward listener's getAward and resets it.
     */
    public void recordIsGetReward(boolean isGetReward) {
        mIsGetReward = isGetReward;
    }
}
