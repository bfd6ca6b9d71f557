/*
 * Feeds the mixed basketball expandable list. Group and child counts, and the game lists, come
 * from BasketballSfcAdapter. Each child row has two inline plays whose taps change the match's
 * pick lists directly and post a bottom-count refresh. A "more plays" label shows how many picks
 * the other plays hold and, for a match in state 1, posts TASKID_BLEND with the match.
 */
package com.garrarel.lottery.activity.lottery.basketball.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Mixed basketball list: each match shows win/lose and handicap win/lose inline (picks 0 guest
 * win, 1 home win) and opens the other plays through "more plays" (TASKID_BLEND).
 */
public class BasketballNormalAdapter extends BasketballSfcAdapter {

    /**
     * The activity passed in, used for inflating rows and reading resources.
     */
    private Context context;

    /**
     * Groups, children and ids are counted as in the sfc list; only the rows differ.
     */
    public BasketballNormalAdapter(Activity activity, List<BN_Title> titles, List<List<BN_Football_Game_Info>> gameLists) {
        super(activity, titles, gameLists);
        this.context = activity;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated with no parent and reused through convertView; every field is set
            // again on each bind so that recycled views show the current match.
            convertView = LayoutInflater.from(context).inflate(R.layout.expend_list_title, null);
        }
        ((ImageView) convertView.findViewById(R.id.iv_arrow)).setImageResource(isExpanded ? R.drawable.img_arrow_above_5 : R.drawable.img_arrow_above_6);
        // The header shows week, date and the match count from getChildrenCount, e.g. 12 children
        // give total_games filled with 12.
        BN_Title title = (BN_Title) getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(title.getWeek() + " " + title.getDate() + " "
                + context.getResources().getString(R.string.total_games, getChildrenCount(groupPosition)));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final BN_Football_Game_Info gameInfo = getGameLists().get(groupPosition).get(childPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expend_list_basketball_all, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_guest_name)).setText(gameInfo.getVTeam());
        ((TextView) convertView.findViewById(R.id.tv_major_name)).setText(gameInfo.getHTeam());
        ((TextView) convertView.findViewById(R.id.tv_game_name)).setText(gameInfo.getLeagueName());
        ((TextView) convertView.findViewById(R.id.tv_week)).setText(gameInfo.getWkName() + " " + gameInfo.getMNo());
        ((TextView) convertView.findViewById(R.id.tv_time_end)).setText(gameInfo.getEndTime() + " " + context.getResources().getString(R.string.stop));

        // Example: DGState "0,1,0,0" shows the single-bet icon because position 1 is "1"; any
        // other field count hides it. INVISIBLE keeps its space so the row layout does not shift.
        String[] dg = gameInfo.getDGState() == null ? new String[0] : gameInfo.getDGState().split(",");
        boolean isDan = dg.length == 4 && ("1".equals(dg[0]) || "1".equals(dg[1]));
        convertView.findViewById(R.id.iv_dan).setVisibility(isDan ? View.VISIBLE : View.INVISIBLE);

        // Position 0 checks win/lose and position 1 handicap win/lose; each play's cells index
        // picks as 0 for the first odds field and 1 for the second.
        bindPlay(convertView, gameInfo, gameInfo.getSPSF(), gameInfo.getSfList(), 0, R.id.tv_not_sale,
                R.id.ll_num_0, R.id.tv_num_0, R.id.tv_num_sp_0, R.id.ll_num_1, R.id.tv_num_1, R.id.tv_num_sp_1);
        bindPlay(convertView, gameInfo, gameInfo.getSPRFSF(), gameInfo.getRsfList(), 1, R.id.tv_not_sale_2,
                R.id.ll_num_2, R.id.tv_num_2, R.id.tv_num_sp_2, R.id.ll_num_3, R.id.tv_num_3, R.id.tv_num_sp_3);

        // The handicap is the third field of SPRFSF; a "+" handicap gets color_06.
        TextView rangText = (TextView) convertView.findViewById(R.id.tv_rang_fen);
        String[] rf = gameInfo.getSPRFSF() == null ? new String[0] : gameInfo.getSPRFSF().split(",");
        rangText.setText(rf.length == 3 ? rf[2] : "");
        // Example: "1.70,2.05,+3.5" shows "+3.5" in color_06, "-3.5" uses color_13, and any other
        // field count shows nothing.
        rangText.setTextColor(context.getResources().getColor(rf.length == 3 && rf[2].contains("+") ? R.color.color_06 : R.color.color_13));

        TextView moreText = (TextView) convertView.findViewById(R.id.tv_selected_games);
        // Sums the picks held by the plays opened through "more plays", e.g. one total-points pick
        // and two home margin picks give 3 and the selected-count text; a sum of 0 shows the plain
        // more-plays text.
        int moreCount = gameInfo.getDxList().size() + gameInfo.getSfcGuestList().size() + gameInfo.getSfcMajorList().size();
        moreText.setText(moreCount > 0 ? context.getResources().getString(R.string.selected_num_hint, moreCount)
                : context.getResources().getString(R.string.more_play_rule));
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on a match whose state is not 1 do nothing.
                if (gameInfo.getState() == 1) {
                    ET_JC_LotteryDetail_SpecialLogic event = new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_BLEND);
                    event.setGame_info(gameInfo);
                    EventBus.getDefault().post(event);
                }
            }
        });
        return convertView;
    }

    /**
     * Binds the two cells of one play: odds from spText, picks from the play's list, and a
     * "not on sale" cover when PSState closes the play at position.
     */
    private void bindPlay(View row, final BN_Football_Game_Info gameInfo, String spText, final List<Integer> picks, int position,
                          int notSaleId, int layout0, int text0, int sp0, int layout1, int text1, int sp1) {
        // Same sale rule as the dialogs: PSState must allow the position, checked as four
        // positions, and the match state must be 1.
        boolean onSale = LotteryBetUtils.isValidFourPosition(gameInfo.getPSState(), position) && gameInfo.getState() == 1;
        String[] sps = spText == null ? new String[0] : spText.split(",");
        TextView notSale = (TextView) row.findViewById(notSaleId);
        int[][] cells = {{layout0, text0, sp0}, {layout1, text1, sp1}};
        // The cover shows and both cells hide when the play is closed or has fewer than two odds
        // fields, so the sps[i] reads below never go out of range.
        notSale.setVisibility(onSale && sps.length >= 2 ? View.GONE : View.VISIBLE);
        notSale.setText(context.getResources().getString(R.string.not_sale));
        for (int i = 0; i < cells.length; i++) {
            final LinearLayout layout = (LinearLayout) row.findViewById(cells[i][0]);
            final TextView numText = (TextView) row.findViewById(cells[i][1]);
            final TextView spView = (TextView) row.findViewById(cells[i][2]);
            layout.setVisibility(onSale && sps.length >= 2 ? View.VISIBLE : View.GONE);
            // Skipped cells keep any listener from an earlier bind, but a GONE view takes no
            // clicks.
            if (!onSale || sps.length < 2) {
                continue;
            }
            spView.setText(sps[i]);
            // Boxed so that picks.remove(pick) removes the value 0 or 1 rather than the element at
            // that position.
            final Integer pick = i;
            setCellState(picks.contains(pick), layout, numText, spView);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the dialogs, this edits the match's own list at once, so the pick
                    // counts the bottom bar works from change on each tap.
                    if (!picks.remove(pick)) {
                        picks.add(pick);
                    }
                    setCellState(picks.contains(pick), layout, numText, spView);
                    EventBus.getDefault().post(new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT));
                }
            });
        }
    }

    /**
     * Picked cells use color_06 with color_05 text; unpicked cells use color_05 with color_01
     * titles and color_03 odds.
     */
    private void setCellState(boolean isPicked, LinearLayout layout, TextView numText, TextView spText) {
        layout.setBackgroundColor(context.getResources().getColor(isPicked ? R.color.color_06 : R.color.color_05));
        numText.setTextColor(context.getResources().getColor(isPicked ? R.color.color_05 : R.color.color_01));
        spText.setTextColor(context.getResources().getColor(isPicked ? R.color.color_05 : R.color.color_03));
    }
}
