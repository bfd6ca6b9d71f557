/*
 * Builds the rows of an expandable list of football matches for a betting screen, with one header
 * per date group and one detailed row per match. Each match row shows recent-form statistics, team
 * names and ranks, and two three-cell rows of odds that the user can tap to pick outcomes. Each
 * tap is stored in the match object's own selection lists and reported on the global EventBus, so
 * other screens can refresh their bet counts. Every visual state, including picks, expanded
 * details and sale status, is rebuilt from the match object on each bind, so recycled row views
 * never carry over another match's state.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_NormalWebview;
import com.garrarel.lottery.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.bean.lottery.blend.BN_Title;
import com.garrarel.lottery.utils.LotteryBetUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Adapter over two parallel lists: group i is described by titleList.get(i), and its children are
 * the matches in gameLists.get(i). Callers must keep the two lists aligned in length and order.
 */
public class FootballGameListAdapter extends BaseExpandableListAdapter {
    /**
     * Used for inflating layouts, reading resources and starting the analysis web page, so it must
     * be able to start activities.
     */
    private Context context;
    /**
     * One header per group; its size alone sets the group count.
     */
    private List<BN_Title> titleList;
    /**
     * Match lists indexed like titleList; may be null or empty, in which case every group reports
     * zero children.
     */
    private List<List<BN_Football_Game_Info>> gameLists;

    /**
     * Stores the given list references as they are, without copying, so later changes the caller
     * makes to those lists show up on the next refresh.
     */
    public FootballGameListAdapter(Context context, List<BN_Title> titleList, List<List<BN_Football_Game_Info>> gameLists) {
        this.context = context;
        this.titleList = titleList;
        this.gameLists = gameLists;
    }

    @Override
    public int getGroupCount() {

        // Group count follows titleList only, so a title without a matching entry in gameLists
        // would fail when its children are counted.
        return titleList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // The null or empty guard only covers the outer list; once it holds entries, index i must
        // exist in it.
        return gameLists == null || gameLists.size() == 0 ? 0 : gameLists.get(i).size();
    }

    @Override
    public Object getGroup(int i) {

        return titleList.get(i);
    }

    @Override
    public Object getChild(int i, int i2) {
        // Returns null under the same empty-outer-list condition that makes getChildrenCount
        // return zero, so no child is requested in that case.
        return gameLists == null || gameLists.size() == 0 ? null : gameLists.get(i).get(i2);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions, so a group's id changes whenever an earlier group is inserted
        // or removed.
        return i;
    }

