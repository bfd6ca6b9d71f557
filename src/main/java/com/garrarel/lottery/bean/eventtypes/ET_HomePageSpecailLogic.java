/*
 * Event payload for home-page widget events such as banner refresh, lottery list load, more or no
 * more data, and the ad. showAd goes with the ad-show id and defaults to false.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;

import java.util.UUID;

/**
 * 首页-监听控件逻辑
 */
public class ET_HomePageSpecailLogic extends TaskInfo {
    /**
     * This is a separate random value from the same-named constant in ET_HomeMasterSpecailLogic,
     * so the two never match each other.
     */
    public static final int TASKID_BANNERREFRESH_COMPLETE = UUID.randomUUID().hashCode();
    public static final int TASKID_LOTTERY_LIST_LOAD_FINISH = UUID.randomUUID().hashCode();     // 实时彩数据加载完毕，H5已准备好，接下可以调用H5中的方法
    public static final int TASKID_NO_MORE_DATA = UUID.randomUUID().hashCode();     // 没有数据
    public static final int TASKID_MORE_DATA = UUID.randomUUID().hashCode();     // 有数据
    public static final int TASKID_LOAD_FINISH = UUID.randomUUID().hashCode();     // load结束
    public static final int TASKID_LOTTERY_PREPARE_LOAD = UUID.randomUUID().hashCode();     // 实时彩准备加载
    public static final int TASKID_AD_SHOW = UUID.randomUUID().hashCode();     // 首页广告

    public boolean showAd;

    public ET_HomePageSpecailLogic(int taskId) {
        this.taskId = taskId;
    }
}
