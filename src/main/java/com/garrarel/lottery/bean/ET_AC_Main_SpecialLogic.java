/*
 * Event payload with a task id and optional data: a red-point flag, notification text and a
 * third-party login platform code. The two-argument constructor also fills platform, while
 * showRedPoint and notificationContent are set after construction.
 */
package com.garrarel.lottery.bean;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

public class ET_AC_Main_SpecialLogic extends TaskInfo {
    /**
     * Each id is a random UUID hash made once at class load, so the values change every process
     * start and must never be stored.
     */
    public static final int TASKID_NEW_MESSAGE = UUID.randomUUID().hashCode();
    public static final int TASKID_THIRD_LOGIN = UUID.randomUUID().hashCode();
    public static final int TASKID_HONGBAO_POINT = UUID.randomUUID().hashCode();
    public static final int TASKID_NOTIFICATION_CLICK = UUID.randomUUID().hashCode();

    public boolean showRedPoint;
    public String notificationContent = "";       // 通知内容
    public int platform = 0;               // 第三方登录平台

    public ET_AC_Main_SpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    public ET_AC_Main_SpecialLogic(int taskId, int platform) {
        this.taskId = taskId;
        this.platform = platform;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }
}
