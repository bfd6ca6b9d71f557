package com.common.android.library_common.util_common.event;

/**
 * EventBus 事件基类：taskId 区分同一事件类型中的不同任务（见各 ET_* 的 TASKID_*）。
 */
public class TaskInfo {
    public int taskId;
}
