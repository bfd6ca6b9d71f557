/*
 * Binds an expandable list of day headings and games where each child row has one selection area
 * instead of two odds cells. When the game passes the sale check at index 3 with state 1, the area
 * lists the game's chosen guest and home entries, with labels looked up in the
 * basketball_sfc_title.properties asset. Otherwise the area shows not_sale and is disabled.
 * Tapping the area edits nothing here: it posts an EventBus event carrying the game, and the
 * choosing is left to the subscriber. The dan marker shows when any of the first three DGState
 * flags is "1".
 */
package com.garrarel.lottery.activity.lottery.basketball.adapter;

import android.app.Activity;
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

public class BasketballSfcAdapter extends BaseExpandableListAdapter {

    private Activity activity;
    private List<BN_Title> titles;
    /**
     * Outer list is indexed by group position, parallel to titles; each inner list holds the games
     * under that heading.
     */
    private List<List<BN_Football_Game_Info>> gameLists;

    public BasketballSfcAdapter(Activity activity, List<BN_Title> titles, List<List<BN_Football_Game_Info>> gameLists) {
        this.activity = activity;
        this.titles = titles;
        this.gameLists = gameLists;
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 while gameLists is null or empty. Otherwise gameLists must hold an entry for
        // every group index.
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
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;

        // Children are looked up only for a newly inflated view. A recycled view brings its holder
        // in the tag, so all values below are set again on each bind.
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.expend_list_title, null);

            groupHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            groupHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_arrow);

            convertView.setTag(groupHolder);

        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        if (isExpanded) {
            groupHolder.arrowIcon.setImageResource(R.drawable.img_arrow_above_5);
        } else {
            groupHolder.arrowIcon.setImageResource(R.drawable.img_arrow_above_6);
        }

        BN_Title title = titles.get(groupPosition);
        groupHolder.titleText.setText(title.getWeek() + " " + title.getDate() + " "
                + activity.getResources().getString(R.string.total_games, title.getCount()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;

        final BN_Football_Game_Info gameInfo = gameLists.get(groupPosition).get(childPosition);
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.expend_list_basketball_win_score_diff, null);

            childHolder.danIcon = (ImageView) convertView.findViewById(R.id.iv_dan);
            childHolder.majorRank = (TextView) convertView.findViewById(R.id.tv_major_ranking);
            childHolder.majorName = (TextView) convertView.findViewById(R.id.tv_major_name);
            childHolder.guestName = (TextView) convertView.findViewById(R.id.tv_guest_name);
            childHolder.guestRank = (TextView) convertView.findViewById(R.id.tv_guest_ranking);
            childHolder.gameName = (TextView) convertView.findViewById(R.id.tv_game_name);
            childHolder.weekText = (TextView) convertView.findViewById(R.id.tv_week);
            childHolder.timeEnd = (TextView) convertView.findViewById(R.id.tv_time_end);
            childHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);
            childHolder.areaText = (TextView) convertView.findViewById(R.id.tv_selected_areas);

            convertView.setTag(childHolder);

        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        childHolder.majorName.setText(gameInfo.getHTeam());
        childHolder.guestName.setText(gameInfo.getVTeam());

        childHolder.gameName.setText(gameInfo.getLeagueName());
        childHolder.weekText.setText(gameInfo.getWkName() + " " + gameInfo.getMNo());

        childHolder.timeEnd.setText(gameInfo.getEndTime() + " " + activity.getResources().getString(R.string.stop));

        List<Integer> sfcGuestList;
        List<Integer> sfcMajorList;
        //两个判断都满足时，才是可以投注的状态
        if (LotteryBetUtils.isValidFourPosition(gameInfo.getPSState(), 3) && gameInfo.getState() == 1) {
            // Both lists come from the game object, so selections made elsewhere on the same game
            // show here at the next bind.
            sfcGuestList = gameInfo.getSfcGuestList();
            sfcMajorList = gameInfo.getSfcMajorList();
            renderSfcText(childHolder.areaText, sfcGuestList, sfcMajorList, R.string.expand_buy_content);
            childHolder.areaText.setEnabled(true);

        } else {
            // Disabling the area stops click delivery, so a game not on sale never posts the
            // selection event.
            childHolder.areaText.setText(activity.getResources().getString(R.string.not_sale));
            childHolder.areaText.setEnabled(false);
        }

        // The listener is replaced on every bind so the event carries this row's game, not the one
        // a recycled view was first bound to.
        childHolder.areaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_JC_LotteryDetail_SpecialLogic eventType = new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_SFC);
                eventType.setGame_info(gameInfo);
                EventBus.getDefault().post(eventType);
            }
        });

        String DGStateString = gameInfo.getDGState();

        String[] split = DGStateString.split(",");
        // Unlike the two-cell adapter, the marker ignores the play type: any of the first three
        // fields equal to "1" shows it. For example, "0,0,1,0" shows it, and the fourth field is
        // not read.
        if (split.length == 4) {
            String spfDG = split[0];
            String rspfDG = split[1];
            String zfDG = split[2];
            if ("1".equals(spfDG) || "1".equals(rspfDG) || "1".equals(zfDG)) {
                //设胆
                childHolder.danIcon.setVisibility(View.VISIBLE);
            } else {
                //不设胆
                childHolder.danIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            // INVISIBLE keeps the marker's space, so rows line up whether or not a game is marked.
            childHolder.danIcon.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * With both lists empty, the default text resource is shown in color_02 on color_05. Otherwise
     * guest entries are written first and then home entries, each as its win label plus the asset
     * value for that number plus a space. For example, guest [2] and home [1,3] give three chunks,
     * guest first, ending in a space. The filled area uses color_05 on color_06.
     */
    protected void renderSfcText(TextView oddsText0, List<Integer> sfcGuestList, List<Integer> sfcMajorList, int defaultTextResource) {

        if (sfcGuestList.size() == 0 && sfcMajorList.size() == 0) {
            oddsText0.setText(activity.getResources().getString(defaultTextResource));
            oddsText0.setTextColor(activity.getResources().getColor(R.color.color_02));
            oddsText0.setBackgroundColor(activity.getResources().getColor(R.color.color_05));
        } else {
            String text = "";
            for (Integer guestEach : sfcGuestList) {
                // The asset key is the integer's decimal text, e.g. 2 becomes "2"; the lookup
                // result follows the guest_win label directly with no separator.
                String worker = activity.getResources().getString(R.string.guest_win) + AssetConfig.getString(activity, guestEach + "", "basketball_sfc_title.properties") + " ";
                text += worker;
            }

            for (Integer majorEach : sfcMajorList) {
                String worker = activity.getResources().getString(R.string.major_win) + AssetConfig.getString(activity, majorEach + "", "basketball_sfc_title.properties") + " ";
                // Home entries reuse the same asset keys as guest entries, told apart only by the
                // major_win label in front.
                text += worker;
            }
            oddsText0.setText(text);
            oddsText0.setTextColor(activity.getResources().getColor(R.color.color_05));
            oddsText0.setBackgroundColor(activity.getResources().getColor(R.color.color_06));
        }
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
        public TextView areaText;
    }

    public List<List<BN_Football_Game_Info>> getGameLists() {
        return gameLists;
    }

    public void setGameLists(List<List<BN_Football_Game_Info>> gameLists) {
        // Only replaces the reference; no change notification is sent from here.
        this.gameLists = gameLists;
    }
}
