/*
 * A score-detail row holder whose follow action always sends an unfollow request. On success it
 * clears the detail's follow flag and star icon, then posts a cancel event on the default EventBus
 * so a listening adapter can drop the entry.
 */
package com.garrarel.lottery.activity.score.adapter;

import android.content.Context;

import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.eventtypes.ET_ScoreSpecialLogic;
import com.garrarel.lottery.bean.score.BN_Score_Detail;
import com.garrarel.lottery.bean.score.hm.HM_ScoreFollow;

import org.greenrobot.eventbus.EventBus;

public class ScoreDetailFollowHolder extends VH_Football_Score_Detail {
    public ScoreDetailFollowHolder(Context context, boolean football) {
        super(context, football);
    }

    @Override
    protected void toggleFollow(final BN_Score_Detail detail) {
        HM_ScoreFollow request = new HM_ScoreFollow();
        // Lottery id is "1" in football mode and "2" otherwise.
        request.setLotteryId(String.valueOf(football ? 1 : 2));
        request.setIssueNo(detail.getIssueNo());

        NetworkApi.unfollowScore(context, request, new HttpSubscriber(context, true) {
            @Override
            protected void _onNext(Object o) {
                onFollowCancelled((BN_BaseObj) o);
            }

            protected void onFollowCancelled(BN_BaseObj response) {
                // The flag and star change only if the detail was still marked followed, but the
                // event below is posted either way.
                if (detail.isFollow()) {
                    detail.setFollow(false);
                    ScoreDetailFollowHolder.this.iv_star.setImageResource(R.drawable.icon_star);
                }
                // The task id chosen here by the football flag is what ScoreFollowAdapter matches
                // to decide whether its list removes this detail.
                ET_ScoreSpecialLogic event = new ET_ScoreSpecialLogic(ScoreDetailFollowHolder.this.football ? ET_ScoreSpecialLogic.TASKID_FOOTBALL_FOLLOW_CANCEL : ET_ScoreSpecialLogic.TASKID_BASKETBALL_FOLLOW_CANCEL);
                event.score_detail = detail;
                EventBus.getDefault().post(event);
            }

            @Override
            protected void _onError(BN_Exception e) {
                // On failure the detail and star stay as they were; only the error description is
                // shown.
                ToastUtil.showShortToast(ScoreDetailFollowHolder.this.context, e.getErrorDesc());
            }
        }, false, null);
    }
}
