/*
 * Event payload for profile events chosen by the task id: mobile binding, password reset,
 * nickname, sex, icon and ID-card changes. The two-argument constructor also stores the new
 * nickname or sex text. params1 and params2 carry extra edit values and start as empty strings
 * rather than null.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

public class ET_PersonSpecailLogic extends TaskInfo {
    public static final int TASKID_BIND_MOBILE_COMPLETE = UUID.randomUUID().hashCode();
    public static final int TASKID_RESET_PWD = UUID.randomUUID().hashCode();
    public static final int TASKID_MODIFY_NICKNAME = UUID.randomUUID().hashCode();
    public static final int TASKID_MODIFY_SEX = UUID.randomUUID().hashCode();
    public static final int TASKID_MODIFY_ICON = UUID.randomUUID().hashCode();
    public static final int TASKID_UPDATE_IDCARD_INPUT = UUID.randomUUID().hashCode();      // 前端网络更新身份证信息
    public static final int TASKID_DELETE_IDCARD = UUID.randomUUID().hashCode();
    public static final int TASKID_BIND_IDCARD = UUID.randomUUID().hashCode();
    public static final int TASKID_ID_CARD_CLOSE = UUID.randomUUID().hashCode();

    /**
     * Null when the one-argument constructor is used.
     */
    public String newNicknameOrSex;

    /**
     * comments 修改个人信息的时候，需要传入参数
     */
    public String params1 = "";                     // 姓名 真实地址 QQ号 等...
    public String params2 = "";

    public ET_PersonSpecailLogic(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Used for nickname or sex edits; params1 and params2 keep their empty defaults.
     */
    public ET_PersonSpecailLogic(int taskId, String newNicknameOrSex) {
        this.taskId = taskId;
        this.newNicknameOrSex = newNicknameOrSex;
    }
}
