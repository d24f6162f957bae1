/*
 * Tests wx_login, and the token lookup that follows WeChat's code, through the answers the app
 * sends back. With WeChat installed, the login answers once with code 1, an openid and an access
 * token. Without WeChat it answers 0 with a toast. An empty code, or a token endpoint that cannot
 * be reached, answers 0. A cancelled login closes WXEntryActivity without answering.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlarix.kingofbrains.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.ServerSocket;

import demo.utils.NetWorkUtil;

public class WxLoginTest extends RunningApp {

    /**
     * Parses the most recent answer.
     */
    private static JSONObject lastAnswer() {
        return JSON.parseObject(answers().get(answers().size() - 1));
    }

    @Test
    public void loginAnswersTheTokenForWeChatsCode() throws Exception {
        Launch.installWeChat();
        JSONObject answer = call("{\"method\":\"wx_login\"}");
        assertEquals(1, answer.getIntValue("code"));
        // Expects "o_" plus the hex of WX_APP_ID's hashCode as the openid.
        assertEquals("o_" + Integer.toHexString(Constants.WX_APP_ID.hashCode()), answer.getString("openid"));
        assertTrue(answer.getString("access_token").startsWith("at_"));
        // Exactly one answer, so the login does not answer twice.
        assertEquals(1, answers().size());
    }

    @Test
    public void withoutWeChatItSaysSo() throws Exception {
        assertEquals(0, call("{\"method\":\"wx_login\"}").getIntValue("code"));
        assertEquals("您还未安装微信客户端", Launch.toastText());
        assertTrue(Launch.sent.isEmpty());
    }

    @Test
    public void anErrorOrNoAnswerFromTheTokenEndpointAnswersZero() throws Exception {
        // Runs the token lookup on JSBridge's handler; settling lets it run. An empty code answers
        // 0 with "missing code".
        JSBridge.m_Handler.post(() -> NetWorkUtil.getWxTokenCode(""));
        Launch.settle();
        assertEquals(0, lastAnswer().getIntValue("code"));
        assertEquals("missing code", lastAnswer().getString("msg"));

        // Binding and then closing a socket on port 0 leaves a port with nothing listening, so the
        // lookup below cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            NetWorkUtil.sWxApiBase = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        JSBridge.m_Handler.post(() -> NetWorkUtil.getWxTokenCode("c1"));
        Launch.settle();
        // One answer per lookup: the failed connection still answers.
        assertEquals(2, answers().size());
        assertEquals(0, lastAnswer().getIntValue("code"));
    }

    @Test
    public void aCancelledLoginFinishesWithoutAnAnswer() throws Exception {
        Launch.installWeChat();
        // RunningApp resets this to ERR_OK before each test.
        WXAPIFactory.sUserAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;
        MyApplication.wxLogin();
        // Builds WXEntryActivity from the intent the app started and runs its lifecycle.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                shadowOf(activity.getApplication()).getNextStartedActivity()).setup().get();
        Launch.settle();
        assertTrue(entry.isFinishing());
        assertTrue(answers().isEmpty());
    }
}
