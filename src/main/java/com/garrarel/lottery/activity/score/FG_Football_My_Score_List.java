/*
 * Shows only the user's followed matches by reusing the football score list's polling, live-status
 * blinking and event handling from the base class. The overrides change four things: the category
 * becomes "MY_COLLECTION", the issue header becomes a blank view, loading goes through
 * NetworkApi.cancelOrder with the issue cleared on every call, and a different adapter is used.
 * The base onCreateView calls the overridden stopRefreshing and then starts the poll chain. Each
 * five-second poll tick lands in this class's requestData. That method normalises live step text
 * but never fills the goal queue.
 */
package com.garrarel.lottery.activity.score;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.score.adapter.ScoreFollowAdapter;
import com.garrarel.lottery.bean.eventtypes.ET_ScoreSpecialLogic;
import com.garrarel.lottery.bean.score.BN_Score;
import com.garrarel.lottery.bean.score.BN_Score_Detail;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Football_My_Score_List extends FG_Football_Score_List {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);

        // Set after super.onCreate, so it replaces the base default "BEGIN" before any view or
        // event is handled. The STOP_POLL and START_POLL branches test this value. The base goal
        // sound only plays for "BEGIN", so it never plays here.
        category = "MY_COLLECTION";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Runs after super.onCreateView, so the heart image and the two follow hints replace the
        // base class's football empty view.
        showEmptyView(R.drawable.nodata_heart, R.string.no_follow_game_hint, R.string.no_follow_game_hint_2);

        return v;
    }

    @Override
    protected void stopRefreshing() {
        // Replaces the base header builder, which the base onCreateView calls. The list gets a
        // blank header view instead of the issue navigation row. The base issue layouts and texts
        // are never created here. Only the base requestData touches them, and this class replaces
        // that method.
        View headView = new View(getActivity());
        lv_refresh.addHeaderView(headView);
    }

    @Override
    protected void requestData(final boolean isRefresh) {
        // Cleared before every request, including poll ticks. Each request therefore sends an
        // empty issue, and the issue stored from the last response is discarded.
        issue = "";
        // requestReady is passed as it stands: a poll tick sets it to false just before calling
        // this method, while an event-driven reload leaves it as the last response set it.
        NetworkApi.cancelOrder(getActivity(), scoreType, issue, "", pageIndex, pageSize, new HttpSubscriber(getActivity(), requestReady) {
            @Override
            protected void _onNext(Object obj) {
                handleScore((BN_Score) obj);
            }

            protected void handleScore(BN_Score score) {
                // Reset on success here and on failure in _onError, so the next poll tick starts
                // from true again.
                requestReady = true;

                issue = score.getIssue();
                issues = score.getIssues();
                score.getLeagues();
                List<BN_Score_Detail> list = score.getScores();
                for (BN_Score_Detail item : list) {
                    // Only rows with state 1 whose step contains a quote mark are rewritten. For
                    // scoreType 1 the begining string is prefixed once; the contains check stops a
                    // second prefix on the next poll. Example: step "45'" becomes "45", then the
                    // begining string followed by "45".
                    if (item.getState() == 1 && (item.getStep().contains("'") || item.getStep().contains("'"))) {
                        String step = item.getStep().replace("'", "").replace("'", "");
                        if (scoreType == 1) {
                            if (!step.contains(getResources().getString(R.string.begining))) {
                                step = getResources().getString(R.string.begining) + step;
                            }
                        }
                        item.setStep(step);
                        // The base blink handler toggles the living label only for state-1 rows
                        // with this flag set; every other row's label is hidden.
                        item.setBeginAnimation(true);
                    }
                }
                updateData(list, isRefresh);
                // indexOf returns -1 when the returned issue is not in the list, leaving
                // issueIndex at -1.
                if (issues != null && issues.size() > 0)
                    issueIndex = issues.indexOf(issue);
            }

            @Override
            protected void _onError(BN_Exception bnException) {
                requestReady = true;
                // Unlike the base class, a failed load here also shows the server's error text as
                // a toast.
                ToastUtil.showShortToast(getActivity(), bnException.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    protected void initAdapter() {
        adapter = new ScoreFollowAdapter(getActivity(), scoreType == 1);
        // 200 rows per request, the same page size the base adapter setup uses.
        pageSize = 200;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_ScoreSpecialLogic event) {
        // This override replaces the base subscriber, so this list reloads on a follow event. The
        // base class's follow-cancel reload does not run for this fragment.
        if (event.taskId == ET_ScoreSpecialLogic.TASKID_FOOTBALL_FOLLOW)
            requestData(false);
        else if (event.taskId == ET_ScoreSpecialLogic.TASKID_STOP_POLL) {
            // category is always "MY_COLLECTION" in this class, so the three poll chains are
            // always removed on STOP_POLL.
            if (category.equals("BEGIN") || category.equals("MY_COLLECTION")) {
                pollHandler.removeMessages(MSG_POLL_REFRESH);
                pollHandler.removeMessages(MSG_BLINK_LIVING);
                pollHandler.removeMessages(MSG_PLAY_GOAL_QUEUE);
            }
        } else if (event.taskId == ET_ScoreSpecialLogic.TASKID_START_POLL) {
            // Polling restarts only for scoreType 1. The refresh tick and the blink tick are both
            // re-armed with the base delays of 5 s and 1 s.
            if (scoreType == 1 && (category.equals("BEGIN") || category.equals("MY_COLLECTION"))) {
                pollHandler.sendEmptyMessageDelayed(MSG_POLL_REFRESH, REFRESH_INTERVAL);
                pollHandler.sendEmptyMessageDelayed(MSG_BLINK_LIVING, 1000);
            }
        }
    }
}
