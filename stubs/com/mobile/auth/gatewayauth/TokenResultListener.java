// Stand-in for Alibaba's one-tap login SDK (com.mobile.auth.gatewayauth), which is not served here: the token listener.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
