/*
 * Holds the TopOn credentials and an init flag, starts the SDK, and sets the user level that each
 * load sends. init stores both ids and stops if either is empty. Otherwise doInit sets the flag
 * and starts the SDK, with network logging on in debug config.
 */
package com.melbenor.ads.manager.TopOnAd;

import android.app.Activity;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.melbenor.ads.FXAd;
import com.melbenor.ads.tool.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class TopOnMgHolder {

    /**
     * TopOnControl reads this before each load; it turns true only when both ids are non-empty and
     * the activity is non-null.
     */
    public static boolean hadInit=false;


    public static void init(Activity activity,String AppId_TopOn,String AppKey_TopOn){

        TopOnMgHolder.AppId_TopOn=AppId_TopOn;
        TopOnMgHolder.AppKey_TopOn=AppKey_TopOn;
        if(TextUtils.isEmpty(AppId_TopOn)||TextUtils.isEmpty(AppKey_TopOn)){
            LogUtil.e("自定义中介 topon 初始化失败，app id 为空");
            return;
        }
        doInit(activity);
    }


    private static String AppId_TopOn;

    private static String AppKey_TopOn;

    private static void doInit(Activity activity) {
        // A null activity leaves hadInit false, so later loads fail straight away.
        if(activity==null) return;

        hadInit=true;
        if(FXAd.getInstance().mConfig.debug){
            ATSDK.setNetworkLogDebug(true);
        }
        ATSDK.init(activity,  AppId_TopOn, AppKey_TopOn);
        LogUtil.i("自定义中介：anythink 初始化");
    }

    public static void setUserLv(TopOnControl.ECPMLevel ecpmLevel){
        Map<String, Object> customMap = new HashMap<>();
        // Replaces the SDK-wide custom map with "user_lv" alone; for example, LV_3 sends 3.
        customMap.put("user_lv", ecpmLevel.getUserLv()); //Set custom information
        LogUtil.i("自定义中介 anythink 设置流量分组："+ecpmLevel.toString()+"  user_lv="+ecpmLevel.getUserLv());
        ATSDK.initCustomMap(customMap);
    }
}
