/*
 * Event payload for the result-refresh and go-to-buy events; issueNo carries an issue number
 * string and is null unless set.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

public class ET_QdSpecailLogic extends TaskInfo {
    public static final int TASKID_REFRESH_QD_RESULT = UUID.randomUUID().hashCode();
    public static final int TASKID_QD_TO_BUY = UUID.randomUUID().hashCode();
    public String issueNo;

    public ET_QdSpecailLogic(int taskId) {
        this.taskId = taskId;
    }
}
