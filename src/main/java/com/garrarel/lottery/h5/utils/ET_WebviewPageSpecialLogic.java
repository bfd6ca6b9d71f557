/*
 * Event object for WebView page signals, carrying a task id and an optional page title.
 */
package com.garrarel.lottery.h5.utils;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

public class ET_WebviewPageSpecialLogic extends TaskInfo {
    private String title;

    /**
     * Ids come from random UUID hashes made when the class loads. They differ on each run, so they
     * may be compared only within one process and never stored.
     */
    public static final int TASKID_WEBVIEW_LOAD_FINISH = UUID.randomUUID().hashCode();
    public static final int TASKID_WEBVIEW_GET_PAGE_TITLE = UUID.randomUUID().hashCode();
    public static final int TASKID_WEBVIEW_CLOSE_RECHARGE = UUID.randomUUID().hashCode();
    public static final int TASKID_LOADING_WEBVIEWPAGE_ERROE = UUID.randomUUID().hashCode();

    public ET_WebviewPageSpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    public ET_WebviewPageSpecialLogic(int taskId, String title) {
        this.taskId = taskId;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
