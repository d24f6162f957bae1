/*
 * Drives the real-name check and the QR share through JSBridge requests and checks the answers,
 * toasts and intents they produce. check_real_name opens a dialog that answers only when it is
 * confirmed with valid input or cancelled, unless the skip switch answers it at once. show_qr
 * writes a PNG to the cache folder and shares it through a chooser. The test then decodes that PNG
 * with ZXing to prove it holds the URL.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.evlarix.kingofbrains.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class RealNameQrTest extends RunningApp {
    /**
     * An 18-character ID that the dialog accepts; the bad IDs below are small edits of it: the
     * last character changed, one character dropped, and the X moved off the end.
     */
    private static final String VALID_ID = "11010519491231002X";

    private AlertDialog openDialog() throws Exception {
        // Opening the dialog sends no answer, so call returns null; the dialog is then taken from
        // Robolectric's latest shown alert dialog.
        assertNull(call("{\"method\":\"check_real_name\"}"));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Fills both fields, clicks the positive button and lets queued work run. It returns the first
     * answer the click added (index before), or null when the click answered nothing, as the
     * rejected inputs do.
     */
    private static JSONObject confirm(AlertDialog dialog, String name, String idCard) throws Exception {
        ((EditText) dialog.findViewById(R.id.et_real_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_id_card)).setText(idCard);
        int before = answers().size();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launch.settle();
        return answers().size() > before ? JSONObject.parseObject(answers().get(before)) : null;
    }

    @Test
    public void theSkipSwitchAnswersAtOnce() throws Exception {
        // RunningApp sets this back to false before each test, so the switch only affects this
        // test.
        Constants.IsSkipCheckRealName = true;
        assertEquals(1, call("{\"method\":\"check_real_name\"}").getIntValue("code"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aValidNameAndIdNumberAnswerOne() throws Exception {
        AlertDialog dialog = openDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, confirm(dialog, "张三", VALID_ID).getIntValue("code"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyFieldsAndBadIdNumbersKeepTheDialogOpen() throws Exception {
        AlertDialog dialog = openDialog();
        // Each row is name, ID and expected toast; the blank " " ID gets the ID prompt, so
        // whitespace alone counts as empty.
        String[][] cases = {
                {"", VALID_ID, "请输入真实姓名"},
                {"张三", " ", "请输入身份证号"},
                {"张三", "110105194912310021", "身份证号不正确"},
                {"张三", "11010519491231002", "身份证号不正确"},
                {"张三", "1101051949123100X2", "身份证号不正确"},
        };
        for (String[] c : cases) {
            // Passing c[1] as the message makes a failure name the ID that broke.
            assertNull(c[1], confirm(dialog, c[0], c[1]));
            assertEquals(c[2], Launch.toastText());
            assertTrue(dialog.isShowing());
        }
        // After all the rejections the same dialog still accepts another valid ID, so a failed
        // attempt leaves it usable.
        assertEquals(1, confirm(dialog, "张三", "440301199001011234").getIntValue("code"));
    }

    @Test
    public void cancellingAnswersZero() throws Exception {
        AlertDialog dialog = openDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Launch.settle();
        // Exactly one answer: opening the dialog added none, so the cancel's answer is at index 0.
        assertEquals(1, answers().size());
        assertEquals(0, JSONObject.parseObject(answers().get(0)).getIntValue("code"));
    }

    @Test
    public void showQrSharesAQrCodeOfTheUrlWithTheInviteCode() throws Exception {
        String url = "https://example.org/i/AB12";
        assertEquals(1, call("{\"method\":\"show_qr\",\"invite_code\":\"AB12\",\"url\":\"" + url + "\"}").getIntValue("code"));
        Intent chooser = Launch.sent.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The shared text carries the invite code, while the QR image itself encodes the URL,
        // checked below.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("AB12"));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.evlarix.kingofbrains.fileprovider", image.getAuthority());

        // Reads share_qr.png from the activity's cache folder. Its ARGB pixels are fed to ZXing,
        // which must decode exactly the requested URL.
        BufferedImage png = ImageIO.read(new File(activity.getCacheDir(), "share_qr.png"));
        int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        RGBLuminanceSource source = new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels);
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    @Test
    public void showQrWithoutAUrlAnswersZero() throws Exception {
        // Without a url the request answers 0 and no share intent is sent.
        assertEquals(0, call("{\"method\":\"show_qr\",\"invite_code\":\"AB12\"}").getIntValue("code"));
        assertTrue(Launch.sent.isEmpty());
    }
}
