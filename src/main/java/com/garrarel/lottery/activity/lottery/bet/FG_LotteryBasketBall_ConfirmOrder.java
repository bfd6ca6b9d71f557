/*
 * Builds the JC basketball order page on top of FG_LotteryJC_ConfirmOrder by overriding the hooks
 * that base class calls: it picks the row adapter, derives the pass-way choices, and counts picks
 * per match. It also encodes the picked matches into the bet number string, the purchase JSON and
 * the prize-estimate request. Each match keeps its picks in five index lists on
 * BN_Football_Game_Info: win/lose, handicap win/lose, margin guest, margin home and total points.
 * Every encoder walks these lists in play-prefix order "1_" to "4_". Fields such as adapter,
 * gameType, passWay, unitMoney and etBei are inherited. Edits made in a match dialog flow back
 * through the event bus.
 */
package com.garrarel.lottery.activity.lottery.bet;

import android.os.Bundle;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.AssetConfig;
import com.google.gson.Gson;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.FG_Lottery_All_Dialog;
import com.garrarel.lottery.activity.lottery.basketball.FG_Lottery_Basketball_All_Dialog;
import com.garrarel.lottery.activity.lottery.basketball.FG_Lottery_Basketball_SFC_Dialog;
import com.garrarel.lottery.activity.lottery.bet.adapter.BasketballBetAdapter;
import com.garrarel.lottery.activity.lottery.bet.adapter.BasketballSfBetAdapter;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.garrarel.lottery.bean.lottery.BN_Score_Bqc_SP;
import com.garrarel.lottery.bean.lottery.BN_Select_Game;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.HM_PayNumber;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.bean.lottery.hm.HM_Prize;
import com.garrarel.lottery.bean.lottery.hm.HM_Prize_Game;
import com.garrarel.lottery.bean.lottery.hm.HM_SP;
import com.garrarel.lottery.utils.LotteryBetUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Order confirmation for JC basketball. gameType is the list's play label id
 * (R.string.basketball_type_1..5). Play type ids: 201 win/lose, 202 handicap win/lose, 203 winning
 * margin, 204 total points, 209 mixed; in the bet number they are "1_".."4_".
 */
public class FG_LotteryBasketBall_ConfirmOrder extends FG_LotteryJC_ConfirmOrder {

    /**
     * Only forwards to the inherited buildBetArgs, so the bundle keys are whatever the base class
     * reads back.
     */
    public static Bundle newArgs(String bet, int lotteryId, int gameType) {
        return buildBetArgs(bet, lotteryId, gameType);
    }

    @Override
    protected void createAdapter() {
        // The two-option plays are edited in place on the order; the others show their picks.
        if (gameType == R.string.basketball_type_2 || gameType == R.string.basketball_type_3 || gameType == R.string.basketball_type_5) {
            // The in-row adapter also receives gameType, so it knows which of the two-option plays
            // it is editing.
            adapter = new BasketballSfBetAdapter(getActivity(), gameType);
        } else {
            adapter = new BasketballBetAdapter(getActivity());
        }
    }

