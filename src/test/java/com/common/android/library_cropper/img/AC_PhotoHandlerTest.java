/*
 * Runs the photo flow end to end. A page inside the fragment host asks AC_PhotoHandler, by handler
 * class name, for an image with cropping on, and the handler starts a camera or gallery request.
 * The test answers that request with a 300x200 PNG or with a cancel, and the handler's result is
 * forwarded back to the asking page. Native graphics mode makes bitmap decoding real, so the size
 * of the cropped file can be checked.
 */
package com.common.android.library_cropper.img;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.common.android.library_common.R;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AC_PhotoHandlerTest {

    /** 发起选图/拍照的页面 */
    public static class AskingPage extends Fragment {
        Intent result;
        int resultCode;

        void ask(String handler) {
            Bundle extras = new Bundle();
            // Turns on cropping, which the tests expect to see as a cropped path in the result.
            extras.putBoolean("cropper", true);
            startActivityForResult(AC_PhotoHandler.createIntent(getActivity(), handler, "编辑图片", extras,
                    AC_PhotoHandler.class), 5);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.result = data;
        }
    }

    @Before
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider 把各 authority 的目录缓存在静态表里，而每个测试的应用目录不同
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** 打开发起页，让它发起 handler 页面，返回该页面发出的相机/图库请求；photo 交回后结果送回发起页 */
    private AskingPage run(String handler, boolean givePhoto) throws Exception {
        AC_ContainFGBase asking = Robolectric.buildActivity(AC_ContainFGBase.class,
                AC_ContainFGBase.createIntent(Robolectric.setupActivity(Activity.class), AskingPage.class.getName(), "")).setup().get();
        AskingPage page = (AskingPage) asking.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        page.ask(handler);
        // The request the page made is captured instead of launched, and its intent is used to
        // build the handler activity below.
        ShadowActivity.IntentForResult toHandler = shadowOf(asking).getNextStartedActivityForResult();

        AC_PhotoHandler photo = Robolectric.buildActivity(AC_PhotoHandler.class, toHandler.intent).setup().get();
        // The handler starts its camera or gallery request during setup, and that request's action
        // decides how the photo is handed back.
        Intent request = shadowOf(photo).getNextStartedActivityForResult().intent;
        Intent reply = null;
        if (givePhoto) {
            BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
                // For the camera, the photo is written to the output URI the handler supplied, and
                // the reply intent stays null.
                Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                try (OutputStream stream = photo.getContentResolver().openOutputStream(out)) {
                    ImageIO.write(image, "png", stream);
                }
            } else {
                assertEquals(Intent.ACTION_PICK, request.getAction());
                // For the gallery, the picked file lives in the app's cache dir and is returned as
                // a file URI in the reply data.
                File picked = new File(photo.getCacheDir(), "gallery.png");
                ImageIO.write(image, "png", picked);
                reply = new Intent().setData(Uri.fromFile(picked));
            }
        }
        shadowOf(photo).receiveResult(request, givePhoto ? Activity.RESULT_OK : Activity.RESULT_CANCELED, reply);
        // Answering the request, whether with a photo or a cancel, must finish the handler.
        assertTrue(photo.isFinishing());

        // The two activities were built separately, so the handler's result code and intent are
        // passed to the asking host by hand, under the intent the page started with request code
        // 5.
        shadowOf(asking).receiveResult(toHandler.intent, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        return page;
    }

    private static void assertCroppedSquare(AskingPage page) {
        assertEquals(Activity.RESULT_OK, page.resultCode);
        assertTrue(new File(page.result.getStringExtra("photoPath")).length() > 0);
        Bitmap cropped = BitmapFactory.decodeFile(page.result.getStringExtra("cropperPath"));
        // The 300x200 source, cropped to a square of its shorter side, gives 200 on both edges.
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
    }

    @Test
    public void pickedPhotoComesBackCroppedToTheAskingPage() throws Exception {
        assertCroppedSquare(run(FG_PickPhoto.class.getName(), true));
    }

    @Test
    public void takenPhotoComesBackCroppedToTheAskingPage() throws Exception {
        assertCroppedSquare(run(FG_TakePhoto.class.getName(), true));
    }

    @Test
    public void cancelledCameraHandsBackNothing() throws Exception {
        AskingPage page = run(FG_TakePhoto.class.getName(), false);
        assertEquals(Activity.RESULT_CANCELED, page.resultCode);
        assertNull(page.result);
    }
}
