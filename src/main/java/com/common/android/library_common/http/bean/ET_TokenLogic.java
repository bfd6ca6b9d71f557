/*
 * Event posted on EventBus by HttpSubscriber with a task id that signals a token problem;
 * errorDesc holds optional text and is empty by default.
 */
package com.common.android.library_common.http.bean;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

public class ET_TokenLogic extends TaskInfo {
    public ET_TokenLogic(int taskId) {
        super();
        this.taskId = taskId;

    }

    /**
     * The ids are hash codes of random UUIDs made at class load, so they change on every process
     * run and should only be compared with these constants, never stored.
     */
    public final static int TASKID_TOKEN_LESS = UUID.randomUUID().hashCode();
    public final static int TASKID_TOKEN_INVALIDE = UUID.randomUUID().hashCode();
    public final static int TASKID_NETWORK_INVALIDE = UUID.randomUUID().hashCode();

    private String errorDesc = "";


    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
