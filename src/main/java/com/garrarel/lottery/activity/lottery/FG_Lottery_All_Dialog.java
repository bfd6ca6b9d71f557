/*
 * Builds a dialog of option grids for one JC football match. A grid holds four cells per row, and
 * each cell shows an option title read from an asset file and its odds. Each play on sale
 * registers the match's pick list in targets and an editable copy in picks. Taps change only the
 * copy. On confirm, each copy is written back into its match list in place. The score and
 * half/full odds are stored on the match, and an EventBus event is posted for the page that opened
 * the dialog. Cancel dismisses and keeps the match's picks unchanged.
 */
package com.garrarel.lottery.activity.lottery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.util_common.AssetConfig;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_Dialog_Base;
import com.garrarel.lottery.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.lottery.BN_Score_Bqc_SP;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.utils.LotteryBetUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Every play of one JC football match with its odds. Picks are edited on copies and written into
 * the match's pick lists on confirm; the list page (TASKID_REFRESH) or the order page
 * (TASKID_FOOTBALL_MODIFY, fromPage 3) is then told to redraw.
 */
public class FG_Lottery_All_Dialog extends FG_Dialog_Base implements View.OnClickListener {

    /**
     * fromPage value that makes postResult post the order-page event instead of the list-page one.
     */
    public static final int FROM_ORDER_PAGE = 3;
    /**
     * Cells per row; it also drives the filler count for a short last row.
     */
    protected static final int COLUMNS = 4;

    protected BN_Score_Bqc_SP sp;
    protected BN_Football_Game_Info gameInfo;
    protected int fromPage;
    protected int gameType;
    protected LinearLayout llPlays;

    // The match's pick lists and the copies edited here, at the same index.
    protected List<List<Integer>> targets = new ArrayList<>();
    /**
     * Both lists grow together in addPlay, one entry per play that is on sale, so index i of each
     * always refers to the same play.
     */
    protected List<List<Integer>> picks = new ArrayList<>();

    public static Bundle createArgs(BN_Score_Bqc_SP sp, BN_Football_Game_Info gameInfo) {
        // Defaults are fromPage 0, which posts the list refresh, and gameType 1, which is not 4, 5
        // or 6 and so shows every play.
        return createArgs(sp, gameInfo, 0, 1);
    }

    /**
     * @param fromPage 3 when opened from the order page
     * @param gameType the order's play type; 4, 5 and 6 edit only that play
     */
    public static Bundle createArgs(BN_Score_Bqc_SP sp, BN_Football_Game_Info gameInfo, int fromPage, int gameType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sp", sp);
        bundle.putSerializable("gameInfo", gameInfo);
        bundle.putInt("fromPage", fromPage);
        bundle.putInt("gameType", gameType);
        return bundle;
    }

