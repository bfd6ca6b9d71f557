/*
 * Checks that `DLManager` downloads a file and records it in `DLRecordStore`. A local server
 * returns `CONTENT` only for `/ad.png` and 404 for everything else. `download` fills a
 * `DLFileInfo`, queues it, and then polls for a record whose key is the hex hash of the URL. The
 * record is a JSON string, which the tests parse with Gson.
 */
package com.common.android.library_common.devDownload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DLManagerTest {

    private static final byte[] CONTENT = "launch image bytes".getBytes();
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/ad.png");
            // A length of -1 tells HttpServer to send no response body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? CONTENT.length : -1);
            if (found) {
                exchange.getResponseBody().write(CONTENT);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String download(String url) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DownloadConfig.init(context);
        DLFileInfo info = new DLFileInfo();
        info.setSaveDir(DownloadConfig.SAVE_DIR);
        info.setUrl(url);
        info.setFileType("png");
        // The file name and the polled record key both come from the URL's hex hash; `addTask`
        // runs with a null third argument.
        info.setFileName(Integer.toHexString(url.hashCode()) + ".png");
        DLManager.addTask(context, info, null);
        String key = Integer.toHexString(url.hashCode());
        // Polls up to 300 times with 10 ms sleeps and stops early once a record appears; a missing
        // record yields null.
        for (int i = 0; i < 300 && DLRecordStore.getRecord(context, key) == null; i++) {
            Thread.sleep(10);
        }
        return DLRecordStore.getRecord(context, key);
    }

    @Test
    public void fileIsDownloadedAndRecorded() throws Exception {
        DLFileInfo record = new Gson().fromJson(download(base + "ad.png"), DLFileInfo.class);
        File file = new File(record.getSavePath(), record.getFileName());
        assertArrayEquals(CONTENT, Files.readAllBytes(file.toPath()));
        assertEquals(base + "ad.png", record.getUrl());
    }

    @Test
    public void failedDownloadLeavesNoRecord() throws Exception {
        // The 404 for this path must leave no record within the polling window.
        assertNull(download(base + "missing.png"));
    }
}
