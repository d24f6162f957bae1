// Stand-in for the YLH ad SDK (com.qq.e), which is not served here: a loaded native ad: a single image ad with a
// text title. Binding it to views reports the exposure; a tap on a clickable view reports that view's click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.Ads;

import java.util.Collections;
import java.util.List;

public class NativeUnifiedADData {
    private final String adId;
    private NativeADEventListenerWithClickInfo listener;

    NativeUnifiedADData(String adId) {
        this.adId = adId;
    }

    public String getTitle() {
        return "Ad " + adId;
    }

    public String getDesc() {
        return "Native ad " + adId;
    }

    public String getCTAText() {
        return "";
    }

    public int getAdPatternType() {
        return 1;
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.onADClicked(v));
        }
        Ads.post(() -> listener.onADExposed());
    }

    public void setNativeAdEventListener(NativeADEventListenerWithClickInfo listener) {
        this.listener = listener;
    }

    /**
     * The media view is left empty here; the SDK plays the video in it.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, Object mediaListener) {
    }
}
