package demo;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kwai.monitor.log.TurboAgent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

/**
 * The app started as the engine starts it (see Launch), with the requests of a test sent through JSBridge.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {
    /**
     * A new activity is started for each test.
     */
    protected MainActivity activity;

    /**
     * These statics can carry over from an earlier test in the same JVM, so they are reset before
     * the app starts.
     */
    @Before
    public void startApp() throws Exception {
        Constants.sGameToken = "";
        Constants.AliToken = "";
        Constants.IsSkipCheckRealName = false;
        MobclickAgent.sEvents.clear();
        TurboAgent.sEvents.clear();
        // The WeChat stub grants the login unless a test sets another answer.
        WXAPIFactory.sUserAnswer = BaseResp.ErrCode.ERR_OK;
        // FileProvider keeps each authority's roots, which are another test's folders by now
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        activity = Launch.start();
        // Runs the work the start posted, so each test begins with the app fully up.
        Launch.settle();
    }

    /**
     * For requests that give no answer. Posted work is run before returning.
     */
    protected static void send(String json) throws Exception {
        JSBridge.sendMsg(json);
        Launch.settle();
    }

    /** Sends a request that gets an answer; returns the last answer, or null when none came. */
    protected static JSONObject call(String json) throws Exception {
        int before = answers().size();
        JSBridge.sendMsgWithCallBack(json);
        Launch.settle();
        // Only the last answer is returned, so a request that answers several times shows only its
        // final one.
        return answers().size() > before ? JSON.parseObject(answers().get(answers().size() - 1)) : null;
    }

    protected static List<String> answers() {
        return ExportJavaFunction.sAnswers;
    }
}
