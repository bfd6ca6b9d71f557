/*
 * Event payload for the bottom-refresh event, carrying the prize as a string that is null unless a
 * sender sets it.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

public class ET_MasterSetRateSpecailLogic extends TaskInfo {
    public static final int TASKID_REFRESH_BOTTOM = UUID.randomUUID().hashCode();
    
    public String prize;

    public ET_MasterSetRateSpecailLogic(int taskId) {
        this.taskId = taskId;
    }
}