    /**
     * Winning margin caps the pass way at 4 matches, the other plays at 8. Single is offered when
     * every picked play of every match may go single (DGState).
     */
    @Override
    protected List<BN_Select_Game> buildPassWayList() {
        // Walks the matches in the order the adapter holds them; the result depends only on which
        // pick lists are non-empty.
        List<BN_Football_Game_Info> data = adapter.getData();
        // Starts true only when there is at least one match, so an empty order never gets the
        // single option.
        boolean isAllSingle = data.size() > 0;
        boolean hasMargin = false;
        for (BN_Football_Game_Info info : data) {
            String dg = info.getDGState();
            // DG slots are checked as 0 win/lose, 1 handicap, 2 total points, 3 margin; a play
            // with no picks never blocks single, and one blocked play on any match turns it off
            // for the whole order.
            if ((info.getSfList().size() > 0 && !LotteryBetUtils.isNotInvalidFour(dg, 0))
                    || (info.getRsfList().size() > 0 && !LotteryBetUtils.isNotInvalidFour(dg, 1))
                    || (info.getDxList().size() > 0 && !LotteryBetUtils.isNotInvalidFour(dg, 2))
                    || (info.getSfcGuestList().size() + info.getSfcMajorList().size() > 0 && !LotteryBetUtils.isNotInvalidFour(dg, 3))) {
                isAllSingle = false;
            }
            // Margin counts as picked when either the guest or the home list has entries.
            if (info.getSfcGuestList().size() + info.getSfcMajorList().size() > 0) {
                hasMargin = true;
            }
        }
        // For example, five matches with one margin pick among them yield pass ways capped at 4,
        // and without margin the cap is 8.
        List<BN_Select_Game> list = buildChuanList(hasMargin ? 4 : 8);
        if (isAllSingle) {
            BN_Select_Game game = new BN_Select_Game();
            // The label comes from key "8" of chuan_title.properties and is inserted at index 0,
            // so single is listed first.
            game.setGameName(AssetConfig.getString(getActivity(), "8", "chuan_title.properties"));
            list.add(0, game);
        }
        return list;
    }

    @Override
    protected int countCombinations(List<List<BN_Football_Game_Info>> finalGames) {
        // Counting is delegated entirely; this class adds nothing per play.
        return LotteryBetUtils.countSpfBetGames(finalGames);
    }

    @Override
    protected String buildSpCountJson() {
        // One total per match, in adapter order: 2 win/lose picks plus 1 total-points pick gives
        // 3.
        List<Integer> counts = new ArrayList<Integer>();
        for (BN_Football_Game_Info info : (List<BN_Football_Game_Info>) adapter.getData()) {
            counts.add(info.getSfList().size() + info.getRsfList().size() + info.getDxList().size()
                    + info.getSfcGuestList().size() + info.getSfcMajorList().size());
        }
        return new Gson().toJson(counts);
    }

    @Override
    protected int getPlayTypeId(List<BN_Football_Game_Info> finalGames) {
        // Collects one id per play that has picks, per match, so duplicates are expected.
        List<Integer> ids = new ArrayList<Integer>();
        for (BN_Football_Game_Info info : finalGames) {
            if (info.getSfList().size() > 0) {
                ids.add(201);
            }
            if (info.getRsfList().size() > 0) {
                ids.add(202);
            }
            if (info.getSfcGuestList().size() + info.getSfcMajorList().size() > 0) {
                ids.add(203);
            }
            if (info.getDxList().size() > 0) {
                ids.add(204);
            }
        }
        // With no picks anywhere the play id is 0.
        if (ids.size() == 0) {
            return 0;
        }
        for (int id : ids) {
            // The Integer from ids is unboxed, so this compares values. Matches [sf] and [sf, dx]
            // give 201, 201, 204, which mixes and returns 209.
            if (id != ids.get(0)) {
                return 209;
            }
        }
        // All entries are equal here, so a single-play order reports that play's id.
        return ids.get(0);
    }

    /**
     * "issueNo=1_3/0^3_01/12" for one match: play prefix plus the codes of the picks.
     */
    protected String buildGameNumber(BN_Football_Game_Info info) {
        // The plays are appended in fixed order 1_, 2_, 3_, 4_ and then joined with "^" after the
        // issue number.
        List<String> plays = new ArrayList<String>();
        if (info.getSfList().size() > 0) {
            plays.add(LotteryBetUtils.joinPrizeText(getActivity(), info.getSfList(), info.getIssueNo(), "basketball_sf.properties", "1_"));
        }
        if (info.getRsfList().size() > 0) {
            plays.add(LotteryBetUtils.joinPrizeText(getActivity(), info.getRsfList(), info.getIssueNo(), "basketball_sf.properties", "2_"));
        }
        if (info.getSfcGuestList().size() + info.getSfcMajorList().size() > 0) {
            List<String> codes = new ArrayList<String>();
            // Each pick index is looked up as a key in the guest file and then in the home file;
            // guest codes always precede home codes in the "/" list.
            for (Integer index : info.getSfcGuestList()) {
                codes.add(AssetConfig.getString(getActivity(), String.valueOf(index), "basketball_sfc_guest.properties"));
            }
            for (Integer index : info.getSfcMajorList()) {
                codes.add(AssetConfig.getString(getActivity(), String.valueOf(index), "basketball_sfc_major.properties"));
            }
            plays.add("3_" + joinWith(codes, "/"));
        }
        if (info.getDxList().size() > 0) {
            plays.add(LotteryBetUtils.joinPrizeText(getActivity(), info.getDxList(), info.getIssueNo(), "basketball_dx.properties", "4_"));
        }
        return info.getIssueNo() + "=" + joinWith(plays, "^");
    }

