/*
 * Event payload made of only a task id, naming a home-page data request or its end: red point,
 * message list, person info, token check or launch picture.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

/**
 * 首页-监听数据请求
 */
public class ET_HomePageDataSpecailLogic extends TaskInfo{
    /**
     * Ids are random per run, so a receiver must match them with == against these fields.
     */
    public static final int TASKID_REFRESH_RED_POINT = UUID.randomUUID().hashCode();    // 刷新红点
    public static final int TASKID_FETCH_MESSAGE_LIST = UUID.randomUUID().hashCode();   // 消息列表数据请求
    public static final int TASKID_FETCH_PERSON_INFO = UUID.randomUUID().hashCode();// 个人详情数据请求
    public static final int TASKID_REFRESH_END = UUID.randomUUID().hashCode();// 刷新操作结束
    public static final int TASKID_CHECK_TOKEN = UUID.randomUUID().hashCode();// 校验token

    public static final int TASKID_LAUNCH_PIC = UUID.randomUUID().hashCode();// 刷新启动图

    public ET_HomePageDataSpecailLogic(int taskId) {
        this.taskId = taskId;
    }
}
