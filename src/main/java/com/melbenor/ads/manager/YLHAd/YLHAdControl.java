/*
 * Loads and shows ads from the com.qq.e ad SDK in six formats: rewarded video, banner, native,
 * splash, full-screen and interstitial. Each public entry method first checks
 * YLHAdMgHolder.hadInit, and for most formats also the Activity and container. On a failed check
 * it reports through FXAd.onAdLoadFailHandler and returns. Otherwise it builds the SDK object with
 * a listener that forwards load, show, click and close events to the matching FXAd handlers,
 * passing the same AdBean. Rewarded, full-screen and interstitial objects are stored in maps keyed
 * by ad id before loading, so their load callbacks can hand the loaded object to
 * FXAd.onAdCacheHandler. Banner keeps a single view in mBannerView.
 */
package com.melbenor.ads.manager.YLHAd;

import android.annotation.SuppressLint;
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
import com.melbenor.ads.AdInfoEntity;
import com.melbenor.ads.FXAd;
import com.melbenor.ads.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Singleton shared by every caller. It holds the loaded ad objects between a load call and the
 * FXAd code that later shows them.
 */
public class YLHAdControl {
    private static final String TAG = "YLH";

    /**
     * volatile so the double-checked locking in getInstance never hands out a reference to a
     * partly constructed object.
     */
    private volatile static YLHAdControl instance;
    /**
     * Rewarded video ads keyed by ad id. Each load for an id replaces the previous entry, so at
     * most one object per id is held.
     */
    public Map<String, RewardVideoAD> mNewADMap = new HashMap<>();
    /**
     * The one banner view currently loaded or shown. showBanner replaces it, and destroyBanner or
     * a load failure sets it to null.
     */
    private UnifiedBannerView mBannerView;
    /**
     * Set once a banner load has been reported as either failed or cached, so that only one of the
     * two is sent per showBanner call. showBanner resets it at the start of each call.
     */
    private boolean bannerHadReturn = false;
    /**
     * Full-screen interstitial ads keyed by ad id, filled by loadFullVideoAd.
     */
    public Map<String, UnifiedInterstitialAD> mFullADMap = new HashMap<>();
    /**
     * Non-full-screen interstitial ads keyed by ad id, filled by loadInteraction.
     */
    public Map<String, UnifiedInterstitialAD> mItADMap = new HashMap<>();

