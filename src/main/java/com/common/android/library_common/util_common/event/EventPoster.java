/*
 * Thin pass-through to the default EventBus instance. The same object must be passed to register
 * and to unregister.
 */
package com.common.android.library_common.util_common.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件接收方的登记与注销：页面创建时以自身登记（register），视图销毁时注销（unregister），
 * 之后其 @Subscribe 方法才收得到事件
 */
public class EventPoster {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
