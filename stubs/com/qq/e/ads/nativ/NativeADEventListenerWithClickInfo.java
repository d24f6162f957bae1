// Stand-in for the YLH ad SDK (com.qq.e), which is not served here: a native ad's event listener.
package com.qq.e.ads.nativ;

import android.view.View;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListenerWithClickInfo {
    void onADClicked(View view);

    void onADExposed();

    void onADError(AdError adError);

    void onADStatusChanged();
}
