/*
 * Initializes the mediation ad SDK once per process and tracks whether its remote settings have
 * loaded. init stores the app id and then calls doInit, which builds the config and initializes
 * the SDK only on the first call. buildConfig clears hadInitConfig, then either sets it at once if
 * settings are already loaded or registers a callback that sets it later. hadInitConfig is public
 * so other code can poll it. destroy unregisters that callback.
 */
package com.melbenor.ads.manager.GromoreAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.melbenor.ads.FXAd;
import com.melbenor.ads.R;
import com.melbenor.ads.tool.AppUtil;
import com.melbenor.ads.tool.LogUtil;

public class GroMoreHolder {
    private static boolean hadInit;
    public static boolean hadInitConfig;
    private static String appId = "";

    public static void init(Context context, String appId) {
        // Stored before doInit because buildConfig reads appId; a later call replaces it but does
        // not reinitialize the SDK.
        GroMoreHolder.appId = appId;
        doInit(context);
    }

    private static void doInit(Context context) {

        if (!hadInit) {
            LogUtil.i("自定义中介：gm 初始化");
            GMMediationAdSdk.initialize(context, buildConfig(context));
            hadInit = true;
        }
    }

    public static void destroy() {
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
    }

    //SDK 配置加载完成的回调
    private static GMSettingConfigCallback mSettingConfigCallback = () -> {
        LogUtil.i("TTAdManagerHolder load ad 在config 回调中加载广告"); //配置更新成功
        hadInitConfig = true; //开发者可以去开始请求广告了
    };


    private static GMAdConfig buildConfig(Context context) {

        //设置渠道信息
        GMConfigUserInfoForSegment configUserInfoForSegment = new GMConfigUserInfoForSegment();

        //用户游戏角色id
        configUserInfoForSegment.setUserId(FXAd.getInstance().mConfig.gameToken);
        // Cleared first so the flag reflects only the current settings state.
        hadInitConfig = false;
        boolean configLoadSuccess = GMMediationAdSdk.configLoadSuccess();
        if (configLoadSuccess) {
            hadInitConfig = true;
        } else {
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }

        return new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName(FXAd.getInstance().mContext.getString(R.string.app_name))
                .setPublisherDid(AppUtil.getAndroidId(context))
                .setDebug(FXAd.getInstance().mConfig.debug)
                .setConfigUserInfoForSegment(configUserInfoForSegment)
                .build();
    }

}
