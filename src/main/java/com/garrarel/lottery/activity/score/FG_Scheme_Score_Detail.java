/*
 * Shows the matches of one scheme loaded by id, and polls the server again every 5 seconds while
 * the last response says it needs refreshing. A single handler runs two loops that schedule
 * themselves again. The refresh loop reloads the data. The animation loop blinks a status label on
 * the visible rows every 1200 ms. Each response goes through applyScheme, which rewrites the step
 * text of live matches, marks them for blinking and gives the list to the adapter. The animation
 * loop then reads that list by position. Lifecycle callbacks start both loops on resume or unhide
 * and remove them on pause or hide.
 */
package com.garrarel.lottery.activity.score;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.score.adapter.OrderScoreAdapter;
import com.garrarel.lottery.bean.score.BN_FootballBetMatch;
import com.garrarel.lottery.bean.score.BN_FootballlSchemeScore;
import com.garrarel.lottery.bean.score.BN_Score_Detail;

public class FG_Scheme_Score_Detail extends FG_GarrarelBase {

    protected static final int REFRESH_MESSAGE = 17;
    protected static final int REFRESH_DELAY_MS = 5000;

    protected static final int ANIMATION_MESSAGE = 20;


    /**
     * A Handler made with no explicit Looper uses the Looper of the thread that builds the
     * fragment, so both loops run on that thread.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_MESSAGE: {
                    // Once a response sets needFlush to false, no further refresh is queued and
                    // the loop ends until onResume or onHiddenChanged posts a new message.
                    if (needFlush) {
                        loadSchemeDetail();
                        scheduleRefresh();
                    }
                    break;
                }
                case ANIMATION_MESSAGE: {
                    if (lv_scheme != null) {
                        int firstVisiblePos = lv_scheme.getFirstVisiblePosition(); //当前第一个可见项索引
                        int lastVisiblePos = lv_scheme.getLastVisiblePosition(); //当前最后一个可见项索引
                        // The child index i counts from the first visible row: if the first
                        // visible row is 3 and the last is 7, i runs 0..4 and maps to positions
                        // 3..7.
                        for (int i = 0; i <= lastVisiblePos - firstVisiblePos; i++) {    //遍历当前屏幕里显示的列表项
                            View view = lv_scheme.getChildAt(i);
                            if (view != null) {
                                TextView tvStep = (TextView) view.findViewById(R.id.tv_living_status);
                                if (tvStep != null) {
                                    int pos = firstVisiblePos + i;
                                    // Skips children whose position falls outside the adapter
                                    // data, which can happen after a reload shrinks the list.
                                    if (pos >= 0 && pos <= adapter.getData().size() - 1) {
                                        BN_Score_Detail BN_Score_Detail = adapter.getData().get(pos).getScore();
                                        // 进行中且需要动画的比赛让状态文字闪烁
                                        if (BN_Score_Detail.getState() == 1 && BN_Score_Detail.isBeginAnimation()) {
                                            if (tvStep.getVisibility() == View.VISIBLE) {
                                                tvStep.setVisibility(View.INVISIBLE);
                                            } else {
                                                tvStep.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            // Rows that are not live and animating are forced
                                            // invisible, so a reused row view does not keep a
                                            // blinking label.
                                            tvStep.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                        // The loop posts itself again only while lv_scheme is non-null.
                        sendEmptyMessageDelayed(ANIMATION_MESSAGE, 1200);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    protected OrderScoreAdapter adapter;

    /**
     * Stays 0 when the fragment has no arguments.
     */
    protected long schemeId;

    /**
     * Starts true so the first refresh message reloads. Each response overwrites it with the
     * server's value.
     */
    protected boolean needFlush = true;

    @BindView(R.id.lv_scheme)
    MyListView lv_scheme;

