/*
 * Screen size and dp-to-px conversion from the system display metrics, fetched again on each call.
 */
package com.melbenor.ads.tool;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp/px 换算，取自系统的显示参数
 */
public class DpiUtils {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getWidth() {
        return metrics().widthPixels;
    }

    public static int getHeight() {
        return metrics().heightPixels;
    }

    public static int dipTopx(float dip) {
        // Rounds to nearest: density 2.75 and 10 dip give 27.5 + 0.5 = 28.
        return (int) (dip * metrics().density + 0.5f);
    }
}
