/*
 * Event payload holding only a task id, the single prize-refresh constant, with no other data.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

public class ET_PrizeOptimizeSpecialLogic extends TaskInfo {
    public static final int TASKID_REFRESG_PRIZE = UUID.randomUUID().hashCode();

    public ET_PrizeOptimizeSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
