// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which is not served here: the SDK's init config.
package com.bytedance.msdk.api.v2;

public class GMAdConfig {
    public final String appId;

    private GMAdConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Ignores its argument, unlike GroMore's builder, which keeps the setting.
         */
        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setPublisherDid(String did) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment info) {
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig(appId);
        }
    }
}
