/*
 * Carries commands from the game's JavaScript side to native Android code and sends replies back.
 * sendMsg handles commands that need no answer and sendMsgWithCallBack those that do. Both post to
 * m_Handler, parse the JSON message and switch on its method field to run clipboard, vibration,
 * update, login, device-info, ad or share actions. Replies are beans serialized to JSON with a
 * code and msg, where code 1 means success and 0 failure, and they are passed to callBack. Replies
 * for ads and device info are sent later from listeners, so they can arrive after the posted task
 * has finished.
 */
package demo;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melbenor.ads.FXAd;
import com.melbenor.ads.interfaces.AdListener;
import com.melbenor.ads.interfaces.AdRewardVideoListener;
import com.melbenor.ads.tool.ToastUtil;

import demo.entitys.BaseBean;
import demo.entitys.JS2NativeBean;
import demo.entitys.JS2NativeUpdateEntity;
import demo.entitys.JS2NativeUserInfoBean;
import demo.entitys.QRCodeBean;
import demo.entitys.SystemInfoResult;
import demo.utils.AppUtil;
import demo.utils.DeviceIdUtil;
import demo.utils.DownloadUtil;
import demo.utils.LogUtil;
import demo.utils.StatusBarCompat;

import layaair.game.browser.ExportJavaFunction;

public class JSBridge {

    /**
     * Tied to the main looper, so every message handled below runs on the UI thread whatever
     * thread the JavaScript call arrived on. Messages are processed one at a time in arrival
     * order.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Not set in this class, yet most cases dereference it, so it has to be assigned before the
     * front end sends messages that use it.
     */
    public static MainActivity mMainActivity = null;
    /**
     * Constant switch for all three ad cases: when false, each replies at once with a code 1 bean
     * and no SDK call is made.
     */
    private static final boolean ShowAd = true;

    public static void hideSplash() {
        m_Handler.post(() -> {

        });
    }

    /**
     * 无反馈的协议
     */
    public static void sendMsg(String msg) {
        m_Handler.post(() -> {
            LogUtil.i("sendMsg: " + msg);
            // 这里直接和前台协议好，通过什么返回数据，转化成什么类即可
            if (msg.contains("method")) {
                //客户端先解析
                JS2NativeBean bean = JSON.parseObject(msg, JS2NativeBean.class);
                // The check before parsing only looks for the text method anywhere in msg, so text
                // without that word is ignored silently. A null parse result is logged and
                // dropped.
                if(null == bean) {
                    LogUtil.e("sendMsg: 消息解析失败 ---> " + msg);
                    return;
                }
                LogUtil.i("sendMsg: " + bean.toString());
                //分发执行
                switch (bean.getMethod()) {
                    //前台上传用户信息
                    case "post_user_info":
                        // Each case reparses the full msg into its own bean class, because the
                        // base bean only carries the method name and the generic data field.
                        JS2NativeUserInfoBean userBean = JSON.parseObject(msg, JS2NativeUserInfoBean.class);
                        // Token and uid are stored before MyApplication.registerKS is called, so
                        // they are already set when it runs.
                        Constants.sGameToken = userBean.getToken();
                        Constants.sUid = userBean.getUid();
                        // 激活快手账号
                        MyApplication.registerKS();
                        break;

                    case "update":
                        // The nested data object becomes the shared update info, and its version
                        // and download address drive the steps below.
                        Constants.sUpdateBean = JSON.parseObject(msg, JS2NativeUpdateEntity.class).getData();
                        // The file name is app name, underscore, update version and .apk; for
                        // example, name Brain and version 2.1.0 give Brain_2.1.0.apk. The same
                        // name is passed to the existence check and to the download or permission
                        // step.
                        DownloadUtil.UpdateAppName = AppUtil.getAppName() + "_" + Constants.sUpdateBean.getAppVersion() + ".apk";
                        // An apk already saved under that name is not downloaded again: the flow
                        // goes straight to the install-permission check and logs an Update event.
                        if (DownloadUtil.getInstance().checkApkIsExit(DownloadUtil.UpdateAppName)) {
                            //直接检测apk的安装权限是否OK，提示用户授权并安装
                            MyApplication.sendUMEvent("Update");
                            DownloadUtil.getInstance().checkPermission(mMainActivity, DownloadUtil.UpdateAppName);
                        } else {
                            DownloadUtil.getInstance().downloadApk(mMainActivity, Constants.sUpdateBean.getAddress(), DownloadUtil.UpdateAppName, true);
                        }
                        break;

                    case "get_permission":
                        //检查和提示用户授权权限
                        mMainActivity.checkPhonePermission();
                        break;

                    case "copy_code":
                        QRCodeBean codeBean = JSON.parseObject(msg, QRCodeBean.class);
                        // system_info later reads an invite code back from the clipboard through
                        // getInviteCodeFromClipBoard.
                        AppUtil.copyToClipBoard(MyApplication.getContext(), codeBean.getInvite_code());
                        break;
                    case "short_vibrate":
                        // The two vibrate cases differ only in the duration argument, 50 versus
                        // 500.
                        AppUtil.Vibrate(mMainActivity, 50);
                        break;
                    case "long_vibrate":
                        AppUtil.Vibrate(mMainActivity, 500);
                        break;
                }
            }
        });
    }

