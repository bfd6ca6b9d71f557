/*
 * Event payload pairing the number-prize refresh id with a BN_LotteryResult, which stays null
 * until set through the setter or the public field.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;
import com.garrarel.lottery.bean.lottery.BN_LotteryResult;

import java.util.UUID;

public class ET_LotteryBallSpecialLogic extends TaskInfo {

    /**
     * Random per run, like every id in these event classes.
     */
    public static final int TASKID_REFRESH_NUM_PRIZE = UUID.randomUUID().hashCode();

    public BN_LotteryResult lotteryResult;

    public ET_LotteryBallSpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    public BN_LotteryResult getLotteryResult() {
        return lotteryResult;
    }

    public void setLotteryResult(BN_LotteryResult lotteryResult) {
        this.lotteryResult = lotteryResult;
    }
}