    @Override
    protected View createContentView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            sp = (BN_Score_Bqc_SP) bundle.getSerializable("sp");
            gameInfo = (BN_Football_Game_Info) bundle.getSerializable("gameInfo");
            fromPage = bundle.getInt("fromPage");
            gameType = bundle.getInt("gameType");
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_lottery_all_dialog, null);
        ((TextView) view.findViewById(R.id.tv_teams)).setText(gameInfo.getHTeam() + getResources().getString(R.string.compare_big) + gameInfo.getVTeam());
        llPlays = (LinearLayout) view.findViewById(R.id.ll_plays);
        addPlays();
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        return view;
    }

    /**
     * PSState and DGState positions: 0 win/draw/loss, 1 handicap, 2 total goals, 3 half/full, 4 score.
     */
    protected void addPlays() {
        // Example: gameType 5 shows only total goals and gameType 4 only score; any other value,
        // such as the default 1, adds every play in the order win/draw/loss, handicap, total
        // goals, score, half/full.
        boolean all = gameType != 4 && gameType != 5 && gameType != 6;
        if (all) {
            // The three win/draw/loss titles are reused as the handicap play's labels.
            String[] spf = readTitles("spf_title.properties", 3);
            addPlay(getResources().getString(R.string.football_type_3), spf, sp.getSPSPF(), 0, gameInfo.getSpfList(), isOnSale(0));
            // Only when SPRQS has exactly four fields is the fourth appended to the title as the
            // handicap; addPlay then reads only the first three as odds.
            String[] rqs = sp.getSPRQS() == null ? new String[0] : sp.getSPRQS().split(",");
            String rqTitle = getResources().getString(R.string.football_type_2) + (rqs.length == 4 ? " " + rqs[3] : "");
            addPlay(rqTitle, spf, sp.getSPRQS(), 0, gameInfo.getRqspfList(), isOnSale(1));
        }
        if (all || gameType == 5) {
            // Option counts are 8 total-goals titles here, 31 score titles and 9 half/full titles
            // below; each needs that many odds fields to be shown.
            addPlay(getResources().getString(R.string.football_type_5), readTitles("zjq_title.properties", 8), sp.getSPJQS(), 0, gameInfo.getTotalScore(), isOnSale(2));
        }
        if (all || gameType == 4) {
            addScorePlay();
        }
        if (all || gameType == 6) {
            addHalfFullPlay();
        }
    }

    protected void addScorePlay() {
        // Score is checked against sale position 4 and half/full below against 3, following the
        // position list in addPlays' comment.
        addPlay(getResources().getString(R.string.football_type_4), readTitles("bf_title.properties", 31), sp.getSPCBF(), 0, gameInfo.getBfList(), isOnSale(4));
    }

    protected void addHalfFullPlay() {
        addPlay(getResources().getString(R.string.football_type_6), readTitles("bqc_title.properties", 9), sp.getSPBQC(), 0, gameInfo.getBqcList(), isOnSale(3));
    }

    protected boolean isOnSale(int position) {
        // A play is shown as on sale only when PSState allows its position and the match state is
        // 1; any other state closes every play.
        return LotteryBetUtils.isValidFivePosition(gameInfo.getPSState(), position) && gameInfo.getState() == 1;
    }

    protected String[] readTitles(String fileName, int count) {
        // Titles are keyed "0" to count-1 in the named asset properties file, so the key order
        // must match the odds order.
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            titles[i] = AssetConfig.getString(getActivity(), String.valueOf(i), fileName);
        }
        return titles;
    }

    /**
     * One titled block of option cells; the odds of option i are field spOffset + i of spText. A
     * play that is not on sale, or has no odds for every option, shows its title only.
     */
    protected void addPlay(String title, String[] labels, String spText, int spOffset, List<Integer> target, boolean onSale) {
        TextView titleView = new TextView(getActivity());
        titleView.setTextColor(getResources().getColor(R.color.color_03));
        titleView.setPadding(0, 16, 0, 8);
        titleView.setText(title);
        llPlays.addView(titleView);
        String[] sps = spText == null ? new String[0] : spText.split(",");
        // Example: half/full has 9 labels, so 8 odds fields fail this test. The play then shows
        // only its title and the not-on-sale text, and it adds nothing to targets, so confirm
        // leaves its existing picks alone.
        if (!onSale || sps.length < spOffset + labels.length) {
            titleView.setText(title + " " + getResources().getString(R.string.not_sale));
            return;
        }
        // Taps edit this copy, so the match list changes only when confirm copies the picks back.
        final List<Integer> picked = new ArrayList<>(target);
        targets.add(target);
        picks.add(picked);
        LinearLayout row = null;
        for (int i = 0; i < labels.length; i++) {
            // A new horizontal row starts at options 0, 4, 8 and so on; row is non-null from the
            // first pass.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getActivity());
                row.setOrientation(LinearLayout.HORIZONTAL);
                llPlays.addView(row);
            }
            final View option = LayoutInflater.from(getActivity()).inflate(R.layout.item_jc_option, row, false);
            ((TextView) option.findViewById(R.id.tv_option_name)).setText(labels[i]);
            ((TextView) option.findViewById(R.id.tv_option_sp)).setText(sps[spOffset + i]);
            // Boxed so that picked.remove(index) calls remove(Object) and deletes the value i, not
            // the element at position i.
            final Integer index = i;
            setOptionStyle(option, picked.contains(index));
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when the option was not picked, so one tap toggles it
                    // on and the next toggles it off.
                    if (!picked.remove(index)) {
                        picked.add(index);
                    }
                    setOptionStyle(option, picked.contains(index));
                }
            });
            row.addView(option);
        }
        // Empty cells keep the last row's cells as wide as the others.
        for (int i = labels.length % COLUMNS; i > 0 && i < COLUMNS; i++) {
            // For 9 options the loop runs for i = 1, 2, 3, adding three invisible fillers so the
            // last row has four cells; a multiple of four starts at 0 and adds none.
            View filler = LayoutInflater.from(getActivity()).inflate(R.layout.item_jc_option, row, false);
            filler.setVisibility(View.INVISIBLE);
            row.addView(filler);
        }
    }

    protected void setOptionStyle(View option, boolean isSelected) {
        // Picked cells use color_06 with color_05 text; unpicked cells use color_12 with color_03
        // text.
        option.setBackgroundColor(getResources().getColor(isSelected ? R.color.color_06 : R.color.color_12));
        int textColor = getResources().getColor(isSelected ? R.color.color_05 : R.color.color_03);
        ((TextView) option.findViewById(R.id.tv_option_name)).setTextColor(textColor);
        ((TextView) option.findViewById(R.id.tv_option_sp)).setTextColor(textColor);
    }

    /**
     * Score and half/full odds only come with this match detail, so they are kept on the match for
     * the prize forecast.
     */
    protected void applySp() {
        // Runs on every confirm, even for a single-play dialog, and overwrites the match's stored
        // score and half/full odds with this detail's odds.
        gameInfo.setSPBF(sp.getSPCBF());
        gameInfo.setSPBQC(sp.getSPBQC());
    }

    protected void postResult() {
        // FROM_ORDER_PAGE posts TASKID_FOOTBALL_MODIFY for the order page; any other fromPage
        // posts TASKID_REFRESH for the match list.
        if (fromPage == FROM_ORDER_PAGE) {
            EventBus.getDefault().post(new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_MODIFY));
        } else {
            EventBus.getDefault().post(new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // clear and addAll change each match list in place, so any other holder of the
                // same list object sees the new picks. The odds are applied and the event posted
                // only after every list is written, and the dialog is dismissed last.
                for (int i = 0; i < targets.size(); i++) {
                    targets.get(i).clear();
                    targets.get(i).addAll(picks.get(i));
                }
                applySp();
                postResult();
                dismiss();
                break;
        }
    }
}
