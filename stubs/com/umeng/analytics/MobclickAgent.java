// Stand-in for the Umeng analytics SDK, which is not served here: its events. Each event it would send is kept
// in sEvents as "id" or "id {attributes}".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public static final List<String> sEvents = new ArrayList<>();

    public static void onEvent(Context context, String eventId) {
        send(eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        send(eventId + " " + map);
    }

    private static void send(String event) {
        Log.i("MobclickAgent", event);
        sEvents.add(event);
    }
}
