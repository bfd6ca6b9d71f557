/*
 * Robolectric tests of the FG_SmartZhuihao screens for a Xuan5 and a Kuai3 order, each connected
 * and signed in first. They wait for the ten-row plan and check the multiples it chooses. They
 * then change the plan or a row, check the total, and build issue names across a day change. The
 * Xuan5 test also reads the order the buy button passes on as JSON.
 */
package com.garrarel.lottery.activity.lottery;

import static com.garrarel.lottery.activity.lottery.NumLotteryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.BN_LotteryIssue;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.Xuan5_of_11_Enum;
import com.garrarel.lottery.bean.lottery.kuai3.Kuai3_Enum;
import com.garrarel.lottery.bean.lottery.smartzhuihao.BN_SmartZhuihao;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmartZhuihaoTest {

    /**
     * One-number order for lottery 7 at multiple 1, costing 2 per issue; the Kuai3 test turns it
     * into lottery 10 by replacing ":7,".
     */
    private static final String ORDER = "{\"LotteryID\":7,\"Multi\":1,\"Number\":[{\"PlayTypeID\":711,\"Number\":\"03 07\",\"Money\":\"2\"}]}";

    @Before
    public void setUp() throws Exception {
        connect();
        signIn();
    }

    private static List<Integer> multiples(FG_SmartZhuihao fg) {
        List<Integer> list = new ArrayList<>();
        for (BN_SmartZhuihao row : fg.adapter.getData()) {
            list.add(row.getMultiple());
        }
        return list;
    }

    private static List<String> names(List<BN_LotteryIssue> issues) {
        List<String> list = new ArrayList<>();
        for (BN_LotteryIssue issue : issues) {
            list.add(issue.getIssueName());
        }
        return list;
    }

    @Test
    public void planByRateThenProfitRowMultipleIssuesAndPay() throws Exception {
        // 前二组选 pays 65: ten issues at multiple 1 keep the 30 % rate
        FragmentActivity a = open(FG_SmartZhuihao.class,
                FG_SmartZhuihao.createArguments(7, Xuan5_of_11_Enum.XUAN_5_OF_11_10.value(), ORDER));
        final FG_SmartZhuihao fg = screen(a, FG_SmartZhuihao.class);
        waitFor(() -> fg.adapter.getData().size() == 10);
        assertEquals(fg.lotteryTime.getBaseName(), fg.adapter.getData().get(0).getIssueName());
        assertTrue(fg.tvEndTime.getText().length() > 0);

        // plan by a profit of at least 50 from the settings dialog
        click(a.findViewById(R.id.tv_modify_schema));
        FG_Lottery_Smart_Zhuihao_Dialog settings = (FG_Lottery_Smart_Zhuihao_Dialog) fg.getChildFragmentManager()
                .findFragmentByTag("FG_Lottery_Smart_Zhuihao_Dialog");
        settings.rbWinMoney.setChecked(true);
        settings.etWinMoney.setText("50");
        click(settings.getDialog().findViewById(R.id.tv_sure));
        waitFor(() -> fg.adapter.getData().size() == 10 && fg.adapter.getData().get(9).getMultiple() == 2);
        // Seven issues at 2 plus three at 4 make the 26 in the hint. At multiple 1 the eighth
        // issue would bring the running cost to 16 and leave 65 − 16 = 49, under 50, which is
        // where the multiples step up to 2.
        assertEquals("[1, 1, 1, 1, 1, 1, 1, 2, 2, 2]", multiples(fg).toString());
        assertEquals(a.getString(R.string.buy_money_result_hint_3, 26), fg.tvBuyMoney.getText().toString());

        // "+" on the first row reprices it and every later row
        ListView list = fg.lv_smart_zhuihao;
        // Lays out the list so its first row view exists to click.
        layout(list);
        click(list.getChildAt(0).findViewById(R.id.tv_plus));
        assertEquals(2, fg.adapter.getData().get(0).getMultiple());
        // Raising row one to multiple 2 adds one more stake of 2: 26 + 2 = 28.
        assertEquals(a.getString(R.string.buy_money_result_hint_3, 28), fg.tvBuyMoney.getText().toString());

        // issues number on from the current one and roll over to the next day after 84
        fg.lotteryTime.setBaseNameNo(83);
        fg.lotteryTime.setNowTime("2026/12/31 21:50:00");
        // buildIssueList(3) returns the current issue plus three more, so index 1 is the next
        // issue. With 84 issues a day, the number after 84 restarts at 01 under the next date,
        // here also in a new year.
        List<String> issues = names(fg.buildIssueList(3));
        assertEquals("2026123184", issues.get(1));
        assertEquals("2027010101", issues.get(2));
        assertEquals("2027010102", issues.get(3));

        click(fg.viewLetouZhuijia);
        click(fg.tvLotteryBuy);
        HM_LotteryBuy order = new Gson().fromJson(nextScreen(a)
                .getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("payResult"), HM_LotteryBuy.class);
        // Ten issues totalling 28; the first issue's money is its multiple 2 times the stake of 2.
        assertEquals(10, order.getChaseCount());
        assertEquals("28", order.getTotalMoney());
        assertEquals(1, order.getIsStopWin());
        assertEquals(4, order.getChaseDetail().get(0).getMoney());
    }

    @Test
    public void kuai3PlanUsesTheSumOddsAndThreeDigitIssues() throws Exception {
        // sum 10 pays 9: the multiple climbs from the fourth issue
        FragmentActivity a = open(FG_SmartZhuihao_Kuai3.class, FG_SmartZhuihao_Kuai3.createKuai3Arguments(10,
                Kuai3_Enum.KUAI3_TYPE_1.value(), ORDER.replace(":7,", ":10,"), 10));
        final FG_SmartZhuihao_Kuai3 fg = screen(a, FG_SmartZhuihao_Kuai3.class);
        waitFor(() -> fg.adapter.getData().size() == 10);
        // The first 14 characters cover the first five multiples. With a payout of 9 and a stake
        // of 2, they fit a return of at least 30 % on the running cost: issue four at multiple 1
        // would return 9 on 8 spent, which is 12.5 %, so it goes to 2, and issue five at 2 would
        // return 18 on 14, so it takes 3.
        assertEquals("[1, 1, 1, 2, 3", multiples(fg).toString().substring(0, 14));
        fg.lotteryTime.setBaseNameNo(86);
        fg.lotteryTime.setNowTime("2026/12/17 22:00:00");
        // Kuai3 issue names end in a three-digit number, and after 087 comes 001 of the following
        // day.
        assertEquals("[" + fg.lotteryTime.getBaseName() + ", 20261217087, 20261218001]", names(fg.buildIssueList(2)).toString());
    }
}
