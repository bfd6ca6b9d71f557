/*
 * Holds a task id taken from a random UUID's hash when the class loads, so the id changes on every
 * run.
 */
package com.garrarel.lottery.h5.plugin;

import java.util.UUID;

public class BN_H5 {
    /**
     * 添加老慢病
     */
    public static final int TASKID_ADD_SLOW_DISEASE = UUID.randomUUID().hashCode();
}
