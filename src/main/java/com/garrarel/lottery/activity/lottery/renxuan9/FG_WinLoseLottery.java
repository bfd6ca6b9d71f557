/*
 * Sets up the shared FG_RenXuan9 selection screen for the 胜负彩 game with its own type, title, hint
 * and a minGameCount of 14. After picks change, requestMaxPrize multiplies the number of outcomes
 * picked for each match into betUnits and totalAmount and then calls refreshCountText.
 * refreshCountText redraws the two status lines from those fields, colouring the numbers in them.
 * submitBet writes the adapter's game list as JSON into preferences and opens
 * FG_RenXuan14_OrderConfirm, whose bundle carries only lotteryType.
 */
package com.garrarel.lottery.activity.lottery.renxuan9;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.bet.BN_JC_Bet;
import com.garrarel.lottery.bean.lottery.ren9.BN_Ren9Game;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.DecimalUtils;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.List;

/**
 * 胜负彩
 */
public class FG_WinLoseLottery extends FG_RenXuan9 {


    /**
     * These fields are read by the base class. hint is also used as the toast when submitBet
     * refuses to continue and as the prefix of the status line in refreshCountText.
     */
    @Override

    protected void initDefaults() {
        lotteryType = 11;
        minGameCount = 14;
        hint = getResources().getString(R.string.ren_xuan_14_hint_1);
        title = getResources().getString(R.string.win_lose_cai);
    }

    @Override
    public void onCustomTextEvent() {
        // Builds the help URL from the base and help path constants plus a fixed page id, and
        // opens it as an H5 page titled with the help string.
        H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_BASE_URL + UrlConstants.H5_HELP_PATH + "10436", getResources().getString(R.string.help), 2023, true);
    }

    @Override

    protected void requestMaxPrize() {
        // A result of -1 from getValidGameCount counts as an incomplete selection, so neither the
        // counts nor the text are recomputed.
        if (getValidGameCount() != -1) {
            // Each match adds a factor equal to how many outcomes were picked for it, so the
            // number of tickets is the product. Picking 2, 2 and 3 outcomes on three matches and
            // one outcome on each of the rest gives 2*2*3 = 12 units. A match with an empty list
            // makes the product 0. Three picks on each of 14 matches gives 3^14 = 4,782,969, which
            // still fits in an int.
            int mutiple = 1;
            for (BN_Ren9Game game : adapter.getData()) {
                mutiple *= game.getSpfList().size();
            }
            this.betUnits = mutiple;
            // Each unit is priced at 2, so the 12-unit example comes to 24.
            totalAmount = betUnits * 2;
            // The redraw must come after both fields are set, because refreshCountText formats
            // them.
            refreshCountText();
        }
    }

    @Override

    protected void submitBet() {
        if (adapter != null) {
            // The selection is incomplete, so the hint is shown as a toast and the screen does not
            // change.
            if (getValidGameCount() == -1) {
                ToastUtil.showShortToast(getActivity(), hint);
            } else {
                List<BN_Ren9Game> list = adapter.getData();
                BN_JC_Bet betOrder = new BN_JC_Bet();
                betOrder.setRen9Bets(list);
                // The whole list, picks included, is wrapped in a BN_JC_Bet and stored under the
                // key REN_9_STORE. The bundle built next holds only lotteryType, not the bets.
                String value = new Gson().toJson(betOrder);
                new PreferenceStore(getActivity(), "REN_9_STORE").put("REN_9_STORE", value);
                Bundle bundle = FG_RenXuan14_OrderConfirm.newArguments(lotteryType);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_RenXuan14_OrderConfirm.class.getName(), getResources().getString(R.string.win_lose_cai), bundle));
            }

        }
    }


    @Override

    protected void refreshCountText() {
        String tip;
        String count;
        int validcount = getValidGameCount();
        // With zero or -1 valid games, this branch shows the hint and the selected count and
        // resets both totals to 0. The lower line then reads 0 units and 0 amount.
        if (validcount == 0 || validcount == -1) {
            tip = getResources().getString(R.string.selected_games_count_2, getSelectedGameCount());
            count = hint + "  " + tip;
            SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder(count);
            // The offsets are tied to the string resources. Characters 3–5 of the hint are
            // coloured, and the selected count is taken to end just before the tip's last
            // character.
            stringBuilder1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 3, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // For 12 selected games the count has two digits, so the span is [length-3, length-1).
            stringBuilder1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), count.length() - 1 - String.valueOf(getSelectedGameCount()).length(), count.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBuyResult.setText(stringBuilder1);
            totalAmount = 0;
            betUnits = 0;
        } else {
            // This branch keeps betUnits and totalAmount as requestMaxPrize last set them.
            tip = getResources().getString(R.string.football_had_selected_hint_2, validcount);
            count = String.valueOf(validcount);
            SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder(tip);
            // The string resource must end with exactly three characters after the number. For 14
            // valid games the span is [length-5, length-3).
            stringBuilder1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), tip.length() - 3 - count.length(), tip.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBuyResult.setText(stringBuilder1);
        }

        // The spans are measured on the grouped strings, so any separators count toward their
        // lengths. The units are coloured from index 0, so the resource must begin with them, and
        // the amount must end exactly one character before the end.
        count = DecimalUtils.formatLongGrouped(betUnits, false);
        tip = DecimalUtils.formatLongGrouped(totalAmount, false);
        String buyCount = getResources().getString(R.string.ren_xuan_9_count, count, tip);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(buyCount);
        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 0, count.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), buyCount.length() - 1 - tip.length(), buyCount.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_buy_count.setText(stringBuilder);
    }
}
