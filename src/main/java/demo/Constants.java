/*
 * Holds app-wide identifiers for the platform and SDKs, together with mutable static state shared
 * across the app. JSBridge writes the update info, game token and uid from front-end messages, and
 * reads Channel, APP_ID and APP_SECRET when it replies.
 */
package demo;

import demo.entitys.UpdateEntity;

public class Constants {
    public static final boolean isTestModel = false;
    public static final String ANDROID_NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String KS_CHANNEL = "ks_channel";
    public static final String KS_ID = "YOUR_KS_ID";
    public static final String Android = "1";
    public static final String CHANNEL_FILE_NAME = "channel_file";

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    /**
     * WXEntryActivity uses this to create and register the shared IWXAPI when none exists.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    /**
     * 渠道
     */
    public static String Channel = "";

    /**
     * 前台需要的更新信息
     */
    public static UpdateEntity sUpdateBean;

    /**
     * 前台上传的用户token
     */
    public static String sGameToken = "";

    /**
     * 用户在服务器的唯一标识
     */
    public static String sUid = "";

    /**
     * 阿里一键登录时候的token
     */
    public static String AliToken = "";

    /**
     * 跳过实名认证的开关（false,表示走实名认证）
     */
    public static boolean IsSkipCheckRealName = false;

    public static final String ALI_APP_KEY = "YOUR_ALI_APP_KEY";

    public static final int COPY_CODE = 0x1;


}