    /**
     * args
     */
    public static Bundle createArguments(long schemeId) {
        // The key "schemeId" must match the one read in onCreate.
        Bundle bundle = new Bundle();
        bundle.putLong("schemeId", schemeId);

        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            schemeId = bundle.getLong("schemeId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = bindView(R.layout.fg_scheme_score_detail, container);
        view = addChildView(view, getResources().getString(R.string.scheme_score_title));

        // The adapter is created before the first load so it exists when a response arrives. The
        // first poll is queued for 5 seconds later, while loadSchemeDetail fetches at once.
        initAdapter();
        scheduleRefresh();
        loadSchemeDetail();

        return view;
    }

    private void initAdapter() {
        adapter = new OrderScoreAdapter(getActivity());
        lv_scheme.setAdapter(adapter);
    }

    protected void scheduleRefresh() {
        handler.sendEmptyMessageDelayed(REFRESH_MESSAGE, REFRESH_DELAY_MS);
    }

    protected void loadSchemeDetail() {
        NetworkApi.fetchById(getActivity(), schemeId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object obj) {
                BN_FootballlSchemeScore bnFootballlSchemeScore = (BN_FootballlSchemeScore) obj;
                applyScheme(bnFootballlSchemeScore);
            }

            protected void applyScheme(BN_FootballlSchemeScore scheme) {
                // Decides whether the handler's refresh loop keeps going after this response.
                needFlush = scheme.isNeedFlush();
                final List<BN_FootballBetMatch> bn_footballBetMatches = scheme.getMatches();
                for (BN_FootballBetMatch item : bn_footballBetMatches) {
                    BN_Score_Detail liveDetail = item.getScore();
                    // For a match in state 1 whose step contains an apostrophe, the apostrophes
                    // are removed and the begining string is put in front unless it is already
                    // there. For example "35'" becomes "35" with that prefix before it.
                    if (liveDetail.getState() == 1) {
                        if (liveDetail.getStep().contains("'") || liveDetail.getStep().contains("'")) {
                            String stepTxt = liveDetail.getStep().replace("'", "").replace("'", "");
                            if (!stepTxt.contains(FG_Scheme_Score_Detail.this.getResources().getString(R.string.begining))) {
                                stepTxt = FG_Scheme_Score_Detail.this.getResources().getString(R.string.begining) + stepTxt;
                            }
                            liveDetail.setStep(stepTxt);

                            // Marks the match so the animation loop blinks its tv_living_status
                            // label.
                            liveDetail.setBeginAnimation(true);
                        }
                    }
                }
                // The adapter gets the same list that was changed in place above.
                adapter.setData(scheme.getMatches());
            }

            @Override
            protected void _onError(BN_Exception bnException) {
                // On failure needFlush keeps its last value, so the refresh loop keeps polling if
                // it was on.
                ToastUtil.showShortToast(FG_Scheme_Score_Detail.this.getActivity(), bnException.getErrorDesc());
            }
        }, false, mLifeCycleEvents);

    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // Only refresh messages are removed here. Animation messages are removed in onPause
            // and onHiddenChanged.
            handler.removeMessages(REFRESH_MESSAGE);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("scoreResume", "onResume");
        if (handler != null) {
            // Restarts both loops: a reload after 5 s and a blink after 1.2 s.
            handler.sendEmptyMessageDelayed(REFRESH_MESSAGE, REFRESH_DELAY_MS);

            handler.sendEmptyMessageDelayed(ANIMATION_MESSAGE, 1200);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("scoreHidden", "" + hidden);
        if (handler != null) {
            if (!hidden) {
                handler.sendEmptyMessageDelayed(REFRESH_MESSAGE, REFRESH_DELAY_MS);
                handler.sendEmptyMessageDelayed(ANIMATION_MESSAGE, 1200);
            } else {
                // Hiding removes both pending messages, so neither loop runs while the fragment is
                // hidden.
                handler.removeMessages(REFRESH_MESSAGE);
                handler.removeMessages(ANIMATION_MESSAGE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.i("scorePause", "onPause");
        if (handler != null) {
            // Stops both loops while paused. onResume starts them again.
            handler.removeMessages(REFRESH_MESSAGE);
            handler.removeMessages(ANIMATION_MESSAGE);
        }
    }
}
