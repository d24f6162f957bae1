/*
 * Serves requests arriving through JSBridge and replies through answer as JSON with code 1 or 0.
 * It reads the ad config asset and starts FXAd. It runs a real-name dialog with an ID checksum,
 * shares an invite link as a QR image and returns the stored login token. As FXAd's
 * AdControlCallBack it also logs each ad event to MobclickAgent, starts TurboAgent during
 * FXAd.init and fetches the login token through PhoneNumberAuthHelper once splash ends.
 */
package demo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.evlarix.kingofbrains.BuildConfig;
import com.evlarix.kingofbrains.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.melbenor.ads.AdInfoEntity;
import com.melbenor.ads.FXAd;
import com.melbenor.ads.enums.AdActionType;
import com.melbenor.ads.interfaces.AdControlCallBack;
import com.melbenor.ads.interfaces.AdStateListener;
import com.melbenor.ads.tool.ToastUtil;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import demo.entitys.QRCodeBean;
import demo.utils.LogUtil;
import demo.utils.NetWorkUtil;

public class MainActivity extends Activity implements AdControlCallBack {
    private static final int REQUEST_PHONE_STATE = 1;
    private static final String AD_CONFIG_FILE = "ad_config.json";

    public FrameLayout splashFl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        splashFl = findViewById(R.id.splashFl);
        JSBridge.mMainActivity = this;
    }

    /**
     * 回给前台：code、msg，key 不为空时再带一个字段
     */
    static void answer(int code, String msg, String key, Object value) {
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("msg", msg);
        if (key != null) {
            result.put(key, value);
        }
        JSBridge.callBack(result.toJSONString());
    }

    public void checkPhonePermission() {
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Asks only when the permission is not yet granted; the outcome comes back under
            // REQUEST_PHONE_STATE.
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE);
        }
    }

    /**
     * 读取广告配置并初始化广告，成功时把配置回给前台
     */
    public void getAdInfo() {
        String json;
        AdInfoEntity info;
        // An unreadable asset or malformed JSON replies code 0 and skips FXAd.init entirely.
        try (InputStream in = getAssets().open(AD_CONFIG_FILE)) {
            json = NetWorkUtil.readText(in);
            info = JSON.parseObject(json, AdInfoEntity.class);
        } catch (IOException | JSONException e) {
            LogUtil.e("广告配置读取失败 " + e);
            answer(0, "广告配置读取失败", null, null);
            return;
        }
        FXAd.getInstance().init(this, info, new FXAd.Config(Constants.sGameToken, BuildConfig.DEBUG), this, new AdStateListener() {
            @Override
            public void success() {
                // The raw text is parsed again so the reply carries the config as a nested JSON
                // object, not a string.
                answer(1, "获取广告配置成功", "data", JSON.parseObject(json));
            }

            @Override
            public void fail() {
                answer(0, "没有可用的广告", null, null);
            }
        });
    }

    /**
     * 实名认证：姓名和18位身份证号（校验码正确）都通过才回 code 1，取消回 code 0
     */
    public void realNameCheck() {
        // With the skip flag set, success is reported without showing the dialog.
        if (Constants.IsSkipCheckRealName) {
            answer(1, "实名认证成功", null, null);
            return;
        }
        View view = View.inflate(this, R.layout.dialog_real_name, null);
        EditText nameEt = view.findViewById(R.id.et_real_name);
        EditText idCardEt = view.findViewById(R.id.et_id_card);
        // The positive button gets no handler yet, and the dialog cannot be cancelled, so it
        // closes only through Cancel or a passing check.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("实名认证")
                .setView(view)
                .setCancelable(false)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", (d, which) -> answer(0, "取消实名认证", null, null))
                .show();
        // 校验不通过时对话框不关闭
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Upper-casing lets a lowercase x check digit match both the regex and the table.
            String idCard = idCardEt.getText().toString().trim().toUpperCase();
            if (nameEt.getText().toString().trim().isEmpty()) {
                ToastUtil.showToast("请输入真实姓名");
            } else if (idCard.isEmpty()) {
                ToastUtil.showToast("请输入身份证号");
            } else if (!isIdCardNumber(idCard)) {
                ToastUtil.showToast("身份证号不正确");
            } else {
                dialog.dismiss();
                answer(1, "实名认证成功", null, null);
            }
        });
    }

    private static boolean isIdCardNumber(String idCard) {
        // Shape check first, 17 digits then a digit or X, so the loop below reads only digits.
        if (!idCard.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < weights.length; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        // The remainder picks the expected check character: sum % 11 of 0 gives '1', 2 gives 'X',
        // 10 gives '2'.
        return "10X98765432".charAt(sum % 11) == idCard.charAt(17);
    }

    /**
     * 把邀请链接画成二维码图片，连同邀请码交给系统分享
     */
    public void share(QRCodeBean codeBean) {
        if (codeBean == null || TextUtils.isEmpty(codeBean.getUrl())) {
            answer(0, "没有分享链接", null, null);
            return;
        }
        try {
            // Encoded at 512 by 512 and drawn one pixel per matrix cell, black where the bit is
            // set and white otherwise.
            BitMatrix matrix = new QRCodeWriter().encode(codeBean.getUrl(), BarcodeFormat.QR_CODE, 512, 512);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            // A fixed name in the cache dir, so each share overwrites the previous image.
            File file = new File(getCacheDir(), "share_qr.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The authority must match a FileProvider declared as package name plus
            // ".fileprovider", or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/png");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            send.putExtra(Intent.EXTRA_TEXT, "邀请码：" + codeBean.getInvite_code());
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, "分享"));
            // Code 1 means the chooser was started, not that a share was completed.
            answer(1, "分享成功", null, null);
        } catch (WriterException | IOException e) {
            LogUtil.e("二维码生成失败 " + e);
            answer(0, "二维码生成失败", null, null);
        }
    }

    public void resultAliToken() {
        // checkAli fills the token asynchronously, so an empty value can mean the fetch is still
        // pending or did not succeed.
        if (TextUtils.isEmpty(Constants.AliToken)) {
            answer(0, "暂无一键登录token", null, null);
        } else {
            answer(1, "获取一键登录token成功", "token", Constants.AliToken);
        }
    }

    @Override
    public void postAdEvent(AdInfoEntity.AdBean adBean, AdActionType adActionType) {
        // Each ad event becomes a MobclickAgent event named by the action's act code, with
        // platform, ad id, type and price attached.
        Map<String, Object> map = new HashMap<>();
        map.put("platform", adBean.getPlatformType().getText());
        map.put("ad_id", adBean.getAdId());
        map.put("type", adBean.getType().getText());
        map.put("price", adBean.getPrice());
        MobclickAgent.onEventObject(this, adActionType.getAct(), map);
    }

    @Override
    public void registerLaunchPlatform() {
        TurboAgent.init(TurboConfig.Builder.create(getApplicationContext())
                .setAppId(Constants.KS_ID)
                .setAppChannel(Constants.Channel)
                .build());
    }

    /**
     * 阿里一键登录取 token，存到 Constants.AliToken
     */
    @Override
    public void checkAli() {
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                JSONObject json = JSON.parseObject(ret);
                // Only a result whose code field equals "600000" stores the token; any other
                // result leaves AliToken unchanged.
                if ("600000".equals(json.getString("code"))) {
                    Constants.AliToken = json.getString("token");
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                LogUtil.e("一键登录失败 " + ret);
            }
        });
        helper.setAuthSDKInfo(Constants.ALI_APP_KEY);
        // Requests the token with a 5000 ms timeout; results arrive in the listener above.
        helper.getLoginToken(this, 5000);
    }
}
