/*
 * Event payload holding only a task id that tells the receiver to refresh or hide its red point.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

public class ET_MySpecialLogic extends TaskInfo {
    public static final int TASKID_REFRESH_REDPOINT = UUID.randomUUID().hashCode();
    public static final int TASKID_HIDE_REDPOINT = UUID.randomUUID().hashCode();

    public ET_MySpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
