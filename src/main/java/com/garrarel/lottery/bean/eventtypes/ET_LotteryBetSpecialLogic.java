/*
 * Event payload for bet-list events. The task id names the action, such as removing a position,
 * continuing to add or modify, changing the multiplier, the back key, or the football pass, count
 * and recommendation updates. The public fields carry what that action needs. Only the task id is
 * set by the constructor: the bets and strings stay null, and position, count and recommondType
 * stay 0.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;
import com.garrarel.lottery.bean.lottery.bet.BN_JC_Bet;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;

import java.util.UUID;

public class ET_LotteryBetSpecialLogic extends TaskInfo {

    public static final int TASKID_REMOVE_ONE_POSITION = UUID.randomUUID().hashCode();
    public static final int TASKID_CONTINUE_ADD = UUID.randomUUID().hashCode();
    public static final int TASKID_CONTINUE_MODIFY = UUID.randomUUID().hashCode();
    public static final int TASKID_MODIFY_BEI = UUID.randomUUID().hashCode();
    public static final int TASKID_BACK_KEY_DOWN = UUID.randomUUID().hashCode();
    public static final int TASKID_BACK_KEY_DOWN_FINISH_PAGE = UUID.randomUUID().hashCode();
    public static final int TASKID_FOOTBALL_MODIFY= UUID.randomUUID().hashCode();
    public static final int TASKID_FOOTBALL_CHUAN = UUID.randomUUID().hashCode();
    public static final int TASKID_FOOTBALL_COUNT = UUID.randomUUID().hashCode();
    public static final int TASKID_FOOTBALL_RECOMMOND = UUID.randomUUID().hashCode();
    public static final int TASKID_FOOTBALL_RECOMMOND_NEW = UUID.randomUUID().hashCode();
    public static final int TASKID_BOTTOM_REFRESH = UUID.randomUUID().hashCode();


    public BN_Shuangse_Ball_Bet ball_bet;

    public BN_JC_Bet jc_bet;

    public int position;

    public int count;
    /**
     * Defaults to -1, unlike the other int fields, which start at 0.
     */
    public int arithCount = -1;

    public String rate;
    public String recommondMsg;
    public int recommondType ;

    public String beiCount;

    public String chuanList;

    public ET_LotteryBetSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
