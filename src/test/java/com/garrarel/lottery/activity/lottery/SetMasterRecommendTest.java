/*
 * Publishes a football order as an expert recommendation and checks the publish page's rules in
 * the order they are enforced: a reason must be given, it must be long enough, and the order must
 * reach 20 yuan. After each refusal the test reads the toast; it then raises the multiple on the
 * order page, reopens the publish page, picks a fee rate and checks the recommendation fields in
 * the pay arguments. recommend() reaches the publish page from a loaded order page each time.
 */
package com.garrarel.lottery.activity.lottery;

import static com.garrarel.lottery.activity.lottery.FootballTest.list;
import static com.garrarel.lottery.activity.lottery.FootballTest.openFootball;
import static com.garrarel.lottery.activity.lottery.FootballTest.order;
import static com.garrarel.lottery.activity.lottery.FootballTest.text;
import static com.garrarel.lottery.activity.lottery.SportsTests.args;
import static com.garrarel.lottery.activity.lottery.SportsTests.click;
import static com.garrarel.lottery.activity.lottery.SportsTests.closeAll;
import static com.garrarel.lottery.activity.lottery.SportsTests.game;
import static com.garrarel.lottery.activity.lottery.SportsTests.login;
import static com.garrarel.lottery.activity.lottery.SportsTests.next;
import static com.garrarel.lottery.activity.lottery.SportsTests.open;
import static com.garrarel.lottery.activity.lottery.SportsTests.row;
import static com.garrarel.lottery.activity.lottery.SportsTests.screen;
import static com.garrarel.lottery.activity.lottery.SportsTests.startServer;
import static com.garrarel.lottery.activity.lottery.SportsTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.bean.god.BN_BetRate;
import com.garrarel.lottery.h5.ui.activity.home.FG_Lottery_Arithmetic;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** L17 an expert publishes the order as a recommendation: reason, fee rate, minimum amount. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScriptWebView.class)
public class SetMasterRecommendTest {

    /**
     * Twenty-two characters, long enough where the four-character reason below is refused.
     */
    private static final String REASON = "主队近期状态很好，客队伤病较多，看好主队不败";

    @After
    public void tearDown() {
        closeAll();
    }

    private static AC_ContainFGBase recommend(final AC_ContainFGBase order) throws Exception {
        // The recommend row must be visible and the forecast range, which contains a ~, must be
        // filled in before tapping.
        waitFor(() -> order.findViewById(R.id.ll_recommend).getVisibility() == View.VISIBLE && text(order, R.id.tv_pre_price).contains("~"));
        click(order.findViewById(R.id.ll_recommend));
        // The publish page is started asynchronously, so the wait precedes taking it from the
        // queue.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent intent = next(order);
        assertEquals(FG_SetMasterRecommend.class.getName(), screen(intent));
        final AC_ContainFGBase page = open(intent);
        // More than one fee rate must be loaded before the grid is used.
        waitFor(() -> ((GridView) page.findViewById(R.id.gv_bet_rate)).getAdapter().getCount() > 1);
        return page;
    }

    @Test
    public void reasonFeeRateAndMinimumAmount() throws Exception {
        login(startServer(), "13800138000", "abc123");
        open(FG_Lottery_Arithmetic.class, null);
        AC_ContainFGBase page = openFootball();
        ExpandableListView list = list(page);
        final BN_Football_Game_Info a = game(list, g -> g.getDGState().startsWith("0"));
        final BN_Football_Game_Info b = game(list, g -> g.getDGState().startsWith("0") && g != a);
        click(row(list, a).findViewById(R.id.ll_num_3));
        // One pick on each of two games makes a single 2串1 bet of 2 yuan.
        click(row(list, b).findViewById(R.id.ll_num_3));
        final AC_ContainFGBase order = order(page);
        waitFor(() -> text(order, R.id.tv_price_num).equals("1注1倍，共2元"));

        AC_ContainFGBase set = recommend(order);
        EditText reason = (EditText) set.findViewById(R.id.et_scheme_content);
        click(set.findViewById(R.id.tv_lottery_buy));
        assertEquals(set.getString(R.string.please_write_recommond_reason), ShadowToast.getTextOfLatestToast());
        reason.setText("看好主队");
        click(set.findViewById(R.id.tv_lottery_buy));
        assertEquals(set.getString(R.string.recommend_reason_length_hit), ShadowToast.getTextOfLatestToast());
        reason.setText(REASON);
        click(set.findViewById(R.id.tv_lottery_buy));
        // With a valid reason the 2-yuan order is still refused as under 20 yuan.
        assertEquals(set.getString(R.string.less_20_money), ShadowToast.getTextOfLatestToast());

        // 10 times makes 20: published with the chosen fee rate, then paid
        ET_LotteryBetSpecialLogic multiple = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI);
        multiple.beiCount = "10";
        // The multiple is raised on the order page through the event bus, not on the publish page.
        EventBus.getDefault().post(multiple);
        waitFor(() -> text(order, R.id.tv_price_num).equals("1注10倍，共20元"));
        // A new publish page is opened, so the reason must be typed again.
        set = recommend(order);
        ((EditText) set.findViewById(R.id.et_scheme_content)).setText(REASON);
        click(set.findViewById(R.id.iv_bet_rate));
        GridView rates = (GridView) set.findViewById(R.id.gv_bet_rate);
        // The second rate is selected; its value is then compared with the order's reward rate.
        rates.performItemClick(rates.getAdapter().getView(1, null, rates), 1, 1);
        BN_BetRate rate = (BN_BetRate) rates.getAdapter().getItem(1);
        click(set.findViewById(R.id.tv_lottery_buy));
        // The pay intent is taken from the order page's started screens, after recommend() has
        // already taken the publish page's intent.
        HM_LotteryBuy buy = new Gson().fromJson(args(next(order)).getString("payResult"), HM_LotteryBuy.class);
        // The order is marked as a recommendation with the value 2.
        assertEquals(2, buy.getRecommend());
        assertEquals(REASON, buy.getRecommendMsg());
        assertEquals(String.valueOf(rate.getRate()), buy.getRewardRate());
        assertEquals("20", buy.getTotalMoney());
    }
}
