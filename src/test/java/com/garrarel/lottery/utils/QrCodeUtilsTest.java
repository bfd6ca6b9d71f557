/*
 * Encodes a link with QrCodeUtils and decodes it back with ZXing's reader, so the 210-pixel square
 * bitmap is shown to be a readable QR code for the same text.
 */
package com.garrarel.lottery.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeUtilsTest {

    @Test
    public void encodesLinkAsReadableSquareOfAskedSize() throws Exception {
        String link = "http://127.0.0.1/extend?u=Ab3&appCode=1";
        Bitmap bitmap = QrCodeUtils.encode(link, 210);
        assertEquals(210, bitmap.getWidth());
        assertEquals(210, bitmap.getHeight());

        int[] pixels = new int[210 * 210];
        // Pixels are read as ARGB ints, row by row, with a stride of 210; RGBLuminanceSource turns
        // them into luminance and HybridBinarizer turns that into black and white.
        bitmap.getPixels(pixels, 0, 210, 0, 0, 210, 210);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(210, 210, pixels)));
        assertEquals(link, new QRCodeReader().decode(image).getText());
    }
}
