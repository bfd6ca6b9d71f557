/*
 * Event payload for match-lottery detail screens. The task id selects a refresh kind, from the
 * plain, score and blend refreshes to the bottom count, filter and pass changes. The fields carry
 * the game, raw JSON text and the selected game, and all start null. The constructor sets only the
 * task id; game_info and selectedGame have getters and setters, while jsonContent is read and
 * written directly.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;

import java.util.UUID;

public class ET_JC_LotteryDetail_SpecialLogic extends TaskInfo {

    /**
     * Like the other event ids here, this is a random UUID hash, so it differs between runs.
     */
    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();      // 常规刷新
    public static final int TASKID_SCORE = UUID.randomUUID().hashCode();        // 比分刷新
    public static final int TASKID_BLEND = UUID.randomUUID().hashCode();        // 混名刷新
    public static final int TASKID_BQC = UUID.randomUUID().hashCode();        // 半全场刷新
    public static final int TASKID_SFC = UUID.randomUUID().hashCode();        // 上下单双
    public static final int TASKID_REFRESH_BOTTOM_COUNT = UUID.randomUUID().hashCode();        // 底部数量刷新
    public static final int TASKID_FOOTBALL_FILTER = UUID.randomUUID().hashCode();      // 足球过滤
    public static final int TASKID_FOOTBALL_MODIFY_REFRESH = UUID.randomUUID().hashCode();        // 足球修改过场
    public static final int TASKID_BASKETBALL_MODIFY_REFRESH = UUID.randomUUID().hashCode();        // 篮球修改过场

    public BN_Football_Game_Info game_info;
    public String jsonContent;
    public String selectedGame;

    public ET_JC_LotteryDetail_SpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    public BN_Football_Game_Info getGame_info() {
        return game_info;
    }

    public void setGame_info(BN_Football_Game_Info game_info) {
        this.game_info = game_info;
    }

    public String getSelectedGame() {
        return selectedGame;
    }

    public void setSelectedGame(String selectedGame) {
        this.selectedGame = selectedGame;
    }
}