    /**
     * Private so the only instance comes from getInstance.
     */
    private YLHAdControl() {

    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check, made under
     * the class lock, stops two threads that both saw null from creating two instances.
     */
    public static YLHAdControl getInstance() {
        if (instance == null) {
            synchronized (YLHAdControl.class) {
                if (instance == null) {
                    instance = new YLHAdControl();
                }
            }
        }
        return instance;
    }

    /**
     * Starts an asynchronous rewarded video load; results arrive only through the listener below,
     * which reports to FXAd. The caller gets nothing back.
     */
    public void loadNewRewardVideoAd(AdInfoEntity.AdBean pAdBean) {
        if (!YLHAdMgHolder.hadInit) {
            Log.e(TAG, "reward sdk 平台未初始化");
            FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            return;
        }
        // Drops any earlier ad for this id, so a lookup made before the new ad is stored finds
        // nothing rather than the old ad.
        mNewADMap.remove(pAdBean.getAdId());
        String tAdId = pAdBean.getAdId();
        RewardVideoADListener tNewVideoListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // 广告加载成功回调
                Log.i(TAG, "reward new sdk onAdLoaded");
                // Reads the map at callback time instead of capturing rewardAd. If the entry for
                // this id has been removed, the null result is reported as a load failure below.
                RewardVideoAD tNewVideoAD = mNewADMap.get(pAdBean.getAdId());
                // The price is set only for bidding beans, and before onAdCacheHandler runs, so
                // FXAd already sees the price when the ad is cached.
                if (pAdBean.isIs_bidding() && tNewVideoAD != null) {
                    // getECPM() is in cents; for example, 1234 gives 12.34.
                    float tECPM = tNewVideoAD.getECPM() / 100f;
                    Log.i(TAG, "bidding reward ecpm=" + tECPM);
                    pAdBean.setPrice(tECPM);
                    Log.i(TAG, "bidding reward pAdBean=" + pAdBean.toString());
                }
                if (tNewVideoAD != null) {
                    FXAd.getInstance().onAdCacheHandler(tNewVideoAD, pAdBean);
                } else {
                    FXAd.getInstance().onAdLoadFailHandler(pAdBean);
                }
            }

            @Override
            public void onVideoCached() {
                Log.i(TAG, "reward new sdk onVideoCached");
            }

            @Override
            public void onADShow() {
                Log.i(TAG, "reward new sdk onShow");
                // Show is reported from onADShow; onADExpose below only logs.
                FXAd.getInstance().onAdShowHandler(pAdBean);
            }

            @Override
            public void onADExpose() {
                Log.i(TAG, "reward new sdk onExpose");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // Only logged; the reward is recorded on close instead.
                Log.i(TAG, "reward new sdk onReward");
            }

            @Override
            public void onADClick() {
                Log.i(TAG, "reward new sdk onClick");
                FXAd.getInstance().onAdClickHandler(pAdBean);
            }

            @Override
            public void onVideoComplete() {
                Log.i(TAG, "reward new sdk onVideoComplete");
            }

            @Override
            public void onADClose() {
                Log.i(TAG, "reward new sdk onClose");
                // Every close marks the reward as earned, whether or not onReward fired, and this
                // happens before the closed handler runs, so FXAd sees the flag while handling the
                // close.
                FXAd.getInstance().recordIsGetReward(true);
                FXAd.getInstance().onAdClosedHandler(pAdBean);
            }

            @Override
            public void onError(AdError adError) {
                Log.e(TAG, "reward new sdk onError  " + String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg()));
                // Bidding failures go to a separate handler together with whatever object is
                // stored for the id, which may be null.
                if (pAdBean.isIs_bidding()) {
                    RewardVideoAD tNewVideoAD = mNewADMap.get(pAdBean.getAdId());
                    FXAd.getInstance().onBiddingAdLoadFailHandler(pAdBean, tNewVideoAD);
                } else {
                    FXAd.getInstance().onAdLoadFailHandler(pAdBean);
                }
            }
        };
        // Built with FXAd's stored context rather than an Activity, unlike the other formats.
        RewardVideoAD rewardAd = new RewardVideoAD(FXAd.getInstance().mContext, tAdId, tNewVideoListener);
        rewardAd.setDownloadConfirmListener(new DownloadConfirmListener() {
            @Override
            public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack downloadConfirmCallBack) {
                // 仅记录下载提示
                Log.i(TAG, "下载：" + scenes + " - " + infoUrl);
            }
        });
        // Stored before loadAD so that onADLoad and onError can look the ad up by id.
        mNewADMap.put(pAdBean.getAdId(), rewardAd);
        // The game token is sent as both the custom data and the user id for the SDK's server-side
        // reward verification.
        ServerSideVerificationOptions tServerOptions = new ServerSideVerificationOptions.Builder()
                .setCustomData(FXAd.getInstance().mConfig.gameToken)
                .setUserId(FXAd.getInstance().mConfig.gameToken)
                .build();
        // Negative feedback is only logged.
        rewardAd.setNegativeFeedbackListener(() -> Log.i(TAG, "onComplainSuccess"));
        rewardAd.setServerSideVerificationOptions(tServerOptions);
        rewardAd.loadAD();
    }

    /**
     * Does nothing when no banner exists. Setting the field to null makes onADReceive skip
     * attaching a destroyed view.
     */
    public void destroyBanner() {
        if (mBannerView != null) {
            mBannerView.destroy();
            mBannerView = null;
        }
    }

    /**
     * Loads a banner and, once one is received, places it in bannerRootFl and reports it shown.
     */
    public void showBanner(Activity pActivity, AdInfoEntity.AdBean pAdBean, ViewGroup bannerRootFl) {
        if (!YLHAdMgHolder.hadInit) {
            Log.e(TAG, "banner 平台未初始化");
            FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            return;
        }
        if (pActivity == null || pActivity.isDestroyed() || bannerRootFl == null) {
            FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            return;
        }
        // Resetting here lets this call report its own first result, even if an earlier banner
        // already reported one.
        bannerHadReturn = false;
        // Only one banner is kept, so any previous one is destroyed before the new view replaces
        // it.
        if (mBannerView != null) {
            mBannerView.destroy();
            mBannerView = null;
        }
        mBannerView = new UnifiedBannerView(pActivity, pAdBean.getAdId(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "banner onNoAD  " + adError.getErrorCode() + " | " + adError.getErrorMsg());
                // After a failure is reported, the banner is destroyed and the flag set. A failure
                // that follows a successful cache report is therefore only logged.
                if (!bannerHadReturn) {
                    FXAd.getInstance().onAdLoadFailHandler(pAdBean);
                    destroyBanner();
                    bannerHadReturn = true;
                }
            }

            // The listener reads the mBannerView field rather than its own view, so it acts on
            // whatever banner is current when it fires.
            @Override
            public void onADReceive() {
                Log.i(TAG, "banner onADReceive");
                // Attaches only while the view has no parent. On the first receive it reports
                // cached, clears the container and adds the view. A later receive, with the view
                // already attached, skips to the visibility and show report.
                if (mBannerView != null && mBannerView.getParent() == null) {
                    if (!bannerHadReturn) {
                        FXAd.getInstance().onAdCacheHandler(null, pAdBean);
                        bannerHadReturn = true;

                    }
                    ViewGroup tParent = (ViewGroup) mBannerView.getParent();
                    if (tParent != null) {
                        // 从父容器中移除banner view
                        tParent.removeView(mBannerView);
                    }
                    // 将新的banner view添加到容器中
                    bannerRootFl.removeAllViews();
                    bannerRootFl.addView(mBannerView);
                }
                // Runs on every receive, so each one is reported to FXAd as a show.
                bannerRootFl.setVisibility(View.VISIBLE);
                FXAd.getInstance().onAdShowHandler(pAdBean);
            }

            @Override
            public void onADExposure() {
                Log.i(TAG, "banner onADExposure");
            }

            @Override
            public void onADClosed() {
                Log.i(TAG, "banner onADClosed");
                FXAd.getInstance().onAdClosedHandler(pAdBean);
            }

            @Override
            public void onADClicked() {
                Log.i(TAG, "banner onADClicked");
                FXAd.getInstance().onAdClickHandler(pAdBean);
            }

            @Override
            public void onADLeftApplication() {
                Log.i(TAG, "banner onADLeftApplication");
            }
        });
        mBannerView.loadAD();
    }

    /**
     * Requests one native ad. On load it builds the ad's view inside nativeRootFl and then reports
     * it cached; a failure is reported through onAdLoadFailHandler.
     */
    public void showNative(Activity pActivity, AdInfoEntity.AdBean pAdBean, ViewGroup nativeRootFl) {
        if (!YLHAdMgHolder.hadInit) {
            Log.e(TAG, "native 平台未初始化");
            FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            return;
        }
        if (pActivity == null || pActivity.isDestroyed() || nativeRootFl == null) {
            FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            return;
        }
        NativeUnifiedAD adManager = new NativeUnifiedAD(pActivity, pAdBean.getAdId(), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                Log.i(TAG, "native onADLoaded");
                // Uses the first returned ad, since loadData asks for one. The view is built
                // before onAdCacheHandler is called.
                initNativeAd(pActivity, pAdBean, list.get(0), nativeRootFl);
                FXAd.getInstance().onAdCacheHandler(null, pAdBean);
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.d(TAG, "native onNoAD:" + adError.getErrorCode() + " | " + adError.getErrorMsg());
                FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            }
        });
        // Requests a single ad.
        adManager.loadData(1); // 加载广告
    }

    /**
     * Builds the native ad view from nativead_layout, fills in its text, binds the ad data and
     * click listener, and then adds either a video view or an image to the image area. It returns
     * quietly if the Activity is gone, the container is null or inflation gives nothing.
     */
    private void initNativeAd(Activity activity, AdInfoEntity.AdBean pAdBean, NativeUnifiedADData data, ViewGroup rootGroup) {
        if (activity == null || activity.isDestroyed() || rootGroup == null) {
            return;
        }
        @SuppressLint("InflateParams") RelativeLayout adView = (RelativeLayout) View.inflate(activity, R.layout.nativead_layout, null); // 加载自定义的xml，作为信息流广告的容器。
        if (adView == null) {
            return;
        }
        RelativeLayout contentRl = adView.findViewById(R.id.native_content_rl);
        // The content area gets the animated drawable as its background, and the animation is
        // started.
        AnimationDrawable mAnimDrawable = (AnimationDrawable) ContextCompat.getDrawable(activity, R.drawable.ad_bg_anim);
        // 重新绘制动画资源
        contentRl.setBackground(mAnimDrawable);
        mAnimDrawable.start();
        RelativeLayout imageAreaRl = adView.findViewById(R.id.native_ad_content_image_area);
        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        TextView adDesc = adView.findViewById(R.id.native_ad_desc);
        TextView adInstallBtn = adView.findViewById(R.id.native_ad_install_btn);
        ImageView closeIv = adView.findViewById(R.id.closeIv);
        adTitle.setText(data.getTitle());
        adDesc.setText(data.getDesc());
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the default
        // button text.
        adInstallBtn.setText(TextUtils.isEmpty(data.getCTAText()) ? "立即浏览" : data.getCTAText());
        // The custom layout is wrapped in the SDK's NativeAdContainer, and that container is what
        // bindAdToView receives.
        NativeAdContainer container = new NativeAdContainer(activity);
        container.addView(adView); // 将自定义广告布局加入views。
        // Removes any earlier native ad so that only one is shown in the root.
        rootGroup.removeAllViews();
        rootGroup.addView(container); // 将NativeAdContainer容器模板布局加入View。
        List<View> clickableViews = new ArrayList<>(); // 要响应点击的控件
        clickableViews.add(imageAreaRl);
        clickableViews.add(adTitle);
        clickableViews.add(adDesc);
        clickableViews.add(adInstallBtn);
        // The close icon is registered as clickable too, so its taps arrive through onADClicked
        // and are told apart there by view id.
        clickableViews.add(closeIv);
        data.bindAdToView(activity, container, null, clickableViews); // 绑定数据到View。

        // 设置广告交互监听接口，处理广告操作回调
        data.setNativeAdEventListener(new NativeADEventListenerWithClickInfo() {
            @Override
            public void onADClicked(View view) {
                Log.i(TAG, "native onADClicked");
                if (view != null) {
                    // A tap on the close icon hides the native ad and is not counted as a click. A
                    // null view is ignored.
                    if (view.getId() == R.id.closeIv) {
                        FXAd.getInstance().hideNative();
                    } else {
                        FXAd.getInstance().onAdClickHandler(pAdBean);
                    }
                }
            }

            @Override
            public void onADExposed() {
                Log.i(TAG, "native onADExposed");
                // Exposure, not load, is what FXAd receives as the show event for native ads.
                FXAd.getInstance().onAdShowHandler(pAdBean);
            }

            @Override
            public void onADError(AdError adError) {
                Log.i(TAG, "native onADError:" + adError.getErrorCode() + " | " + adError.getErrorMsg());
            }

            @Override
            public void onADStatusChanged() {
                Log.i(TAG, "native onADStatusChanged");
            }
        });

        // 填充视频
        if (data.getAdPatternType() == 2) {
            Log.i(TAG, "native 视频");
            MediaView mediaView = new MediaView(activity);
            imageAreaRl.addView(mediaView);
            data.bindMediaView(mediaView, new VideoOption.Builder()
                            .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI network auto play
                            .build(),
                    null
            );
            return;
        }
        // NO_AD 0,SINGLE_IMG 1,VIDEO 2,GROUP_IMG 3
        String tImgUrl;
        // Type 3, an image group, uses the first image in the list. Type 1 and any other type use
        // the single image URL.
        if (data.getAdPatternType() == 1) {
            tImgUrl = data.getImgUrl();
        } else if (data.getAdPatternType() == 3) {
            tImgUrl = data.getImgList().get(0);
        } else {
            tImgUrl = data.getImgUrl();
        }
        Log.i(TAG, "native 图片");
        // The image fills the width, keeps its own height and is centred in the image area.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ImageView imageView = new ImageView(activity);
        // Glide loads the image asynchronously into the view, tied to the Activity's lifecycle.
        Glide.with(activity).load(tImgUrl).into(imageView);
        imageAreaRl.addView(imageView, layoutParams);
    }

    /**
     * Fetches a splash ad and shows it directly in splashContainer, then forwards dismiss,
     * failure, present, click and load events to FXAd. Tick and exposure are only logged.
     */
    public void showSplash(Activity pActivity, AdInfoEntity.AdBean pAdBean, FrameLayout splashContainer) {
        if (!YLHAdMgHolder.hadInit) {
            Log.e(TAG, "splash 平台未初始化");
            FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            return;
        }
        if (pActivity == null || pActivity.isDestroyed() || splashContainer == null) {
            FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            return;
        }
        SplashAD splashAD = new SplashAD(pActivity, pAdBean.getAdId(), new SplashADListener() {
            @Override
            public void onADDismissed() {
                Log.i(TAG, "splash onADDismissed");
                FXAd.getInstance().onAdClosedHandler(pAdBean);
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "splash onNoAD:" + adError.getErrorCode() + " | " + adError.getErrorMsg());
                FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            }

            @Override
            public void onADPresent() {
                Log.i(TAG, "splash onADPresent");
                FXAd.getInstance().onAdShowHandler(pAdBean);
            }

            @Override
            public void onADClicked() {
                Log.i(TAG, "splash onADClicked");
                FXAd.getInstance().onAdClickHandler(pAdBean);
            }

            @Override
            public void onADTick(long millis) {
                Log.i(TAG, "splash onADTick");
            }

            @Override
            public void onADExposure() {
                Log.i(TAG, "splash onADExposure");
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                Log.i(TAG, "splash onADLoaded");
                // Reported as cached with a null ad object, because the SDK shows the splash
                // itself.
                FXAd.getInstance().onAdCacheHandler(null, pAdBean);
            }

        }, 0);
        // The container is made visible before the fetch so the ad can draw into it as soon as it
        // arrives.
        splashContainer.setVisibility(View.VISIBLE);
        splashAD.fetchAndShowIn(splashContainer);
    }

    /**
     * Loads a full-screen interstitial and stores it in mFullADMap by ad id. It reports to FXAd
     * only when rendering succeeds, fails, or no ad is returned.
     */
    public void loadFullVideoAd(Activity pActivity, AdInfoEntity.AdBean pAdBean) {
        if (!YLHAdMgHolder.hadInit) {
            Log.e(TAG, "full 平台未初始化");
            FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            return;
        }
        if (pActivity == null || pActivity.isDestroyed()) {
            Log.e(TAG, "full activity is null");
            FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            return;
        }
        // Removes the old ad for this id; the put below then stores the new one.
        if (mFullADMap.containsKey(pAdBean.getAdId())) {
            mFullADMap.remove(pAdBean.getAdId());
        }

        UnifiedInterstitialAD mFullVideoAd = new UnifiedInterstitialAD(pActivity, pAdBean.getAdId(), new UnifiedInterstitialADListener() {

            @Override
            public void onRenderSuccess() {
                // 视频加载完成
                Log.i(TAG, "full onAdLoaded");
                // Caching is reported only after rendering succeeds, not when the ad is received.
                // If the entry for this id is missing by then, nothing is reported.
                UnifiedInterstitialAD tInterstitialAD = mFullADMap.get(pAdBean.getAdId());
                if (tInterstitialAD != null) {
                    FXAd.getInstance().onAdCacheHandler(tInterstitialAD, pAdBean);
                }
            }

            @Override
            public void onVideoCached() {
                Log.i(TAG, "full onVideoCached");
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "full onNoAD:" + adError.getErrorCode() + " | " + adError.getErrorMsg());
                // Both no ad and a render failure end up in onAdLoadFailHandler.
                FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            }

            @Override
            public void onADOpened() {
                Log.i(TAG, "full onShow");
                FXAd.getInstance().onAdShowHandler(pAdBean);
            }

            @Override
            public void onADClicked() {
                Log.i(TAG, "full onADClicked");
                FXAd.getInstance().onAdClickHandler(pAdBean);
            }

            @Override
            public void onADClosed() {
                Log.i(TAG, "full onADClosed");
                FXAd.getInstance().onAdClosedHandler(pAdBean);
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADReceive() {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onRenderFail() {
                FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            }
        });
        // Stored before loading so that onRenderSuccess can find it by id.
        mFullADMap.put(pAdBean.getAdId(), mFullVideoAd);
        // Video in the ad autoplays with sound.
        mFullVideoAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(false)
                .setAutoPlayPolicy(1)
                .build());
        // Loads in full-screen mode, which is the difference from loadInteraction's loadAD.
        mFullVideoAd.loadFullScreenAD();
    }

    /**
     * Same flow as loadFullVideoAd, but it stores the ad in mItADMap and loads it as a regular
     * interstitial. Unlike loadFullVideoAd, it checks only hadInit before building the ad.
     */
    public void loadInteraction(Activity pActivity, AdInfoEntity.AdBean pAdBean) {
        if (!YLHAdMgHolder.hadInit) {
            Log.e(TAG, "interaction 平台未初始化");
            FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            return;
        }
        if (mItADMap.containsKey(pAdBean.getAdId())) {
            mItADMap.remove(pAdBean.getAdId());
        }

        UnifiedInterstitialAD mInteractionAd = new UnifiedInterstitialAD(pActivity, pAdBean.getAdId(), new UnifiedInterstitialADListener() {

            @Override
            public void onRenderSuccess() {
                // 视频加载完成
                Log.i(TAG, "interaction onAdLoaded");
                // As with full-screen, caching is reported only after rendering succeeds, and only
                // if the id still maps to an ad.
                UnifiedInterstitialAD tInterstitialAD = mItADMap.get(pAdBean.getAdId());
                if (tInterstitialAD != null) {
                    FXAd.getInstance().onAdCacheHandler(tInterstitialAD, pAdBean);
                }
            }

            @Override
            public void onVideoCached() {
                Log.i(TAG, "interaction onVideoCached");
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "interaction onNoAD:" + adError.getErrorCode() + " | " + adError.getErrorMsg());
                FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            }

            @Override
            public void onADOpened() {
                Log.i(TAG, "interaction onShow");
                FXAd.getInstance().onAdShowHandler(pAdBean);
            }

            @Override
            public void onADClicked() {
                Log.i(TAG, "interaction onADClicked");
                FXAd.getInstance().onAdClickHandler(pAdBean);
            }

            @Override
            public void onADClosed() {
                Log.i(TAG, "interaction onADClosed");
                FXAd.getInstance().onAdClosedHandler(pAdBean);
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADReceive() {
            }

            @Override
            public void onRenderFail() {
                // A render failure is reported the same way as onNoAD.
                FXAd.getInstance().onAdLoadFailHandler(pAdBean);
            }

            @Override
            public void onADExposure() {

            }
        });
        // Stored before loading so the render callback can look it up.
        mItADMap.put(pAdBean.getAdId(), mInteractionAd);
        mInteractionAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(false)
                .setAutoPlayPolicy(1)
                .build());
        // Regular, non-full-screen load.
        mInteractionAd.loadAD();
    }
}
