// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which is not served here: the callback for the loaded mediation config.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