    /**
     * Matches joined by commas, then "|" and the pass ways ("2串1" becomes "2*1", single "1*1").
     */
    protected String buildNumbers(List<BN_Football_Game_Info> finalGames, String[] passWays, boolean sortPicks) {
        List<String> numbers = new ArrayList<String>();
        for (BN_Football_Game_Info info : finalGames) {
            // The sort happens in place on the match objects the adapter holds, so picks stay
            // reordered after the call.
            if (sortPicks) {
                Collections.sort(info.getSfList());
                Collections.sort(info.getRsfList());
                Collections.sort(info.getSfcGuestList());
                Collections.sort(info.getSfcMajorList());
                Collections.sort(info.getDxList());
            }
            numbers.add(buildGameNumber(info));
        }
        // A way containing the localized chuan text has it replaced by "*"; any other way, which
        // is the single entry, becomes "1*1".
        String chuan = getResources().getString(R.string.chuan);
        List<String> ways = new ArrayList<String>();
        for (String way : passWays) {
            ways.add(way.contains(chuan) ? way.replace(chuan, "*") : "1*1");
        }
        // Two matches A and B with ways 2*1 and 3*1 give "A,B|2*1,3*1".
        return joinWith(numbers, ",") + "|" + joinWith(ways, ",");
    }

    /**
     * No separator is added while the builder is still empty, so an empty first part drops the
     * separator before the next part, and an empty list gives "".
     */
    private String joinWith(List<String> parts, String separator) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(part);
        }
        return sb.toString();
    }

    @Override
    protected String buildNumberString(List<BN_Football_Game_Info> finalGames) {
        // Builds from the current pass-way selection without sorting, so picks keep the order they
        // were chosen in.
        return buildNumbers(finalGames, splitPassWays(passWay), false);
    }

    @Override
    protected String buildBuyJson(List<BN_Football_Game_Info> finalGames, String[] passWays) {
        // One pay entry carries unit money, the play id and the sorted number string. Sorting here
        // mutates the shared match data before the JSON is built.
        HM_LotteryBuy h = newLotteryBuy(finalGames, R.string.jc_basketball);
        HM_PayNumber payNumber = new HM_PayNumber();
        payNumber.setMoney(String.valueOf(unitMoney));
        payNumber.setPlayTypeID(getPlayTypeId(finalGames));
        payNumber.setNumber(buildNumbers(finalGames, passWays, true));
        List<HM_PayNumber> pay = new ArrayList<HM_PayNumber>();
        pay.add(payNumber);
        h.setNumber(pay);
        return new Gson().toJson(h);
    }

    /**
     * One HM_SP per pick index. Each value is parsed with Double.parseDouble, so a non-numeric SP
     * text throws NumberFormatException.
     */
    private void addSps(List<HM_SP> sps, List<Double> values, String path, String preText, String sp, List<Integer> picks) {
        for (Integer index : picks) {
            HM_SP h = buildSp(path, preText, sp, index);
            sps.add(h);
            values.add(Double.parseDouble(h.getValue()));
        }
    }

    @Override
    protected HM_Prize buildPrizeRequest() {
        HM_Prize h = new HM_Prize();
        List<BN_Football_Game_Info> finalGames = adapter.getData();
        // When splitPassWays returns null, the pass way is simply left unset on the request.
        String[] passWayList = splitPassWays(passWay);
        if (passWayList != null) {
            for (int i = 0; i < passWayList.length; i++) {
                // Only the single-pass label is swapped for its value string; the other ways are
                // sent as shown.
                if (passWayList[i].equals(getResources().getString(R.string.chuan_1_1))) {
                    passWayList[i] = getResources().getString(R.string.chuan_1_1_value);
                }
            }
            h.setPassWay(Arrays.asList(passWayList));
        }
        List<HM_Prize_Game> gameList = new ArrayList<HM_Prize_Game>();
        for (BN_Football_Game_Info info : finalGames) {
            List<HM_SP> sps = new ArrayList<HM_SP>();
            List<Double> values = new ArrayList<Double>();
            // Margin guest and home both use the SPSFC odds with prefix 3_; only the key file
            // differs.
            addSps(sps, values, "basketball_sf.properties", "1_", info.getSPSF(), info.getSfList());
            addSps(sps, values, "basketball_sf.properties", "2_", info.getSPRFSF(), info.getRsfList());
            addSps(sps, values, "basketball_sfc_guest.properties", "3_", info.getSPSFC(), info.getSfcGuestList());
            addSps(sps, values, "basketball_sfc_major.properties", "3_", info.getSPSFC(), info.getSfcMajorList());
            addSps(sps, values, "basketball_dx.properties", "4_", info.getSPDXF(), info.getDxList());
            HM_Prize_Game game = new HM_Prize_Game();
            game.setCname(info.getWkName() + info.getMNo());
            game.setSp(sps);
            // A match with no picks leaves spMax and spMin unset instead of calling max or min on
            // an empty list, which would throw.
            if (!values.isEmpty()) {
                game.setSpMax(Collections.max(values));
                game.setSpMin(Collections.min(values));
            }
            // Rq is set only when SPRFSF splits into exactly three comma fields, and it takes the
            // third one.
            String[] rf = LotteryBetUtils.splitComma(info.getSPRFSF());
            if (rf != null && rf.length == 3) {
                game.setRq(rf[2]);
            }
            gameList.add(game);
        }
        h.setPlayID(getPlayTypeId(finalGames));
        // The multiple is read from the etBei text; text that is not an integer throws
        // NumberFormatException.
        h.setMultiple(Integer.parseInt(etBei.getText().toString()));
        h.setBetData(gameList);
        return h;
    }

    /**
     * The mixed and margin orders edit a match in its dialog; the two-option plays edit in the row.
     */
    @Override
    protected void showGameDetail(final BN_Football_Game_Info info) {
        // Only type_1 and type_4 open a dialog; the other play labels do nothing on a row tap.
        if (gameType == R.string.basketball_type_1 || gameType == R.string.basketball_type_4) {
            HttpRequests.loadBasketballPlayTypes(getActivity(), info.getIssueNo(), new HttpSubscriber(getActivity(), true) {
                @Override
                protected void _onNext(Object o) {
                    // type_4 gets the margin-only dialog subclass, and type_1 gets the full
                    // dialog.
                    FG_Lottery_Basketball_All_Dialog dialog = gameType == R.string.basketball_type_4
                            ? new FG_Lottery_Basketball_SFC_Dialog() : new FG_Lottery_Basketball_All_Dialog();
                    // The loaded odds, the match, the order-page origin and gameType go into the
                    // dialog arguments.
                    dialog.setArguments(FG_Lottery_All_Dialog.createArgs((BN_Score_Bqc_SP) o, info, FG_Lottery_All_Dialog.FROM_ORDER_PAGE, gameType));
                    dialog.show(getChildFragmentManager(), "FG_Lottery_Basketball_All_Dialog");
                }

                @Override
                protected void _onError(BN_Exception e) {
                }
            }, false, mLifeCycleEvents);
        }
    }

    @Override
    protected void postModifyGames() {
        // The whole adapter list is sent as JSON under the basketball modify task id, so listeners
        // receive every match and not just the edited one.
        ET_JC_LotteryDetail_SpecialLogic modifyLogic = new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_BASKETBALL_MODIFY_REFRESH);
        modifyLogic.jsonContent = new Gson().toJson(adapter.getData());
        EventBus.getDefault().post(modifyLogic);
    }
}
