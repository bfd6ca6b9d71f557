/*
 * Exercises the request classes against a local HttpServer that is created on a free port for each
 * test and stopped after it. The server's handler stores each request body under its path in
 * `received` and answers by path. Any path it does not list gets the 3000-byte `bytes` pattern.
 * Each test builds a request whose listener is a `Rec` and passes it to `run`. `run` executes the
 * request, then polls the `Rec` result while idling the Robolectric main looper, so callbacks
 * posted there can fire.
 */
package com.bralefen.sdk.hjbase.network.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.hjbase.network.HttpRequest;
import com.bralefen.sdk.hjbase.network.security.SecurityUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/** OkHttp 3.2.0 takes its trust manager from the JDK's TLS provider, not from Conscrypt. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class RequestKitTest {

    /**
     * Target bean for `ModelRequest`; the test also checks the inherited `time` and `data` fields,
     * which are filled from the same answer.
     */
    public static class BN_Name extends BaseBean {
        public String name;
    }

    /**
     * Filled in `startServer` with `(byte) (i * 7)`, so the value wraps: index 40 gives 280,
     * stored as 24. Served for every unlisted path, such as `/bytes`.
     */
    private final byte[] bytes = new byte[3000];
    /**
     * Written on the server's thread and read on the test thread, hence a concurrent map; a second
     * request to the same path replaces the earlier body.
     */
    private final Map<String, byte[]> received = new ConcurrentHashMap<>();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 7);
        }
        // Port 0 lets the OS pick a free port; `base` is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The body is read before answering because the `/secure` and `/upload` answers are
            // computed from it.
            byte[] body = read(exchange.getRequestBody());
            received.put(path, body);
            String answer;
            switch (path) {
                case "/string": answer = "{\"errno\":0,\"data\":\"abc\"}"; break;
                case "/json": answer = "{\"errno\":3,\"data\":\"x\"}"; break;
                case "/model": answer = "{\"errno\":0,\"time\":9,\"data\":{\"name\":\"n\"}}"; break;
                case "/model-err": answer = "{\"errno\":7,\"errmsg\":\"bad\"}"; break;
                // Decrypts the posted body, prefixes "got ", and encrypts the result again, so the
                // test can check both directions of `SecurityUtils`.
                case "/secure": answer = "{\"errno\":0,\"data\":\""
                        + SecurityUtils.encrypt("got " + SecurityUtils.decrypt(new String(body, "UTF-8"))) + "\"}"; break;
                // Echoes the raw body length, which for a multipart upload includes the part
                // headers and boundaries.
                case "/upload": answer = "{\"size\":" + body.length + "}"; break;
                default: answer = null;
            }
            byte[] out = answer == null ? bytes : answer.getBytes("UTF-8");
            // A fixed length sends a Content-Length, which the download progress needs to report a
            // total of 3000.
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void stringRequestUnwrapsDataOnlyWhenErrnoIsZero() throws Exception {
        // With errno 0 only the `data` value is delivered; with errno 3 the whole response text
        // comes back unchanged.
        assertEquals("abc", run(new StringRequest(base + "/string", new Rec<String>())));
        assertEquals("{\"errno\":3,\"data\":\"x\"}", run(new StringRequest(base + "/json", new Rec<String>())));
        // Stopping the server makes the next request fail to connect, which the test expects to
        // surface as error type 1.
        server.stop(0);
        assertEquals(1, ((HttpError) run(new StringRequest(base + "/string", new Rec<String>()))).getErrorType());
    }

    @Test
    public void jsonObjectRequestParsesOrFailsWithType2() throws Exception {
        assertEquals(3, ((JSONObject) run(new JsonObjectRequest(base + "/json", new Rec<JSONObject>()))).getInt("errno"));
        // The binary pattern is not JSON, so parsing fails and the listener receives error type 2.
        assertEquals(2, ((HttpError) run(new JsonObjectRequest(base + "/bytes", new Rec<JSONObject>()))).getErrorType());
    }

    @Test
    public void modelRequestMapsDataAndPassesServerErrors() throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        // Records either the bean or a "type/errno/errmsg" string, so one `await` covers both
        // outcomes.
        ModelRequestListener<BN_Name> listener = new ModelRequestListener<BN_Name>() {
            public void onResponse(BN_Name response) {
                result.set(response);
            }

            public void onFailure(HttpError httpError, int errno, String errmsg) {
                result.set(httpError.getErrorType() + "/" + errno + "/" + errmsg);
            }
        };
        new ModelRequest<>(base + "/model", listener).execute();
        BN_Name bean = (BN_Name) await(result);
        assertEquals("n", bean.name);
        assertEquals(9, bean.time);
        assertEquals("{\"name\":\"n\"}", bean.data);

        // Cleared so that `await` waits for the second callback instead of returning the first
        // one.
        result.set(null);
        new ModelRequest<>(base + "/model-err", listener).execute();
        // A server-side failure arrives with error type -1 plus the server's errno 7 and errmsg
        // "bad".
        assertEquals("-1/7/bad", await(result));
    }

    @Test
    public void inputStreamAndDownloadWithProgress() throws Exception {
        assertArrayEquals(bytes, read((InputStream) run(new InputStreamRequest(base + "/bytes", new Rec<InputStream>()))));

        File file = File.createTempFile("download", ".bin");
        final List<String> progress = new ArrayList<>();
        // The progress callback appends one "read/total/done" entry per report; only the last
        // entry is checked.
        Object done = run(new DownloadFileRequest(base + "/bytes", file, new Rec<File>(),
                (bytesRead, contentLength, isDone) -> progress.add(bytesRead + "/" + contentLength + "/" + isDone)));
        assertEquals(file, done);
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        assertEquals("3000/3000/true", progress.get(progress.size() - 1));
    }

    @Test
    public void securityPostEncryptsParamsAndDecryptsData() throws Exception {
        StringRequest request = new SecurityPostStringRequest(base + "/secure", new Rec<String>()) {
            {
                // An instance initializer sets the protected params before `run` executes the
                // request.
                mSecurityPostParams = Collections.singletonMap("phone", "13800000000");
            }
        };
        assertEquals("got {\"phone\":\"13800000000\"}", run(request));
        // The stored request body decrypts back to the params as JSON, which shows the client
        // encrypted what it posted.
        assertEquals("{\"phone\":\"13800000000\"}", SecurityUtils.decrypt(new String(received.get("/secure"), "UTF-8")));
    }

    @Test
    public void uploadFileAndRequestBodyProgress() throws Exception {
        final File file = File.createTempFile("upload", ".bin");
        Files.write(file.toPath(), Arrays.copyOf(bytes, 2500));
        JSONObject answer = (JSONObject) run(new UploadFileRequest(base + "/upload", file, new Rec<JSONObject>()));
        // ISO-8859-1 maps each byte to one char, so the raw file bytes can be found inside the
        // multipart text.
        String multipart = new String(received.get("/upload"), "ISO-8859-1");
        assertTrue(multipart.contains("name=\"uploadid\"; filename=\"avatar\""));
        assertTrue(multipart.contains(new String(Arrays.copyOf(bytes, 2500), "ISO-8859-1")));
        // The echoed size is the whole multipart body, not the 2500 file bytes alone.
        assertEquals(received.get("/upload").length, answer.getInt("size"));

        final List<String> progress = new ArrayList<>();
        // Overriding `getRequestBody` swaps in a `ProgressRequestBody`, so `/upload` receives just
        // the file bytes.
        StringRequest request = new StringRequest(1, base + "/upload", new Rec<String>()) {
            @Override
            public RequestBody getRequestBody() {
                return new ProgressRequestBody(MediaType.parse("application/octet-stream"), file,
                        (written, total, isDone) -> progress.add(written + "/" + total + "/" + isDone));
            }
        };
        assertEquals("{\"size\":2500}", run(request));
        // Progress is reported per 1024 bytes written: 1024 and 2048, then the final 452 bytes
        // bring the total to 2500 with done set.
        assertEquals("[1024/2500/false, 2048/2500/false, 2500/2500/true]", progress.toString());
        // The constructor without a listener still reports the file length as its content length.
        assertEquals(2500, new ProgressRequestBody(MediaType.parse("text/plain"), file).contentLength());
    }

    /** Records the first callback: the value, or the HttpError. */
    static class Rec<T> implements HttpListener<T> {
        final AtomicReference<Object> result = new AtomicReference<>();

        public void onResponse(T response) {
            result.set(response);
        }

        public void onFailure(HttpError httpError) {
            result.set(httpError);
        }
    }

    /**
     * Casts `mListener` to `Rec`, so it only works for requests built with a `Rec`.
     */
    private static Object run(HttpRequest<?> request) throws InterruptedException {
        request.execute();
        return await(((Rec<?>) request.mListener).result);
    }

    /**
     * Polls up to 1000 times with a 5 ms sleep, idling the main looper each round. If no callback
     * has arrived it returns null, and the caller's cast or assert then fails.
     */
    private static Object await(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return result.get();
    }

    /**
     * Copies in 4096-byte chunks until `read` returns -1; the stream is left open.
     */
    private static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
