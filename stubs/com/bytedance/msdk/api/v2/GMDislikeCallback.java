// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which is not served here: the dislike dialog's callback.
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {
    void onShow();

    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();
}
