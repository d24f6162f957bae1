package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Vibrator;

import com.alibaba.fastjson.JSONObject;
import com.evlarix.kingofbrains.R;
import com.kwai.monitor.log.TurboAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class BridgeTest extends RunningApp {

    @Test
    public void appStartsWithMainActivityAsTheBridgesActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertSame(activity, JSBridge.mMainActivity);
        assertSame(activity.findViewById(R.id.splashFl), activity.splashFl);
        assertEquals("official", Constants.Channel);
    }

    @Test
    public void postUserInfoKeepsTheUserAndSendsTheRegisterEvent() throws Exception {
        send("{\"method\":\"post_user_info\",\"token\":\"t1\",\"uid\":\"u1\"}");
        assertEquals("t1", Constants.sGameToken);
        assertEquals("u1", Constants.sUid);
        assertEquals("[register]", TurboAgent.sEvents.toString());
    }

    @Test
    public void getPermissionAsksOnlyWhileNotGranted() throws Exception {
        send("{\"method\":\"get_permission\"}");
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);

        shadowOf(activity).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        send("{\"method\":\"get_permission\"}");
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void copiedCodeComesBackInSystemInfo() throws Exception {
        assertEquals("", call("{\"method\":\"system_info\"}").getString("invite_code"));

        send("{\"method\":\"copy_code\",\"invite_code\":\"AB12\"}");
        JSONObject info = call("{\"method\":\"system_info\"}");
        assertEquals(1, info.getIntValue("code"));
        assertEquals("AB12", info.getString("invite_code"));
        assertEquals("official", info.getString("channel"));
        assertEquals("", info.getString("oaid"));
        assertEquals("", info.getString("imei"));
        assertEquals("35", info.getString("system_version"));
        assertEquals("robolectric-robolectric", info.getString("phone_model"));
    }

    @Test
    public void vibratesShortAndLong() throws Exception {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        send("{\"method\":\"short_vibrate\"}");
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        send("{\"method\":\"long_vibrate\"}");
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void appInfoAnswersStatusBarAndVersion() throws Exception {
        JSONObject info = call("{\"method\":\"app_info\"}");
        assertEquals(1, info.getIntValue("code"));
        assertEquals(activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android")), info.getIntValue("status_height"));
        assertTrue(info.getIntValue("status_height") > 0);
        assertEquals("20", info.getString("app_version"));
        assertEquals("1.2.0", info.getString("app_version_name"));
        assertEquals(Constants.APP_ID, info.getString("app_id"));
        assertEquals(Constants.APP_SECRET, info.getString("app_key"));
    }

    @Test
    public void emptyOrUnknownRequestsAreNotAnswered() throws Exception {
        assertNull(call(""));
        assertNull(call("{\"method\":\"no_such_method\"}"));
        assertEquals(1, call("{\"method\":\"app_info\"}").getIntValue("code"));
    }
}
