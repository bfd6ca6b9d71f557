/*
 * Event type that carries a task id; its one constant is a random UUID hash, fixed only for the
 * current run.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

public class ET_SetingPwdSpecialLogic extends TaskInfo {
    public static final int TASKID_SETTING_PWD = UUID.randomUUID().hashCode();

    public ET_SetingPwdSpecialLogic(int taskid) {
        super();
        this.taskId = taskid;
    }
}
