/*
 * Event payload for list refreshes, either the plain refresh or the score refresh. It carries a
 * BN_Football_Game_Info, reached through the public field or its getter and setter. The game stays
 * null when a sender passes only the task id.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;

import java.util.UUID;

public class ET_LotteryList_SpecialLogic extends TaskInfo {

    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();      // 常规刷新
    public static final int TASKID_SCORE = UUID.randomUUID().hashCode();        // 比分刷新

    public BN_Football_Game_Info game_info;

    public ET_LotteryList_SpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    public BN_Football_Game_Info getGame_info() {
        return game_info;
    }

    public void setGame_info(BN_Football_Game_Info game_info) {
        this.game_info = game_info;
    }
}
