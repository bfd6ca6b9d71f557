/*
 * Shows a football score list for one issue, reloading it every five seconds and flashing score
 * changes as they arrive. A single main-thread Handler drives every timed job: the reload tick, a
 * blink tick for the live-status label, a goal queue played one entry at a time, and a delayed
 * clear of each goal highlight. onCreateView builds the issue navigation header first and then
 * starts the refresh and blink chains. Each response in requestData is diffed against the
 * adapter's current rows by collectChangedScores, and the changed rows become the new goal queue
 * before updateData swaps in the new list. The chains stop in onDestroyView or on a STOP_POLL
 * event, and START_POLL re-arms them. Subclasses swap category, adapter, header and request.
 */
package com.garrarel.lottery.activity.score;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.log.Logger;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.NetworkUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.FG_NormalWebview;
import com.garrarel.lottery.activity.FG_RefreshListview;
import com.garrarel.lottery.activity.score.adapter.ScoreDetailAdapter;
import com.garrarel.lottery.activity.tab.adapter.IssueAdapter;
import com.garrarel.lottery.bean.eventtypes.ET_ScoreSpecialLogic;
import com.garrarel.lottery.bean.score.BN_FootballAnalyse;
import com.garrarel.lottery.bean.score.BN_Score;
import com.garrarel.lottery.bean.score.BN_Score_Detail;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Football_Score_List extends FG_RefreshListview<BN_Score_Detail> {
    /**
     * Issue list from the last response. issueIndex points into it: the "pre" control moves the
     * index up and the "next" control moves it down.
     */
    protected List<String> issues;
    protected int issueIndex = 0;
    /**
     * Empty until the first response sets it from score.getIssue(). After that it is sent with
     * every request.
     */
    protected String issue = "";//筛选日期
    protected int scoreType = 1;        //比分类型
    protected String category = "BEGIN";
    /**
     * 5000 ms between automatic reloads.
     */
    protected static final int REFRESH_INTERVAL = 1000 * 5;
    protected View headerView;
    /**
     * Replaced, not appended to, by each successful response, so goals queued from an earlier load
     * and not yet played are dropped.
     */
    protected Queue<BN_Score_Detail> pendingGoals = new LinkedList<>();
    /**
     * Set to false by each poll tick and to true by every response, error and manual issue change.
     * It is handed to each HttpSubscriber.
     */
    protected boolean requestReady = true;
    protected static final int MSG_POLL_REFRESH = 17;
    protected static final int MSG_PLAY_GOAL_QUEUE = 18;
    protected static final int MSG_CLEAR_GOAL = 19;
    protected static final int MSG_BLINK_LIVING = 20;
    protected TextView preIssueText;
    protected TextView currentIssueText;
    protected TextView nextIssueText;
    LinearLayout preIssueLayout;
    LinearLayout nextIssueLayout;
    LinearLayout currentIssueLayout;
    /**
     * Created with no looper argument, so it uses the looper of the thread that constructs the
     * fragment. Every branch except the clear re-posts itself, so each job runs as a chain until
     * its message is removed.
     */
    protected Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_POLL_REFRESH) {
                // The flag is lowered, the data is requested, and the next tick is posted
                // unconditionally. The refresh keeps running every 5 s even while a request is
                // still pending.
                requestReady = false;
                requestData(false);
                pollHandler.sendEmptyMessageDelayed(MSG_POLL_REFRESH, REFRESH_INTERVAL);
            } else if (msg.what == MSG_PLAY_GOAL_QUEUE) {
                // An empty queue ends the chain without re-posting. The next response that finds
                // changes starts it again.
                if (pendingGoals.size() > 0) {
                    final BN_Score_Detail scoreDetail = pendingGoals.poll();
                    Message clearMsg = new Message();
                    clearMsg.what = MSG_CLEAR_GOAL;
                    // The clear message carries the row's issue number and fires 8 s later.
                    // Entries are 6 s apart, so highlights overlap: an entry played at 0.1 s
                    // clears at 8.1 s, while the next one starts at 6.1 s.
                    clearMsg.obj = scoreDetail.getIssueNo();
                    sendMessageDelayed(clearMsg, 1000 * 8);
                    // Only scores containing ':' trigger the sound and the goal event. Others are
                    // still highlighted and still cleared later.
                    if (scoreDetail.getScore().contains(":")) {
                        if ("BEGIN".equals(category)) {
                            if (soundPool == null) {
                                // The pool is created lazily on the first goal. It is released and
                                // nulled in onDestroyView.
                                soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
                            }
                            soundPool.load(getActivity(), R.raw.duan, 1);
                            // Played once loading finishes, at volume 1 on both channels, with no
                            // loop and at rate 1.5.
                            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

                                @Override
                                public void onLoadComplete(SoundPool soundPool, int sampleId,
                                                           int status) {
                                    soundPool.play(1, 1, 1, 0, 0, 1.5f);
                                }
                            });
                        }

                        // The goal event is posted from a new background thread. EventBus delivers
                        // it to each subscriber according to its declared thread mode.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (scoreType == 1) {
                                    ET_ScoreSpecialLogic event = new ET_ScoreSpecialLogic(ET_ScoreSpecialLogic.TASKID_FOOTBALL_GOAL);
                                    event.score_detail = scoreDetail;
                                    EventBus.getDefault().post(event);
                                }
                            }
                        }).start();
                    }
                    sendEmptyMessageDelayed(MSG_PLAY_GOAL_QUEUE, 1000 * 6);
                }
            } else if (msg.what == MSG_CLEAR_GOAL) {
                String issueno = (String) msg.obj;
                // Resets the first row whose issue number matches. If a reload has already removed
                // that row, nothing changes.
                for (BN_Score_Detail item : adapter.getData()) {
                    if (item.getIssueNo().equals(issueno)) {
                        item.setGoalStatus(false);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else if (msg.what == MSG_BLINK_LIVING) {
                if (lv_refresh != null) {
                    int childCount = 0;
                    int first = lv_refresh.getFirstVisiblePosition();
                    int last = lv_refresh.getLastVisiblePosition();
                    // last - first is one less than the visible row count, so the inclusive loop
                    // below visits every visible child, e.g. first 3 and last 7 give i from 0 to
                    // 4.
                    childCount = last - first;
                    for (int i = 0; i <= childCount; i++) {
                        View child = lv_refresh.getChildAt(i);
                        if (child != null) {
                            TextView img = (TextView) child.findViewById(R.id.tv_living_status);
                            if (img != null) {
                                // Two leading list rows are treated as non-data, so child i maps
                                // to adapter index first + i - 2. For example, first 3 with i 0
                                // gives index 1. Rows mapping outside the data, such as index -1,
                                // are left untouched.
                                int pos = first + i - 2;
                                if (pos >= 0 && pos <= adapter.getData().size() - 1) {
                                    BN_Score_Detail d = adapter.getData().get(pos);
                                    // Live rows flip between visible and invisible on each 1.2 s
                                    // tick, a full blink every 2.4 s. All other rows are kept
                                    // hidden.
                                    if (d.getState() == 1 && d.isBeginAnimation()) {
                                        if (img.getVisibility() == View.VISIBLE)
                                            img.setVisibility(View.INVISIBLE);
                                        else
                                            img.setVisibility(View.VISIBLE);
                                    } else
                                        img.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                    // Re-posted only while lv_refresh exists; if it is null the blink chain ends.
                    sendEmptyMessageDelayed(MSG_BLINK_LIVING, 1200);
                }
            }
        }
    };
    CustomDialog issueDialog;
    protected SoundPool soundPool;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on EventBus use in the base class, which is what makes onEventMainThread receive
        // ET_ScoreSpecialLogic events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Pull-to-refresh is disabled because the poll tick reloads instead. Load-more stays on
        // but only triggers manually.
        lv_refresh.setPullRefreshEnable(false);
        lv_refresh.setPullLoadEnable(true);
        lv_refresh.setAutoLoadEnable(false);
        showEmptyView(R.drawable.nodata_football, R.string.no_game_hint, 0);
        // The header is built before setupView starts polling, so its fields exist when the first
        // response sets their text and enabled state.
        stopRefreshing();
        setupView();
        return v;
    }

    /**
     * Inflates the issue navigation header, wires its three controls, and adds it above the list.
     */
    protected void stopRefreshing() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_football_head, null);
        preIssueLayout = (LinearLayout) headerView.findViewById(R.id.ll_pre_issue);
        nextIssueLayout = (LinearLayout) headerView.findViewById(R.id.ll_next_issue);
        currentIssueLayout = (LinearLayout) headerView.findViewById(R.id.ll_current_issue);
        preIssueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (issues == null || issues.size() == 0)
                    return;
                // Moves one step up the issue list. Past the end, the index wraps to 0 without a
                // request. Example: with 3 issues at index 2, it becomes 3, fails the size check,
                // and resets to 0.
                issueIndex++;
                if (issueIndex < issues.size()) {
                    issue = issues.get(issueIndex);
                    // Raised before the manual request so it is not sent with a false left by a
                    // poll tick.
                    requestReady = true;
                    requestData(false);
                } else {
                    issueIndex = 0;
                }
            }
        });

        nextIssueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (issues == null || issues.size() == 0)
                    return;
                // Mirror of the "pre" control: it steps down and, below 0, resets to 0 without a
                // request.
                issueIndex--;
                if (issueIndex >= 0) {
                    issue = issues.get(issueIndex);
                    requestReady = true;
                    requestData(false);
                } else {
                    issueIndex = 0;
                }
            }
        });

        currentIssueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh picker list and dialog are built on every tap from the current issues
                // list.
                ListView listView = new ListView(getActivity());
                final IssueAdapter issueAdapter = new IssueAdapter(getActivity());
                listView.setAdapter(issueAdapter);
                issueAdapter.setData(issues);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(final AdapterView<?> parent, View view,
                                            final int position, long id) {
                        // The tapped position indexes issues directly, so the picker's rows must
                        // be in the same order as the list.
                        issue = issues.get(position);
                        issueIndex = position;
                        requestData(false);
                        issueDialog.dismiss();
                    }
                });
                issueDialog = DialogFactory.getInstance(getContext()).showDialog(
                        null,
                        DialogFactory.DialogType.INFO,
                        null,
                        getResources().getString(R.string.cancel),
                        null,
                        listView,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                issueDialog.dismiss();
                            }
                        }, null);
                issueDialog.show();
            }
        });
        preIssueText = (TextView) headerView.findViewById(R.id.tv_pre_issue);
        currentIssueText = (TextView) headerView.findViewById(R.id.tv_current_issue);
        nextIssueText = (TextView) headerView.findViewById(R.id.tv_next_issue);
        // Added here, so the header must exist before the list shows data.
        lv_refresh.addHeaderView(headerView);
    }

    protected void setupView() {
        // Starts the two long-running chains: the first reload after 5 s and the first blink after
        // 1 s.
        pollHandler.sendEmptyMessageDelayed(MSG_POLL_REFRESH, REFRESH_INTERVAL);
        pollHandler.sendEmptyMessageDelayed(MSG_BLINK_LIVING, 1000);
    }

    @Override
    protected void initAdapter() {
        adapter = new ScoreDetailAdapter(getActivity(), scoreType == 1);
        // 200 rows per request.
        pageSize = 200;
    }

    @Override
    protected void requestData(final boolean isRefresh) {
        // No request is made when detached or offline. requestReady stays as the caller left it,
        // which is false after a poll tick.
        if (getActivity() == null)
            return;
        boolean isNetworkConnected = NetworkUtil.isNetworkConnected(getActivity());
        if (isNetworkConnected) {
            NetworkApi.queryOrders(getActivity(), scoreType, issue,
                    "", pageIndex, pageSize, new HttpSubscriber(getActivity(), requestReady) {
                        @Override
                        protected void _onNext(Object obj) {
                            handleScore((BN_Score) obj);
                        }

                        protected void handleScore(BN_Score score) {
                            requestReady = true;
                            // Counts and date are only used for the header text at the end.
                            int counts = score.getCounts();
                            String date = score.getDate();
                            issue = score.getIssue();
                            issues = score.getIssues();
                            score.getLeagues();
                            final List<BN_Score_Detail> list = score.getScores();
                            for (BN_Score_Detail item : list) {
                                // Same step normalisation as in the subclass. State-1 rows with a
                                // quote mark lose it, are prefixed for scoreType 1, and are
                                // flagged to blink.
                                if (item.getState() == 1 && (item.getStep().contains("'") || item.getStep().contains("'"))) {
                                    String step = item.getStep().replace("'", "").replace("'", "");
                                    if (scoreType == 1) {
                                        if (!step.contains(getResources().getString(R.string.begining)))
                                            step = getResources().getString(R.string.begining) + step;
                                    }
                                    item.setStep(step);
                                    item.setBeginAnimation(true);
                                }
                            }
                            //进球比分提示闪屏
                            pendingGoals = collectChangedScores(adapter.getData(), list);
                            // The goal queue has just been rebuilt against the adapter's previous
                            // rows, which only works because this runs before updateData replaces
                            // them. The play chain is started only if none is pending; a running
                            // chain keeps polling the new queue.
                            if (pendingGoals.size() > 0 && scoreType == 1
                                    && !pollHandler.hasMessages(MSG_PLAY_GOAL_QUEUE)) {
                                pollHandler.sendEmptyMessageDelayed(MSG_PLAY_GOAL_QUEUE, 100);
                            }
                            updateData(list, isRefresh);
                            // Button states follow the index: the last index disables "pre" and
                            // index 0 disables "next". For example, with 4 issues, index 3
                            // disables only "pre". If the issue is not found, indexOf gives -1 and
                            // both stay enabled.
                            if (issues != null && issues.size() > 0) {
                                issueIndex = issues.indexOf(issue);
                                if (issueIndex == issues.size() - 1) {
                                    preIssueLayout.setEnabled(false);
                                    preIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_04));
                                } else {
                                    preIssueLayout.setEnabled(true);
                                    preIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_02));
                                }
                                if (issueIndex == 0) {
                                    nextIssueLayout.setEnabled(false);
                                    nextIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_04));
                                } else {
                                    nextIssueLayout.setEnabled(true);
                                    nextIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_02));
                                }
                            }
                            // Header text is formatted from the issue, date and match count of
                            // this response.
                            currentIssueText.setText(BaseApplication.getContext().getResources().getString(R.string.football_title_hint, issue, date, counts));
                        }

                        @Override
                        protected void _onError(BN_Exception bnException) {
                            // Failures are silent here; only the flag is reset so the next tick
                            // proceeds as usual.
                            requestReady = true;
                        }
                    }, false, mLifeCycleEvents);
        }
    }

    protected void afterLoad() {

    }

    /**
     * For each state-1 row of the old data, the first new row is queued if it is state 1, has the
     * same issue number, and has a different non-empty score. The queued row is flagged as a goal
     * and gets a side flag. New rows with no old match are never queued.
     */
    protected Queue<BN_Score_Detail> collectChangedScores(List<BN_Score_Detail> source,
                                                          List<BN_Score_Detail> target) {
        Queue<BN_Score_Detail> res = new LinkedList<>();
        for (BN_Score_Detail item1 : source) {
            if (item1.getState() == 1) {
                for (BN_Score_Detail item2 : target) {
                    if (!TextUtils.isEmpty(item2.getScore())
                            && item2.getState() == 1
                            && item2.getIssueNo().equals(item1.getIssueNo())
                            && !item2.getScore().equals(item1.getScore())) {
                        res.offer(item2);
                        if (item2.getScore().contains(":")
                                && item1.getScore().contains(":")) {
                            String[] newScores = item2.getScore().split(":");
                            String[] oldScores = item1.getScore().split(":");
                            // Compares the part before ':'. Example: "1:0" to "1:1" keeps the
                            // first part, so scoreType 1 gets homeGoal false and other types get
                            // true; "0:0" to "1:0" gives the opposite. Scores without ':' in
                            // either value leave homeGoal unset.
                            if (newScores[0].equals(oldScores[0])) {
                                if (scoreType == 1)
                                    item2.setHomeGoal(false);
                                else
                                    item2.setHomeGoal(true);
                            } else {
                                if (scoreType == 1)
                                    item2.setHomeGoal(true);
                                else
                                    item2.setHomeGoal(false);
                            }
                        }
                        item2.setGoalStatus(true);
                        // Stops at the first match, so each old row queues at most one new row.
                        break;
                    }
                }
            }
        }
        return res;
    }

    @Override
    protected void onItemClicked(final BN_Score_Detail scoreDetail) {
        // Looks up the analysis by the tapped match's issue number. It opens a web page titled
        // with the two team names if a link comes back, and shows a toast otherwise.
        NetworkApi.fetchNewsByTag(getActivity(), scoreDetail.getIssueNo(), new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object obj) {
                handleAnalyse((BN_FootballAnalyse) obj);
            }

            protected void handleAnalyse(BN_FootballAnalyse analyse) {
                if (analyse != null && !TextUtils.isEmpty(analyse.getOriginAnalyseDetailHref())) {
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                            FG_NormalWebview.class.getName(),
                            scoreDetail.getHomeName() + getResources().getString(R.string.compare_big) + scoreDetail.getVisitingName(),
                            FG_NormalWebview.createArgs(analyse.getOriginAnalyseDetailHref()));
                    startActivity(intent);
                } else {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.no_detail_data));
                }
            }

            @Override
            protected void _onError(BN_Exception bnException) {
                ToastUtil.showShortToast(getActivity(), bnException.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    public void onDestroyView() {
        // Stops the refresh, blink and goal chains before the view goes away. The sound pool is
        // released and nulled, so a later goal creates a new one.
        if (pollHandler != null) {
            pollHandler.removeMessages(MSG_POLL_REFRESH);
            pollHandler.removeMessages(MSG_BLINK_LIVING);
            pollHandler.removeMessages(MSG_PLAY_GOAL_QUEUE);
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_ScoreSpecialLogic event) {
        // Reloads when a follow is cancelled. Polling is stopped or started only for the "BEGIN"
        // and "MY_COLLECTION" categories.
        if (event.taskId == ET_ScoreSpecialLogic.TASKID_FOOTBALL_FOLLOW_CANCEL)
            requestData(false);
        else if (event.taskId == ET_ScoreSpecialLogic.TASKID_STOP_POLL) {
            if (category.equals("BEGIN") || category.equals("MY_COLLECTION")) {
                pollHandler.removeMessages(MSG_POLL_REFRESH);
                pollHandler.removeMessages(MSG_BLINK_LIVING);
                pollHandler.removeMessages(MSG_PLAY_GOAL_QUEUE);
            }
        } else if (event.taskId == ET_ScoreSpecialLogic.TASKID_START_POLL) {
            // START_POLL only re-arms polling for scoreType 1.
            if (scoreType == 1 && (category.equals("BEGIN") || category.equals("MY_COLLECTION"))) {
                pollHandler.sendEmptyMessageDelayed(MSG_POLL_REFRESH, REFRESH_INTERVAL);
                pollHandler.sendEmptyMessageDelayed(MSG_BLINK_LIVING, 1000);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.info("score onresume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info("score onPause");

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.info("score onHiddenChanged " + hidden);
    }
}