    /**
     * 有反馈的协议
     *
     * @param msg 前台传来的json消息，method字段标识要执行的功能；结果通过callBack以json的code & msg字段返回
     */
    public static void sendMsgWithCallBack(String msg) {
        // Unlike sendMsg, no substring check comes before parsing, so every message is handed to
        // the JSON parser.
        m_Handler.post(() -> {

            LogUtil.i("sendMsgWithCallBack 接收到消息");
            LogUtil.i(msg);
            //前台传过来的json数据，直接转成相对应的Bean实例
            JS2NativeBean bean = JSON.parseObject(msg, JS2NativeBean.class);
            if(null == bean) {
                LogUtil.e("sendMsgWithCallBack 消息解析失败 ---> " + msg);
                return;
            }
            //分发和处理相对应的功能
            switch (bean.getMethod()) {
                //获取配置的广告数据
                case "get_ad_json":
                    // This case, wx_login, check_real_name and ali_check send no reply from this
                    // method. Any answer has to come from the code they call.
                    mMainActivity.getAdInfo();
                    break;

                //用户微信登陆
                case "wx_login":

                    MyApplication.wxLogin();
                    break;

                //实名认证
                case "check_real_name":
                    mMainActivity.realNameCheck();
                    break;

                //请求手机信息
                case "system_info":
                    // The reply is built inside the callback given to init, so OAID and IMEI are
                    // read only once DeviceIdUtil has invoked it. The answer therefore reaches the
                    // front end asynchronously.
                    DeviceIdUtil.getInstance().init(mMainActivity, () -> {
                        SystemInfoResult result = new SystemInfoResult();
                        result.setCode(1);
                        result.setMsg("返回手机系统信息");
                        result.setPhone_id(AppUtil.getAndroidId(mMainActivity));
                        result.setOaid(DeviceIdUtil.getInstance().getOAID());
                        result.setImei(DeviceIdUtil.getInstance().getIMEI(mMainActivity));
                        // http.agent is the standard Java system property for the default HTTP
                        // user agent.
                        result.setUa(System.getProperty("http.agent"));
                        result.setSystem_version(String.valueOf(Build.VERSION.SDK_INT));
                        // Brand and model are joined by a dash; for example, brand B and model M
                        // give B-M.
                        result.setPhone_model(AppUtil.getPhoneBrand() + "-" + AppUtil.getPhoneModel());
                        result.setInvite_code(AppUtil.getInviteCodeFromClipBoard(mMainActivity));
                        result.setChannel(Constants.Channel);
                        String system_info_result = JSONObject.toJSONString(result);
                        LogUtil.d(result.toString());
                        callBack(system_info_result);
                    });
                    break;

                //请求应用信息，包括StatusBar高度和版本
                case "app_info":
                    // Built and answered synchronously inside this handler, unlike system_info.
                    SystemInfoResult infoResult = new SystemInfoResult();
                    infoResult.setCode(1);
                    infoResult.setMsg("返回应用信息");
                    infoResult.setStatus_height(StatusBarCompat.getStatusBarHeight(mMainActivity));
                    // Version code and version name are both sent as strings.
                    infoResult.setApp_version(String.valueOf(AppUtil.getVersionCode(mMainActivity)));
                    infoResult.setApp_version_name(String.valueOf(AppUtil.getVersionName(mMainActivity)));
                    infoResult.setApp_id(Constants.APP_ID);
                    infoResult.setApp_key(Constants.APP_SECRET);
                    callBack(JSONObject.toJSONString(infoResult));
                    break;
                //显示插屏广告
                case "show_it_ad":
                    if (ShowAd) {
                        FXAd.getInstance().showItVideoAd(mMainActivity, new AdListener() {
                            @Override
                            public void show() {

                            }

                            @Override
                            public void click() {

                            }

                            // The interstitial reply comes only from close (code 1) or showFail
                            // (code 0); show and click send nothing.
                            @Override
                            public void close() {

                                BaseBean baseBean = new BaseBean();
                                baseBean.setCode(1);
                                baseBean.setMsg("插屏播放成功");
                                JSBridge.callBack(JSONObject.toJSONString(baseBean));
                            }

                            @Override
                            public void showFail() {
                                BaseBean baseBean = new BaseBean();
                                baseBean.setCode(0);
                                baseBean.setMsg("插屏播放失败");
                                JSBridge.callBack(JSONObject.toJSONString(baseBean));
                            }
                        });
                    } else {
                        BaseBean baseBean = new BaseBean();
                        baseBean.setCode(1);
                        baseBean.setMsg("插屏播放完成");
                        JSBridge.callBack(JSONObject.toJSONString(baseBean));
                    }
                    break;
                //显示激励广告 (回调需要给游戏端告知是否获得奖励)
                case "show_video":
                    // data is cast to String and only chooses the toast text shown when the video
                    // starts. An unrecognized tag falls back to the generic reward text.
                    String tag = (String) bean.getData();
                    if (ShowAd) {
                        FXAd.getInstance().showRewardVideoAd(mMainActivity, new AdRewardVideoListener() {
                            @Override
                            public void show() {
                                switch (tag) {
                                    case "ND":
                                        ToastUtil.showToast("观看完整视频可完成炼丹");
                                        break;
                                    case "QQ":
                                        ToastUtil.showToast("观看完整视频可立即抽签");
                                        break;
                                    case "XW":
                                        ToastUtil.showToast("观看完整视频可领取修为");
                                        break;
                                    case "WX":
                                        ToastUtil.showToast("观看完整视频可领取悟性");
                                        break;
                                    default:
                                        ToastUtil.showToast("观看完整视频可领取红包");
                                        break;
                                }
                            }

                            @Override
                            public void click() {

                            }

                            // Closing sends nothing; the front end learns the outcome from
                            // getAward or showFail.
                            @Override
                            public void close() {

                            }

                            @Override
                            public void showFail() {
                                BaseBean baseBean = new BaseBean();
                                baseBean.setCode(0);
                                baseBean.setMsg("激励视频播放失败");
                                JSBridge.callBack(JSONObject.toJSONString(baseBean));
                            }

                            @Override
                            public void getAward(boolean verify, boolean isRewardValid, boolean complete) {
                                BaseBean baseBean = new BaseBean();
                                // Only verify sets the code and message, and isRewardValid and
                                // complete are not read. So verify true with complete false still
                                // answers code 1.
                                baseBean.setCode(verify ? 1 : 0);
                                baseBean.setMsg(verify ? "获得奖励" : "未获得奖励");
                                JSBridge.callBack(JSONObject.toJSONString(baseBean));
                            }
                        });
                    } else {
                        BaseBean baseBean = new BaseBean();
                        baseBean.setCode(1);
                        baseBean.setMsg("获得奖励");
                        callBack(JSONObject.toJSONString(baseBean));
                    }
                    break;

                //显示开屏广告
                case "show_splash_ad":
                    if (ShowAd) {
                        // The splash ad is placed in MainActivity's splashFl container. Like the
                        // interstitial, it replies only from close or showFail.
                        FXAd.getInstance().showSplash(mMainActivity, mMainActivity.splashFl, new AdListener() {
                            @Override
                            public void show() {

                            }

                            @Override
                            public void click() {

                            }

                            @Override
                            public void close() {
                                BaseBean baseBean = new BaseBean();
                                baseBean.setCode(1);
                                baseBean.setMsg("开屏播放成功");
                                JSBridge.callBack(JSONObject.toJSONString(baseBean));
                            }

                            @Override
                            public void showFail() {
                                BaseBean baseBean = new BaseBean();
                                baseBean.setCode(0);
                                baseBean.setMsg("开屏播放失败");
                                JSBridge.callBack(JSONObject.toJSONString(baseBean));
                            }
                        });
                    } else {
                        BaseBean baseBean = new BaseBean();
                        baseBean.setCode(1);
                        baseBean.setMsg("开屏播放完成");
                        JSBridge.callBack(JSONObject.toJSONString(baseBean));
                    }
                    break;

                //分享二维码
                case "show_qr":
                    // Parsed with the same bean class as copy_code, then handed whole to
                    // MainActivity.share.
                    QRCodeBean codeBean = JSON.parseObject(msg, QRCodeBean.class);
                    mMainActivity.share(codeBean);
                    break;

                //阿里一键登录
                case "ali_check":
                    mMainActivity.resultAliToken();

            }
        });
    }

    /**
     * 反馈给前台，前台通过回调给赋值的方法
     *
     * @param result_data 返回给前台的json数据
     */
    public static void callBack(final String result_data) {
        LogUtil.d("callBack result_data=" + result_data);
        // LayaAir routes result_data to the JavaScript callback bound to this class's
        // sendMsgWithCallBack. That is why ad listeners can answer through here long after the
        // original call returned.
        ExportJavaFunction.CallBackToJS(JSBridge.class,
                "sendMsgWithCallBack", result_data);
    }

}
