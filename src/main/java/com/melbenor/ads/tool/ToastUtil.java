/*
 * Shows centered short or long toasts through one shared Toast whose view is a TextView inflated
 * from toast_view. init must run before showToast or showLongToast, because both write into the
 * fields it sets.
 */
package com.melbenor.ads.tool;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melbenor.ads.R;

public class ToastUtil {

    private static Toast myToast;

    private static TextView toastTv;

    public static void init(Context context) {
        myToast = new Toast(context);
        toastTv = (TextView) View.inflate(context, R.layout.toast_view, null);
        myToast.setGravity(Gravity.CENTER, 0, 0);
        myToast.setView(toastTv);
    }

    public static void showToast(String t) {
        // Reuses the single toast, so a new message replaces the text of one still on screen.
        toastTv.setText(t);
        myToast.setDuration(Toast.LENGTH_SHORT);
        myToast.show();
    }

    public static void showLongToast(String t) {
        toastTv.setText(t);
        myToast.setDuration(Toast.LENGTH_LONG);
        myToast.show();
    }
}
