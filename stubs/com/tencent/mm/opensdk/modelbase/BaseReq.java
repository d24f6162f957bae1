// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), served only as an aar whose login needs the WeChat app: a request to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
