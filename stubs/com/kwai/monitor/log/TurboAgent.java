// Stand-in for the Kuaishou attribution SDK (com.kwai.monitor), which is not served here: init and the register event. Each event it
// would send is kept in sEvents.
package com.kwai.monitor.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TurboAgent {
    public static final List<String> sEvents = new ArrayList<>();

    public static void init(TurboConfig config) {
        Log.i("TurboAgent", "init " + config.appId + " channel=" + config.channel);
    }

    public static void onRegister() {
        Log.i("TurboAgent", "register");
        sEvents.add("register");
    }
}
