/*
 * Tests the update request against a local HTTP server that serves fake APK bytes at /x.apk,
 * returns 404 for any other path, and counts every request. A good download is saved in the
 * external Download folder as KingOfBrains_<appVersion>.apk and handed to the installer through
 * the app's FileProvider. A second update for the same version must reuse that file. Without the
 * install permission the app opens the unknown-sources settings. A failed download leaves no file
 * behind.
 */
package demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

public class UpdateTest extends RunningApp {
    /**
     * Arbitrary bytes, compared byte for byte with the saved file.
     */
    private static final byte[] APK = "PK fake apk bytes".getBytes(StandardCharsets.UTF_8);
    /**
     * Counts requests on any path, so the second update can be shown not to download again.
     */
    private final AtomicInteger downloads = new AtomicInteger();
    private HttpServer server;

    @Before
    public void serveTheApk() throws Exception {
        // Port 0 lets the system pick a free loopback port; a backlog of 0 means the system
        // default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            downloads.incrementAndGet();
            boolean found = exchange.getRequestURI().getPath().equals("/x.apk");
            // A length of -1 sends the 404 with no body; a 200 declares the exact APK size.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? APK.length : -1);
            if (found) {
                exchange.getResponseBody().write(APK);
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServing() {
        server.stop(0);
    }

    private void update(String path) throws Exception {
        // The version 1.3.0 becomes part of the saved file's name.
        send("{\"method\":\"update\",\"data\":{\"appVersion\":\"1.3.0\",\"address\":\"http://127.0.0.1:"
                + server.getAddress().getPort() + path + "\"}}");
    }

    private File downloadDir() {
        return new File(activity.getExternalFilesDir(null), "Download");
    }

    @Test
    public void downloadsOnceAndHandsTheApkToTheInstaller() throws Exception {
        // A Robolectric shadow switch decides whether the app may request package installs.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        update("/x.apk");
        assertArrayEquals(APK, Files.readAllBytes(new File(downloadDir(), "KingOfBrains_1.3.0.apk").toPath()));
        Intent install = Launch.sent.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.evlarix.kingofbrains.fileprovider", install.getData().getAuthority());
        // The read grant lets the installer open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        update("/x.apk");
        // One request over two updates shows the existing file was reused.
        assertEquals(1, downloads.get());
        // Only one Update event is logged across the two calls.
        assertEquals("[Update]", MobclickAgent.sEvents.toString());
        assertEquals(install.getData(), Launch.sent.get(1).getData());
    }

    @Test
    public void withoutTheInstallPermissionItOpensTheSettings() throws Exception {
        // With installs not allowed, the app opens the settings screen for its own package instead
        // of the installer, and shows a toast.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        update("/x.apk");
        Intent settings = Launch.sent.get(0);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:com.evlarix.kingofbrains", settings.getDataString());
        assertEquals("请允许安装未知来源应用，以完成更新", Launch.toastText());
    }

    @Test
    public void aFailedDownloadLeavesNoFile() throws Exception {
        // The 404 is reported as a failed download with a toast.
        update("/missing.apk");
        assertEquals("下载失败，请稍后重试", Launch.toastText());
        // With the server stopped, the next download fails to connect.
        server.stop(0);
        update("/x.apk");
        // Neither failure may leave a file, partial or whole, in the Download folder.
        assertEquals(0, downloadDir().list().length);
        assertTrue(Launch.sent.isEmpty());
    }
}
