// Stand-in for the Kuaishou attribution SDK (com.kwai.monitor), which is not served here: its init config.
package com.kwai.monitor.log;

import android.content.Context;

/**
 * create() drops its context, which the Kuaishou SDK's builder keeps for init.
 */
public class TurboConfig {
    public final String appId;
    public final String channel;

    private TurboConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public static class Builder {
        private String appId;
        private String channel;

        public static Builder create(Context context) {
            return new Builder();
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public TurboConfig build() {
            return new TurboConfig(appId, channel);
        }
    }
}
