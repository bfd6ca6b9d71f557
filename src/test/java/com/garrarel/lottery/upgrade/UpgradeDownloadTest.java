package com.garrarel.lottery.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * J9 download: NotificationService fetches the offered version's package from a local server,
 * marks the download complete and hands the file to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeDownloadTest {

    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void downloadsOfferedVersionAndInstallsIt() throws Exception {
        final byte[] apk = new byte[20000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();

        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SharedPreferences sp = app.getSharedPreferences("garraRel", Context.MODE_PRIVATE);
        sp.edit().putString("versionName_v", "2.0.0")
                .putString("downloadUrl_v", "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk").commit();

        Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        File file = new File(Environment.getExternalStorageDirectory(), app.getPackageName() + "/update/2.0.0.apk");
        for (int i = 0; i < 100 && file.length() < apk.length; i++) {
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertTrue(sp.getBoolean("download_complete", false));
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
    }
}
