/*
 * Event payload that pairs a task id with two ints, beiCount and position. Callers can read or
 * write them directly or through the accessors, and both routes use the same storage. The
 * constructor sets only taskId, so both ints are 0 until assigned.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

public class ET_SmartZhuihaoSpecialLogic extends TaskInfo {

    public static final int TASKID_MODIFY_BEI = UUID.randomUUID().hashCode();
    public static final int TASKID_BACK = UUID.randomUUID().hashCode();
    public static final int TASKID_POP_INPUT_KEYBOARD = UUID.randomUUID().hashCode();
    public static final int TASKID_FETCH_INPUT_VALUE = UUID.randomUUID().hashCode();

    public int beiCount;

    public int position;


    public ET_SmartZhuihaoSpecialLogic(int taskid) {
        super();
        this.taskId = taskid;
    }


    public int getBeiCount() {
        return beiCount;
    }

    /**
     * Stores any int as given, including a negative one, with no range check.
     */
    public void setBeiCount(int beiCount) {
        this.beiCount = beiCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
