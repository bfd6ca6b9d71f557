/*
 * Checks the shared image loader against a real local HTTP server. A view shows its placeholder
 * while a request is pending and then shows the served bitmap. A listener gets either the bitmap
 * or a failure for a missing path. The server holds each response until the release latch opens,
 * which lets the first test see the placeholder before any data arrives. Callbacks from loader
 * threads are picked up by idling the main looper over and over while polling.
 */
package com.common.android.library_imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.common.android.library_common.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    /**
     * Opened by a test, or at teardown, to let held responses go out; a single count releases
     * every waiting handler.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private HttpServer server;
    private String base;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        final byte[] body = png.toByteArray();
        // Port 0 lets the system pick a free port, which is read back to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/cover.png");
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // Only the cover path gets the PNG with status 200; any other path gets 404, and a
            // length of -1 means no response body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    out.write(body);
                }
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Opening the latch first frees handler threads that are still waiting, so the server can
        // stop at once.
        release.countDown();
        server.stop(0);
    }

    /**
     * Each call gives a fresh 100x100 view as the activity's content and idles the looper, so the
     * view is attached and laid out before a load starts.
     */
    private ImageView imageView() {
        ImageView view = new ImageView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, and idles the main looper each round so
     * results posted from loader threads reach the view or the listener.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    @Test
    public void loadsServedImageWithPlaceholderWhileLoading() throws Exception {
        final ImageView view = imageView();
        ImageLoaderManager.getInstance().getImageLoader().loadImage(activity, base + "cover.png", view, R.drawable.img_default_banner);
        shadowOf(Looper.getMainLooper()).idle();
        Drawable placeholder = view.getDrawable();
        assertNotNull(placeholder);
        // The placeholder was checked while the server was still holding the response; only now
        // can the image arrive.
        release.countDown();

        waitFor(() -> view.getDrawable() != placeholder && view.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The source is 40x20, so even if the loader scales it, a width over height of 2 shows
        // that the served image is displayed.
        assertEquals(2, shown.getWidth() / shown.getHeight());
    }

    @Test
    public void listenerGetsTheBitmapOrTheFailure() throws Exception {
        final List<String> results = new ArrayList<>();
        ImageLoadListener listener = new ImageLoadListener() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                results.add(bitmap.getWidth() + "x" + bitmap.getHeight());
            }

            @Override
            public void onLoadFailed() {
                results.add("failed");
            }
        };
        // Released up front so both responses come back without waiting.
        release.countDown();
        ImageLoader loader = ImageLoaderManager.getInstance().getImageLoader();
        loader.loadImage(activity, base + "cover.png", imageView(), listener);
        waitFor(() -> results.size() == 1);
        loader.loadImage(activity, base + "missing.png", imageView(), listener);
        waitFor(() -> results.size() == 2);
        assertEquals("failed", results.get(1));
        assertTrue(results.get(0).matches("\\d+x\\d+"));
    }
}
