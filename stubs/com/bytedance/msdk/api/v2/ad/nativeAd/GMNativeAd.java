// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which is not served here: a loaded native ad. It is self-rendered
// (no express view) with a text title and no image; render() reports the show, a tap on a click view the click.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

import java.util.Collections;
import java.util.List;

public class GMNativeAd extends GMBaseAd {
    private GMNativeAdListener mListener;

    public GMNativeAd(Context context, String adId) {
        super(context, adId);
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        mListener = listener;
    }

    public View getExpressView() {
        return null;
    }

    /**
     * The title is built from the ad id here; the SDK gives the served ad's title.
     */
    public String getTitle() {
        return "Ad " + mAdId;
    }

    public String getDescription() {
        return "Native ad " + mAdId;
    }

    public String getActionText() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public List<String> getImageList() {
        return Collections.emptyList();
    }

    public void registerView(View container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> mListener.onAdClick());
        }
    }

    public void render() {
        post(() -> mListener.onAdShow());
    }
}
