/*
 * Reuses the football play dialog for one JC basketball match. It lays out win/lose, handicap
 * win/lose, total points and two six-cell margin grids, and it checks sale state against four
 * positions instead of five. On confirm it stores only the margin odds on the match. The grid
 * building, pick copies and confirm flow are inherited unchanged.
 */
package com.garrarel.lottery.activity.lottery.basketball;

import android.os.Bundle;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.FG_Lottery_All_Dialog;
import com.garrarel.lottery.bean.lottery.BN_Score_Bqc_SP;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.utils.LotteryBetUtils;

/**
 * Every play of one JC basketball match. PSState and DGState positions: 0 win/lose, 1 handicap
 * win/lose, 2 total points, 3 winning margin.
 */
public class FG_Lottery_Basketball_All_Dialog extends FG_Lottery_All_Dialog {

    /**
     * Gives fromPage 0 and gameType 1. Because addPlays is overridden here, the game type has no
     * effect and confirm posts the list refresh.
     */
    public static Bundle newArgs(BN_Score_Bqc_SP sp, BN_Football_Game_Info gameInfo) {
        return createArgs(sp, gameInfo);
    }

    @Override
    protected void addPlays() {
        String[] sf = readTitles("basketball_sf_title.properties", 2);
        addPlay(getResources().getString(R.string.basketball_type_2), sf, sp.getSPSF(), 0, gameInfo.getSfList(), isOnSale(0));
        // When SPRFSF has exactly three fields the third is shown in the title as the handicap;
        // the two win/lose titles then read only the first two fields as odds.
        String[] rf = sp.getSPRFSF() == null ? new String[0] : sp.getSPRFSF().split(",");
        String rfTitle = getResources().getString(R.string.basketball_type_3) + (rf.length == 3 ? " " + rf[2] : "");
        addPlay(rfTitle, sf, sp.getSPRFSF(), 0, gameInfo.getRsfList(), isOnSale(1));
        String[] dx = sp.getSPDXF() == null ? new String[0] : sp.getSPDXF().split(",");
        // Example: "1.80,1.90,+205.5" gives "205.5", which fills both the greater and less labels;
        // any other field count leaves the total blank.
        String total = dx.length == 3 ? dx[2].replace("+", "") : "";
        String[] dxTitles = {getResources().getString(R.string.greater_score, total), getResources().getString(R.string.less_score, total)};
        addPlay(getResources().getString(R.string.basketball_type_5), dxTitles, sp.getSPDXF(), 0, gameInfo.getDxList(), isOnSale(2));
        addMarginPlays();
    }

    /**
     * SPSFC holds the six guest-win margins, then the six home-win margins.
     */
    protected void addMarginPlays() {
        String[] sfc = readTitles("basketball_sfc_title.properties", 6);
        String title = getResources().getString(R.string.basketball_type_4);
        // Offsets 0 and 6 split SPSFC into fields 0 to 5 for guest wins and 6 to 11 for home wins,
        // so the home grid needs at least 12 fields or it shows as not on sale. Both grids share
        // sale position 3.
        addPlay(title + " " + getResources().getString(R.string.guest_win), sfc, sp.getSPSFC(), 0, gameInfo.getSfcGuestList(), isOnSale(3));
        addPlay(title + " " + getResources().getString(R.string.major_win), sfc, sp.getSPSFC(), 6, gameInfo.getSfcMajorList(), isOnSale(3));
    }

    @Override
    protected boolean isOnSale(int position) {
        // Same rule as the football check, but with PSState read as four positions.
        return LotteryBetUtils.isValidFourPosition(gameInfo.getPSState(), position) && gameInfo.getState() == 1;
    }

    /**
     * Margin odds only come with this match detail.
     */
    @Override
    protected void applySp() {
        // Replaces the football version, so confirming a basketball dialog never writes score or
        // half/full odds onto the match.
        gameInfo.setSPSFC(sp.getSPSFC());
    }
}
