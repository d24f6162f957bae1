// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which is not served here: user info for traffic segments.
package com.bytedance.msdk.api.v2;

public class GMConfigUserInfoForSegment {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
