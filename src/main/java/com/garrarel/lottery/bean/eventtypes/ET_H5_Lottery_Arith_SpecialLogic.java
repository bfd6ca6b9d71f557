/*
 * Event payload that pairs the single max-prize task id with a BN_Lottery_Js, read and written
 * through the getter and setter or the public field.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;
import com.garrarel.lottery.bean.lottery.BN_Lottery_Js;

import java.util.UUID;

public class ET_H5_Lottery_Arith_SpecialLogic extends TaskInfo {
    public static final int TASKID_ARITH_LOTTERY_MAX_PRIZE = UUID.randomUUID().hashCode();

    /**
     * Null until a sender sets it, since the constructor takes only the task id.
     */
    public BN_Lottery_Js lottery_js;

    public ET_H5_Lottery_Arith_SpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    public BN_Lottery_Js getLottery_js() {
        return lottery_js;
    }

    public void setLottery_js(BN_Lottery_Js lottery_js) {
        this.lottery_js = lottery_js;
    }
}
