/*
 * Backs an expandable list of football games grouped under date or "hot" title rows, where each
 * game row has one tap area that summarises the picks stored on the game object. The constructor
 * flag scoreMode picks the bet kind for every row. It chooses the pick list (getBfList or
 * getBqcList), the properties file that names its entries, the sale check position and the event
 * task id a tap posts. The adapter never edits picks itself: a tap posts an
 * ET_JC_LotteryDetail_SpecialLogic event carrying the game on the EventBus default bus, and each
 * bind reads the picks again. Game data can arrive after construction through setGameLists.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.util_common.AssetConfig;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.bean.lottery.blend.BN_Title;
import com.garrarel.lottery.utils.LotteryBetUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FootballScoreListAdapter extends BaseExpandableListAdapter
{
    /**
     * Used both for inflating rows and for reading strings and colours.
     */
    private Activity activity;
    private List<BN_Title> titles;
    /**
     * One inner list per entry of titles, indexed by the same group position; may be null or empty
     * until setGameLists supplies games.
     */
    private List<List<BN_Football_Game_Info>> gameLists;

    /**
     * Fixed at construction; true selects the bf list, bf_title.properties, position 4 of the sale
     * check and TASKID_SCORE, false the bqc counterparts with position 3 and TASKID_BQC.
     */
    private boolean scoreMode;

    public FootballScoreListAdapter(Activity _activity, List<BN_Title> _titles, List<List<BN_Football_Game_Info>> _gameLists, boolean _isScoreMode)
    {
        this.activity = _activity;
        this.titles = _titles;
        this.gameLists = _gameLists;
        this.scoreMode = _isScoreMode;
    }

    @Override
    public int getGroupCount()
    {
        // Group count follows titles alone, so headers render even when no games are loaded yet.
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // A null or empty gameLists means zero children in every group; otherwise the group
        // position indexes gameLists directly, e.g. title 2 reads gameLists.get(2).size().
        if(gameLists != null && gameLists.size() != 0)
        {
            return gameLists.get(groupPosition).size();
        }
        else
        {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        if(gameLists != null && gameLists.size() != 0)
        {
            return gameLists.get(groupPosition).get(childPosition);
        }
        else
        {
            return null;
        }
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        // Ids are plain positions; child ids repeat across groups, e.g. the first child of every
        // group has id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        GroupViewHolder holder;
        if (convertView == null)
        {
            holder = new GroupViewHolder();
            // Inflated without a parent; the holder is stored as the tag so recycled headers skip
            // the findViewById lookups.
            convertView = LayoutInflater.from(activity).inflate(R.layout.expend_list_title, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.hotImage = (ImageView) convertView.findViewById(R.id.iv_hot);
            holder.redLineView = convertView.findViewById(R.id.view_red_line);

            convertView.setTag(holder);
        }
        else
        {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // The arrow is set on every bind, since a recycled header may come from a group in the
        // other state.
        if (isExpanded)
        {
            // 展开状态
            holder.arrowImage.setImageResource(R.drawable.img_arrow_above_5);
        }
        else
        {
            // 合成状态
            holder.arrowImage.setImageResource(R.drawable.img_arrow_above_6);
        }

        BN_Title title = titles.get(groupPosition);
        // Hot titles show the icon and hide the red line, others do the reverse, and both branches
        // set both views so a recycled header never keeps the previous style. Only non-hot titles
        // put week and date before the formatted game count, e.g. "<week> <date> " followed by
        // total_games formatted with 5.
        if (title.isTop())
        {
            holder.hotImage.setVisibility(View.VISIBLE);
            holder.redLineView.setVisibility(View.GONE);
            holder.titleText.setText(activity.getResources().getString(R.string.hot_game_title, getChildrenCount(groupPosition)));// 热门赛事
        }
        else
        {
            holder.hotImage.setVisibility(View.GONE);
            holder.redLineView.setVisibility(View.VISIBLE);
            holder.titleText.setText(title.getWeek() + " " + title.getDate() + " " + activity.getResources().getString(R.string.total_games, getChildrenCount(groupPosition)));
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        // Unlike getChild this reads gameLists without a null check, relying on the list view
        // asking only for children that getChildrenCount reported.
        final BN_Football_Game_Info gameInfo = gameLists.get(groupPosition).get(childPosition);
        ChildViewHolder holder;
        if (convertView == null)
        {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.expend_list_child_score_or_halfgame, null);
            holder.danImage = (ImageView) convertView.findViewById(R.id.iv_dan);
            holder.majorRankingText = (TextView) convertView.findViewById(R.id.tv_major_ranking);
            holder.majorNameText = (TextView) convertView.findViewById(R.id.tv_major_name);
            holder.guestNameText = (TextView) convertView.findViewById(R.id.tv_guest_name);
            holder.guestRankingText = (TextView) convertView.findViewById(R.id.tv_guest_ranking);
            holder.gameNameText = (TextView) convertView.findViewById(R.id.tv_game_name);
            holder.weekText = (TextView) convertView.findViewById(R.id.tv_week);
            holder.endTimeText = (TextView) convertView.findViewById(R.id.tv_time_end);
            holder.contentLayout = (LinearLayout)convertView.findViewById(R.id.ll_content);
            holder.selectedAreasText = (TextView)convertView.findViewById(R.id.tv_selected_areas);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Both ranks stay empty when there is no analysis object, which sends the row to the
        // plain-name branch.
        String majorRank = "";
        String visitRank = "";
        if(gameInfo.getFootballAnalyse() != null)
        {
            majorRank = gameInfo.getFootballAnalyse().getHostRank();
            visitRank = gameInfo.getFootballAnalyse().getVisitorRank();
        }

        // Only the host rank decides the branch; when it is present the host name gets its
        // formatted rank in front and the visitor name gets the visitor rank after it, even if
        // that one is empty.
        if (!TextUtils.isEmpty(majorRank))
        {
            holder.majorNameText.setText(activity.getResources().getString(R.string.team_rank, majorRank) + gameInfo.getHTeam());
            holder.guestNameText.setText(gameInfo.getVTeam() + activity.getResources().getString(R.string.team_rank, visitRank));
        }
        else
        {
            holder.majorNameText.setText(gameInfo.getHTeam());
            holder.guestNameText.setText(gameInfo.getVTeam());
        }

        holder.gameNameText.setText(gameInfo.getLeagueName());// 联赛名称
        holder.weekText.setText(gameInfo.getWkName() + " " + gameInfo.getMNo());// 星期 编号
        holder.endTimeText.setText(gameInfo.getEndTime() + " " + activity.getResources().getString(R.string.stop));// 结束时间
        
        // Each branch sets text, colours and enabled state, so a recycled row never keeps values
        // from another game; in the enabled branch setBallText sets the colours.
        if (scoreMode)
        {
            // The tap area is filled only when LotteryBetUtils.isValidFivePosition accepts the
            // game's PS state at position 4 and getState() returns exactly 1; otherwise the row
            // shows the not_sale text.
            if(LotteryBetUtils.isValidFivePosition(gameInfo.getPSState(), 4) && gameInfo.getState() == 1)
            {
                List<Integer> selectedAreas = gameInfo.getBfList();
                setBallText(holder.selectedAreasText, selectedAreas, R.string.expand_score_hint);
                holder.selectedAreasText.setEnabled(true);
            }
            else
            {
                holder.selectedAreasText.setText(activity.getResources().getString(R.string.not_sale));
                holder.selectedAreasText.setTextColor(activity.getResources().getColor(R.color.color_02));
                holder.selectedAreasText.setBackgroundColor(activity.getResources().getColor(R.color.color_05));
                // A disabled view does not deliver clicks, so the listener set below fires only
                // for rows that passed the check.
                holder.selectedAreasText.setEnabled(false);
            }
        }
        else
        {
            if(LotteryBetUtils.isValidFivePosition(gameInfo.getPSState(), 3)
                    && gameInfo.getState() == 1)
            {
                List<Integer> selectedAreas = gameInfo.getBqcList();
                setBallText(holder.selectedAreasText, selectedAreas, R.string.expand_full_game_hint);
                holder.selectedAreasText.setEnabled(true);
            }
            else
            {
                holder.selectedAreasText.setText(activity.getResources().getString(R.string.not_sale));
                holder.selectedAreasText.setTextColor(activity.getResources().getColor(R.color.color_02));
                holder.selectedAreasText.setBackgroundColor(activity.getResources().getColor(R.color.color_05));
                holder.selectedAreasText.setEnabled(false);
            }
        }

        // The listener is replaced on every bind and captures this row's gameInfo, so a recycled
        // view never posts an event for the game it showed before.
        holder.selectedAreasText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ET_JC_LotteryDetail_SpecialLogic eventObj = new
                        ET_JC_LotteryDetail_SpecialLogic (scoreMode ?
                        ET_JC_LotteryDetail_SpecialLogic.TASKID_SCORE : ET_JC_LotteryDetail_SpecialLogic.TASKID_BQC);
                eventObj.setGame_info(gameInfo);
                EventBus.getDefault().post(eventObj);
            }
        });

        // The DG state is a comma-separated string; only a split into exactly five parts is read,
        // and the icon shows when the first or second part is exactly "1", e.g. "0,1,0,0,0" shows
        // it and "1,0" hides it.
        String[] dgStates = gameInfo.getDGState().split(",");
        if (dgStates.length == 5)
        {
            String BF = dgStates[0];
            String BQC = dgStates[1];
            if ("1".equals(BF) || "1".equals(BQC))
            {
                holder.danImage.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.danImage.setVisibility(View.INVISIBLE);
            }
        }
        else
        {
            // 不是单关
            holder.danImage.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

    /**
     * Non-static inner holder, so each instance keeps a reference to the adapter; it only caches
     * header views.
     */
    class GroupViewHolder
    {
        public TextView titleText;// 标题
        public ImageView arrowImage;// 标示
        public ImageView hotImage;// 热门
        public View redLineView;// 红线
    }

    /**
     * Cached on the row view's tag at inflation and read back when the list recycles that row.
     */
    class ChildViewHolder
    {
        public ImageView danImage;

        public TextView majorRankingText;
        public TextView majorNameText;// 主队
        public TextView guestNameText;// 客队
        public TextView guestRankingText;
        public TextView gameNameText;// 联赛
        public TextView weekText;// 编号
        public TextView endTimeText;// 时间
        public LinearLayout contentLayout;

        public TextView selectedAreasText;
    }

    
    /**
     * Summarises one game's pick list in the tap area. An empty list shows the hint string
     * res_expand in color_02 on color_05. Otherwise each entry becomes a key looked up through
     * AssetConfig in bf_title.properties or bqc_title.properties, chosen by scoreMode, and the
     * titles are shown in color_05 on color_06. For example, [3, 10] looks up keys "3" and "10"
     * and displays "<title of 3> <title of 10> ".
     */
    protected void setBallText(TextView textView, List<Integer> numbers, int res_expand)
    {
        if (numbers.size() == 0)
        {
            textView.setText(activity.getResources().getString(res_expand));
            textView.setTextColor(activity.getResources().getColor(R.color.color_02));
            textView.setBackgroundColor(activity.getResources().getColor(R.color.color_05));
        }
        else
        {
            // Built by repeated concatenation, so a non-empty result always ends with a space.
            String titleString = "";
            for (Integer position : numbers)
            {
                if (scoreMode)
                {
                    titleString += AssetConfig.getString(activity, position + "", "bf_title.properties") + " ";
                }
                else
                {
                    titleString += AssetConfig.getString(activity, position + "", "bqc_title.properties") + " ";
                }
            }
            textView.setText(titleString);
            textView.setTextColor(activity.getResources().getColor(R.color.color_05));
            textView.setBackgroundColor(activity.getResources().getColor(R.color.color_06));
        }
    }

    public List<List<BN_Football_Game_Info>> getGameLists()
    {
        return gameLists;
    }

    /**
     * Only swaps the reference; nothing here notifies the list view, so the caller has to request
     * a refresh for the new games to show.
     */
    public void setGameLists(List<List<BN_Football_Game_Info>> _gameLists)
    {
        this.gameLists = _gameLists;
    }
}
