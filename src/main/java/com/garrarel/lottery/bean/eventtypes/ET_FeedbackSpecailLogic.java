/*
 * Event payload holding only a task id, used for the single event that hides the feedback result.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

public class ET_FeedbackSpecailLogic extends TaskInfo {
    public static final int TASKID_HIDE_FEEDBACK_RESULT = UUID.randomUUID().hashCode();

    public ET_FeedbackSpecailLogic(int taskId) {
        this.taskId = taskId;
    }
}
