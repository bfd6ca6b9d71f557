/*
 * Event payload for the number-change event, carrying the money count as a string that stays null
 * unless set.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

public class ET_LotteryNumSpecialLogic extends TaskInfo {
    public static final int TASKID_MODIFY_NUM = UUID.randomUUID().hashCode();

    public String moneyCount;

    public ET_LotteryNumSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
