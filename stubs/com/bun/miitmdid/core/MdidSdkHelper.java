// Stand-in for the phone makers' OAID service (MSA, com.bun.miitmdid), which is not served here: it answers that this device has no OAID.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        listener.OnSupport(false, () -> "");
        return 0;
    }
}
