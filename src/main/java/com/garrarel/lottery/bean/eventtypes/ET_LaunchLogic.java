/*
 * Event payload holding only a task id, sent when the launch page should finish.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

public class ET_LaunchLogic extends TaskInfo {
    public static final int TASKID_FINISH_PAGE = UUID.randomUUID().hashCode();// 刷新启动页结束

    public ET_LaunchLogic(int taskId) {
        this.taskId = taskId;
    }
}
