package com.common.android.library_common.util_ui;

import android.content.Intent;

/**
 * 宿主 Activity 收到的 onActivityResult 转交给页面
 */
public interface OnActivityForResultListener {
    void activityForResultHandler(int requestCode, int resultCode, Intent data);
}
