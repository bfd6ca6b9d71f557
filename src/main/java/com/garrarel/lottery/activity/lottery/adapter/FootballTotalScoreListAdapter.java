/*
 * Backs an expandable list of football games grouped under date or "hot" title rows, where each
 * game row offers eight total-goals buttons, numbered 0 to 7, each showing its odds. The picks
 * live on the game object itself. getChildView highlights the buttons whose numbers are in
 * getTotalScore(), and each button's click listener adds or removes its number from that same
 * list, then posts a refresh event on the EventBus default bus. A click learns its button's number
 * from a tag set once when the row is inflated, and the highlight pass maps each number to the
 * button with the same suffix. Game data can arrive after construction through setGameLists.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FootballTotalScoreListAdapter extends BaseExpandableListAdapter
{

    /**
     * Used for inflation, strings and colours; no Activity-specific calls are made.
     */
    private Context context;
    private List<BN_Title> titles;
    /**
     * One inner list per title, indexed by group position; null or empty means every group shows
     * zero games.
     */
    private List<List<BN_Football_Game_Info>> gameLists;

    public FootballTotalScoreListAdapter(Context _context, List<BN_Title> _titles, List<List<BN_Football_Game_Info>> _gameLists
             )
    {
        super();
        this.context = _context;
        this.titles = _titles;
        this.gameLists = _gameLists;
    }

    @Override
    public int getGroupCount()
    {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // Returns 0 for a null or empty gameLists; otherwise it indexes by group position, so once
        // non-empty gameLists needs an inner list for each title.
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
        // Returns null for missing game data, matching the guard in getChildrenCount.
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
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Ids are positions, so the same id appears in different groups.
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
        TotalGroupViewHolder holder;
        if (convertView == null)
        {
            holder = new TotalGroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.expend_list_title, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.hotImage = (ImageView) convertView.findViewById(R.id.iv_hot);
            holder.redLineView = convertView.findViewById(R.id.view_red_line);

            convertView.setTag(holder);
        }
        else
        {
            holder = (TotalGroupViewHolder) convertView.getTag();
        }

        // The arrow is set on every bind because recycled headers may come from a group in the
        // other state.
        if (isExpanded)
        {
            holder.arrowImage.setImageResource(R.drawable.img_arrow_above_5);
        }
        else
        {
            holder.arrowImage.setImageResource(R.drawable.img_arrow_above_6);
        }

        BN_Title title = titles.get(groupPosition);
        // Each branch sets both the icon and the red line so recycled headers never keep the other
        // style; only non-hot titles get week and date before the formatted count.
        if (title.isTop())
        {
            holder.hotImage.setVisibility(View.VISIBLE);
            holder.redLineView.setVisibility(View.GONE);
            holder.titleText.setText(context.getResources().getString(R.string.hot_game_title, getChildrenCount(groupPosition)));// 热门赛事
        }
        else
        {
            holder.hotImage.setVisibility(View.GONE);
            holder.redLineView.setVisibility(View.VISIBLE);
            holder.titleText.setText(title.getWeek() + " " + title.getDate() + " " + context.getResources().getString(R.string.total_games, getChildrenCount(groupPosition)));
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {

        // Read without the null guard used in getChild, relying on the list view asking only for
        // children that getChildrenCount reported.
        final BN_Football_Game_Info gameInfo = gameLists.get(groupPosition).get(childPosition);
        TotalChildViewHolder holder;
        if (convertView == null)
        {
            holder = new TotalChildViewHolder();
            // View lookups happen only here; recycled rows reuse the holder stored on the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.expend_list_child_total_score, null);
            holder.danImage = (ImageView) convertView.findViewById(R.id.iv_dan);
            holder.majorRankingText = (TextView) convertView.findViewById(R.id.tv_major_ranking);
            holder.majorNameText = (TextView) convertView.findViewById(R.id.tv_major_name);
            holder.guestNameText = (TextView) convertView.findViewById(R.id.tv_guest_name);
            holder.guestRankingText = (TextView) convertView.findViewById(R.id.tv_guest_ranking);
            holder.gameNameText = (TextView) convertView.findViewById(R.id.tv_game_name);
            holder.weekText = (TextView) convertView.findViewById(R.id.tv_week);
            holder.endTimeText = (TextView) convertView.findViewById(R.id.tv_time_end);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);
            holder.numLayout0 = (LinearLayout)convertView.findViewById(R.id.ll_num_0);
            holder.numLayout1 = (LinearLayout)convertView.findViewById(R.id.ll_num_1);
            holder.numLayout2 = (LinearLayout)convertView.findViewById(R.id.ll_num_2);
            holder.numLayout3 = (LinearLayout)convertView.findViewById(R.id.ll_num_3);
            holder.numLayout4 = (LinearLayout)convertView.findViewById(R.id.ll_num_4);
            holder.numLayout5 = (LinearLayout)convertView.findViewById(R.id.ll_num_5);
            holder.numLayout6 = (LinearLayout)convertView.findViewById(R.id.ll_num_6);
            holder.numLayout7 = (LinearLayout)convertView.findViewById(R.id.ll_num_7);

            // These tags are the total each button stands for; bindNumberClick reads them back, so
            // changing the numbers here changes which total a click toggles.
            holder.numLayout0.setTag(0);
            holder.numLayout1.setTag(1);
            holder.numLayout2.setTag(2);
            holder.numLayout3.setTag(3);
            holder.numLayout4.setTag(4);
            holder.numLayout5.setTag(5);
            holder.numLayout6.setTag(6);
            holder.numLayout7.setTag(7);

            holder.numText0 = (TextView)convertView.findViewById(R.id.tv_num_0);
            holder.numText1 = (TextView)convertView.findViewById(R.id.tv_num_1);
            holder.numText2 = (TextView)convertView.findViewById(R.id.tv_num_2);
            holder.numText3 = (TextView)convertView.findViewById(R.id.tv_num_3);
            holder.numText4 = (TextView)convertView.findViewById(R.id.tv_num_4);
            holder.numText5 = (TextView)convertView.findViewById(R.id.tv_num_5);
            holder.numText6 = (TextView)convertView.findViewById(R.id.tv_num_6);
            holder.numText7 = (TextView)convertView.findViewById(R.id.tv_num_7);

            holder.numSpText0 = (TextView)convertView.findViewById(R.id.tv_num_sp_0);
            holder.numSpText1 = (TextView)convertView.findViewById(R.id.tv_num_sp_1);
            holder.numSpText2 = (TextView)convertView.findViewById(R.id.tv_num_sp_2);
            holder.numSpText3 = (TextView)convertView.findViewById(R.id.tv_num_sp_3);
            holder.numSpText4 = (TextView)convertView.findViewById(R.id.tv_num_sp_4);
            holder.numSpText5 = (TextView)convertView.findViewById(R.id.tv_num_sp_5);
            holder.numSpText6 = (TextView)convertView.findViewById(R.id.tv_num_sp_6);
            holder.numSpText7 = (TextView)convertView.findViewById(R.id.tv_num_sp_7);

            holder.scoreLayout = (LinearLayout)convertView.findViewById(R.id.ll_score);
            holder.notSaleText = (TextView)convertView.findViewById(R.id.tv_not_sale);

            convertView.setTag(holder);
        }
        else
        {
            holder = (TotalChildViewHolder) convertView.getTag();
        }

        // SPJQS holds comma-separated odds, one per total in order, so eight values map to buttons
        // 0 through 7.
        String[] sp = gameInfo.getSPJQS().split(",");
        String majorRank = "";
        String visitRank = "";
        // No analysis object leaves both ranks empty and selects the plain-name branch.
        if(gameInfo.getFootballAnalyse() != null)
        {
            majorRank = gameInfo.getFootballAnalyse().getHostRank();
            visitRank = gameInfo.getFootballAnalyse().getVisitorRank();
        }

        // Only the host rank is tested; when it is present the host name is prefixed and the
        // visitor name suffixed with the formatted ranks, the visitor rank possibly empty.
        if (!TextUtils.isEmpty(majorRank))
        {
            holder.majorNameText.setText(context.getResources().getString(R.string.team_rank, majorRank) + gameInfo.getHTeam());
            holder.guestNameText.setText(gameInfo.getVTeam() + context.getResources().getString(R.string.team_rank, visitRank));
        }
        else
        {
            holder.majorNameText.setText(gameInfo.getHTeam());
            holder.guestNameText.setText(gameInfo.getVTeam());
        }

        holder.gameNameText.setText(gameInfo.getLeagueName());// 联赛名称
        holder.weekText.setText(gameInfo.getWkName() + " " + gameInfo.getMNo());// 星期 编号
        holder.endTimeText.setText(gameInfo.getEndTime() + " " + context.getResources().getString(R.string.stop));// 结束时间

        // split never returns null, so only the length matters. With any count other than eight,
        // the odds are cleared for this row. Either way, all buttons are first
        // set unselected, because a recycled row may carry highlights from another game and the
        // loop below only turns highlights on.
        if(sp != null && sp.length == 8)
        {
            holder.numSpText0.setText(sp[0]);
            holder.numSpText1.setText(sp[1]);
            holder.numSpText2.setText(sp[2]);
            holder.numSpText3.setText(sp[3]);
            holder.numSpText4.setText(sp[4]);
            holder.numSpText5.setText(sp[5]);
            holder.numSpText6.setText(sp[6]);
            holder.numSpText7.setText(sp[7]);
        }
        else
        {
            // Clearing every odds text matters because a recycled row would otherwise keep another
            // game's odds.
            holder.numSpText0.setText("");
            holder.numSpText1.setText("");
            holder.numSpText2.setText("");
            holder.numSpText3.setText("");
            holder.numSpText4.setText("");
            holder.numSpText5.setText("");
            holder.numSpText6.setText("");
            holder.numSpText7.setText("");
        }

            // 总进球默认值
            setNumberSelected(false, holder.numLayout0, holder.numText0, holder.numSpText0);
            setNumberSelected(false, holder.numLayout1, holder.numText1, holder.numSpText1);
            setNumberSelected(false, holder.numLayout2, holder.numText2, holder.numSpText2);
            setNumberSelected(false, holder.numLayout3, holder.numText3, holder.numSpText3);
            setNumberSelected(false, holder.numLayout4, holder.numText4, holder.numSpText4);
            setNumberSelected(false, holder.numLayout5, holder.numText5, holder.numSpText5);
            setNumberSelected(false, holder.numLayout6, holder.numText6, holder.numSpText6);
            setNumberSelected(false, holder.numLayout7, holder.numText7, holder.numSpText7);
            // 总进球选中
            List<Integer> totalScore = gameInfo.getTotalScore();
            // Highlights each total in the list. Values outside 0 to 7 match no branch and are
            // ignored, and a repeated value only highlights the same button again. Example: [1, 3]
            // highlights buttons 1 and 3 and leaves the other six in the reset style; an empty
            // list leaves all eight unselected.
            for (Integer totalS : totalScore)
            {
                if (totalS == 0) setNumberSelected(true, holder.numLayout0, holder.numText0, holder.numSpText0);
                else if (totalS == 1) setNumberSelected(true, holder.numLayout1, holder.numText1, holder.numSpText1);
                else if (totalS == 2) setNumberSelected(true, holder.numLayout2, holder.numText2, holder.numSpText2);
                else if (totalS == 3) setNumberSelected(true, holder.numLayout3, holder.numText3, holder.numSpText3);
                else if (totalS == 4) setNumberSelected(true, holder.numLayout4, holder.numText4, holder.numSpText4);
                else if (totalS == 5) setNumberSelected(true, holder.numLayout5, holder.numText5, holder.numSpText5);
                else if (totalS == 6) setNumberSelected(true, holder.numLayout6, holder.numText6, holder.numSpText6);
                else if (totalS == 7) setNumberSelected(true, holder.numLayout7, holder.numText7, holder.numSpText7);
            }

        // The icon shows only when the DG state splits into exactly five parts and the first or
        // second part is exactly "1", e.g. "1,0,0,0,0" shows it and "0,0,0,0,0" hides it.
        String[] dgStates = gameInfo.getDGState().split(",");
        if (dgStates != null && dgStates.length == 5)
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
            holder.danImage.setVisibility(View.INVISIBLE);
        }

        // Listeners are rebound on every bind so each button captures this row's game and views; a
        // recycled row would otherwise toggle the previous game's picks.
        bindNumberClick(holder.numLayout0, holder.numText0, holder.numSpText0, gameInfo);
        bindNumberClick(holder.numLayout1, holder.numText1, holder.numSpText1, gameInfo);
        bindNumberClick(holder.numLayout2, holder.numText2, holder.numSpText2, gameInfo);
        bindNumberClick(holder.numLayout3, holder.numText3, holder.numSpText3, gameInfo);
        bindNumberClick(holder.numLayout4, holder.numText4, holder.numSpText4, gameInfo);
        bindNumberClick(holder.numLayout5, holder.numText5, holder.numSpText5, gameInfo);
        bindNumberClick(holder.numLayout6, holder.numText6, holder.numSpText6, gameInfo);
        bindNumberClick(holder.numLayout7, holder.numText7, holder.numSpText7, gameInfo);


        // 比分
        if(gameInfo.getState() == 1)
        {
            // When getState() returns 1 the buttons are shown; any other value hides them and
            // shows the not-sale text instead, and a view that is gone receives no clicks.
            holder.scoreLayout.setVisibility(View.VISIBLE);
            holder.notSaleText.setVisibility(View.GONE);
        }
        else
        {
            holder.scoreLayout.setVisibility(View.GONE);
            holder.notSaleText.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

    /**
     * Applies one button's style. Selected means a color_06 background with both texts in
     * color_05; unselected means a color_05 background, number text in color_01 and odds text in
     * color_03. Both states set all three views, so either can overwrite the other on a recycled
     * row.
     */
    private void setNumberSelected(boolean selected, LinearLayout ll, TextView tv1, TextView tv2)
    {
        if (selected)
        {
            ll.setBackgroundColor(context.getResources().getColor(R.color.color_06));
            tv1.setTextColor(context.getResources().getColor(R.color.color_05));
            tv2.setTextColor(context.getResources().getColor(R.color.color_05));
        }
        else
        {
            ll.setBackgroundColor(context.getResources().getColor(R.color.color_05));
            tv1.setTextColor(context.getResources().getColor(R.color.color_01));
            tv2.setTextColor(context.getResources().getColor(R.color.color_03));
        }
    }

    /**
     * 总进球 点击监听
     * @param btn_text : 按钮
     * @param text ：按钮上的文字
     * @param text_sp ：按钮上的赔率
     * @param info ：对应的比赛
     */
    private void bindNumberClick(final LinearLayout btn_text, final TextView text, final TextView text_sp, final BN_Football_Game_Info info)
    {
        // The list is changed in place on the game object, so the pick survives row recycling and
        // getChildView later redraws from it.
        btn_text.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The Integer tag set at inflation gives the total this button stands for, e.g.
                // the button with suffix 3 carries 3.
                int selectedPosition = (Integer)btn_text.getTag();

                List<Integer> totalScore = info.getTotalScore();
                boolean contains = false;
                // The index i is an int, so remove(i) below removes by position; an Integer
                // argument would select List.remove(Object) and remove by value.
                for (int i=0; i<totalScore.size(); i++)
                {
                    int totalS = totalScore.get(i);
                    if (totalS == selectedPosition)
                    {
                        // Removes only the first match and stops; this path never adds a number
                        // that is already present, so each total appears at most once while only
                        // these clicks edit the list.
                        totalScore.remove(i);
                        setNumberSelected(false, btn_text, text, text_sp);
                        contains = true;
                        break;
                    }
                }

                // A total that was not found is added and highlighted, so one click toggles:
                // tapping 2 on [2, 5] gives [5], and tapping it again gives [5, 2].
                if(!contains)
                {
                    totalScore.add(selectedPosition);
                    setNumberSelected(true, btn_text, text, text_sp);
                }
                // 更新底部总注数
                EventBus.getDefault().post(new ET_JC_LotteryDetail_SpecialLogic (ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT));
            }
        });
    }

    /**
     * Static holders keep no reference to the adapter; they only cache header views.
     */
    static class TotalGroupViewHolder
    {
        public TextView titleText;// 标题
        public ImageView arrowImage;// 标示
        public ImageView hotImage;// 热门
        public View redLineView;// 红线
    }

    /**
     * The number layout, number text and odds text with the same suffix, 0 to 7, form one button;
     * scoreLayout and notSaleText are swapped by the sale state.
     */
    static class TotalChildViewHolder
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
        public LinearLayout numLayout0;
        public LinearLayout numLayout1;
        public LinearLayout numLayout2;
        public LinearLayout numLayout3;
        public LinearLayout numLayout4;
        public LinearLayout numLayout5;
        public LinearLayout numLayout6;
        public LinearLayout numLayout7;

        public TextView numText0;
        public TextView numText1;
        public TextView numText2;
        public TextView numText3;
        public TextView numText4;
        public TextView numText5;
        public TextView numText6;
        public TextView numText7;

        public TextView numSpText0;
        public TextView numSpText1;
        public TextView numSpText2;
        public TextView numSpText3;
        public TextView numSpText4;
        public TextView numSpText5;
        public TextView numSpText6;
        public TextView numSpText7;

        public TextView notSaleText;
        public LinearLayout scoreLayout;
    }

    public List<List<BN_Football_Game_Info>> getGameLists()
    {
        return gameLists;
    }

    /**
     * Replaces only the reference; the caller has to refresh the list view for new games to
     * appear.
     */
    public void setGameLists(List<List<BN_Football_Game_Info>> gameLists)
    {
        this.gameLists = gameLists;
    }
}
