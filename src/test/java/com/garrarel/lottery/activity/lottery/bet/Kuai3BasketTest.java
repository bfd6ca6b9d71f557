/*
 * Exercises the Kuai3 basket on the confirm screen, where each play of a bet becomes its own row.
 * Rows added later arrive through an EventBus continue-add event, and buying sends one order entry
 * per play. The first test also covers when smart chase is refused (more than one bet) and when it
 * is accepted, plus saving the basket on back. The second test shows two identical run rows
 * merging into one order entry. The nums and bet helpers build selected picks tagged with a play
 * value and an empty bet that carries its play.
 */
package com.garrarel.lottery.activity.lottery.bet;

import static com.garrarel.lottery.activity.lottery.NumLotteryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.FG_SmartZhuihao_Kuai3;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.bean.lottery.kuai3.BN_Kuai3_BetNum;
import com.garrarel.lottery.bean.lottery.kuai3.Kuai3_Enum;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Kuai3BasketTest {

    @Before
    public void setUp() throws Exception {
        connect();
        signIn();
    }

    /**
     * Each pick carries its own play value, which may differ from the play of the bet holding it,
     * as the baskets below mix them.
     */
    private static List<BN_Kuai3_BetNum> nums(Kuai3_Enum type, String... contents) {
        List<BN_Kuai3_BetNum> list = new ArrayList<>();
        for (String c : contents) {
            BN_Kuai3_BetNum n = new BN_Kuai3_BetNum();
            n.setType(type.value());
            n.setBetNumContent(c);
            n.setSelected(true);
            list.add(n);
        }
        return list;
    }

    private static BN_Shuangse_Ball_Bet bet(Kuai3_Enum type) {
        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        bet.setKuai3_type(type.value());
        return bet;
    }

    @Test
    public void basketSplitsPerPlayOrdersAndChasesOneBet() throws Exception {
        // three different 1 2 3 4 with the run bet: one row each play
        BN_Shuangse_Ball_Bet mixed = bet(Kuai3_Enum.KUAI3_TYPE_4);
        mixed.setKuai3_1(nums(Kuai3_Enum.KUAI3_TYPE_4, "1", "2", "3", "4"));
        mixed.setKuai3_2(nums(Kuai3_Enum.KUAI3_TYPE_5, "三连号通选"));
        FragmentActivity a = open(FG_Lottery_Kuai3_ConfirmOrder_Contianer.class, FG_Lottery_Kuai3_ConfirmOrder_Contianer.newBetArgs(mixed, 9));
        final FG_Lottery_Kuai3_ConfirmOrder fg = screen(a, FG_Lottery_Kuai3_ConfirmOrder.class);
        waitFor(() -> !TextUtils.isEmpty(fg.issueId));
        // The three-different picks and the run bet give two rows.
        assertEquals(2, fg.adapter.getData().size());
        // a pairs basket with only two faces makes no three-different row
        BN_Shuangse_Ball_Bet added = bet(Kuai3_Enum.KUAI3_TYPE_7);
        added.setKuai3_1(nums(Kuai3_Enum.KUAI3_TYPE_7, "11"));
        added.setKuai3_3(nums(Kuai3_Enum.KUAI3_TYPE_7, "3"));
        added.setKuai3_2(nums(Kuai3_Enum.KUAI3_TYPE_6, "22*", "44*"));
        ET_LotteryBetSpecialLogic event = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_CONTINUE_ADD);
        event.ball_bet = added;
        EventBus.getDefault().post(event);
        // The event goes to the default bus, and idle is called before counting so the screen has
        // handled it.
        idle();
        // Two more rows: one for the pair-with-single picks and one for the any-pair picks.
        assertEquals(4, fg.adapter.getData().size());
        click(fg.ll_smart_zhuihao);
        // Four rows are more than one bet, so smart chase answers with the hint toast instead of
        // opening.
        assertEquals(a.getString(R.string.quick_zhuihao_hint_1), toast());

        click(fg.ll_zhuihao_stop);
        click(fg.tvLotteryBuy);
        HM_LotteryBuy order = new Gson().fromJson(nextScreen(a).getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("payResult"), HM_LotteryBuy.class);
        assertEquals(1, order.getIsStopWin());
        // 16 = 8 bets at 2: four from C(4,3) three-different, one run, two any-pair and one
        // pair-with-single.
        assertEquals("16", order.getTotalMoney());
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < order.getNumber().size(); i++) {
            rows.append(order.getNumber().get(i).getPlayTypeID()).append(':').append(order.getNumber().get(i).getNumber()).append(' ');
        }
        // Rows keep their basket order, with each play id followed by its picks. The run bet is
        // sent as 789 and the pair with its single as 11,3.
        assertEquals("905:1 2 3 4 903:789 906:22* 44* 907:11,3 ", rows.toString());

        // one pairs row of two picks is more than one bet: no smart chase
        fg.adapter.getData().clear();
        BN_Shuangse_Ball_Bet pairs = bet(Kuai3_Enum.KUAI3_TYPE_6);
        pairs.setKuai3_2(nums(Kuai3_Enum.KUAI3_TYPE_6, "22*", "44*"));
        fg.adapter.getData().add(pairs);
        // The toast record is reset so the next check reads the toast raised by this click.
        org.robolectric.shadows.ShadowToast.reset();
        click(fg.ll_smart_zhuihao);
        assertEquals(a.getString(R.string.quick_zhuihao_hint_1), toast());

        // one sum bet goes to the smart chase with its sum
        fg.adapter.getData().clear();
        BN_Shuangse_Ball_Bet sum = bet(Kuai3_Enum.KUAI3_TYPE_1);
        sum.setKuai3_1(nums(Kuai3_Enum.KUAI3_TYPE_1, "10"));
        fg.adapter.getData().add(sum);
        click(fg.ll_smart_zhuihao);
        Intent chase = nextScreen(a);
        assertEquals(FG_SmartZhuihao_Kuai3.class.getName(), chase.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME));
        // The chase screen gets the picked sum 10 as totalValue.
        assertEquals(10, chase.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getInt("totalValue"));

        // kept under lottery 9's key
        fg.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        idle();
        // The negative button of the leave dialog is the save choice, and the kept basket is then
        // checked for the sum.
        ShadowDialog.getLatestDialog().findViewById(com.common.android.library_common.R.id.btn_dialog_negative).performClick();
        assertTrue(new PreferenceStore(RuntimeEnvironment.getApplication(), "garraRel").getString("KUAI3_BET", "").contains("\"10\""));
    }

    @Test
    public void twoRunRowsAreBothOrdered() throws Exception {
        // the run bet added twice: two rows, and the order carries both
        BN_Shuangse_Ball_Bet run = bet(Kuai3_Enum.KUAI3_TYPE_5);
        run.setKuai3_2(nums(Kuai3_Enum.KUAI3_TYPE_5, "三连号通选"));
        FragmentActivity a = open(FG_Lottery_Kuai3_ConfirmOrder_Contianer.class, FG_Lottery_Kuai3_ConfirmOrder_Contianer.newBetArgs(run, 9));
        final FG_Lottery_Kuai3_ConfirmOrder fg = screen(a, FG_Lottery_Kuai3_ConfirmOrder.class);
        waitFor(() -> !TextUtils.isEmpty(fg.issueId));
        BN_Shuangse_Ball_Bet again = bet(Kuai3_Enum.KUAI3_TYPE_5);
        again.setKuai3_2(nums(Kuai3_Enum.KUAI3_TYPE_5, "三连号通选"));
        ET_LotteryBetSpecialLogic event = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_CONTINUE_ADD);
        event.ball_bet = again;
        EventBus.getDefault().post(event);
        idle();
        assertEquals(2, fg.adapter.getData().size());
        click(fg.tvLotteryBuy);
        HM_LotteryBuy order = new Gson().fromJson(nextScreen(a).getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("payResult"), HM_LotteryBuy.class);
        assertEquals("4", order.getTotalMoney());
        // Both run rows share play 903, so the order has one entry with the picks joined by ";",
        // and 4 = 2 bets at 2.
        assertEquals(1, order.getNumber().size());
        assertEquals("789;789", order.getNumber().get(0).getNumber());
    }
}
