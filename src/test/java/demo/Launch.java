package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evlarix.kingofbrains.R;
import com.kwai.monitor.log.TurboAgent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import demo.utils.NetWorkUtil;
import layaair.game.browser.ExportJavaFunction;
import wxserver.WxApiServer;

/**
 * Plays the LayaAir engine: starts the app, sends each request line of a file to JSBridge
 * ("sendMsg {json}" or "sendMsgWithCallBack {json}"), lets the work settle, and prints what came back.
 * "realname NAME ID" fills the real-name dialog and confirms it, "realname cancel" cancels it.
 * Run: mvn -q test -Dtest=Launch -Dmsgs=FILE [-Dwechat=false] [-DwechatAnswer=-2] [-DcanInstall=true]
 *      [-Dgrant=PERMISSION,...]
 * Tests use its start() and settle().
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /** Intents the app sent out of the app (installer, share sheet, settings). */
    public static final List<Intent> sent = new ArrayList<>();
    private static WxApiServer wxServer;
    private static int answersShown, sentShown, toastsShown, umengShown, kuaishouShown;
    private static AlertDialog dialogShown;
    private static ShadowActivity.PermissionsRequest askShown;

    /** Starts MainActivity (Robolectric has started MyApplication) with WeChat's API stand-in on loopback. */
    public static MainActivity start() throws Exception {
        ExportJavaFunction.sAnswers.clear();
        sent.clear();
        answersShown = sentShown = toastsShown = 0;
        if (wxServer == null) {
            wxServer = new WxApiServer();
        }
        NetWorkUtil.sWxApiBase = wxServer.baseUrl();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Runs the main looper until it is idle and no thread started meanwhile is still working (20 s at most);
     * the app's own activities that the app asked for are started, other intents are kept in sent.
     */
    public static void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        long deadline = System.currentTimeMillis() + 20000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < deadline; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = false;
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; busy = true) {
                ComponentName component = intent.getComponent();
                if (component != null && component.getPackageName().equals(app.getPackageName())) {
                    System.out.println("ACTIVITY " + component.getClassName());
                    Robolectric.buildActivity(Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup();
                } else {
                    sent.add(intent);
                }
            }
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                Thread.State state = thread.getState();
                busy |= !before.contains(thread) && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED);
            }
            quiet = busy || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
        }
    }

    /** The text of the latest toast, whether plain or with ToastUtil's own view. */
    public static String toastText() {
        View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static void report(MainActivity activity) {
        List<String> answers = ExportJavaFunction.sAnswers;
        for (; answersShown < answers.size(); answersShown++) {
            System.out.println("ANSWER " + answers.get(answersShown));
        }
        for (; sentShown < sent.size(); sentShown++) {
            Intent intent = sent.get(sentShown);
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("INTENT " + intent.getAction() + " " + intent.toUri(0) + (inner == null ? "" : " WITH " + inner.toUri(0)));
        }
        for (; umengShown < MobclickAgent.sEvents.size(); umengShown++) {
            System.out.println("EVENT umeng " + MobclickAgent.sEvents.get(umengShown));
        }
        for (; kuaishouShown < TurboAgent.sEvents.size(); kuaishouShown++) {
            System.out.println("EVENT kuaishou " + TurboAgent.sEvents.get(kuaishouShown));
        }
        if (toastsShown < ShadowToast.shownToastCount()) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("TOAST " + toastText());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog != dialogShown && dialog.isShowing()) {
            dialogShown = dialog;
            System.out.println("DIALOG " + shadowOf(dialog).getTitle());
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (shadowOf(vibrator).isVibrating()) {
            System.out.println("VIBRATE " + shadowOf(vibrator).getMilliseconds() + " ms");
            vibrator.cancel();
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked != null && asked != askShown) {
            askShown = asked;
            System.out.println("ASK " + String.join(",", asked.requestedPermissions));
        }
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!"false".equals(System.getProperty("wechat"))) {
            installWeChat();
        }
        WXAPIFactory.sUserAnswer = Integer.getInteger("wechatAnswer", BaseResp.ErrCode.ERR_OK);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(Boolean.getBoolean("canInstall"));
        for (String permission : System.getProperty("grant", "").split(",")) {
            if (!permission.isEmpty()) {
                shadowOf(app).grantPermissions(permission);
            }
        }
        MainActivity activity = start();
        System.out.println("STARTED " + activity.getClass().getName() + ", splashFl " + (activity.splashFl != null));
        settle();
        report(activity);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("msgs", "example/requests.txt")))) {
            String[] words = line.trim().split(" ", 2);
            String rest = words.length > 1 ? words[1].trim() : "";
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("REQUEST " + line.trim());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (words[0].equals("sendMsg")) {
                JSBridge.sendMsg(rest);
            } else if (words[0].equals("sendMsgWithCallBack")) {
                JSBridge.sendMsgWithCallBack(rest);
            } else if (words[0].equals("realname") && dialog != null && rest.equals("cancel")) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            } else if (words[0].equals("realname") && dialog != null) {
                String[] fields = (rest + " ").split(" ", 2);
                ((EditText) dialog.findViewById(R.id.et_real_name)).setText(fields[0]);
                ((EditText) dialog.findViewById(R.id.et_id_card)).setText(fields[1].trim());
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            } else {
                System.out.println("SKIPPED: not a request");
            }
            settle();
            report(activity);
        }
    }
}