    @Override
    public long getChildId(int i, int i2) {
        // The child id is its position within its group only, so children in different groups
        // share ids.
        return i2;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the holder stored in the view's tag when a recycled view is passed in, and
        // inflates and caches the subviews only on first use.
        GroupViewHolder groupViewHolder;

        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();

            convertView = LayoutInflater.from(this.context).inflate(R.layout.expend_list_title, null);
            groupViewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            groupViewHolder.arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            groupViewHolder.hotIcon = (ImageView) convertView.findViewById(R.id.iv_hot);
            groupViewHolder.redLine = convertView.findViewById(R.id.view_red_line);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        // The arrow is reset on every bind from isExpanded, because a recycled header may come
        // from a group in the opposite state.
        if (isExpanded) {
            groupViewHolder.arrow.setImageResource(R.drawable.img_arrow_above_5);
        } else {
            groupViewHolder.arrow.setImageResource(R.drawable.img_arrow_above_6);
        }

        BN_Title title = titleList.get(groupPosition);
        // A top group shows the hot icon and a count-only title, while other groups show the red
        // line and a "week date count" title. Both branches set both views' visibility so
        // recycling cannot leave a stale mix.
        if (title.isTop()) {
            groupViewHolder.hotIcon.setVisibility(View.VISIBLE);
            groupViewHolder.redLine.setVisibility(View.GONE);
            groupViewHolder.title.setText(context.getResources().getString(R.string.hot_game_title, getChildrenCount(groupPosition)));
        } else {
            groupViewHolder.hotIcon.setVisibility(View.GONE);
            groupViewHolder.redLine.setVisibility(View.VISIBLE);
            groupViewHolder.title.setText(title.getWeek() + " " + title.getDate() + " " + context.getResources().getString(R.string.total_games, getChildrenCount(groupPosition)));
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder childViewHolder;
        // Held final so the click listeners created below capture this exact match object, and
        // their changes go to the model rather than to the recycled view.
        final BN_Football_Game_Info gameInfo = gameLists.get(groupPosition).get(childPosition);

        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.expend_list_child_all, null);

            childViewHolder.headInfoLayout = (LinearLayout) convertView.findViewById(R.id.ll_game_headinfo);
            childViewHolder.arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            childViewHolder.historyResult = (TextView) convertView.findViewById(R.id.tv_history_result);
            childViewHolder.newestMajorResult = (TextView) convertView.findViewById(R.id.tv_newstmajor_result);
            childViewHolder.newestGuestResult = (TextView) convertView.findViewById(R.id.tv_newestguest_result);
            childViewHolder.middleMajorResult = (TextView) convertView.findViewById(R.id.tv_middlemajor_result);
            childViewHolder.middleDrawResult = (TextView) convertView.findViewById(R.id.tv_middlemiddle_result);
            childViewHolder.middleGuestResult = (TextView) convertView.findViewById(R.id.tv_middleguest_result);
            childViewHolder.detailDataLayout = (LinearLayout) convertView.findViewById(R.id.ll_game_detail_data);

            childViewHolder.gameDetailLayout = (RelativeLayout) convertView.findViewById(R.id.rl_game_detail);
            childViewHolder.danIcon = (ImageView) convertView.findViewById(R.id.iv_dan);
            childViewHolder.majorRanking = (TextView) convertView.findViewById(R.id.tv_major_ranking);
            childViewHolder.majorName = (TextView) convertView.findViewById(R.id.tv_major_name);
            childViewHolder.guestName = (TextView) convertView.findViewById(R.id.tv_guest_name);
            childViewHolder.guestRanking = (TextView) convertView.findViewById(R.id.tv_guest_ranking);
            childViewHolder.gameName = (TextView) convertView.findViewById(R.id.tv_game_name);
            childViewHolder.week = (TextView) convertView.findViewById(R.id.tv_week);
            childViewHolder.endTime = (TextView) convertView.findViewById(R.id.tv_time_end);
            childViewHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);
            childViewHolder.handicapHome = (TextView) convertView.findViewById(R.id.tv_rang_qiu);
            childViewHolder.majorSp = (TextView) convertView.findViewById(R.id.tv_major_sp);
            childViewHolder.flatSp = (TextView) convertView.findViewById(R.id.tv_flat_sp);
            childViewHolder.guestSp = (TextView) convertView.findViewById(R.id.tv_guest_sp);
            childViewHolder.handicapRqs = (TextView) convertView.findViewById(R.id.tv_rang_qiu_2);
            childViewHolder.majorSp2 = (TextView) convertView.findViewById(R.id.tv_major_sp_2);
            childViewHolder.flatSp2 = (TextView) convertView.findViewById(R.id.tv_flat_sp_2);
            childViewHolder.guestSp2 = (TextView) convertView.findViewById(R.id.tv_guest_sp_2);
            childViewHolder.selectedGames = (TextView) convertView.findViewById(R.id.tv_selected_games);

            childViewHolder.numLayout0 = (LinearLayout) convertView.findViewById(R.id.ll_num_0);
            childViewHolder.numLayout1 = (LinearLayout) convertView.findViewById(R.id.ll_num_1);
            childViewHolder.numLayout2 = (LinearLayout) convertView.findViewById(R.id.ll_num_2);
            childViewHolder.numLayout3 = (LinearLayout) convertView.findViewById(R.id.ll_num_3);
            childViewHolder.numLayout4 = (LinearLayout) convertView.findViewById(R.id.ll_num_4);
            childViewHolder.numLayout5 = (LinearLayout) convertView.findViewById(R.id.ll_num_5);

            childViewHolder.numText0 = (TextView) convertView.findViewById(R.id.tv_num_0);
            childViewHolder.numText1 = (TextView) convertView.findViewById(R.id.tv_num_1);
            childViewHolder.numText2 = (TextView) convertView.findViewById(R.id.tv_num_2);
            childViewHolder.numText3 = (TextView) convertView.findViewById(R.id.tv_num_3);
            childViewHolder.numText4 = (TextView) convertView.findViewById(R.id.tv_num_4);
            childViewHolder.numText5 = (TextView) convertView.findViewById(R.id.tv_num_5);

