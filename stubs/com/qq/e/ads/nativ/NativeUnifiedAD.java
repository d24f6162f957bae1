// Stand-in for the YLH ad SDK (com.qq.e), which is not served here: the native ad loader.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.Ads;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final String adId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String adId, NativeADUnifiedListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public void loadData(int count) {
        Ads.load(adId, () -> {
            List<NativeUnifiedADData> list = new ArrayList<>();
            // Exactly count ads; SDK may give fewer.
            for (int i = 0; i < count; i++) {
                list.add(new NativeUnifiedADData(adId));
            }
            listener.onADLoaded(list);
        }, listener::onNoAD);
    }
}
