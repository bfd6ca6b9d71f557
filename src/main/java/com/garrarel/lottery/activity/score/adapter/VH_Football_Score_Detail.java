/*
 * Renders one match row of a score list from a BN_Score_Detail and lets the user follow or
 * unfollow that match from the star icon. On each bind, bindData fills the views in order: the
 * win/flat/lose odds row (only when football is true), header, team names, card counts, then score
 * and status text by match state, and finally installs the star click handler. Odds coloring goes
 * from bindData into highlightByResult, which either hands off to highlightByRank or colors the
 * result's view itself; when there are no odds, bindData uses highlightFirst instead. toggleFollow
 * flips the follow flag optimistically, sends the request, and sets flag and icon again from the
 * response. The view fields must already be assigned before bindData runs.
 */
package com.garrarel.lottery.activity.score.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.eventtypes.ET_ScoreSpecialLogic;
import com.garrarel.lottery.bean.score.BN_Score_Detail;
import com.garrarel.lottery.bean.score.hm.HM_ScoreFollow;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;
import com.garrarel.lottery.utils.LotteryBetUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VH_Football_Score_Detail extends BaseViewHolder<BN_Score_Detail> {
    /**
     * Each view field is assigned by VH_Football_Score_Detail_ViewBinding from the layout id in
     * its annotation, and set back to null by its unbind.
     */
    @BindView(R.id.tv_time_and_league)
    TextView tv_time_and_league;
    @BindView(R.id.iv_star)
    ImageView iv_star;
    @BindView(R.id.tv_major_yellow)
    TextView tv_major_yellow;
    @BindView(R.id.tv_major_red)
    TextView tv_major_red;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.tv_guest_red)
    TextView tv_guest_red;
    @BindView(R.id.tv_guest_yellow)
    TextView tv_guest_yellow;
    @BindView(R.id.tv_major_hint)
    TextView tv_major_hint;
    @BindView(R.id.tv_guest_hint)
    TextView tv_guest_hint;
    @BindView(R.id.ll_score_root)
    LinearLayout ll_score_root;
    @BindView(R.id.tv_living_status)
    TextView tv_living_status;
    @BindView(R.id.iv_arror)
    ImageView iv_arror;
    @BindView(R.id.tv_win_sp)
    TextView tv_win_sp;
    @BindView(R.id.tv_flat_sp)
    TextView tv_flat_sp;
    @BindView(R.id.tv_lose_sp)
    TextView tv_lose_sp;
    /**
     * Used for every resource lookup and passed to the network calls and toasts in toggleFollow.
     */
    protected Context context;
    /**
     * Switches between two layouts. True shows the odds row and arrow, hides the hint views, puts
     * the home name in tv_major_name, and sends lottery id 1 and the football task id. False hides
     * the odds row and arrow, shows the hints, swaps the names, and uses lottery id 2 and the
     * basketball task id.
     */
    protected boolean football;


    /**
     * Only stores the context and the sport flag; the view fields are assigned separately by the
     * binding class.
     */
    public VH_Football_Score_Detail(Context context, boolean football) {
        this.context = context;
        this.football = football;
    }
    /**
     * Marks the first view as the result (color_07 background, color_05 text) and resets the other
     * two to the neutral color_12/color_02 pair. bindData calls it when there are no odds to rank,
     * passing the result's view first.
     */
    protected void highlightFirst(TextView first,TextView second,TextView third){
        first.setBackgroundColor(context.getResources().getColor(R.color.color_07));
        first.setTextColor(context.getResources().getColor(R.color.color_05));
        second.setBackgroundColor(context.getResources().getColor(R.color.color_12));
        second.setTextColor(context.getResources().getColor(R.color.color_02));
        third.setBackgroundColor(context.getResources().getColor(R.color.color_12));
        third.setTextColor(context.getResources().getColor(R.color.color_02));
    }
    // Distinct odds are colored by rank; otherwise the result is marked only as lowest or not
    protected void highlightByResult(List<Double> dlist,TextView win,TextView flat,TextView lose,double win_mount,int result){
        // The test is true only when no two of the three odds are equal: 2.1, 3.2, 1.8 takes the
        // first branch, while 1.5, 1.5, 3.0 takes the else branch. result is 0 for win, 1 for flat
        // and any other value for lose, and win_mount must be the odds of that same outcome.
        if( !( (dlist.get(0)).compareTo(dlist.get(1))==0 ||(dlist.get(0)).compareTo(dlist.get(2))==0||(dlist.get(1)).compareTo(dlist.get(2))==0)){
            // The result's view is always passed first so that highlightByRank colors it; the
            // order of the other two does not matter because both get the same neutral colors.
            if(result==0){
                highlightByRank(dlist, win, flat,  lose, win_mount);
            }else if(result==1){
                highlightByRank(dlist, flat, win,  lose, win_mount);
            }else {
                highlightByRank(dlist, lose, flat,  win, win_mount);
            }
        }else{
            // With tied odds the rank is ambiguous. The result's view gets color_07 only when its
            // odds equal the minimum (1.5 in 1.5, 1.5, 3.0) and color_16 otherwise (3.0 there),
            // and the other two views stay neutral.
            if(result==0) {
                if (Collections.min(dlist).compareTo(win_mount)==0) {
                    win.setBackgroundColor(context.getResources().getColor(R.color.color_07));
                    win.setTextColor(context.getResources().getColor(R.color.color_05));
                } else {
                    win.setBackgroundColor(context.getResources().getColor(R.color.color_16));
                    win.setTextColor(context.getResources().getColor(R.color.color_05));
                }
                flat.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                flat.setTextColor(context.getResources().getColor(R.color.color_02));
                lose.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                lose.setTextColor(context.getResources().getColor(R.color.color_02));
            }else if(result==1){
                win.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                win.setTextColor(context.getResources().getColor(R.color.color_02));
                if (Collections.min(dlist).compareTo(win_mount)==0) {
                    flat.setBackgroundColor(context.getResources().getColor(R.color.color_07));
                    flat.setTextColor(context.getResources().getColor(R.color.color_05));
                } else {
                    flat.setBackgroundColor(context.getResources().getColor(R.color.color_16));
                    flat.setTextColor(context.getResources().getColor(R.color.color_05));
                }
                lose.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                lose.setTextColor(context.getResources().getColor(R.color.color_02));
            }else{
                win.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                win.setTextColor(context.getResources().getColor(R.color.color_02));
                flat.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                flat.setTextColor(context.getResources().getColor(R.color.color_02));
                if (Collections.min(dlist).compareTo(win_mount)==0) {
                    lose.setBackgroundColor(context.getResources().getColor(R.color.color_07));
                    lose.setTextColor(context.getResources().getColor(R.color.color_05));
                } else {
                    lose.setBackgroundColor(context.getResources().getColor(R.color.color_16));
                    lose.setTextColor(context.getResources().getColor(R.color.color_05));
                }
            }

        }
    }
    // Colors the first view by the rank of its odds among the sorted list
    protected void highlightByRank(List<Double> dlist,TextView win,TextView flat,TextView lose,double win_mount){
        // Sorting in place reorders the caller's list, which binarySearch requires. bindData
        // builds a fresh list on every bind, so the reordering goes no further.
        Collections.sort(dlist);
        // win_mount is one of the list values, and the caller guarantees the values are distinct,
        // so the search returns its exact position. For odds 2.1, 3.2, 1.8 and a win result, the
        // sorted list is 1.8, 2.1, 3.2 and index is 1, which gives color_16. The lowest odds get
        // color_07 and the highest get color_06.
        int index=Collections.binarySearch(dlist,win_mount);
        if(index==0){
            win.setBackgroundColor(context.getResources().getColor(R.color.color_07));
        }else if(index==1){
            win.setBackgroundColor(context.getResources().getColor(R.color.color_16));
        }else{
            win.setBackgroundColor(context.getResources().getColor(R.color.color_06));
        }
        // Only the background depends on rank; the text color is the same in all three cases.
        win.setTextColor(context.getResources().getColor(R.color.color_05));
        flat.setBackgroundColor(context.getResources().getColor(R.color.color_12));
        flat.setTextColor(context.getResources().getColor(R.color.color_02));
        lose.setBackgroundColor(context.getResources().getColor(R.color.color_12));
        lose.setTextColor(context.getResources().getColor(R.color.color_02));
    }
    @Override
    public void bindData(final int position, final BN_Score_Detail detail) {

        // In every football path the three odds views end up visible; for other sports they are
        // hidden and none of the odds logic runs.
        if(football){
            tv_win_sp.setVisibility(View.VISIBLE);
            tv_flat_sp.setVisibility(View.VISIBLE);
            tv_lose_sp.setVisibility(View.VISIBLE);
            // spfsp is expected to hold at least three numbers after splitComma, in win, flat,
            // lose order. A string without a comma falls to the placeholder branch, and a
            // non-numeric part makes Double.parseDouble throw.
            if (!TextUtils.isEmpty(detail.getSpfsp())&&detail.getSpfsp().contains(",")) {
                String sp[] = LotteryBetUtils.splitComma(detail.getSpfsp());
                final double win_s=Double.parseDouble(sp[0]);
                final double flat_s=Double.parseDouble(sp[1]);
                final double lose_s=Double.parseDouble(sp[2]);

                tv_win_sp.setText(context.getResources().getString(R.string.win) + win_s);
                tv_flat_sp.setText(context.getResources().getString(R.string.flat) + flat_s);
                tv_lose_sp.setText(context.getResources().getString(R.string.lose_2) + lose_s);
                tv_win_sp.setVisibility(View.VISIBLE);
                tv_flat_sp.setVisibility(View.VISIBLE);
                tv_lose_sp.setVisibility(View.VISIBLE);
                // State 0 is the not-started state (see the score section below), so there is no
                // outcome and all three views are neutral.
                if(detail.getState()==0){
                    tv_win_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                    tv_win_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                    tv_flat_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                    tv_flat_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                    tv_lose_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                    tv_lose_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                }else{
                    // The score is split on ':' into the first number (guest) and the second
                    // (major). A draw selects flat, a larger first number selects win, and
                    // anything else selects lose; the odds of that outcome go in as win_mount. For
                    // example, score 2:1 with spfsp 2.1,3.2,1.8 calls highlightByResult with 2.1
                    // and result 0.
                    if(detail.getScore().contains(":")) {
                        List<Double> dlist = new ArrayList<>();
                        dlist.add(win_s);
                        dlist.add(flat_s);
                        dlist.add(lose_s);
                        String score[] = detail.getScore().split(":");
                        int guest = Integer.parseInt(score[0]);
                        int major = Integer.parseInt(score[1]);
                        if(guest==major){
                            highlightByResult(dlist,tv_win_sp,tv_flat_sp,tv_lose_sp,flat_s,1);
                        }else if(guest>major){
                            highlightByResult(dlist,tv_win_sp,tv_flat_sp,tv_lose_sp,win_s,0);
                        }else{
                            highlightByResult(dlist,tv_win_sp,tv_flat_sp,tv_lose_sp,lose_s,2);
                        }

                    }else{
                        // A score without ':' gives no outcome, so the colors are reset to
                        // neutral.
                        tv_win_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                        tv_win_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                        tv_flat_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                        tv_flat_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                        tv_lose_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                        tv_lose_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                    }
                }

            }else{
                // Without odds, each view shows its label followed by the null_content string, and
                // the outcome is still highlighted from the score.
                tv_win_sp.setText(context.getResources().getString(R.string.win) + context.getResources().getString(R.string.null_content));
                tv_flat_sp.setText(context.getResources().getString(R.string.flat) + context.getResources().getString(R.string.null_content));
                tv_lose_sp.setText(context.getResources().getString(R.string.lose_2) + context.getResources().getString(R.string.null_content));

                if(detail.getState()==0){
                    tv_win_sp.setText(context.getResources().getString(R.string.win) + context.getResources().getString(R.string.null_content));
                    tv_flat_sp.setText(context.getResources().getString(R.string.flat) + context.getResources().getString(R.string.null_content));
                    tv_lose_sp.setText(context.getResources().getString(R.string.lose_2) + context.getResources().getString(R.string.null_content));
                    tv_win_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                    tv_win_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                    tv_flat_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                    tv_flat_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                    tv_lose_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                    tv_lose_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                }else{
                    // Same outcome rule as above, but with no odds there is no rank, so
                    // highlightFirst gives the outcome's view color_07.
                    if(detail.getScore().contains(":")) {
                        String score[] = detail.getScore().split(":");
                        int guest = Integer.parseInt(score[0]);
                        int major = Integer.parseInt(score[1]);
                        if(guest==major){
                            highlightFirst(tv_flat_sp,tv_win_sp,tv_lose_sp);
                        }else if(guest>major){
                            highlightFirst(tv_win_sp,tv_flat_sp,tv_lose_sp);
                        }else{
                            highlightFirst(tv_lose_sp,tv_flat_sp,tv_win_sp);
                        }

                    }else{
                        tv_win_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                        tv_win_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                        tv_flat_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                        tv_flat_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                        tv_lose_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                        tv_lose_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                    }
                }

                tv_win_sp.setVisibility(View.VISIBLE);
                tv_flat_sp.setVisibility(View.VISIBLE);
                tv_lose_sp.setVisibility(View.VISIBLE);
            }
        }else{
            tv_win_sp.setVisibility(View.GONE);
            tv_flat_sp.setVisibility(View.GONE);
            tv_lose_sp.setVisibility(View.GONE);
        }
        // The arrow icon follows the same flag as the odds row.
        if(football){
            iv_arror.setVisibility(View.VISIBLE);
        }else{
            iv_arror.setVisibility(View.GONE);
        }
        // isGoalStatus also decides further down whether a live score is split into two colored
        // halves.
        if(detail.isGoalStatus()){
            ll_score_root.setBackgroundColor(context.getResources().getColor(R.color.color_08));
        }else{
            ll_score_root.setBackgroundColor(context.getResources().getColor(R.color.color_05));
        }
        // The same header format, filled with number, league and start time in that order, is used
        // for both sports.
        String tv_title2 = context.getResources().getString(R.string.football_title_hint_2, detail.getNo(), detail.getLeague(), detail.getBegin());
        tv_time_and_league.setText(tv_title2);
        // The icon mirrors the follow flag, which toggleFollow keeps in step with the icon.
        if (detail.isFollow()) {
            iv_star.setImageResource(R.drawable.icon_star_2);
        } else {
            iv_star.setImageResource(R.drawable.icon_star);
        }
        // Football puts the visiting team in the guest view and the home team in the major view;
        // other sports swap them and show the hint views.
        if (football) {
            tv_major_hint.setVisibility(View.GONE);
            tv_guest_hint.setVisibility(View.GONE);
            tv_guest_name.setText(detail.getVisitingName());
            tv_major_name.setText(detail.getHomeName());
        } else {
            tv_major_hint.setVisibility(View.VISIBLE);
            tv_guest_hint.setVisibility(View.VISIBLE);
            tv_guest_name.setText(detail.getHomeName());
            tv_major_name.setText(detail.getVisitingName());
        }
        // Home counts always go to the major views and visiting counts to the guest views,
        // whatever the name swap above did. A zero count hides its view.
        setCountText(detail.getHomeRed(), tv_major_red);
        setCountText(detail.getHomeYellow(), tv_major_yellow);
        setCountText(detail.getVisitingRed(), tv_guest_red);
        setCountText(detail.getVisitingYellow(), tv_guest_yellow);
        // State 0 shows placeholder text, 1 shows a live score with the step text, and any other
        // value is treated as finished.
        if (detail.getState() == 0) {
            tv_score.setText(context.getResources().getString(R.string.compare_big));
            tv_status.setText(context.getResources().getString(R.string.not_begin));
            tv_living_status.setVisibility(View.INVISIBLE);
            tv_score.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_status.setTextColor(context.getResources().getColor(R.color.color_03));
        } else if (detail.getState() == 1) {
            String score = detail.getScore();
            if (detail.isGoalStatus()) {
                if (score.contains(":")) {
                    // index is the first ':'. The left span covers the characters before it and
                    // the right span those after it, so for 2:1 the spans are [0,1) and [2,3) and
                    // the colon itself gets no span.
                    int index = score.indexOf(":");
                    int leftColor;
                    int rightColor;
                    // The color pair flips once for which side scored and again for the sport. A
                    // home goal in football and a visiting goal in other sports both give color_06
                    // on the left and color_17 on the right.
                    if (detail.isHomeGoal()) {
                        if(football){
                            leftColor= context.getResources().getColor(R.color.color_06);
                            rightColor =context.getResources().getColor(R.color.color_17);
                        }else{
                            leftColor= context.getResources().getColor(R.color.color_17);
                            rightColor =context.getResources().getColor(R.color.color_06);
                        }

                    } else {
                        if(football){
                            leftColor=context.getResources().getColor(R.color.color_17);
                            rightColor=context.getResources().getColor(R.color.color_06);
                        }else{
                            leftColor=context.getResources().getColor(R.color.color_06);
                            rightColor=context.getResources().getColor(R.color.color_17);
                        }

                    }
                    // This branch sets no text color on tv_score, so the colon keeps whatever
                    // color the view already had.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(score);
                    ForegroundColorSpan leftColorSpan = new ForegroundColorSpan(leftColor);
                    ForegroundColorSpan rightColorSpan = new ForegroundColorSpan(rightColor);
                    ssb.setSpan(leftColorSpan, 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(rightColorSpan, index + 1, score.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_score.setText(ssb);
                } else {
                    tv_score.setText(score);
                    tv_score.setTextColor(context.getResources().getColor(R.color.color_17));
                }
            } else {
                tv_score.setText(score);
                tv_score.setTextColor(context.getResources().getColor(R.color.color_17));
            }
            // During play, the status shows the step text in color_06, and the living-status view
            // stays invisible as in the other states.
            tv_status.setText(detail.getStep());
            tv_status.setTextColor(context.getResources().getColor(R.color.color_06));
            tv_living_status.setVisibility(View.INVISIBLE);
        } else {
            tv_living_status.setVisibility(View.INVISIBLE);
            tv_score.setText(detail.getScore());
            // Only football appends the halftime score, formatted through the middle_game string
            // with getHalfScore.
            if (football) {
                tv_status.setText(context.getResources().getString(R.string.game_end) +  context.getResources().getString(R.string.middle_game,detail.getHalfScore()));
            } else {
                tv_status.setText(context.getResources().getString(R.string.game_end));
            }

            tv_score.setTextColor(context.getResources().getColor(R.color.color_06));
            tv_status.setTextColor(context.getResources().getColor(R.color.color_03));
        }
        // The listener is replaced on each bind, so it always toggles the item most recently bound
        // to this holder.
        iv_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFollow(detail);
            }
        });
    }

    /**
     * Flips the flag and the star at once, then sends follow or unfollow depending on the new
     * flag. On success the flag and icon are set again and an event is posted. On error the flag
     * and icon are restored and a toast is shown.
     */
    protected void toggleFollow(final BN_Score_Detail detail) {
        if (detail.isFollow()) {
            detail.setFollow(false);
            iv_star.setImageResource(R.drawable.icon_star);
        } else {
            detail.setFollow(true);
            iv_star.setImageResource(R.drawable.icon_star_2);
        }
        HM_ScoreFollow hmScoreFollow = new HM_ScoreFollow();
        // The lottery id is sent as the string 1 for football and 2 otherwise, together with the
        // item's issue number.
        hmScoreFollow.setLotteryId(String.valueOf(football ? 1 : 2));
        hmScoreFollow.setIssueNo(detail.getIssueNo());
        // The flag is read after the flip, so an item that was followed before the click sends the
        // unfollow request.
        if (detail.isFollow()) {
            NetworkApi.followScore(context, hmScoreFollow, new HttpSubscriber(context, true) {
                @Override
                protected void _onNext(Object o) {
                    onFollowSuccess((BN_BaseObj) o);
                }

                protected void onFollowSuccess(BN_BaseObj data) {
                    detail.setFollow(true);
                    iv_star.setImageResource(R.drawable.icon_star_2);
                    // Follow and unfollow post the same event, which differs only by sport, so
                    // listeners learn that follows changed but not in which direction.
                    ET_ScoreSpecialLogic et = football ? new ET_ScoreSpecialLogic(ET_ScoreSpecialLogic.TASKID_FOOTBALL_FOLLOW) :
                            new ET_ScoreSpecialLogic(ET_ScoreSpecialLogic.TASKID_BASKETBALL_FOLLOW);
                    EventBus.getDefault().post(et);
                }

                @Override
                protected void _onError(BN_Exception e) {
                    detail.setFollow(false);
                    iv_star.setImageResource(R.drawable.icon_star);
                    ToastUtil.showShortToast(context, e.getErrorDesc());
                }
            }, false, null);
        } else {
            NetworkApi.unfollowScore(context, hmScoreFollow, new HttpSubscriber(context, true) {
                @Override
                protected void _onNext(Object o) {
                    onUnfollowSuccess((BN_BaseObj) o);
                }

                protected void onUnfollowSuccess(BN_BaseObj data) {
                    detail.setFollow(false);
                    iv_star.setImageResource(R.drawable.icon_star);
                    ET_ScoreSpecialLogic et = football ? new ET_ScoreSpecialLogic(ET_ScoreSpecialLogic.TASKID_FOOTBALL_FOLLOW) :
                            new ET_ScoreSpecialLogic(ET_ScoreSpecialLogic.TASKID_BASKETBALL_FOLLOW);
                    EventBus.getDefault().post(et);
                }

                @Override
                protected void _onError(BN_Exception e) {
                    detail.setFollow(true);
                    iv_star.setImageResource(R.drawable.icon_star_2);
                    ToastUtil.showShortToast(context, e.getErrorDesc());
                }
            }, false, null);
        }

    }

    /**
     * Zero hides the view and leaves its old text in place; any other value, negative included, is
     * shown.
     */
    protected void setCountText(int count, TextView textView) {
        if (count != 0) {
            textView.setText(String.valueOf(count));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

}
