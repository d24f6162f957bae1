// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which is not served here: the eCPM of a shown ad.
package com.bytedance.msdk.api.v2;

public class GMAdEcpmInfo {
    private final String preEcpm;
    private final String requestId;

    public GMAdEcpmInfo(String preEcpm, String requestId) {
        this.preEcpm = preEcpm;
        this.requestId = requestId;
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    public String getRequestId() {
        return requestId;
    }
}
