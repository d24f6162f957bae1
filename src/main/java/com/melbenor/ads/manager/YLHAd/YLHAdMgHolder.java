/*
 * Starts GDTAdSdk with the configured app id and sets hadInit to show that this has run.
 */
package com.melbenor.ads.manager.YLHAd;

import android.content.Context;

import com.melbenor.ads.tool.LogUtil;
import com.qq.e.comm.managers.GDTAdSdk;

public class YLHAdMgHolder {

    public static boolean hadInit = false;

    public static void init(Context context, String appId) {
        GDTAdSdk.init(context, appId);
        hadInit = true;
        LogUtil.i("自定义中介：ylh 初始化");
    }
}
