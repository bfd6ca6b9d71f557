/*
 * Event payload for Ren9 game screens with two events, the plain refresh and the bottom-count
 * refresh. It carries a BN_Ren9Game, raw JSON text and the selected game, all null until set.
 * game_info and selectedGame also have getters and setters.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;
import com.garrarel.lottery.bean.lottery.ren9.BN_Ren9Game;

import java.util.UUID;

public class ET_Ren9_SpecialLogic extends TaskInfo {

    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();      // 常规刷新
    public static final int TASKID_REFRESH_BOTTOM_COUNT = UUID.randomUUID().hashCode();        // 底部数量刷新

    public BN_Ren9Game game_info;
    public String jsonContent;
    public String selectedGame;

    public ET_Ren9_SpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    public BN_Ren9Game getGame_info() {
        return game_info;
    }

    public void setGame_info(BN_Ren9Game game_info) {
        this.game_info = game_info;
    }

    public String getSelectedGame() {
        return selectedGame;
    }

    public void setSelectedGame(String selectedGame) {
        this.selectedGame = selectedGame;
    }
}
