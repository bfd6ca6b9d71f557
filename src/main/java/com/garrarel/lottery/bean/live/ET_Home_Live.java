/*
 * Task event whose constructor sets the inherited taskId.
 */
package com.garrarel.lottery.bean.live;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

public class ET_Home_Live extends TaskInfo {

    /**
     * Derived from a random UUID when the class loads, so the value differs on each run.
     */
    public static final int TASKID_HJ_LOGIN = UUID.randomUUID().hashCode();

    public ET_Home_Live(int taskId) {
        this.taskId = taskId;
    }
}
