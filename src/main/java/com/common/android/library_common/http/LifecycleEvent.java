/*
 * Page lifecycle stages, listed in the order a page normally passes through them.
 */
package com.common.android.library_common.http;

/**
 * 页面生命周期事件，经 PublishSubject 发给请求，用于在指定事件到来时结束请求
 */
public enum LifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
