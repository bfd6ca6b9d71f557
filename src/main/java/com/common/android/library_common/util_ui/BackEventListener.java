/*
 * Single-method callback for a back action, extended by HeadViewEventListener.
 */
package com.common.android.library_common.util_ui;

/**
 * 返回事件：页面标题栏的返回按钮，以及注册到 AC_ContainFGBase 后的系统返回键
 */
public interface BackEventListener {
    void onBackEvent();
}
