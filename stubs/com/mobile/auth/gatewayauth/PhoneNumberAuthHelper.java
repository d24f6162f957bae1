// Stand-in for Alibaba's one-tap login SDK (com.mobile.auth.gatewayauth), which is not served here: the helper. With an SDK key set, getLoginToken
// answers (on the main looper) code 600000 and a token made per call; without one it fails.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class PhoneNumberAuthHelper {
    private static int sCalls;

    private final TokenResultListener listener;
    private String authInfo;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        // New helper per call here; the SDK returns one shared instance.
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthSDKInfo(String info) {
        authInfo = info;
    }

    public void getLoginToken(Context context, int timeout) {
        int call = ++sCalls;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(authInfo)) {
                listener.onTokenFailed("{\"code\":\"600017\",\"msg\":\"no sdk info\"}");
            } else {
                listener.onTokenSuccess("{\"code\":\"600000\",\"token\":\"tk_"
                        + Integer.toHexString(authInfo.hashCode()) + "_" + call + "\"}");
            }
        });
    }
}
