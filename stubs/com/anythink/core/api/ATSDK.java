// Stand-in for the TopOn ad SDK (com.anythink), which is not served here: init and the custom traffic map.
// The map last set is kept in sCustomMap, as the SDK would send it with the next requests.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ATSDK {
    public static Map<String, Object> sCustomMap = new HashMap<>();

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void init(Context context, String appId, String appKey) {
        Log.i("anythink", "init " + appId);
    }

    public static void initCustomMap(Map<String, Object> customMap) {
        sCustomMap = new HashMap<>(customMap);
    }
}
