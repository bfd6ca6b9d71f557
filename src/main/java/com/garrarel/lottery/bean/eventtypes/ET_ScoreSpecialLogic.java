/*
 * Event payload that carries a task id plus optional score detail and issue fields, which senders
 * assign directly. The constructor sets only the inherited taskId, so both payload fields stay
 * null until they are written.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;
import com.garrarel.lottery.bean.score.BN_Score_Detail;

import java.util.UUID;

public class ET_ScoreSpecialLogic extends TaskInfo {
    /**
     * Every TASKID value is the hash of a fresh random UUID taken when the class loads, so it
     * differs between runs; compare ids only against these constants, never against a stored or
     * literal int.
     */
    public static final int TASKID_FOOTBALL_FOLLOW = UUID.randomUUID().hashCode();
    public static final int TASKID_BASKETBALL_FOLLOW = UUID.randomUUID().hashCode();
    public static final int TASKID_BASKETBALL_FOLLOW_CANCEL = UUID.randomUUID().hashCode();
    public static final int TASKID_FOOTBALL_FOLLOW_CANCEL = UUID.randomUUID().hashCode();
    public static final int TASKID_FOOTBALL_GOAL = UUID.randomUUID().hashCode();
    public static final int TASKID_BASKETBALL_GOAL = UUID.randomUUID().hashCode();

    public static final int TASKID_START_POLL = UUID.randomUUID().hashCode();
    public static final int TASKID_STOP_POLL = UUID.randomUUID().hashCode();

    public BN_Score_Detail score_detail;
    public String issueNO;

    public ET_ScoreSpecialLogic(int taskid) {
        super();
        this.taskId = taskid;
    }
}
