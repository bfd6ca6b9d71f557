/*
 * Robolectric test of the Fucai 3D screen through the NumLotteryScreens helpers, with connect run
 * before the test. It waits for miss data, then picks in the direct, group-3 and group-6 plays,
 * checking the bet count and prize hint for each. It then opens the draw history dialog, confirms,
 * and reads the bet handed to the confirm page. Only the last play picked decides the bet that is
 * sent.
 */
package com.garrarel.lottery.activity.lottery;

import static com.garrarel.lottery.activity.lottery.NumLotteryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_Fucai_3D_ConfirmOrder;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Fucai3DTest {

    @Before
    public void setUp() throws Exception {
        connect();
    }

    @Test
    public void directGroupThreeGroupSixHintsHistoryAndConfirm() throws Exception {
        FragmentActivity a = open(FG_Fucai_3D.class, FG_Fucai_3D.newArguments(5));
        final FG_Fucai_3D fg = screen(a, FG_Fucai_3D.class);
        waitFor(() -> fg.missLoaded);
        // Once loaded, the tenth ball of the third position must carry miss data.
        assertFalse(fg.ballAdapter3.getBallList().get(9).getMiss().isEmpty());

        // direct: {1,3} x {5} x {0} = 2 bets; a win pays 1040
        tapBall(fg.rv3d1, 1);
        tapBall(fg.rv3d1, 3);
        tapBall(fg.rv3d2, 5);
        tapBall(fg.rv3d3, 0);
        assertEquals("2", fg.tv_lottery_num.getText().toString());
        // The hint's second figure is the payout less the stake at 2 yuan a bet: 1040 - 2 x 2 =
        // 1036.
        assertEquals(a.getString(R.string.fucai_hint_5, 1040, 1036), fg.tv_prize_money_hint.getText().toString());
        // group 3 of 3 digits: 6 bets, pays 346
        fg.onMessageForward(R.string.zu_xuan_3);
        // The group plays reuse the first position's grid for their digits.
        for (int i = 0; i < 3; i++) {
            tapBall(fg.rv3d1, i);
        }
        assertEquals("6", fg.tv_lottery_num.getText().toString());
        // The doubled digit can be any of 3 and the single digit either of the other 2, giving 3 x
        // 2 = 6 bets; 346 - 6 x 2 = 334.
        assertEquals(a.getString(R.string.fucai_hint_5, 346, 334), fg.tv_prize_money_hint.getText().toString());
        // group 6 of 4 digits: 4 bets, pays 173
        fg.onMessageForward(R.string.zu_xuan_6);
        for (int i = 0; i < 4; i++) {
            tapBall(fg.rv3d1, i);
        }
        assertEquals("4", fg.tv_lottery_num.getText().toString());
        // C(4,3) = 4 bets; 173 - 4 x 2 = 165.
        assertEquals(a.getString(R.string.fucai_hint_5, 173, 165), fg.tv_prize_money_hint.getText().toString());

        // the draw history comes up in its dialog
        click(fg.tv_prize_histroy);
        // The history dialog is a child fragment found by its tag, and it is dismissed before
        // confirming.
        waitFor(() -> fg.getChildFragmentManager().findFragmentByTag("FG_HistoryPrizeDialog") != null);
        FG_HistoryPrizeDialog history = (FG_HistoryPrizeDialog) fg.getChildFragmentManager().findFragmentByTag("FG_HistoryPrizeDialog");
        RecyclerView rows = (RecyclerView) history.getDialog().findViewById(R.id.rv_history_prize);
        assertTrue(rows.getAdapter().getItemCount() > 0);
        history.dismiss();

        click(fg.btn_sure);
        Intent next = nextScreen(a);
        assertEquals(FG_Lottery_Fucai_3D_ConfirmOrder.class.getName(), next.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME));
        BN_Shuangse_Ball_Bet bet = (BN_Shuangse_Ball_Bet) next.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getSerializable("BN_Shuangse_Ball_Bet");
        // The group-6 play and its four digits, held in the first list, are what reach the confirm
        // page.
        assertEquals(FG_Fucai_3D.PLAY_TYPE_ZU_XUAN_6, bet.getFucai_3D_type());
        assertEquals(4, bet.getFucai_3D_1().size());
    }
}
