/*
 * Gets an image from the camera or the gallery for a fragment. showPhotoSelectDialog shows a
 * two-option dialog, and each option either requests its runtime permission or starts
 * AC_PhotoHandler with the take or pick fragment. A permission answer comes back through
 * onRequestPermissionsResult, which runs the same start method once access is granted or shows a
 * toast if it is refused. The handler's result lands in onActivityResult, which stores the raw and
 * cropped paths that getImagePath later chooses between. The host activity must be an
 * AC_ContainFGBase, because onCreate casts it to register this fragment as its permission
 * listener.
 */
package com.garrarel.lottery.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.OnActivityForPermissionListener;
import com.common.android.library_cropper.img.AC_PhotoHandler;
import com.common.android.library_cropper.img.FG_PickPhoto;
import com.common.android.library_cropper.img.FG_TakePhoto;
import com.common.android.library_custom_dialog.CustomDialog;
import com.garrarel.lottery.R;

public class FG_PhotoSelectBase extends FG_GarrarelBase implements OnActivityForPermissionListener {

    /**
     * 选择拍照或图库的对话框
     */
    protected CustomDialog dialog;
    /**
     * 拍照路径
     */
    protected java.lang.String photoPath;
    // 裁剪后的图片路径
    protected String cropperPath;

    /**
     * Request codes for the two AC_PhotoHandler launches. onActivityResult does not compare them,
     * so a successful result under either code updates the stored paths.
     */
    public static final int TAKE_PHOTO_REQUEST_CODE = 6;
    public static final int PICK_PHOTO_REQUEST_CODE = 5;
    /**
     * Permission request codes. They are constant expressions, so the switch in
     * onRequestPermissionsResult can use them as case labels, and each one picks which start
     * method to retry.
     */
    public final int cameraPermissionCode = 1;
    public final int storagePermissionCode = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        AC_ContainFGBase host = (AC_ContainFGBase) this.getActivity();
        host.setOnActivityForPermissionListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result keeps the previous paths. A successful result that lacks
        // either extra sets that field to null.
        if (resultCode != Activity.RESULT_OK)
            return;
        photoPath = data.getStringExtra("photoPath");
        cropperPath = data.getStringExtra("cropperPath");
    }

    /**
     * 需要在onActivityResult 之后调用，才能有返回值
     */
    protected String getImagePath() {

        // The cropped path wins when it is non-empty. For example, cropperPath "" and photoPath
        // "/a.jpg" give "/a.jpg", and both null give null.
        return !TextUtils.isEmpty(cropperPath) ? cropperPath : photoPath;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array, as when the request is interrupted, counts as a refusal and
        // only shows the hint toast.
        switch (requestCode) {
            case cameraPermissionCode:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startTakePhoto();
                } else {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.take_pic_permission_hint));
                }
                break;
            case storagePermissionCode:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startPickPhoto();
                } else {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.pick_pic_permission_hint));
                }
                break;
            default:
                break;
        }
    }

    protected void startTakePhoto() {

        // Both flags are passed as true to the handler. Only the fragment class and the request
        // code differ from startPickPhoto.
        Bundle extras = new Bundle();
        extras.putBoolean("cropper", true);
        extras.putBoolean("isXEQY", true);
        Class targetClass = AC_PhotoHandler.class;
        Intent intent = AC_PhotoHandler.createIntent(getActivity()
                , FG_TakePhoto.class.getName()
                , getResources().getString(R.string.edit_pic)
                , extras
                , targetClass);
        // The selection dialog is closed after launching. dialog is still null if this runs before
        // showPhotoSelectDialog has been called.
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Same as startTakePhoto, except that the handler hosts FG_PickPhoto and reports under
     * PICK_PHOTO_REQUEST_CODE.
     */
    protected void startPickPhoto() {
        Bundle extras = new Bundle();
        extras.putBoolean("cropper", true);
        extras.putBoolean("isXEQY", true);
        Class targetClass = AC_PhotoHandler.class;
        Intent intent = AC_PhotoHandler.createIntent(getActivity()
                , FG_PickPhoto.class.getName()
                , getResources().getString(R.string.edit_pic)
                , extras
                , targetClass);
        startActivityForResult(intent, PICK_PHOTO_REQUEST_CODE);
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * 弹出选择图片拍照还是打开图库。
     */
    public void showPhotoSelectDialog() {
        // The layout is inflated without a parent, because the dialog factory receives it as its
        // custom view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.headselect, null);
        DialogFactory dialog_factory = DialogFactory.getInstance(getActivity());
        // The dialog is kept in the field so the start methods can dismiss it. Each call builds a
        // new dialog and replaces the previous reference.
        dialog = dialog_factory.showDialog(null, null, null, null, null, view, null, null);

        dialog.show();

        LinearLayout linearLayout_camera = (LinearLayout) view.findViewById(R.id.cameraLl);
        LinearLayout linearLayout_photos = (LinearLayout) view.findViewById(R.id.photosLl);

        linearLayout_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未授予相机权限时先申请，否则直接拍照
                if (ContextCompat.checkSelfPermission(FG_PhotoSelectBase.this.getActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // The answer arrives in onRequestPermissionsResult under cameraPermissionCode,
                    // which then calls startTakePhoto if the permission was granted.
                    ActivityCompat.requestPermissions(FG_PhotoSelectBase.this.getActivity(), new String[]{android.Manifest.permission.CAMERA}, cameraPermissionCode);
                } else {
                    startTakePhoto();
                }
            }
        });

        linearLayout_photos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未授予存储读取权限时先申请，否则直接打开图库
                if (ContextCompat.checkSelfPermission(FG_PhotoSelectBase.this.getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The answer arrives under storagePermissionCode, which then calls
                    // startPickPhoto if the permission was granted.
                    ActivityCompat.requestPermissions(FG_PhotoSelectBase.this.getActivity(), new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, storagePermissionCode);
                } else {
                    startPickPhoto();
                }
            }
        });

    }

}
