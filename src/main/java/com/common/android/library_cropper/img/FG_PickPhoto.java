/*
 * Opens the system image picker as soon as it is created, then copies the picked content's bytes
 * into a cache file and passes that path to the host's deliverPhoto, or null on cancel or failure.
 * The host has to be AC_PhotoHandler, since the result is handed over through a cast.
 */
package com.common.android.library_cropper.img;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.common.android.library_common.util_ui.FG_Base;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 从图库选一张图：选中的图复制到应用缓存目录后交给 AC_PhotoHandler
 */
public class FG_PickPhoto extends FG_Base {

    private static final int REQUEST_PICK = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the pending result still arrives, so starting
        // again would open a second picker.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results for any request but its own pick request.
        if (requestCode != REQUEST_PICK) {
            return;
        }
        String photoPath = null;
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            photoPath = copyToCache(data.getData());
        }
        // Missing arguments mean no crop.
        boolean crop = getArguments() != null && getArguments().getBoolean("cropper");
        ((AC_PhotoHandler) getActivity()).deliverPhoto(photoPath, crop);
    }

    private String copyToCache(Uri uri) {
        // The copy is always named .jpg, whatever the picked content is.
        File out = new File(getActivity().getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream os = null;
        try {
            in = getActivity().getContentResolver().openInputStream(uri);
            // A null stream counts as no photo.
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
