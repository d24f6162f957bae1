package demo.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import demo.Constants;
import demo.JSBridge;

public class NetWorkUtil {
    /**
     * 微信开放平台接口地址
     */
    public static String sWxApiBase = "https://api.weixin.qq.com/";

    /**
     * 用微信授权的 code 换 access_token 和 openid，结果回给前台
     */
    public static void getWxTokenCode(String code) {
        new Thread(() -> {
            JSONObject result = new JSONObject();
            try {
                String url = sWxApiBase + "sns/oauth2/access_token?appid=" + Constants.WX_APP_ID
                        + "&secret=" + Constants.WX_APP_SECRET + "&code=" + URLEncoder.encode(code, "UTF-8")
                        + "&grant_type=authorization_code";
                JSONObject answer = JSON.parseObject(get(url));
                if (answer.containsKey("errcode")) {
                    result.put("code", 0);
                    result.put("msg", answer.getString("errmsg"));
                } else {
                    result.put("code", 1);
                    result.put("msg", "微信登录成功");
                    result.put("access_token", answer.getString("access_token"));
                    result.put("openid", answer.getString("openid"));
                }
            } catch (Exception e) {
                LogUtil.e("getWxTokenCode " + e);
                result.put("code", 0);
                result.put("msg", "微信登录失败：" + e.getMessage());
            }
            JSBridge.m_Handler.post(() -> JSBridge.callBack(result.toJSONString()));
        }).start();
    }

    private static String get(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try (InputStream in = conn.getInputStream()) {
            return readText(in);
        } finally {
            conn.disconnect();
        }
    }

    /**
     * 读出流里的全部文字（UTF-8）
     */
    public static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
