/*
 * Event payload whose task id tells the receiver which of two banner refreshes to do; it carries
 * no other data.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

public class ET_BannerSpecialLogic extends TaskInfo {
    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();        // Banner的图片
    public static final int TASKID_REFRESH_4DI = UUID.randomUUID().hashCode();        // Banner的图片

    public ET_BannerSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
