/*
 * Event payload for banner-refresh events; showBanner is a flag beside the task id, false unless
 * the sender sets it.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

public class ET_HomeMasterSpecailLogic extends TaskInfo {
    public static final int TASKID_BANNERREFRESH_COMPLETE = UUID.randomUUID().hashCode();
    public static final int TASKID_BANNER_DATA = UUID.randomUUID().hashCode();

    public boolean showBanner;

    public ET_HomeMasterSpecailLogic(int taskId) {
        this.taskId = taskId;
    }

}
