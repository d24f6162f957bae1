/*
 * Starts the TTAdSdk ad SDK with a caller-supplied app id. init stores the id in static state,
 * then doInit passes TTAdSdk a config built from that id and from FXAd's singleton context and
 * debug flag. The SDK reports the result through a callback that sets hadInit.
 */
package com.melbenor.ads.manager.TTAd;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.melbenor.ads.FXAd;
import com.melbenor.ads.R;
import com.melbenor.ads.tool.LogUtil;

public class TTAdMgHolder {
    /**
     * Read by buildConfig, so init assigns it before calling doInit.
     */
    private static String AppId_CSJ;


    /**
     * Set true only in the success callback, which may fire after doInit returns; it stays false
     * on failure.
     */
    static public boolean hadInit = false;

    public static void init(Context context, String AppId) {
        AppId_CSJ = AppId;
        //初始化穿山甲广告 SDK
        doInit(context);
    }

    private static void doInit(Context context) {

        TTAdSdk.init(context, buildConfig(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                LogUtil.i("自定义中介 csj 初始化完成");
                hadInit = true;
            }

            @Override
            public void fail(int code, String msg) {
                LogUtil.i("自定义中介 csj 初始化 fail " + msg);
            }
        });
        // This can log before success or fail has run.
        LogUtil.i("自定义中介：csj 初始化");
    }

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AppId_CSJ)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(FXAd.getInstance().mContext.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(FXAd.getInstance().mConfig.debug) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4, 5, 6) //允许直接下载的网络状态集合
                .supportMultiProcess(true)//是否支持多进程

                .needClearTaskReset()
                .build();
    }
}
