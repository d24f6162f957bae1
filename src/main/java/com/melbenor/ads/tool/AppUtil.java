/*
 * Detects a newly installed app by comparing a saved snapshot of installed packages with a fresh
 * list. It also offers helpers to launch an app, check whether a package is installed and read the
 * device ID setting. Callers take the snapshot with refreshOldList before the install and call
 * getNewApp afterwards. Both share the static snapshot list and the newApp field, and setNewApp
 * can fill newApp directly from a known package name.
 */
package com.melbenor.ads.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class AppUtil {

    /**
     * Snapshot set by refreshOldList; while it is empty, getNewApp finds nothing and returns null.
     */
    private static List<PackageInfo> oldAppInfoList = new ArrayList<PackageInfo>(); //原先的
    private static PackageInfo newApp = null; //新安装的应用信息

    /**
     * 获取手机上已经安装的应用信息
     *
     * @param c 上下文句柄
     */
    public static List<PackageInfo> getInstalledApplications(Context c) {
        PackageManager pm = c.getPackageManager();
        if (pm == null) {
            return null;
        }
        // Flags 0 asks for basic package info only, which is enough for comparing package names
        // and loading labels.
        return pm.getInstalledPackages(0);
    }

    /**
     * 将当前手机上安装的应用刷新为旧的
     *
     * @param c 上下文句柄
     */
    public static void refreshOldList(Context c) {
        oldAppInfoList = getInstalledApplications(c);
        Log.i("自定义中介-APP", "原应用个数=" + oldAppInfoList.size());
    }

    public static void setNewApp(Context c, String pName) {
        try {
            newApp = c.getPackageManager().getPackageInfo(pName, 0);
        } catch (PackageManager.NameNotFoundException e) { }
    }

    /**
     * 获取新安装的APP的信息
     *
     * @param c 上下文句柄
     */
    public static PackageInfo getNewApp(Context c) {
        // Clears any earlier result, so each call returns null unless this scan finds a package
        // absent from the snapshot.
        newApp = null;
        // The scan runs only when the counts differ. With 120 packages in the snapshot and 121
        // now, it runs; if one app was removed and another added, both counts are 120 and null is
        // returned.
        if (null != oldAppInfoList && !oldAppInfoList.isEmpty()) {
            //获取当前最新的安装包情况
            List<PackageInfo> newAppInfo = getInstalledApplications(c);

            //如果新旧应用列表长度不一样才会进去
            if (newAppInfo.size() != oldAppInfoList.size()) {
                //扫描原先安装的应用
                List<String> oldApp = new ArrayList<>();
                List<String> oldAppName = new ArrayList<>();
                // Package names from the snapshot are what the loop below checks against.
                for (PackageInfo info : oldAppInfoList) {
                    String pack = info.packageName;
                    String name = info.applicationInfo.loadLabel(c.getPackageManager()).toString();
                    oldApp.add(pack);
                    oldAppName.add(name);
                }

                //获取新应用与原应用不同的那个
                for (PackageInfo info : newAppInfo) {
                    String pack = info.packageName;
                    String name = info.applicationInfo.loadLabel(c.getPackageManager()).toString();
                    // Returns the first listed package not in the snapshot, so with several new
                    // installs the result follows the package manager's list order.
                    if (!oldApp.contains(pack)) {
                        Logger.d("新安装的应用:" + name);
                        newApp = info;
                        return newApp;
                    }
                }
            }
        }
        return newApp;
    }

    /**
     * 打开指定包名的APP
     *
     * @param context     上下文句柄
     * @param packageName 包名
     */
    public static void openApp(Activity context, String packageName) {
        try {
            // getLaunchIntentForPackage returns null for a package with no launch activity or one
            // not installed; the next line then throws and the catch logs it.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.d("没有安装");
        }
    }

    /**
     * 检查当前应用是否安装
     *
     * @param c 上下文句柄
     * @param p 包名
     */
    public static boolean checkAppExit(Context c, String p) {
        PackageManager pm = c.getPackageManager();
        try {
            // The lookup throws NameNotFoundException when the package is absent, which becomes
            // false.
            pm.getPackageInfo(p, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取设备ID
     */
    public static String getAndroidId(Context context) {
        // Stays null if reading the setting throws.
        String androidId = null;
        try {
            androidId = Settings.System.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }
}