            // Tags hold each cell's index within its own selection list: cells 0 to 2 write into
            // the spf list and cells 3 to 5 into the rqspf list, so both rows use the values 0, 1
            // and 2.
            childViewHolder.numLayout0.setTag(0);
            childViewHolder.numLayout1.setTag(1);
            childViewHolder.numLayout2.setTag(2);
            childViewHolder.numLayout3.setTag(0);
            childViewHolder.numLayout4.setTag(1);
            childViewHolder.numLayout5.setTag(2);

            childViewHolder.spfLayout = (LinearLayout) convertView.findViewById(R.id.ll_spf);
            childViewHolder.rqspfLayout = (LinearLayout) convertView.findViewById(R.id.ll_rqspf);

            childViewHolder.selectedMark = (TextView) convertView.findViewById(R.id.view_selected);
            childViewHolder.selectedMark2 = (TextView) convertView.findViewById(R.id.view_selected_2);
            childViewHolder.notSale = (TextView) convertView.findViewById(R.id.tv_not_sale);
            childViewHolder.notSale2 = (TextView) convertView.findViewById(R.id.tv_not_sale_2);

            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // Detail visibility is read from the model flag that the header click toggles, so the
        // expanded state stays with the match and not with the view.
        if (gameInfo.isShowDetailData()) {
            childViewHolder.arrow.setImageResource(R.drawable.upbta);
            childViewHolder.detailDataLayout.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.arrow.setImageResource(R.drawable.downbta);
            childViewHolder.detailDataLayout.setVisibility(View.GONE);
        }

