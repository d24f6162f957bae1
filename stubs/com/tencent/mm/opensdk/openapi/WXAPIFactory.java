// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), served only as an aar whose login needs the WeChat app: the API factory. sendReq fails when no
// com.tencent.mm package is installed; else it plays the WeChat app: the user answers sUserAnswer (ERR_OK unless
// a test sets it), and WeChat starts <package>.wxapi.WXEntryActivity with the answer, a code made from the
// request, and its state. handleIntent turns that intent back into a SendAuth.Resp.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WXAPIFactory {
    public static int sUserAnswer = BaseResp.ErrCode.ERR_OK;

    private static final String EXTRA_TYPE = "wx_type";
    private static final String EXTRA_ERR = "wx_err_code";
    private static final String EXTRA_CODE = "wx_code";
    private static final String EXTRA_STATE = "wx_state";

    /**
     * checkSignature is ignored here, though the real SDK then verifies the WeChat app's
     * signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        Context app = context.getApplicationContext();
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                try {
                    app.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
                // Only SendAuth.Req works here; other requests, which the real SDK sends, throw
                // ClassCastException.
                SendAuth.Req auth = (SendAuth.Req) req;
                Intent intent = new Intent().setComponent(new ComponentName(app.getPackageName(),
                        app.getPackageName() + ".wxapi.WXEntryActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(EXTRA_TYPE, req.getType());
                intent.putExtra(EXTRA_ERR, sUserAnswer);
                intent.putExtra(EXTRA_CODE, Integer.toHexString((appId + auth.scope + auth.state).hashCode()));
                intent.putExtra(EXTRA_STATE, auth.state);
                app.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != SendAuth.TYPE) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR, BaseResp.ErrCode.ERR_OK);
                resp.code = resp.errCode == BaseResp.ErrCode.ERR_OK ? intent.getStringExtra(EXTRA_CODE) : null;
                resp.state = intent.getStringExtra(EXTRA_STATE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
