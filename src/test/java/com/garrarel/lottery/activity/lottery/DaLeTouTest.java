/*
 * Robolectric tests for the DaLeTou number lottery screen, using the NumLotteryScreens helpers to
 * open it, tap balls, read toasts and read the next screen; connect runs before each test. One
 * test checks bet count and price for a normal pick, the dan limits in dan-tuo mode, and the bet
 * handed to the confirm page. The other checks that a random pick made from dan-tuo mode lands in
 * the normal grids as a single bet.
 */
package com.garrarel.lottery.activity.lottery;

import static com.garrarel.lottery.activity.lottery.NumLotteryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryNumberLetouConfirmOrder;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.utils.LotteryBetUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DaLeTouTest {

    @Before
    public void setUp() throws Exception {
        // Both tests open the screen only after this returns.
        connect();
    }

    @Test
    public void pickNormalAndDanTuoThenConfirm() throws Exception {
        FragmentActivity a = open(FG_DaLeTou.class, FG_DaLeTou.createArgs(4));
        final FG_DaLeTou fg = screen(a, FG_DaLeTou.class);
        // The issue line fills in once loaded. One second of main-looper time is then run before
        // missLoaded is polled, and after that the twelfth back ball must carry miss data.
        waitFor(() -> fg.tv_lottery_num_and_time.getText().length() > 0);
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> fg.missLoaded);
        assertFalse(fg.blueBallAdapter.getBallList().get(11).getMiss().isEmpty());

        // 6 front + 3 back: C(6,5) * C(3,2) = 18 bets
        for (int i = 0; i < 6; i++) {
            tapBall(fg.rv_normal_red_ball, i);
        }
        for (int i = 0; i < 3; i++) {
            tapBall(fg.rv_normal_blue_ball, i);
        }
        // 18 bets at 2 yuan each gives the 36.00 price.
        assertEquals("18", fg.tv_lottery_num.getText().toString());
        assertEquals("36.00", fg.tv_lottery_price.getText().toString());

        // dan-tuo: at most 4 front dans and 1 back dan
        fg.onMessageForward(R.string.dan_tuo_bet);
        for (int i = 0; i < 5; i++) {
            tapBall(fg.rv_dan_tuo_red_ball_1, i);
        }
        // The fifth front dan is refused with this hint, leaving indices 0 to 3 selected. Tapping
        // 2 and 3 again clears them, so only dans 01 and 02 remain.
        assertEquals(a.getString(R.string.ball_hint_3), toast());
        tapBall(fg.rv_dan_tuo_red_ball_1, 2);
        tapBall(fg.rv_dan_tuo_red_ball_1, 3);
        for (int i = 2; i < 6; i++) {
            tapBall(fg.rv_dan_tuo_red_ball_2, i);
        }
        tapBall(fg.rv_dan_tuo_blue_ball, 6);
        tapBall(fg.rv_dan_tuo_blue_ball, 7);
        // The second back dan is refused the same way, so 07 is the only back dan.
        assertEquals(a.getString(R.string.ball_hint_4), toast());
        tapBall(fg.rv_dan_tuo_blue_ball_2, 7);
        // A DaLeTou bet needs 5 front and 2 back balls: 2 dans plus 3 of the 4 front tuos, and 1
        // back dan plus 1 of the 2 back tuos.
        tapBall(fg.rv_dan_tuo_blue_ball_2, 8);
        // dans 01 02 + tuos 03-06, back dan 07 + tuos 08 09: C(4,3) * C(2,1) = 8 bets
        assertEquals("8", fg.tv_lottery_num.getText().toString());

        click(fg.btn_sure);
        Intent next = nextScreen(a);
        assertEquals(FG_LotteryNumberLetouConfirmOrder.class.getName(), next.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME));
        BN_Shuangse_Ball_Bet bet = (BN_Shuangse_Ball_Bet) next.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getSerializable("BN_Shuangse_Ball_Bet");
        // The dans travel in redBalls and blueBalls and the tuos in the dantuo lists: 2 and 4
        // front, 1 and 2 back.
        assertEquals(2, bet.getRedBalls().size());
        assertEquals(4, bet.getDantuoRedBalls().size());
        assertEquals("07", bet.getBlueBalls().get(0).getBallNum());
        assertEquals(2, bet.getDantuoBlueBalls().size());
    }

    @Test
    public void randomPickFromDanTuoIsANormalSingleBet() throws Exception {
        FragmentActivity a = open(FG_DaLeTou.class, FG_DaLeTou.createArgs(4));
        final FG_DaLeTou fg = screen(a, FG_DaLeTou.class);
        waitFor(() -> fg.tv_lottery_num_and_time.getText().length() > 0);
        for (int i = 0; i < 6; i++) {
            tapBall(fg.rv_normal_red_ball, i);
        }
        fg.onMessageForward(R.string.dan_tuo_bet);
        tapBall(fg.rv_dan_tuo_red_ball_1, 9);
        // The hint click makes the random pick. The six normal front balls picked earlier do not
        // survive, since exactly five are selected afterwards.
        click(fg.tv_less_lottery_hint);
        // the pick shows alone in the normal grids: 5 + 2, one bet of 2 yuan
        assertEquals(View.VISIBLE, fg.ll_normal_ball.getVisibility());
        assertEquals(5, LotteryBetUtils.countSelected(fg.redBallAdapter.getBallList()));
        assertEquals(2, LotteryBetUtils.countSelected(fg.blueBallAdapter.getBallList()));
        assertEquals("1", fg.tv_lottery_num.getText().toString());
        assertEquals("2.00", fg.tv_lottery_price.getText().toString());
    }
}
