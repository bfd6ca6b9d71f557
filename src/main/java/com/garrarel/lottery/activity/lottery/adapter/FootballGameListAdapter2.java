/*
 * Feeds an expandable list of football matches: each group is a BN_Title heading and each child a
 * BN_Football_Game_Info row from the parallel gameLists, matched by group index. getGroupView
 * draws the heading with its match count. getChildView fills a recycled row with analysis stats,
 * odds, team names with ranks and three selectable outcome cells. Tapping a cell adds or removes
 * its number 0, 1 or 2 in the match's own selection list and posts an event so a bottom count can
 * be refreshed; tapping the header flips the detail panel and rebinds the list. The mode flag,
 * fixed at construction, chooses which odds string and which selection list every row uses.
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
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_NormalWebview;
import com.garrarel.lottery.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.bean.lottery.blend.BN_Title;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FootballGameListAdapter2 extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Group headings; getGroupCount and getGroupView read this list directly with no null check,
     * so it must be set.
     */
    private List<BN_Title> titles;
    /**
     * One inner list per heading at the same index; when this is null or empty every group reports
     * no children. Click handlers mutate the items in place.
     */
    private List<List<BN_Football_Game_Info>> gameLists;
    /**
     * True selects handicap mode, where odds come from getSPRQS with a fourth handicap field and
     * taps edit getRqspfList; false uses getSPSPF and getSpfList.
     */
    private boolean isRqspfMode;


    /**
     * Keeps the lists by reference, so later changes to them appear after the next
     * notifyDataSetChanged.
     */
    public FootballGameListAdapter2(Context context, List<BN_Title> titles, List<List<BN_Football_Game_Info>> gameLists, boolean isRqspfMode) {
        super();
        this.context = context;
        this.titles = titles;
        this.gameLists = gameLists;
        this.isRqspfMode = isRqspfMode;
    }


    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty outer list gives 0 children for any group; otherwise the size of the
        // inner list at that group index, which must exist.
        return gameLists == null ? 0 : gameLists.size() == 0 ? 0 : gameLists.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Applies the same null and empty checks as getChildrenCount, returning null instead of 0.
        return gameLists == null ? null : gameLists.size() == 0 ? null : gameLists.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only distinct within one group; for example the first match of every group
        // has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        // Views are inflated and looked up only when no recycled view is offered; the holder is
        // kept in the tag so later binds skip findViewById.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.expend_list_title, null);
            groupViewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            groupViewHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_arrow);
            groupViewHolder.hotIcon = (ImageView) convertView.findViewById(R.id.iv_hot);
            groupViewHolder.redLine = convertView.findViewById(R.id.view_red_line);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The arrow follows the expansion state passed in by the list, not a stored flag.
        if (isExpanded) {
            groupViewHolder.arrowIcon.setImageResource(R.drawable.img_arrow_above_5);
        } else {
            groupViewHolder.arrowIcon.setImageResource(R.drawable.img_arrow_above_6);
        }
        BN_Title title = titles.get(groupPosition);
        // Top headings show the hot icon and the hot-games title; other headings show week, date
        // and the total-games text. Both pass the child count, so a group of 5 matches formats 5.
        if (title.isTop()) {
            groupViewHolder.hotIcon.setVisibility(View.VISIBLE);
            groupViewHolder.redLine.setVisibility(View.GONE);
            groupViewHolder.titleText.setText(context.getResources().getString(R.string.hot_game_title,
                    getChildrenCount(groupPosition)));
        } else {
            groupViewHolder.hotIcon.setVisibility(View.GONE);
            groupViewHolder.redLine.setVisibility(View.VISIBLE);
            groupViewHolder.titleText.setText(title.getWeek() + " " + title.getDate()
                    + " " + context.getResources().getString(R.string.total_games,
                    getChildrenCount(groupPosition)));
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Unlike getChild, this lookup has no null check; it relies on the list asking only for
        // children that getChildrenCount reported.
        final BN_Football_Game_Info gameInfo = gameLists.get(groupPosition).get(childPosition);
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.expend_list_child_win_flat_lose, null);
            childViewHolder.headInfoLayout = (LinearLayout) convertView.findViewById(R.id.ll_game_headinfo);
            childViewHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_arrow);
            childViewHolder.historyResult = (TextView) convertView.findViewById(R.id.tv_history_result);
            childViewHolder.majorRecentResult = (TextView) convertView.findViewById(R.id.tv_newstmajor_result);
            childViewHolder.guestRecentResult = (TextView) convertView.findViewById(R.id.tv_newestguest_result);
            childViewHolder.majorOdds = (TextView) convertView.findViewById(R.id.tv_middlemajor_result);
            childViewHolder.flatOdds = (TextView) convertView.findViewById(R.id.tv_middlemiddle_result);
            childViewHolder.guestOdds = (TextView) convertView.findViewById(R.id.tv_middleguest_result);
            childViewHolder.detailData = (LinearLayout) convertView.findViewById(R.id.ll_game_detail_data);
            childViewHolder.detailLayout = (RelativeLayout) convertView.findViewById(R.id.rl_game_detail);
            childViewHolder.danIcon = (ImageView) convertView.findViewById(R.id.iv_dan);
            childViewHolder.majorRanking = (TextView) convertView.findViewById(R.id.tv_major_ranking);
            childViewHolder.majorName = (TextView) convertView.findViewById(R.id.tv_major_name);
            childViewHolder.guestName = (TextView) convertView.findViewById(R.id.tv_guest_name);
            childViewHolder.guestRanking = (TextView) convertView.findViewById(R.id.tv_guest_ranking);
            childViewHolder.gameName = (TextView) convertView.findViewById(R.id.tv_game_name);
            childViewHolder.weekText = (TextView) convertView.findViewById(R.id.tv_week);
            childViewHolder.endTimeText = (TextView) convertView.findViewById(R.id.tv_time_end);
            childViewHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);
            childViewHolder.handicapText = (TextView) convertView.findViewById(R.id.tv_rangqiu);
            childViewHolder.majorSp = (TextView) convertView.findViewById(R.id.tv_major_sp);
            childViewHolder.flatSp = (TextView) convertView.findViewById(R.id.tv_flat_sp);
            childViewHolder.guestSp = (TextView) convertView.findViewById(R.id.tv_guest_sp);
            childViewHolder.numLayout0 = (LinearLayout) convertView.findViewById(R.id.ll_num_0);
            childViewHolder.numLayout1 = (LinearLayout) convertView.findViewById(R.id.ll_num_1);
            childViewHolder.numLayout2 = (LinearLayout) convertView.findViewById(R.id.ll_num_2);
            // Tags 0, 1 and 2 are the outcome numbers bindNumberToggle reads back on click. They
            // are set once at inflation because each recycled row keeps its own three cells.
            childViewHolder.numLayout0.setTag(0);
            childViewHolder.numLayout1.setTag(1);
            childViewHolder.numLayout2.setTag(2);
            childViewHolder.numText0 = (TextView) convertView.findViewById(R.id.tv_num_0);
            childViewHolder.numText1 = (TextView) convertView.findViewById(R.id.tv_num_1);
            childViewHolder.numText2 = (TextView) convertView.findViewById(R.id.tv_num_2);
            childViewHolder.notSaleText = (TextView) convertView.findViewById(R.id.tv_not_sale);
            childViewHolder.spfLayout = (LinearLayout) convertView.findViewById(R.id.ll_spf);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // The detail panel and the arrow mirror the per-match flag that the header click toggles.
        if (gameInfo.isShowDetailData()) {
            childViewHolder.arrowIcon.setImageResource(R.drawable.upbta);
            childViewHolder.detailData.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.arrowIcon.setImageResource(R.drawable.downbta);
            childViewHolder.detailData.setVisibility(View.GONE);
        }

        if (gameInfo.getFootballAnalyse() != null) {

            // The counts default to "0", so a missing or comma-less history string still fills the
            // format string.
            String result = "";
            String win = "0";
            String flat = "0";
            String lose = "0";

            String historyString = gameInfo.getFootballAnalyse().getHistoryScore();
            if (!TextUtils.isEmpty(historyString)) {
                // Only a string containing a comma is split, and its first three fields become
                // win, flat and lose; for example "2,1,3" gives win 2, flat 1 and lose 3.
                if (historyString.contains(",")) {
                    String[] historyArray = historyString.split(",");
                    win = historyArray[0];
                    flat = historyArray[1];
                    lose = historyArray[2];
                }
            }

            // The formatted counts are appended to the home team name and passed, together with
            // the hit count, into the headline text.
            result = context.getResources().getString(R.string.game_win_flat_lose_result, win, flat, lose);

            String recentResult = context.getResources().getString(R.string.newest_game_desc,
                    gameInfo.getFootballAnalyse().getHisHitCount(),
                    gameInfo.getHTeam() + result);
            SpannableStringBuilder builder = new SpannableStringBuilder(recentResult);
            // Win, flat and lose are coloured with color_06, color_07 and color_15 respectively.
            ForegroundColorSpan winSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
            ForegroundColorSpan flatSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_07));
            ForegroundColorSpan loseSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_15));

            // The win, flat and lose counts sit at the end of the text; colour each of them
            int start = recentResult.length() - lose.length() - 1 - flat.length() - 2 - win.length() - 2;
            // Offsets count back from the end of the text. The text is taken to end with the win
            // count plus two characters, then the flat count plus two, then the lose count plus
            // one. With single-digit counts and a 20-character text the spans are 12–15, 15–18 and
            // 18–20.
            int end = recentResult.length() - lose.length() - 1 - flat.length() - 2;
            builder.setSpan(winSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            start = recentResult.length() - lose.length() - 1 - flat.length() - 2;
            end = recentResult.length() - lose.length() - 1;
            builder.setSpan(flatSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            start = recentResult.length() - lose.length() - 1;
            end = recentResult.length();
            // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at a span's start takes its colour but
            // text inserted at its end does not.
            builder.setSpan(loseSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


            childViewHolder.historyResult.setText(builder);

            // The variables still hold the history counts, so they are reset here; otherwise a
            // comma-less host string would show the history figures.
            win = "0";
            flat = "0";
            lose = "0";
            String majorRecent = gameInfo.getFootballAnalyse().getHostRecent();
            if (!TextUtils.isEmpty(majorRecent)) {
                if (majorRecent.contains(",")) {
                    String[] recentArray = majorRecent.split(",");
                    win = recentArray[0];
                    flat = recentArray[1];
                    lose = recentArray[2];
                }
            }
            childViewHolder.majorRecentResult.setText(context.getResources().getString(
                    R.string.major_result, win, flat, lose));


            String guestRecent = gameInfo.getFootballAnalyse().getVisitRecent();
            // Reset again so the host figures do not carry over into the visitor line.
            win = "0";
            flat = "0";
            lose = "0";
            if (!TextUtils.isEmpty(guestRecent)) {
                if (guestRecent.contains(",")) {
                    String[] recentArray = guestRecent.split(",");
                    win = recentArray[0];
                    flat = recentArray[1];
                    lose = recentArray[2];
                }
            }
            childViewHolder.guestRecentResult.setText(context.getResources().getString(
                    R.string.guest_result, win, flat, lose));

            // getOdds3, getOdds1 and getOdds0 fill the home, draw and away odds cells in that
            // order.
            childViewHolder.majorOdds.setText(gameInfo.getFootballAnalyse().getOdds3());
            childViewHolder.flatOdds.setText(gameInfo.getFootballAnalyse().getOdds1());
            childViewHolder.guestOdds.setText(gameInfo.getFootballAnalyse().getOdds0());

        } else {
            // Without analysis data every stat and odds cell shows the no-data text, which
            // replaces whatever a recycled row displayed.
            childViewHolder.historyResult.setText(context.getResources().getString(R.string.no_data));
            childViewHolder.majorRecentResult.setText(context.getResources().getString(R.string.no_data));
            childViewHolder.guestRecentResult.setText(context.getResources().getString(R.string.no_data));
            childViewHolder.majorOdds.setText(context.getResources().getString(R.string.no_data));
            childViewHolder.flatOdds.setText(context.getResources().getString(R.string.no_data));
            childViewHolder.guestOdds.setText(context.getResources().getString(R.string.no_data));
        }

        // The ranks stay empty when there is no analysis, which leads to the plain-name branch
        // below.
        String majorRank = "";
        String guestRank = "";
        if (gameInfo.getFootballAnalyse() != null) {
            majorRank = gameInfo.getFootballAnalyse().getHostRank();
            guestRank = gameInfo.getFootballAnalyse().getVisitorRank();
        }
        // Only the home rank decides the branch. When it is present, the home name is prefixed by
        // its formatted rank and the visitor name is followed by its own rank text.
        if (!TextUtils.isEmpty(majorRank)) {
            childViewHolder.majorName.setText(context.getResources().getString(R.string.team_rank,
                    majorRank)
                    + gameInfo.getHTeam());
            childViewHolder.guestName.setText(gameInfo.getVTeam() +
                    context.getResources().getString(R.string.team_rank,
                            guestRank));
        } else {
            childViewHolder.majorName.setText(gameInfo.getHTeam());
            childViewHolder.guestName.setText(gameInfo.getVTeam());
        }
        childViewHolder.gameName.setText(gameInfo.getLeagueName());
        childViewHolder.weekText.setText(gameInfo.getWkName() + " " + gameInfo.getMNo());
        childViewHolder.endTimeText.setText(gameInfo.getEndTime()
                + " " + context.getResources().getString(R.string.stop));
        String[] spArray = null;
        String[] dgStates = null;
        // Handicap mode expects exactly four comma fields: home, draw and away odds, then the
        // handicap value. Any other count skips the whole block, including the click binding.
        if (isRqspfMode) {
            spArray = gameInfo.getSPRQS().split(",");
            if (spArray.length == 4) {
                childViewHolder.majorSp.setText(spArray[0]);
                childViewHolder.flatSp.setText(spArray[1]);
                childViewHolder.guestSp.setText(spArray[2]);
                childViewHolder.handicapText.setText(spArray[3]);

                // All three cells are first painted unselected because a recycled row may still
                // carry another match's highlights; the loop then highlights each number found in
                // the selection list.
                setItemColors(false, childViewHolder.numLayout0, childViewHolder.numText0, childViewHolder.majorSp);
                setItemColors(false, childViewHolder.numLayout1, childViewHolder.numText1, childViewHolder.flatSp);
                setItemColors(false, childViewHolder.numLayout2, childViewHolder.numText2, childViewHolder.guestSp);

                // Values other than 0, 1 and 2 are ignored, and a duplicate just repaints the same
                // cell.
                for (Integer aRqspfList : gameInfo.getRqspfList()) {
                    if (aRqspfList == 0) {
                        setItemColors(true, childViewHolder.numLayout0, childViewHolder.numText0, childViewHolder.majorSp);
                    } else if (aRqspfList == 1) {
                        setItemColors(true, childViewHolder.numLayout1, childViewHolder.numText1, childViewHolder.flatSp);
                    } else if (aRqspfList == 2) {
                        setItemColors(true, childViewHolder.numLayout2, childViewHolder.numText2, childViewHolder.guestSp);
                    }
                }

                // A positive handicap such as "1" (parsed to 1.0) is drawn in color_06; zero or a
                // negative value is drawn in color_13.
                if (Float.valueOf(spArray[3]) > 0) {
                    childViewHolder.handicapText.setTextColor(context.getResources().getColor(R.color.color_06));
                } else {
                    childViewHolder.handicapText.setTextColor(context.getResources().getColor(R.color.color_13));
                }

                // Handlers are bound again on every bind so they act on this match's list, not on
                // the one the recycled view showed before.
                bindNumberToggle(childViewHolder.numLayout0, childViewHolder.numText0, childViewHolder.majorSp, gameInfo.getRqspfList());
                bindNumberToggle(childViewHolder.numLayout1, childViewHolder.numText1, childViewHolder.flatSp, gameInfo.getRqspfList());
                bindNumberToggle(childViewHolder.numLayout2, childViewHolder.numText2, childViewHolder.guestSp, gameInfo.getRqspfList());
            }
        } else {
            // Normal mode expects exactly three odds fields and has no handicap value to show.
            spArray = gameInfo.getSPSPF().split(",");
            if (spArray.length == 3) {
                childViewHolder.majorSp.setText(spArray[0]);
                childViewHolder.flatSp.setText(spArray[1]);
                childViewHolder.guestSp.setText(spArray[2]);

                setItemColors(false, childViewHolder.numLayout0, childViewHolder.numText0, childViewHolder.majorSp);
                setItemColors(false, childViewHolder.numLayout1, childViewHolder.numText1, childViewHolder.flatSp);
                setItemColors(false, childViewHolder.numLayout2, childViewHolder.numText2, childViewHolder.guestSp);

                // Highlights each selected number the same way as in handicap mode, reading the
                // spf list.
                for (Integer aSpfList : gameInfo.getSpfList()) {
                    if (aSpfList == 0) {
                        setItemColors(true, childViewHolder.numLayout0, childViewHolder.numText0, childViewHolder.majorSp);
                    } else if (aSpfList == 1) {
                        setItemColors(true, childViewHolder.numLayout1, childViewHolder.numText1, childViewHolder.flatSp);
                    } else if (aSpfList == 2) {
                        setItemColors(true, childViewHolder.numLayout2, childViewHolder.numText2, childViewHolder.guestSp);
                    }
                }

                bindNumberToggle(childViewHolder.numLayout0, childViewHolder.numText0, childViewHolder.majorSp, gameInfo.getSpfList());
                bindNumberToggle(childViewHolder.numLayout1, childViewHolder.numText1, childViewHolder.flatSp, gameInfo.getSpfList());
                bindNumberToggle(childViewHolder.numLayout2, childViewHolder.numText2, childViewHolder.guestSp, gameInfo.getSpfList());
            }
        }

        // The DG state must have exactly five comma fields. The marker shows when the first or
        // second field is "1", as in "1,0,0,0,0". INVISIBLE rather than GONE keeps its space, so
        // the row layout does not shift.
        dgStates = gameInfo.getDGState().split(",");
        if (dgStates.length == 5) {
            String danState = dgStates[0];
            String guanState = dgStates[1];
            if ("1".equals(danState) || "1".equals(guanState)) {
                childViewHolder.danIcon.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.danIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            childViewHolder.danIcon.setVisibility(View.INVISIBLE);
        }

        // Any state other than 1 hides the selectable outcome cells and shows the not-on-sale text
        // instead.
        if (gameInfo.getState() != 1) {
            childViewHolder.notSaleText.setVisibility(View.VISIBLE);
            childViewHolder.spfLayout.setVisibility(View.GONE);
        } else {
            childViewHolder.notSaleText.setVisibility(View.GONE);
            childViewHolder.spfLayout.setVisibility(View.VISIBLE);
        }

        // Flips the stored detail flag and rebinds all rows, so the visibility branch near the
        // start of getChildView redraws the arrow and panel.
        childViewHolder.headInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameInfo.setShowDetailData(!gameInfo.isShowDetailData());
                notifyDataSetChanged();
            }
        });

        // When a detail link exists, opens the analysis page in a web view titled with both team
        // names; otherwise shows a short no-detail toast.
        childViewHolder.detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((gameInfo.getFootballAnalyse() != null) && !TextUtils.isEmpty(gameInfo.getFootballAnalyse().getOriginAnalyseDetailHref())) {
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_NormalWebview.class.getName(),
                            gameInfo.getHTeam() + context.getResources().getString(R.string.compare_big) + gameInfo.getVTeam(),
                            FG_NormalWebview.createArgs(gameInfo.getFootballAnalyse().getOriginAnalyseDetailHref()));
                    context.startActivity(intent);
                } else {
                    ToastUtil.showShortToast(context, context.getResources().getString(R.string.no_detail_data));
                }

            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Views of one heading row, cached in that row's tag.
     */
    class GroupViewHolder {
        public TextView titleText;
        public ImageView arrowIcon;
        public ImageView hotIcon;
        public View redLine;
    }

    /**
     * Views of one match row, found once at inflation and reused for as long as the row is
     * recycled.
     */
    class ChildViewHolder {
        public ImageView arrowIcon;
        public TextView historyResult;
        public TextView majorRecentResult;
        public TextView guestRecentResult;
        public TextView majorOdds;
        public TextView flatOdds;
        public TextView guestOdds;
        public RelativeLayout detailLayout;
        public ImageView danIcon;
        public TextView majorRanking;
        public TextView majorName;
        public TextView guestName;
        public TextView guestRanking;
        public LinearLayout headInfoLayout;
        public LinearLayout detailData;
        public LinearLayout contentLayout;
        public TextView gameName;
        public TextView weekText;
        public TextView endTimeText;

        public TextView handicapText;
        public TextView majorSp;
        public TextView flatSp;
        public TextView guestSp;

        public LinearLayout numLayout0;
        public LinearLayout numLayout1;
        public LinearLayout numLayout2;
        public TextView numText0;
        public TextView numText1;
        public TextView numText2;

        public TextView notSaleText;
        public LinearLayout spfLayout;
    }


    /**
     * A selected cell gets a color_06 background with color_05 number and odds text. An unselected
     * cell gets a color_05 background with color_01 number text and color_03 odds text.
     */
    private void setItemColors(boolean isNumSelected, LinearLayout numLayout, TextView numText, TextView spText) {

        if (isNumSelected) {
            numLayout.setBackgroundColor(context.getResources().getColor(R.color.color_06));
            numText.setTextColor(context.getResources().getColor(R.color.color_05));
            spText.setTextColor(context.getResources().getColor(R.color.color_05));
        } else {
            numLayout.setBackgroundColor(context.getResources().getColor(R.color.color_05));
            numText.setTextColor(context.getResources().getColor(R.color.color_01));
            spText.setTextColor(context.getResources().getColor(R.color.color_03));
        }
    }

    // Toggles the number stored in the layout's tag in the given selection list
    private void bindNumberToggle(final LinearLayout layout, final TextView numText, final TextView spText, final List<Integer> numbers) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is searched by value for the tag number. If found, it is removed by its
                // int position, so the number is not mistaken for an index, and only the first
                // copy is dropped.
                boolean isContained = false;
                int index = -1;
                // Reads back the 0, 1 or 2 stored in the tag at inflation.
                int number = (Integer) layout.getTag();

                for (int i = 0; i < numbers.size(); i++) {
                    if (numbers.get(i) == number) {
                        isContained = true;
                        index = i;
                        break;
                    }
                }

                if (isContained) {
                    numbers.remove(index);
                    setItemColors(false, layout, numText, spText);
                } else {
                    numbers.add(number);
                    setItemColors(true, layout, numText, spText);
                }
                // The tapped views are recoloured directly without notifyDataSetChanged; the event
                // asks listeners elsewhere to refresh the bottom count.
                EventBus.getDefault().post(new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT));


            }
        });
    }

    /**
     * Returns the same list object the adapter draws from, so edits made through it change what is
     * shown.
     */
    public List<List<BN_Football_Game_Info>> getGameLists() {
        return gameLists;
    }

    /**
     * Replaces only the reference; rows change after the next notifyDataSetChanged.
     */
    public void setGameLists(List<List<BN_Football_Game_Info>> gameLists) {
        this.gameLists = gameLists;
    }
}
