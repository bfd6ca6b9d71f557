/*
 * Binds an expandable list in which each group row is a day heading and each child row is one game
 * with two selectable odds cells, all configured by the play type passed in as betType.
 * getChildView uses betType to pick which comma-separated SP string and which selection list of
 * the game to use. It paints each cell from that list, sets the dan marker and handicap text, and
 * disables both cells when the game is not on sale. bindOddsClick toggles index 0 or 1 in the same
 * per-game list, so the game objects in gameLists hold the selection state. Every toggle posts an
 * EventBus event asking for the bottom count to refresh.
 */
package com.garrarel.lottery.activity.lottery.basketball.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.bean.lottery.blend.BN_Title;
import com.garrarel.lottery.utils.LotteryBetUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class BasketballBetAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<BN_Title> titles;
    /**
     * Outer list is indexed by group position, parallel to titles; each inner list holds the games
     * shown under that heading, in display order.
     */
    private List<List<BN_Football_Game_Info>> gameLists;

    // string resource id of the selected play type (basketball_type_2 / _3 / _5)
    protected int betType;

    public BasketballBetAdapter(Context context, List<BN_Title> titles, List<List<BN_Football_Game_Info>> gameLists, int betType) {
        this.context = context;
        this.titles = titles;
        this.gameLists = gameLists;
        this.betType = betType;
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for every group while gameLists is null or empty, so headings can show before
        // games are set. Otherwise it indexes gameLists by groupPosition, so it must hold at least
        // one entry per title.
        return gameLists == null || gameLists.size() == 0 ? 0 : gameLists.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return gameLists == null || gameLists.size() == 0 ? null : gameLists.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions: the group id is the group index and the child id is the index
        // within its group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // A view is inflated and its children looked up only when there is no recycled view. A
        // reused row gets its holder back from the tag, so every field below must be set again on
        // each bind.
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.expend_list_title, null);

            groupHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            groupHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_arrow);

            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        // img_arrow_above_5 is shown while the group is expanded and img_arrow_above_6 while it is
        // collapsed.
        if (isExpanded) {
            groupHolder.arrowIcon.setImageResource(R.drawable.img_arrow_above_5);
        } else {
            groupHolder.arrowIcon.setImageResource(R.drawable.img_arrow_above_6);
        }

        BN_Title title = titles.get(groupPosition);
        // The heading joins week and date with spaces, then the total_games string formatted with
        // the title's count.
        groupHolder.titleText.setText(title.getWeek() + " " + title.getDate() + " "
                + context.getResources().getString(R.string.total_games, title.getCount()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;

        // The game is read before any view work because the text fields, the click listeners and
        // the selection painting below all depend on it.
        final BN_Football_Game_Info gameInfo = gameLists.get(groupPosition).get(childPosition);

        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.expend_list_basketball_win_lose, null);

            childHolder.danIcon = (ImageView) convertView.findViewById(R.id.iv_dan);
            childHolder.majorRank = (TextView) convertView.findViewById(R.id.tv_major_ranking);
            childHolder.majorName = (TextView) convertView.findViewById(R.id.tv_major_name);
            childHolder.guestName = (TextView) convertView.findViewById(R.id.tv_guest_name);
            childHolder.guestRank = (TextView) convertView.findViewById(R.id.tv_guest_ranking);
            childHolder.gameName = (TextView) convertView.findViewById(R.id.tv_game_name);
            childHolder.weekText = (TextView) convertView.findViewById(R.id.tv_week);
            childHolder.timeEnd = (TextView) convertView.findViewById(R.id.tv_time_end);
            childHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);
            childHolder.oddsLayout0 = (LinearLayout) convertView.findViewById(R.id.ll_num_0);
            childHolder.oddsLayout1 = (LinearLayout) convertView.findViewById(R.id.ll_num_1);
            // These tags are the indices stored in the game's selection list. bindOddsClick reads
            // them back, and the painting loop maps 0 to oddsLayout0 and 1 to oddsLayout1.
            childHolder.oddsLayout0.setTag(0);
            childHolder.oddsLayout1.setTag(1);
            childHolder.oddsText0 = (TextView) convertView.findViewById(R.id.tv_num_0);
            childHolder.oddsText1 = (TextView) convertView.findViewById(R.id.tv_num_1);
            childHolder.spText0 = (TextView) convertView.findViewById(R.id.tv_num_sp_0);
            childHolder.spText1 = (TextView) convertView.findViewById(R.id.tv_num_sp_1);
            childHolder.rangText = (TextView) convertView.findViewById(R.id.tv_rang_fen);

            convertView.setTag(childHolder);

        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        childHolder.majorName.setText(gameInfo.getHTeam());
        childHolder.guestName.setText(gameInfo.getVTeam());

        childHolder.gameName.setText(gameInfo.getLeagueName());
        childHolder.weekText.setText(gameInfo.getWkName() + " " + gameInfo.getMNo());

        childHolder.timeEnd.setText(gameInfo.getEndTime() + " " + context.getResources().getString(R.string.stop));

        // Both stay null unless a branch below fills them, and the odds painting further down runs
        // only when SPData has at least two fields.
        String[] SPData = null;
        List<Integer> dataList = null;
        if (betType == R.string.basketball_type_2) {
            String spsf = gameInfo.getSPSF();
            // The first two fields become the SP texts of cells 0 and 1, e.g. "1.50,2.30" gives
            // "1.50" for cell 0 and "2.30" for cell 1.
            SPData = spsf.split(",");

            dataList = gameInfo.getSfList();

            childHolder.rangText.setVisibility(View.GONE); //变为隐藏，不占位置

        } else if (betType == R.string.basketball_type_3) {
            //让分胜负 SP1,SP2,让分
            String sprfsf = gameInfo.getSPRFSF();
            // A string without a comma is not split, so SPData stays null. The cells then get
            // neither SP text nor repainting in this bind.
            if (sprfsf.contains(",")) {
                SPData = sprfsf.split(",");

                dataList = gameInfo.getRsfList();

                // The optional third field is the handicap. A value containing "+" is drawn in
                // color_06 and any other in color_13, e.g. "1.70,1.90,+3.5" shows "+3.5" in
                // color_06.
                if (SPData.length > 2) {
                    int fenColor;
                    if (SPData[2].contains("+")) {
                        fenColor = context.getResources().getColor(R.color.color_06);
                    } else {
                        fenColor = context.getResources().getColor(R.color.color_13);
                    }

                    childHolder.rangText.setText(SPData[2]);
                    childHolder.rangText.setTextColor(fenColor);
                    childHolder.rangText.setVisibility(View.VISIBLE); //确定让分情况之后，在显示这个  但是可能没有这个 用的时候也得判断
                }
            }

        } else if (betType == R.string.basketball_type_5) {
            // SP1,SP2,分数
            String spdxf = gameInfo.getSPDXF();

            SPData = spdxf.split(",");

            dataList = gameInfo.getDxList();

            // With exactly three fields, the third field with "+" removed fills both cell labels
            // through greater_score and less_score, e.g. "1.80,1.95,+210.5" formats both with
            // "210.5". With other counts the labels are left as they were.
            if (SPData != null && SPData.length == 3) {
                String score = SPData[2].replace("+", "");
                childHolder.oddsText0.setText(context.getResources().getString(R.string.greater_score, score));
                childHolder.oddsText1.setText(context.getResources().getString(R.string.less_score, score));
            }

            childHolder.rangText.setVisibility(View.GONE); //变为隐藏，不占位置
        }

        // Both cells are reset to unselected first, then each entry in dataList re-selects its
        // cell. The reset matters because a recycled row may still show another game's selection.
        // Entries other than 0 and 1 are ignored, and a repeated entry only repaints the same
        // cell.
        if (SPData != null && SPData.length >= 2) {
            childHolder.spText0.setText(SPData[0]);
            childHolder.spText1.setText(SPData[1]);

            setOddsStyle(false, childHolder.oddsLayout0, childHolder.oddsText0, childHolder.spText0);
            setOddsStyle(false, childHolder.oddsLayout1, childHolder.oddsText1, childHolder.spText1);

            for (Integer each : dataList) {

                if (each == 0) {
                    setOddsStyle(true, childHolder.oddsLayout0, childHolder.oddsText0, childHolder.spText0);
                } else if (each == 1) {
                    setOddsStyle(true, childHolder.oddsLayout1, childHolder.oddsText1, childHolder.spText1);
                }
            }
        }


        // DGState is expected to hold four comma-separated fields. The first three are flags for
        // type_2, type_3 and type_5 in that order, and the fourth is not read. For example,
        // "0,1,0,0" with type_3 shows the marker.
        String DGStateString = gameInfo.getDGState();
        String[] split = DGStateString.split(",");

        if (split != null && split.length == 4) {
            boolean isDan = false; //初始 不是胆

            String spfDG = split[0];
            String rspfDG = split[1];
            String zfDG = split[2];

            if (betType == R.string.basketball_type_2) {

                if ("1".equals(spfDG)) {
                    isDan = true;
                }

            } else if (betType == R.string.basketball_type_3) {
                if ("1".equals(rspfDG)) {
                    isDan = true;
                }

            } else if (betType == R.string.basketball_type_5) {

                if ("1".equals(zfDG)) {
                    isDan = true;
                }
            }

            // The marker uses INVISIBLE rather than GONE, so its space is kept and rows line up
            // whether or not a game is marked.
            if (isDan) {
                //设胆
                childHolder.danIcon.setVisibility(View.VISIBLE);
            } else {
                //不设胆
                childHolder.danIcon.setVisibility(View.INVISIBLE);
            }

        } else {
            childHolder.danIcon.setVisibility(View.INVISIBLE);
        }

        //判断胜负 是否可投
        if (betType == R.string.basketball_type_2) {
            //两个判断都满足时，才是可以投注的状态
            if (LotteryBetUtils.isValidFourPosition(gameInfo.getPSState(), 0) && gameInfo.getState() == 1) {
                // The sale check passes index 0 to isValidFourPosition for type_2, 1 for type_3
                // and 2 for type_5, and also requires state 1. Both cells are enabled explicitly
                // because a recycled row may have been disabled by an earlier game.
                childHolder.oddsLayout0.setEnabled(true);
                childHolder.oddsLayout1.setEnabled(true);
            } else {
                // When not on sale, the SP texts and labels set above are overwritten with
                // placeholders and both cells are disabled. A disabled view does not deliver
                // clicks, so taps cannot toggle the selection.
                childHolder.spText0.setText(context.getResources().getString(R.string.not_sale));
                childHolder.spText1.setText(context.getResources().getString(R.string.not_sale));
                childHolder.oddsText0.setText(context.getResources().getString(R.string.guest_win));
                childHolder.oddsText1.setText(context.getResources().getString(R.string.major_win));
                childHolder.oddsLayout0.setEnabled(false);
                childHolder.oddsLayout1.setEnabled(false);
            }

        } else if (betType == R.string.basketball_type_3) {
            //两个判断都满足时，才是可以投注的状态
            if (LotteryBetUtils.isValidFourPosition(gameInfo.getPSState(), 1) && gameInfo.getState() == 1) {
                childHolder.oddsLayout0.setEnabled(true);
                childHolder.oddsLayout1.setEnabled(true);
            } else {
                childHolder.spText0.setText(context.getResources().getString(R.string.not_sale));
                childHolder.spText1.setText(context.getResources().getString(R.string.not_sale));
                childHolder.oddsText0.setText(context.getResources().getString(R.string.guest_win));
                childHolder.oddsText1.setText(context.getResources().getString(R.string.major_win));
                // type_3 also replaces the handicap text with null_content. Its visibility is left
                // as the SP parsing above set it.
                childHolder.rangText.setText(context.getResources().getString(R.string.null_content));
                childHolder.oddsLayout0.setEnabled(false);
                childHolder.oddsLayout1.setEnabled(false);
            }

        } else if (betType == R.string.basketball_type_5) {
            //两个判断都满足时，才是可以投注的状态
            if (LotteryBetUtils.isValidFourPosition(gameInfo.getPSState(), 2) && gameInfo.getState() == 1) {
                childHolder.oddsLayout0.setEnabled(true);
                childHolder.oddsLayout1.setEnabled(true);
            } else {
                childHolder.spText0.setText(context.getResources().getString(R.string.not_sale));
                childHolder.spText1.setText(context.getResources().getString(R.string.not_sale));
                // Here the labels use greater_score and less_score formatted with null_content in
                // place of a score.
                childHolder.oddsText0.setText(context.getResources().getString(R.string.greater_score, context.getResources().getString(R.string.null_content)));
                childHolder.oddsText1.setText(context.getResources().getString(R.string.less_score, context.getResources().getString(R.string.null_content)));
                childHolder.oddsLayout0.setEnabled(false);
                childHolder.oddsLayout1.setEnabled(false);
            }

        }

        // Listeners are bound again on every bind, so a recycled row acts on the current gameInfo
        // instead of the game it was first bound to.
        bindOddsClick(childHolder.oddsLayout0, childHolder.oddsText0, childHolder.spText0, gameInfo);
        bindOddsClick(childHolder.oddsLayout1, childHolder.oddsText1, childHolder.spText1, gameInfo);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupHolder {
        public TextView titleText;
        public ImageView arrowIcon;
    }

    class ChildHolder {
        public ImageView danIcon;
        public TextView majorRank;
        public TextView majorName;
        public TextView guestName;
        public TextView guestRank;
        public TextView gameName;
        public TextView weekText;
        public TextView timeEnd;

        public LinearLayout contentLayout;
        public LinearLayout oddsLayout0;
        public LinearLayout oddsLayout1;
        public TextView oddsText0;
        public TextView oddsText1;
        public TextView spText0;
        public TextView spText1;
        public TextView rangText;
    }


    /**
     * Only sets colours and keeps no state; the selection itself lives in the game's lists.
     * Selected means background color_06 with both texts color_05. Unselected means background
     * color_05, odds text color_01 and SP text color_03.
     */
    private void setOddsStyle(boolean isSelected, LinearLayout oddsLayout, TextView oddsText, TextView spText) {

        int backgroundColor = 0;
        int oddsTextColor = 0;
        int spTextColor = 0;

        if (isSelected) {
            backgroundColor = context.getResources().getColor(R.color.color_06);
            oddsTextColor = context.getResources().getColor(R.color.color_05);
            spTextColor = context.getResources().getColor(R.color.color_05);

            oddsLayout.setBackgroundColor(backgroundColor);
            oddsText.setTextColor(oddsTextColor);
            spText.setTextColor(spTextColor);
        } else {
            backgroundColor = context.getResources().getColor(R.color.color_05);
            oddsTextColor = context.getResources().getColor(R.color.color_01);
            spTextColor = context.getResources().getColor(R.color.color_03);

            oddsLayout.setBackgroundColor(backgroundColor);
            oddsText.setTextColor(oddsTextColor);
            spText.setTextColor(spTextColor);
        }

    }

    /**
     * On click, the layout's tag gives the cell index, and betType picks the same game list
     * getChildView painted from. The first matching entry is removed and the cell shown
     * unselected; with no match the index is appended and the cell shown selected. For example,
     * list [1], tap cell 0 gives [1,0]; tap cell 1 then gives [0].
     */
    private void bindOddsClick(final LinearLayout layout, final TextView oddsText, final TextView spText, final BN_Football_Game_Info gameInfo) {

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isCancel = false;

                int index = (Integer) layout.getTag();
                List<Integer> myList = null;
                if (betType == R.string.basketball_type_2) {
                    myList = gameInfo.getSfList();
                } else if (betType == R.string.basketball_type_3) {
                    myList = gameInfo.getRsfList();
                } else if (betType == R.string.basketball_type_5) {
                    myList = gameInfo.getDxList();
                }

                for (int i = 0; i < myList.size(); i++) {
                    // The Integer element is unboxed for the comparison with the int index, so the
                    // match is by value.
                    if (myList.get(i) == index) {
                        isCancel = true;

                        // remove(int) removes by position i, not by value. The break stops after
                        // the first match, so a duplicated index needs two taps to clear.
                        myList.remove(i);

                        setOddsStyle(false, layout, oddsText, spText);

                        break;
                    }
                }


                if (!isCancel) {

                    myList.add(index);

                    setOddsStyle(true, layout, oddsText, spText);
                }

                //目的在于刷新底部Bottom
                ET_JC_LotteryDetail_SpecialLogic eventType = new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT);
                // Posted after every toggle, whether an index was added or removed, so listeners
                // see each change.
                EventBus.getDefault().post(eventType);
            }
        });
    }

    public List<List<BN_Football_Game_Info>> getGameLists() {
        return gameLists;
    }

    /**
     * Only swaps the reference; no change notification is sent from here, so the list redraws only
     * once the adapter is notified.
     */
    public void setGameLists(List<List<BN_Football_Game_Info>> gameLists) {
        this.gameLists = gameLists;
    }
}
