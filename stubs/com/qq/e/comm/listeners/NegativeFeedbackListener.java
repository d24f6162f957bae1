// Stand-in for the YLH ad SDK (com.qq.e), which is not served here: the complaint listener.
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
