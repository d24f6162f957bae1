// Stand-in for the LayaAir engine's bridge to the game's JavaScript, a host this machine lacks: each answer
// the app hands to the game is logged and kept in sAnswers, for the launcher to print and tests to read.
package layaair.game.browser;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ExportJavaFunction {
    public static final List<String> sAnswers = new ArrayList<>();

    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i("LayaAir", cls.getSimpleName() + "." + method + " -> " + value);
        sAnswers.add(String.valueOf(value));
    }
}
