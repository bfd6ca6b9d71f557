package com.garrarel.lottery.activity.my.setting;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.garrarel.lottery.activity.FG_RefreshListview;
import com.garrarel.lottery.activity.my.setting.adapter.FeedbackResultAdapter;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.eventtypes.ET_FeedbackSpecailLogic;
import com.garrarel.lottery.bean.system.BN_FeedbackResult;
import com.garrarel.lottery.bean.system.BN_FeedbackResultBody;

import org.greenrobot.eventbus.EventBus;

/**
 * A paged list of earlier feedback, embedded in FG_Feedback_New.
 */
public class FG_FeedbackResult extends FG_RefreshListview<BN_FeedbackResult> {
    @Override
    protected void initAdapter() {
        adapter = new FeedbackResultAdapter(getActivity());
    }

    @Override
    protected void requestData(final boolean refresh) {
        // pageIndex and pageSize come from the base list. refresh is captured so the callback
        // can pass it on to updateData.
        NetworkApi.fetchMasterRange(getActivity(), pageIndex, pageSize, new HttpSubscriber(getActivity()) {

            @Override
            protected void _onNext(Object o) {
                BN_FeedbackResultBody bn_feedbackResultBody = (BN_FeedbackResultBody) o;
                onFeedbackLoaded(bn_feedbackResultBody);
            }

            protected void onFeedbackLoaded(BN_FeedbackResultBody bn_feedbackResultBody) {
                // The hide-result event is built only when a refreshed first page is null or empty. An
                // empty load-more page goes to updateData without it.
                if (refresh && (bn_feedbackResultBody.getFeedbacks() == null || bn_feedbackResultBody.getFeedbacks().size() == 0)) {
                    EventBus.getDefault().post(new ET_FeedbackSpecailLogic(ET_FeedbackSpecailLogic.TASKID_HIDE_FEEDBACK_RESULT));
                }
                FG_FeedbackResult.this.updateData(bn_feedbackResultBody.getFeedbacks(), refresh);
            }

            // Errors are ignored: no message is shown and the list keeps its current items.
            @Override
            protected void _onError(BN_Exception e) {

            }
        }, false, mLifeCycleEvents);
    }


    @Override
    protected void onItemClicked(BN_FeedbackResult bd_item) {

    }

}
