/*
 * Sets up the app at start: it reads the channel name, then starts MobclickAgent analytics with it
 * and registers the IWXAPI client. Static helpers expose the context, start IWXAPI authorization
 * and send analytics and TurboAgent events.
 */
package demo;

import android.app.Application;
import android.content.Context;

import com.kwai.monitor.log.TurboAgent;
import com.melbenor.ads.tool.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class MyApplication extends Application {
    private static final String UM_APP_KEY = "YOUR_UM_APP_KEY";

    private static Context sContext;
    public static IWXAPI iwxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        ToastUtil.init(this);
        // Read first because UMConfigure.init here and TurboAgent setup in MainActivity both use
        // Constants.Channel.
        Constants.Channel = readChannel();
        UMConfigure.init(this, UM_APP_KEY, Constants.Channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        iwxapi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, true);
        iwxapi.registerApp(Constants.WX_APP_ID);
    }

    /**
     * 渠道名：assets 里渠道文件的第一行
     */
    private String readChannel() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(Constants.CHANNEL_FILE_NAME)))) {
            String line = reader.readLine();
            // An empty file or a missing asset both give an empty channel instead of an error.
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            return "";
        }
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * 发起微信授权登录，结果由 WXEntryActivity 接收
     */
    public static void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The current time in milliseconds makes each request's state string distinct.
        req.state = "wx_login_" + System.currentTimeMillis();
        // A false result from sendReq is treated as the client not being installed, and code 0
        // goes back through MainActivity.answer.
        if (!iwxapi.sendReq(req)) {
            ToastUtil.showToast("您还未安装微信客户端");
            MainActivity.answer(0, "未安装微信", null, null);
        }
    }

    /**
     * 快手归因：注册事件
     */
    public static void registerKS() {
        TurboAgent.onRegister();
    }

    public static void sendUMEvent(String name) {
        MobclickAgent.onEvent(sContext, name);
    }
}
