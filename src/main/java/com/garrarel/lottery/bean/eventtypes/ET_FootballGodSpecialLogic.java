/*
 * Event payload for tab-click, filter-click and no-data events; itemTextId carries an int beside
 * the task id and stays zero unless a sender sets it.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

public class ET_FootballGodSpecialLogic extends TaskInfo {

    public static final int TASKID_FOOTBALL_TAB_CLICK = UUID.randomUUID().hashCode();

    public static final int TASKID_FOOTBALL_GOD_NODATA = UUID.randomUUID().hashCode();

    public static final int TASKID_FOOTBALL_FILTER_CLICK = UUID.randomUUID().hashCode();

    public int itemTextId;

    public ET_FootballGodSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
