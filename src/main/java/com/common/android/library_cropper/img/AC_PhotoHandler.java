/*
 * Hosts the photo pages and turns what they return into this activity's result. deliverPhoto gives
 * RESULT_CANCELED when the path is null, otherwise RESULT_OK with the path and, when cropping is
 * asked for, the path of a square JPEG from cropSquare. cropSquare reads only the image bounds
 * first, picks a power-of-two sample size, decodes, cuts the centered square and scales it down.
 */
package com.common.android.library_cropper.img;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.common.android.library_common.util_ui.AC_ContainFGBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照/选图页面（FG_TakePhoto、FG_PickPhoto）的宿主。取得的照片按需裁成居中的正方形，
 * 以 "photoPath"（原图）与 "cropperPath"（裁剪图）交回发起的页面。
 * 参数 "cropper" 为 true 时裁剪。
 */
public class AC_PhotoHandler extends AC_ContainFGBase {

    /**
     * Decoding keeps halving the image while its longer side would stay at or above this size.
     */
    private static final int MAX_DECODE_SIZE = 1024;
    private static final int CROP_SIZE = 600;

    /**
     * 交回照片并关闭本页；photoPath 为 null 表示没有取得照片
     */
    void deliverPhoto(String photoPath, boolean crop) {
        // A null path means the page got nothing, so the caller sees RESULT_CANCELED with no data.
        if (photoPath == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        Intent data = new Intent();
        data.putExtra("photoPath", photoPath);
        if (crop) {
            // cropperPath can be null when decoding or writing failed, while photoPath is still
            // set.
            data.putExtra("cropperPath", cropSquare(photoPath));
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * 取居中最大正方形，缩到不超过 CROP_SIZE 边长，存为 JPEG；失败返回 null
     */
    private String cropSquare(String photoPath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // For a 4000x3000 photo: 4000/2 = 2000 is at least 1024, so the sample becomes 2; 4000/4 =
        // 1000 is below, so decoding gives about 2000x1500. Unreadable bounds leave the sample at
        // 1, and the decode below returns null.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_DECODE_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(photoPath, options);
        if (source == null) {
            return null;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        // The offsets center the square: for 2000x1500 the side is 1500, the x offset (2000 -
        // 1500) / 2 = 250 and the y offset 0.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        // Only squares larger than 600 are scaled, to exactly 600x600; smaller ones keep their
        // size.
        Bitmap cropped = side > CROP_SIZE ? Bitmap.createScaledBitmap(square, CROP_SIZE, CROP_SIZE, true) : square;
        // Each crop gets a new cache file named by the current time in milliseconds.
        File out = new File(getCacheDir(), "cropper_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
