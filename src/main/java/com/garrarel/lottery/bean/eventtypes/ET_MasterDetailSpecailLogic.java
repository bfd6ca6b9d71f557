/*
 * Event payload holding only a task id; the id is one of the two constants below and chooses the
 * receiver's action.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

public class ET_MasterDetailSpecailLogic extends TaskInfo {
    public static final int TASKID_EDIT_MASTER_DESC = UUID.randomUUID().hashCode();
    public static final int TASKID_HIDE_HB = UUID.randomUUID().hashCode();

    public ET_MasterDetailSpecailLogic(int taskId) {
        this.taskId = taskId;
    }
}
