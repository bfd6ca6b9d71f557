/*
 * Event payload holding only a task id that signals register completion, login completion or
 * logout; the id values are random per run.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

public class ET_RegsiterOrLoginSpecailLogic extends TaskInfo{

    public static final int TASKID_REGISTER_COMPLETE = UUID.randomUUID().hashCode();
    public static final int TASKID_LOGIN_COMPLETE = UUID.randomUUID().hashCode();
    public static final int TASKID_LOGOUT = UUID.randomUUID().hashCode();

    public ET_RegsiterOrLoginSpecailLogic(int taskId){
        this.taskId = taskId;
    }
}
