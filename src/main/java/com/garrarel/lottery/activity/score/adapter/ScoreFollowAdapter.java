/*
 * Adapter for followed matches: rows use ScoreDetailFollowHolder, and it listens on the default
 * EventBus for follow-cancel events to remove the cancelled match from its own list.
 */
package com.garrarel.lottery.activity.score.adapter;

import android.content.Context;

import com.garrarel.lottery.bean.eventtypes.ET_ScoreSpecialLogic;
import com.garrarel.lottery.bean.score.BN_Score_Detail;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScoreFollowAdapter extends ScoreDetailAdapter {
    public ScoreFollowAdapter(Context context, boolean football) {
        super(context, football);

        // Registering in the constructor means cancel events from holders it creates are received
        // from the start.
        EventBus.getDefault().register(this);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        footballHolder = new ScoreDetailFollowHolder(context, football);
        return footballHolder;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_ScoreSpecialLogic eventLogic) {
        // && binds tighter than ||, so this is (basketball cancel and not football) or (football
        // cancel and football); each adapter reacts only to its own sport.
        if (eventLogic.taskId == ET_ScoreSpecialLogic.TASKID_BASKETBALL_FOLLOW_CANCEL && !football
                || eventLogic.taskId == ET_ScoreSpecialLogic.TASKID_FOOTBALL_FOLLOW_CANCEL && football) {
            BN_Score_Detail scoreDetail = eventLogic.score_detail;
            // Removes the exact detail object carried by the event, then redraws.
            dataList.remove(scoreDetail);

            notifyDataSetChanged();
        }
    }
}
