// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which is not served here: per-network request options.
package com.bytedance.msdk.api.v2.slot;

public class GMAdOptionUtil {
    public static class Option {
        public Option build() {
            return this;
        }
    }

    public static Option getGMAdSlotBaiduOption() {
        return new Option();
    }

    public static Option getGMAdSlotGDTOption() {
        return new Option();
    }
}
