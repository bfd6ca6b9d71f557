/*
 * Picks a file path under cache/photos, gives the camera a FileProvider URI for it, and when the
 * camera returns passes the path to AC_PhotoHandler.deliverPhoto, or null if nothing was taken.
 * The path is kept in the saved instance state, because the activity can be recreated while the
 * camera is in front.
 */
package com.common.android.library_cropper.img;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.common.android.library_common.util_ui.FG_Base;

import java.io.File;

/**
 * 拍一张照片：相机把照片写到应用缓存目录里的文件（经 FileProvider 交给相机），拍好后交给 AC_PhotoHandler
 */
public class FG_TakePhoto extends FG_Base {

    private static final int REQUEST_TAKE = 2;
    private static final String STATE_PHOTO_PATH = "photoPath";

    private String photoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the camera was already started, so only the saved path is read back.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
            return;
        }
        File dir = new File(getActivity().getCacheDir(), "photos");
        dir.mkdirs();
        File photo = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        photoPath = photo.getAbsolutePath();
        // The authority is the package name plus .fileprovider, and getUriForFile throws if no
        // provider with that authority covers the file.
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grants let the camera app write to the URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_TAKE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PHOTO_PATH, photoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE) {
            return;
        }
        // An empty or missing file counts as no photo, even when the camera returned RESULT_OK.
        boolean taken = resultCode == Activity.RESULT_OK && photoPath != null && new File(photoPath).length() > 0;
        boolean crop = getArguments() != null && getArguments().getBoolean("cropper");
        ((AC_PhotoHandler) getActivity()).deliverPhoto(taken ? photoPath : null, crop);
    }
}
