package com.common.android.library_common.util_common.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 粘性事件的发布与移除
 */
public class EventPoster {

    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void removeSticky(Object event) {
        EventBus.getDefault().removeStickyEvent(event);
    }
}
