/*
 * Receives the WeChat OpenSDK result of an authorization request: onCreate hands the launching
 * intent to the shared IWXAPI held in MyApplication, which then calls back onReq or onResp on this
 * activity. A successful login response passes its authorization code to
 * NetWorkUtil.getWxTokenCode. Denial, cancel and other outcomes are only logged.
 */
package com.evlarix.kingofbrains.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import demo.Constants;
import demo.MyApplication;
import demo.utils.LogUtil;
import demo.utils.NetWorkUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    // 微信授权登录的响应类型
    private static final int RETURN_MSG_TYPE_LOGIN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("WXEntryActivity onCreate");
        // The shared instance is created and registered with WX_APP_ID only when none exists yet,
        // so handleIntent always has an API to dispatch through.
        if (MyApplication.iwxapi == null) {
            MyApplication.iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), Constants.WX_APP_ID, true);
            MyApplication.iwxapi.registerApp(Constants.WX_APP_ID);
        }
        MyApplication.iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtil.d("WXEntryActivity onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.d("WXEntryActivity onResp " + resp.getType());
        // Only login responses are cast to SendAuth.Resp, so other response types never reach the
        // cast.
        if (resp.getType() == RETURN_MSG_TYPE_LOGIN) {
            SendAuth.Resp sendResp = (SendAuth.Resp) resp;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    //用户同意
                    LogUtil.e("onResp" + "用户微信授权登录成功");
                    // For a granted login, sendResp.code carries the authorization code.
                    NetWorkUtil.getWxTokenCode(sendResp.code);
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //用户拒绝授权
                    LogUtil.e("onResp" + "用户拒绝微信授权登录");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //用户取消
                    LogUtil.e("onResp" + "用户取消微信授权登录 " + sendResp.state);
                    finish();
                    break;
                default:
                    LogUtil.e("onResp" + "微信授权登录失败");
                    finish();
                    break;
            }
        } else {
            LogUtil.e("onResp" + "微信授权登录失败");
        }
        // Runs after the switch for every response type, including non-login ones that skip the
        // finish calls above.
        onBackPressed();
    }
}
