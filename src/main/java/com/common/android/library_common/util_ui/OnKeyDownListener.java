/*
 * Key callback with no return value; the host decides whether a key is consumed.
 */
package com.common.android.library_common.util_ui;

import android.view.KeyEvent;

/**
 * 由 AC_ContainFGBase 转交的按键：注册的监听，或本身实现此接口的页面
 */
public interface OnKeyDownListener {
    void onKeyDown(int keyCode, KeyEvent event);
}
