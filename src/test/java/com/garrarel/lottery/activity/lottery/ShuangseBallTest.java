/*
 * Robolectric tests of the FG_Shuangse_Ball pick screen opened with newArgs(3), driven through the
 * NumLotteryScreens helpers. Each test opens the screen and waits until the issue text is filled
 * in. It then taps grid positions and sends menu messages, checking bet counts, prices, toasts and
 * the intent handed to the confirm-order screen. The first test walks normal and dan-tuo picking
 * through to confirmation; the others check that a dan pick survives the delayed miss data and
 * that a random pick made from the dan-tuo view lands in the normal grids.
 */
package com.garrarel.lottery.activity.lottery;

import static com.garrarel.lottery.activity.lottery.NumLotteryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.utils.LotteryBetUtils;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShuangseBallTest {

    @Before
    public void setUp() throws Exception {
        connect();
    }

    @Test
    public void pickNormalAndDanTuoThenConfirm() throws Exception {
        FragmentActivity a = open(FG_Shuangse_Ball.class, FG_Shuangse_Ball.newArgs(3));
        final FG_Shuangse_Ball fg = screen(a, FG_Shuangse_Ball.class);
        waitFor(() -> fg.tv_lottery_num_and_time.getText().length() > 0);
        // the miss numbers come a second later from the miss call
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> fg.missDataLoaded);
        // Ball positions are zero-based, so 0 is red 01 and 15 below is the sixteenth blue.
        assertFalse(fg.normalRedAdapter.getBallList().get(0).getMiss().isEmpty());
        fg.onMessageForward(R.string.display_miss);
        assertTrue(fg.normalBlueAdapter.getBallList().get(15).isShowMiss());
        boolean maxMarked = false;
        for (com.garrarel.lottery.bean.lottery.BN_Num ball : fg.normalRedAdapter.getBallList()) {
            maxMarked |= ball.isMaxMiss();
        }
        assertTrue(maxMarked);
        // the draw history comes up in its dialog, red and blue apart
        click(fg.tv_prize_histroy);
        waitFor(() -> fg.getChildFragmentManager().findFragmentByTag("FG_HistoryPrizeDialog") != null);
        FG_HistoryPrizeDialog history = (FG_HistoryPrizeDialog) fg.getChildFragmentManager().findFragmentByTag("FG_HistoryPrizeDialog");
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) history.getDialog().findViewById(R.id.rv_history_prize);
        // Lays the list out so getChildAt(0) returns the first history row.
        layout(rows);
        android.widget.TextView number = (android.widget.TextView) rows.getChildAt(0).findViewById(R.id.tv_lottery_num);
        assertTrue(number.getText().toString().contains("+"));
        history.dismiss();

        // nothing picked: confirm makes a random 6 + 1
        click(fg.btn_sure);
        // Confirm on an empty pick fills in a random single bet, which the count shows as 1;
        // clearing empties the grids again for the next steps.
        assertEquals("1", fg.tv_lottery_num.getText().toString());
        click(fg.ll_clean);

        // 5 reds + 1 blue is no bet yet
        for (int i = 0; i < 5; i++) {
            tapBall(fg.rv_normal_red_ball, i);
        }
        tapBall(fg.rv_normal_blue_ball, 0);
        click(fg.btn_sure);
        assertEquals(a.getString(R.string.less_one_num), toast());
        // 7 reds + 2 blues: C(7,6) * 2 = 14 bets
        tapBall(fg.rv_normal_red_ball, 5);
        tapBall(fg.rv_normal_red_ball, 6);
        tapBall(fg.rv_normal_blue_ball, 1);
        // Seven reds give C(7,6) = 7 red sets, times 2 blues is 14 bets, and 14 at 2 each is
        // 28.00.
        assertEquals("14", fg.tv_lottery_num.getText().toString());
        assertEquals("28.00", fg.tv_lottery_price.getText().toString());
        // all 33 reds and 16 blues cost more than 20000
        for (int i = 7; i < 33; i++) {
            tapBall(fg.rv_normal_red_ball, i);
        }
        click(fg.btn_sure);
        assertEquals(a.getString(R.string.max_buy_money), toast());

        // dan-tuo: at most 5 dans, a number moves between dan and tuo
        fg.onMessageForward(R.string.dan_tuo_bet);
        // The sixth dan tap brings the ball_hint_2 toast, so the dans stay at 01 to 05.
        for (int i = 0; i < 6; i++) {
            tapBall(fg.rv_dan_tuo_red_ball_1, i);
        }
        assertEquals(a.getString(R.string.ball_hint_2), toast());
        // Taking 05 as a tuo unselects it as a dan, so the dans drop to four.
        tapBall(fg.rv_dan_tuo_red_ball_2, 4);
        assertFalse(fg.danTuoRedAdapter1.getBallList().get(4).isSelected());
        for (int i = 10; i < 14; i++) {
            tapBall(fg.rv_dan_tuo_red_ball_2, i);
        }
        tapBall(fg.rv_dan_tuo_blue_ball, 8);
        // dans 01-04, tuos 05 11-14: C(5,2) = 10 bets
        assertEquals("10", fg.tv_lottery_num.getText().toString());

        click(fg.btn_sure);
        Intent next = nextScreen(a);
        assertEquals(FG_LotteryNumberConfirmOrder.class.getName(), next.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME));
        BN_Shuangse_Ball_Bet bet = (BN_Shuangse_Ball_Bet) next.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getSerializable("BN_Shuangse_Ball_Bet");
        // The red list carries the four dans and the dan-tuo list the five tuos; blue position 8
        // is 09.
        assertEquals(4, bet.getRedBalls().size());
        assertEquals(5, bet.getDantuoRedBalls().size());
        assertEquals("09", bet.getBlueBalls().get(0).getBallNum());
        // The pick screen finishes itself once it has started the confirm-order screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void danTuoPicksOfTheFirstSecondStay() throws Exception {
        FragmentActivity a = open(FG_Shuangse_Ball.class, FG_Shuangse_Ball.newArgs(3));
        final FG_Shuangse_Ball fg = screen(a, FG_Shuangse_Ball.class);
        waitFor(() -> fg.tv_lottery_num_and_time.getText().length() > 0);
        fg.onMessageForward(R.string.dan_tuo_bet);
        tapBall(fg.rv_dan_tuo_red_ball_1, 0);
        // the miss numbers a second later leave the dan picked
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(fg.danTuoRedAdapter1.getBallList().get(0).isSelected());
    }

    @Test
    public void randomPickFromDanTuoIsANormalSingleBet() throws Exception {
        FragmentActivity a = open(FG_Shuangse_Ball.class, FG_Shuangse_Ball.newArgs(3));
        final FG_Shuangse_Ball fg = screen(a, FG_Shuangse_Ball.class);
        waitFor(() -> fg.tv_lottery_num_and_time.getText().length() > 0);
        // Red 01 is picked in the normal grid and 03 as a dan before the random pick, yet the
        // asserts find exactly 6 reds and 1 blue, so those earlier picks do not add to the random
        // bet.
        tapBall(fg.rv_normal_red_ball, 0);
        fg.onMessageForward(R.string.dan_tuo_bet);
        tapBall(fg.rv_dan_tuo_red_ball_1, 2);
        click(fg.tv_less_lottery_hint);
        // the pick shows alone in the normal grids: 6 + 1, one bet of 2 yuan
        assertEquals(View.VISIBLE, fg.ll_normal_ball.getVisibility());
        assertEquals(6, LotteryBetUtils.countSelected(fg.normalRedAdapter.getBallList()));
        assertEquals(1, LotteryBetUtils.countSelected(fg.normalBlueAdapter.getBallList()));
        assertEquals("1", fg.tv_lottery_num.getText().toString());
        assertEquals("2.00", fg.tv_lottery_price.getText().toString());
    }
}