        // 显示数据详情
        if (gameInfo.getFootballAnalyse() != null) {
            String hisScores = gameInfo.getFootballAnalyse().getHistoryScore();
            String hisSpfWinText = "0";
            String hisSpfFlatText = "0";
            String hisSpfLoseText = "0";
            // All three counts stay "0" when the history string is empty or has no comma.
            // Otherwise the first three comma-separated parts are taken as win, flat and lose.
            if (!TextUtils.isEmpty(hisScores) && hisScores.contains(",")) {
                String[] hisScoreArray = hisScores.split(",");
                hisSpfWinText = hisScoreArray[0];
                hisSpfFlatText = hisScoreArray[1];
                hisSpfLoseText = hisScoreArray[2];
            }
            String hisSpfResult = context.getResources().getString(R.string.game_win_flat_lose_result, hisSpfWinText, hisSpfFlatText, hisSpfLoseText);
            String newestDataDetailText = context.getResources().getString(R.string.newest_game_desc, gameInfo.getFootballAnalyse().getHisHitCount(), gameInfo.getHTeam() + hisSpfResult);

            SpannableStringBuilder dataDetailSSB = new SpannableStringBuilder(newestDataDetailText);
            // The three colored spans are measured back from the end of the formatted text. The
            // lose span covers the lose value plus one trailing character, and the flat and win
            // spans each cover their value plus two characters. With length 30 and values
            // "3","1","2" the lose span is [28,30), flat is [25,28) and win is [22,25), so the
            // three are contiguous.
            dataDetailSSB.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), newestDataDetailText.length() - hisSpfLoseText.length() - 1 - hisSpfFlatText.length() - 2 - hisSpfWinText.length() - 2, newestDataDetailText.length() - hisSpfLoseText.length() - 1 - hisSpfFlatText.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            dataDetailSSB.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_07)), newestDataDetailText.length() - hisSpfLoseText.length() - 1 - hisSpfFlatText.length() - 2, newestDataDetailText.length() - hisSpfLoseText.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            dataDetailSSB.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_15)), newestDataDetailText.length() - hisSpfLoseText.length() - 1, newestDataDetailText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            childViewHolder.historyResult.setText(dataDetailSSB);


            String homeWinRate = gameInfo.getFootballAnalyse().getHostRecent(); // 近期战绩  胜 平 负 (主)
            String homeWinText = "0";
                    String homeFlatText = "0";
                    String homeLoseText = "0";
            // Same default-to-"0" parsing as the history string, applied to the home side's recent
            // record.
            if (!TextUtils.isEmpty(homeWinRate) && homeWinRate.contains(",")) {
                String[] recentWinRateArray = homeWinRate.split(",");
                homeWinText = recentWinRateArray[0];
                homeFlatText = recentWinRateArray[1];
                homeLoseText = recentWinRateArray[2];
            }

            childViewHolder.newestMajorResult.setText(context.getResources().getString(R.string.major_result, homeWinText, homeFlatText, homeLoseText));


            String guestWinRate = gameInfo.getFootballAnalyse().getVisitRecent(); // 近期战绩  胜 平 负  (客)
            String guestWinText = "0";
            String guestFlatText = "0";
            String guestLoseText = "0";
            if (!TextUtils.isEmpty(guestWinRate) && guestWinRate.contains(",")) {
                String[] recentWinRateArray = guestWinRate.split(",");
                guestWinText = recentWinRateArray[0];
                guestFlatText = recentWinRateArray[1];
                guestLoseText = recentWinRateArray[2];
            }

            childViewHolder.newestGuestResult.setText(context.getResources().getString(R.string.guest_result, guestWinText, guestFlatText, guestLoseText));

            // The three middle cells take the analysis odds in home, draw, away order, using
            // getOdds3, getOdds1 and getOdds0 respectively.
            childViewHolder.middleMajorResult.setText(gameInfo.getFootballAnalyse().getOdds3());
            childViewHolder.middleDrawResult.setText(gameInfo.getFootballAnalyse().getOdds1());
            childViewHolder.middleGuestResult.setText(gameInfo.getFootballAnalyse().getOdds0());
        } else {
            // Without analysis data every statistics cell is overwritten with the no-data text, so
            // a recycled row never shows another match's figures.
            childViewHolder.historyResult.setText(context.getResources().getString(R.string.no_data));
            childViewHolder.newestMajorResult.setText(context.getResources().getString(R.string.no_data));
            childViewHolder.newestGuestResult.setText(context.getResources().getString(R.string.no_data));
            childViewHolder.middleMajorResult.setText(context.getResources().getString(R.string.no_data));
            childViewHolder.middleDrawResult.setText(context.getResources().getString(R.string.no_data));
            childViewHolder.middleGuestResult.setText(context.getResources().getString(R.string.no_data));
        }

        // Ranks default to empty, which sends the name display below to the plain-name branch when
        // analysis data is missing.
        String homeRank = "";
        String visiteRank = "";
        if (gameInfo.getFootballAnalyse() != null) {
            homeRank = gameInfo.getFootballAnalyse().getHostRank();
            visiteRank = gameInfo.getFootballAnalyse().getVisitorRank();
        }

        // 显示比赛信息详情
        if (!TextUtils.isEmpty(homeRank)) {
            childViewHolder.majorName.setText(context.getResources().getString(R.string
                    .team_rank, homeRank) + gameInfo.getHTeam());
            childViewHolder.guestName.setText(gameInfo.getVTeam() + context.getResources
                    ().getString(R.string.team_rank, visiteRank));
        } else {
            childViewHolder.majorName.setText(gameInfo.getHTeam());
            childViewHolder.guestName.setText(gameInfo.getVTeam());
        }
        childViewHolder.gameName.setText(gameInfo.getLeagueName());
        childViewHolder.week.setText(gameInfo.getWkName() + " " + gameInfo.getMNo());
        childViewHolder.endTime.setText(gameInfo.getEndTime() + " " + context.getResources().getString(R.string.stop));

        // Resets all six cells to unpicked before the odds strings are parsed, so a recycled row
        // shows no stale picks if either odds string fails its length check.
        childViewHolder.handicapHome.setText(String.valueOf(0));
        setPickState(false, childViewHolder.numLayout0, childViewHolder.numText0, childViewHolder.majorSp);
        setPickState(false, childViewHolder.numLayout1, childViewHolder.numText1, childViewHolder.flatSp);
        setPickState(false, childViewHolder.numLayout2, childViewHolder.numText2, childViewHolder.guestSp);
        setPickState(false, childViewHolder.numLayout3, childViewHolder.numText3, childViewHolder.majorSp2);
        setPickState(false, childViewHolder.numLayout4, childViewHolder.numText4, childViewHolder.flatSp2);
        setPickState(false, childViewHolder.numLayout5, childViewHolder.numText5, childViewHolder.guestSp2);

        String spfData = gameInfo.getSPSPF();
        String[] spfDataArray = spfData.split(",");
        // The SP values and picks are only shown when the field splits into exactly three
        // parts. Otherwise the SP texts are cleared and the cells stay unpicked.
        if (spfDataArray.length == 3) {
            childViewHolder.majorSp.setText(spfDataArray[0]);
            childViewHolder.flatSp.setText(spfDataArray[1]);
            childViewHolder.guestSp.setText(spfDataArray[2]);
            setPickState(false, childViewHolder.numLayout0, childViewHolder.numText0, childViewHolder.majorSp);
            setPickState(false, childViewHolder.numLayout1, childViewHolder.numText1, childViewHolder.flatSp);
            setPickState(false, childViewHolder.numLayout2, childViewHolder.numText2, childViewHolder.guestSp);

            // Each stored index 0, 1 or 2 marks the matching cell as picked. Any other value is
            // ignored.
            for (Integer selectedItem : gameInfo.getSpfList()) {
                if (selectedItem == 0) {
                    setPickState(true, childViewHolder.numLayout0, childViewHolder.numText0, childViewHolder.majorSp);
                } else if (selectedItem == 1) {
                    setPickState(true, childViewHolder.numLayout1, childViewHolder.numText1, childViewHolder.flatSp);
                } else if (selectedItem == 2) {
                    setPickState(true, childViewHolder.numLayout2, childViewHolder.numText2, childViewHolder.guestSp);
                }
            }
        } else {
            childViewHolder.majorSp.setText("");
            childViewHolder.flatSp.setText("");
            childViewHolder.guestSp.setText("");
        }

        String rqspfData = gameInfo.getSPRQS();
        String[] rqspfDataArray = rqspfData.split(",");
        // The handicap row needs four comma-separated parts: the home, flat and away odds, then
        // the handicap itself. With any other count, the cells keep whatever text the recycled
        // view already held.
        if (rqspfDataArray.length == 4) {
            childViewHolder.majorSp2.setText(rqspfDataArray[0]);
            childViewHolder.flatSp2.setText(rqspfDataArray[1]);
            childViewHolder.guestSp2.setText(rqspfDataArray[2]);
            childViewHolder.handicapRqs.setText(rqspfDataArray[3]);
            setPickState(false, childViewHolder.numLayout3, childViewHolder.numText3, childViewHolder.majorSp2);
            setPickState(false, childViewHolder.numLayout4, childViewHolder.numText4, childViewHolder.flatSp2);
            setPickState(false, childViewHolder.numLayout5, childViewHolder.numText5, childViewHolder.guestSp2);

            for (Integer selectedItem : gameInfo.getRqspfList()) {
                if (selectedItem == 0) {
                    setPickState(true, childViewHolder.numLayout3, childViewHolder.numText3, childViewHolder.majorSp2);
                } else if (selectedItem == 1) {
                    setPickState(true, childViewHolder.numLayout4, childViewHolder.numText4, childViewHolder.flatSp2);
                } else if (selectedItem == 2) {
                    setPickState(true, childViewHolder.numLayout5, childViewHolder.numText5, childViewHolder.guestSp2);

                }
            }

            // The handicap text is parsed as a float. A positive handicap such as "1" gets the
            // color_06 background, while zero or a negative value such as "-1" gets color_13.
            if (Float.valueOf(rqspfDataArray[3]) > 0) {
                childViewHolder.handicapRqs.setBackgroundColor(context.getResources().getColor(R.color.color_06));
            } else {
                childViewHolder.handicapRqs.setBackgroundColor(context.getResources().getColor(R.color.color_13));
            }

            childViewHolder.handicapRqs.setTextColor(context.getResources().getColor(R.color.color_05));
        }

        // Positions 0 and 1 of the sale-state value are checked separately, so each odds row can
        // be open or closed on its own.
        boolean bSaleStateSpf = LotteryBetUtils.isValidFivePosition(gameInfo.getPSState(), 0);
        boolean bSaleStateRqspf = LotteryBetUtils.isValidFivePosition(gameInfo.getPSState(), 1);

        // A row is open only when its position is valid and the match state is 1. Otherwise the
        // not-sale cover is shown and its three cells are disabled, so their click listeners do
        // not fire.
        if (bSaleStateSpf && gameInfo.getState() == 1) {
            childViewHolder.notSale.setVisibility(View.GONE);
            childViewHolder.numLayout0.setEnabled(true);
            childViewHolder.numLayout1.setEnabled(true);
            childViewHolder.numLayout2.setEnabled(true);
        } else {
            childViewHolder.notSale.setText(context.getResources().getString(R.string.not_sale));
            childViewHolder.notSale.setTextColor(context.getResources().getColor(R.color.color_02));
            childViewHolder.notSale.setBackgroundColor(context.getResources().getColor(R.color.color_05));
            childViewHolder.notSale.setVisibility(View.VISIBLE);

            childViewHolder.numLayout0.setEnabled(false);
            childViewHolder.numLayout1.setEnabled(false);
            childViewHolder.numLayout2.setEnabled(false);
        }

        if (bSaleStateRqspf && gameInfo.getState() == 1) {
            childViewHolder.notSale2.setVisibility(View.GONE);
            childViewHolder.numLayout3.setEnabled(true);
            childViewHolder.numLayout4.setEnabled(true);
            childViewHolder.numLayout5.setEnabled(true);
        } else {
            childViewHolder.notSale2.setText(context.getResources().getString(R.string.not_sale));
            childViewHolder.notSale2.setTextColor(context.getResources().getColor(R.color.color_02));
            childViewHolder.notSale2.setBackgroundColor(context.getResources().getColor(R.color.color_05));
            childViewHolder.notSale2.setVisibility(View.VISIBLE);

            childViewHolder.numLayout3.setEnabled(false);
            childViewHolder.numLayout4.setEnabled(false);
            childViewHolder.numLayout5.setEnabled(false);
        }

        // The DG state must split into exactly five parts. Only the first two are read, as flags
        // for the two odds rows.
        String dgData = gameInfo.getDGState();
        String[] dgDataArray = dgData.split(",");
        if (dgDataArray.length == 5) {
            String bOpenSPDan = dgDataArray[0];
            String bOpenRqspDan = dgDataArray[1];

            // The dan icon appears if either flag is "1", and each row's mark follows its own
            // flag. In every other case the icon becomes INVISIBLE, keeping its space, and both
            // marks are hidden.
            if ("1".equals(bOpenSPDan) || "1".equals(bOpenRqspDan)) {
                childViewHolder.danIcon.setVisibility(View.VISIBLE);
                if ("1".equals(bOpenSPDan)) {
                    childViewHolder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    childViewHolder.selectedMark.setVisibility(View.GONE);
                }

                if ("1".equals(bOpenRqspDan)) {
                    childViewHolder.selectedMark2.setVisibility(View.VISIBLE);
                } else {
                    childViewHolder.selectedMark2.setVisibility(View.GONE);
                }
            } else {
                childViewHolder.danIcon.setVisibility(View.INVISIBLE);
                childViewHolder.selectedMark2.setVisibility(View.GONE);
                childViewHolder.selectedMark.setVisibility(View.GONE);
            }
        } else {
            childViewHolder.danIcon.setVisibility(View.INVISIBLE);
            childViewHolder.selectedMark2.setVisibility(View.GONE);
            childViewHolder.selectedMark.setVisibility(View.GONE);
        }

        // Listeners are rebound on every bind, so a recycled view's cells always point at the
        // current match and its live selection lists.
        bindNumClickListener(childViewHolder.numLayout0, childViewHolder.numText0, childViewHolder.majorSp, gameInfo, childViewHolder.selectedGames, gameInfo.getSpfList());
        bindNumClickListener(childViewHolder.numLayout1, childViewHolder.numText1, childViewHolder.flatSp, gameInfo, childViewHolder.selectedGames, gameInfo.getSpfList());
        bindNumClickListener(childViewHolder.numLayout2, childViewHolder.numText2, childViewHolder.guestSp, gameInfo, childViewHolder.selectedGames, gameInfo.getSpfList());

        bindNumClickListener(childViewHolder.numLayout3, childViewHolder.numText3, childViewHolder.majorSp2, gameInfo, childViewHolder.selectedGames, gameInfo.getRqspfList());
        bindNumClickListener(childViewHolder.numLayout4, childViewHolder.numText4, childViewHolder.flatSp2, gameInfo, childViewHolder.selectedGames, gameInfo.getRqspfList());
        bindNumClickListener(childViewHolder.numLayout5, childViewHolder.numText5, childViewHolder.guestSp2, gameInfo, childViewHolder.selectedGames, gameInfo.getRqspfList());

        // Refreshes the summary cell from all five selection lists, so picks made elsewhere, such
        // as score or half-time choices, are counted too.
        updateSelectedText(childViewHolder.selectedGames, gameInfo);

        childViewHolder.selectedGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only matches in state 1 post the blend request, carrying this match, so other
                // play types can be picked for it elsewhere.
                if (gameInfo.getState() == 1) {
                    ET_JC_LotteryDetail_SpecialLogic et = new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_BLEND);
                    et.setGame_info(gameInfo);
                    EventBus.getDefault().post(et);
                }
            }
        });

        childViewHolder.headInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the model flag and rebinds the whole list, which applies the new detail
                // visibility through the check at the top of this method.
                gameInfo.setShowDetailData(!gameInfo.isShowDetailData());
                notifyDataSetChanged();
            }
        });

        childViewHolder.gameDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the analysis page in a web fragment titled "home + separator + visiting"
                // only when an analysis link exists. Otherwise a short toast reports that no
                // detail is available.
                if (gameInfo.getFootballAnalyse() != null && !TextUtils.isEmpty(gameInfo.getFootballAnalyse().getOriginAnalyseDetailHref())) {
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_NormalWebview.class.getName(), gameInfo.getHTeam() + context.getResources().getString(R.string.compare_big) + gameInfo.getVTeam()
                            , FG_NormalWebview.createArgs(gameInfo.getFootballAnalyse().getOriginAnalyseDetailHref()));
                    context.startActivity(intent);
                } else {
                    ToastUtil.showShortToast(context, context.getResources().getString(R.string.no_detail_data));
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        return true;
    }

    /**
     * Applies either the picked or the unpicked colors to a cell's background, number text and
     * odds text. It is called with false before picks are applied, so unpicked is the default on
     * every bind.
     */
    private void setPickState(boolean isPicked, LinearLayout layout, TextView numText, TextView spText) {
        if (isPicked) {
            layout.setBackgroundColor(context.getResources().getColor(R.color.color_06));
            numText.setTextColor(context.getResources().getColor(R.color.color_05));
            spText.setTextColor(context.getResources().getColor(R.color.color_05));
        } else {
            layout.setBackgroundColor(context.getResources().getColor(R.color.color_05));
            numText.setTextColor(context.getResources().getColor(R.color.color_01));
            spText.setTextColor(context.getResources().getColor(R.color.color_03));
        }
    }

    /**
     * Toggles the cell's index in the given selection list. Removal goes by list position, and
     * adding appends, so the list holds each index at most once when every change comes through
     * here.
     */
    private void bindNumClickListener(final LinearLayout layout, final TextView numText, final TextView spText, final BN_Football_Game_Info gameInfo, final TextView selectedText, final List<Integer> numList) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds 0, 1 or 2 as set during inflation. It is unboxed here, so every
                // cell must keep an Integer tag.
                int num = (int) layout.getTag();

                boolean bExist = false;

                // A linear search is enough because a list holds at most three indices. The
                // equality check compares unboxed int values, not Integer references.
                for (int index = 0; index < numList.size(); ++index) {
                    if (numList.get(index) == num) {
                        numList.remove(index);
                        bExist = true;
                        setPickState(false, layout, numText, spText);
                        break;
                    }
                }

                if (!bExist) {
                    numList.add(num);
                    setPickState(true, layout, numText, spText);
                } else {
                    setPickState(false, layout, numText, spText);
                }

                // The summary text is updated in place, without a full list refresh. The posted
                // event tells listeners to recount the overall selection.
                updateSelectedText(selectedText, gameInfo);
                EventBus.getDefault().post(new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT));
            }
        });
    }

    /**
     * Sums the sizes of all five play-type lists, so every list on the match must be non-null. A
     * positive total shows a highlighted count on a rounded background; zero shows the prompt text
     * on a plain background.
     */
    protected void updateSelectedText(final TextView selectedText, final BN_Football_Game_Info gameInfo) {
        List<Integer> spfSelectList = gameInfo.getSpfList();
        List<Integer> rqspfSelectList = gameInfo.getRqspfList();
        List<Integer> bfSelectList = gameInfo.getBfList();
        List<Integer> totalScoreSelectList = gameInfo.getTotalScore();
        List<Integer> bqcSelectList = gameInfo.getBqcList();

        int selectedCount = spfSelectList.size() + rqspfSelectList.size() + bfSelectList.size() + totalScoreSelectList.size() + bqcSelectList.size();

        if (selectedCount > 0) {
            String selectedText_text = context.getResources().getString(R.string.selected_num_hint, selectedCount);

            SpannableStringBuilder spanStr = new SpannableStringBuilder(selectedText_text);
            // Colors the digits of the count, assuming exactly one character follows them in the
            // formatted hint. For a count of 12 in a 10-character text, the span is [7,9).
            spanStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), selectedText_text.length() - 1 - String.valueOf(selectedCount).length(), selectedText_text.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            selectedText.setText(spanStr);

            selectedText.setBackgroundDrawable(ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_08), context.getResources().getColor(R.color.color_10), 1.0F, 0.0F));
            selectedText.setTextColor(context.getResources().getColor(R.color.color_03));
        } else {
            selectedText.setBackgroundColor(context.getResources().getColor(R.color.color_05));
            selectedText.setTextColor(context.getResources().getColor(R.color.color_03));
            selectedText.setText(context.getResources().getString(R.string.more_play_rule));
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect the adapter directly.
     */
    public List<List<BN_Football_Game_Info>> getGameLists() {
        return gameLists;
    }

    /**
     * Only replaces the reference; the rows are redrawn only when notifyDataSetChanged is called
     * afterwards.
     */
    public void setGameLists(List<List<BN_Football_Game_Info>> gameLists) {
        this.gameLists = gameLists;
    }

    /**
     * Caches every subview of a match row, looked up once when the row is inflated. The numbered
     * layout and text pairs are indexed 0 to 2 for the first odds row and 3 to 5 for the handicap
     * row.
     */
    class ChildViewHolder {
        public LinearLayout headInfoLayout;
        public ImageView arrow;
        public TextView historyResult;
        public TextView newestMajorResult;
        public TextView newestGuestResult;
        public TextView middleMajorResult;
        public TextView middleDrawResult;
        public TextView middleGuestResult;

        public LinearLayout detailDataLayout;

        public RelativeLayout gameDetailLayout;
        public ImageView danIcon;
        public TextView majorRanking;
        public TextView majorName;
        public TextView guestRanking;
        public TextView guestName;
        public TextView gameName;
        public TextView week;
        public TextView endTime;

        public LinearLayout contentLayout;

        public TextView handicapHome;
        public TextView majorSp;
        public TextView flatSp;
        public TextView guestSp;

        public TextView handicapRqs;
        public TextView majorSp2;
        public TextView flatSp2;
        public TextView guestSp2;

        public LinearLayout numLayout0;
        public TextView numText0;
        public LinearLayout numLayout1;
        public TextView numText1;
        public LinearLayout numLayout2;
        public TextView numText2;
        public LinearLayout numLayout3;
        public TextView numText3;
        public LinearLayout numLayout4;
        public TextView numText4;
        public LinearLayout numLayout5;
        public TextView numText5;

        public LinearLayout spfLayout;
        public LinearLayout rqspfLayout;

        public TextView selectedGames;
        public TextView selectedMark;
        public TextView selectedMark2;
        public TextView notSale;
        public TextView notSale2;
    }

    /**
     * Caches the header subviews so getGroupView can rebind a recycled header without repeating
     * the lookups.
     */
    class GroupViewHolder {
        public TextView title;
        public ImageView arrow;
        public ImageView hotIcon;
        public View redLine;
    }
}
