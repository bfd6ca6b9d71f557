/*
 * Receives permission results that AC_ContainFGBase passes on unchanged, request code included.
 */
package com.common.android.library_common.util_ui;

/**
 * 以宿主 Activity 申请的权限结果转交给页面
 */
public interface OnActivityForPermissionListener {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
