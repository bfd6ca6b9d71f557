/*
 * Walks the Kuai3 picking screen through its plays, each switched by onMessageForward with that
 * play's title string. It covers the sum filters, triples, pairs, three and two different, the
 * random pick on an empty confirm, the draw history dialog and the hand-off to the confirm
 * container. The picked helper turns the adapter's selected picks into their joined content
 * string. Bet counts are read from tv_lottery_num.
 */
package com.garrarel.lottery.activity.lottery.kuai3;

import static com.garrarel.lottery.activity.lottery.NumLotteryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.FG_HistoryPrizeDialog_Kuai3;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_Kuai3_ConfirmOrder_Contianer;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.activity.lottery.kuai3.adapter.AD_LotteryKuai3Recycle;
import com.garrarel.lottery.bean.lottery.kuai3.Kuai3_Enum;
import com.garrarel.lottery.utils.LotteryBetUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Kuai3Test {

    @Before
    public void setUp() throws Exception {
        connect();
    }

    /**
     * Joins the contents of the adapter's selected picks with spaces, as the asserts show.
     */
    private static String picked(AD_LotteryKuai3Recycle adapter) {
        return LotteryBetUtils.joinKuai3Contents(LotteryBetUtils.selectKuai3Bets(adapter.getBetNums()));
    }

    @Test
    public void eightPlaysFiltersDiceHistoryAndConfirm() throws Exception {
        FragmentActivity a = open(FG_Kuai3.class, FG_Kuai3.createArguments(9));
        final FG_Kuai3 fg = screen(a, FG_Kuai3.class);
        // Waits for both the miss figures and the current issue to load before any tapping.
        waitFor(() -> fg.missLoaded && fg.tv_current_qi.getText().length() > 0);

        // sum: big + odd picks 11 13 15 17, which pay 9 to 80
        click(fg.tv_big_selected);
        click(fg.tv_single_selected);
        assertEquals("11 13 15 17", picked(fg.adapter1));
        assertEquals("4", fg.tv_lottery_num.getText().toString());
        // The second range is the first less the stake: 4 bets at 2 cost 8, so 9~80 becomes 1~72.
        assertEquals(a.getString(R.string.kuai3_hint_9, "9~80", "1~72"), fg.tv_prize_money_hint.getText().toString());

        // three of a kind: one triple and the any-triple bet
        fg.onMessageForward(R.string.kuai3_type_2);
        tapBall(fg.rv_kuai3_1, 2);
        tapBall(fg.rv_kuai3_2, 0);
        // One chosen triple plus the any-triple bet make 2 bets.
        assertEquals("2", fg.tv_lottery_num.getText().toString());
        // pairs: pair 11 with single 2, plus 33*; a face can't be both the pair and the single
        fg.onMessageForward(R.string.kuai3_type_3);
        tapBall(fg.rv_kuai3_1, 0);
        tapBall(fg.rv_kuai3_3, 0);
        // Taking face 1 as the single after picking it as the pair leaves no pair selected.
        assertEquals("", picked(fg.adapter1));
        tapBall(fg.rv_kuai3_1, 0);
        tapBall(fg.rv_kuai3_3, 1);
        tapBall(fg.rv_kuai3_2, 2);
        // Pair 11 with single 2, plus 33*, make 2 bets costing 4, which is why the next range
        // drops by 4, from 15~80 to 11~76.
        assertEquals("2", fg.tv_lottery_num.getText().toString());
        // 11 with 2 and 33* never win together: 15 (33*) up to 80 (112), not their sum
        assertEquals(a.getString(R.string.kuai3_hint_9, "15~80", "11~76"), fg.tv_prize_money_hint.getText().toString());
        // three different of 4 faces (C(4,3)) and the run bet
        fg.onMessageForward(R.string.kuai3_type_4);
        assertEquals("三连号通选", fg.adapter2.getBetNums().get(0).getBetNumContent());
        for (int i = 0; i < 4; i++) {
            tapBall(fg.rv_kuai3_1, i);
        }
        tapBall(fg.rv_kuai3_2, 0);
        // 4 three-different bets plus the run bet.
        assertEquals("5", fg.tv_lottery_num.getText().toString());
        // two different of 3 faces
        fg.onMessageForward(R.string.kuai3_type_5);
        for (int i = 0; i < 3; i++) {
            tapBall(fg.rv_kuai3_1, i);
        }
        assertEquals("3", fg.tv_lottery_num.getText().toString());
        // nothing picked: confirm throws the dice for a pick of two faces
        click(fg.ll_clean);
        click(fg.btn_sure);
        // The random pick is one bet of two faces.
        assertEquals("1", fg.tv_lottery_num.getText().toString());

        click(fg.ll_history_prize);
        waitFor(() -> fg.getChildFragmentManager().findFragmentByTag("FG_HistoryPrizeDialog_Kuai3") != null);
        FG_HistoryPrizeDialog_Kuai3 history = (FG_HistoryPrizeDialog_Kuai3) fg.getChildFragmentManager().findFragmentByTag("FG_HistoryPrizeDialog_Kuai3");
        assertTrue(((RecyclerView) history.getDialog().findViewById(R.id.rv_history_prize)).getAdapter().getItemCount() > 0);
        history.dismiss();

        click(fg.btn_sure);
        Intent next = nextScreen(a);
        assertEquals(FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), next.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME));
        // The confirm container gets the bet serialized under "BN_Shuangse_Ball_Bet"; its play is
        // type 8, with the two random faces.
        BN_Shuangse_Ball_Bet bet = (BN_Shuangse_Ball_Bet) next.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getSerializable("BN_Shuangse_Ball_Bet");
        assertEquals(Kuai3_Enum.KUAI3_TYPE_8.value(), bet.getKuai3_type());
        assertEquals(2, bet.getKuai3_1().size());
    }
}
