/*
 * Tests the plan detail screen, opened the way a type 4 push opens it, and the My Follows page
 * with its two tab lists. The follow test changes the multiple through the keyboard dialog, then
 * checks the total and the order JSON handed to the web pay page. It then logs in as the plan's
 * own expert and expects a refusal toast and no started screen. The other tests open a finished
 * plan while logged out, list a plan bet and an expert follow made straight on the server, and
 * check on a fixed-size screen with native graphics that the tab titles fit.
 */
package com.garrarel.lottery.activity.god;

import static com.garrarel.lottery.activity.god.GodTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_KeyBoard_Dialog;
import com.garrarel.lottery.server.LotteryServer;
import com.garrarel.lottery.utils.PushJumper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** J41 a plan's detail and following it with a multiple (order to the pay page), J43 my follows. */
@RunWith(RobolectricTestRunner.class)
public class PlanDetailTest {

    private LotteryServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() throws Exception {
        stopServer(server);
    }

    /**
     * The cast is unchecked, so the id must be a TextView in this activity.
     */
    private static String text(AC_ContainFGBase a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens a plan the way a push of type 4 does. */
    static AC_ContainFGBase openPlan(int masterId, int planId) throws Exception {
        // The push payload holds its data in field m as a JSON string, and every value inside it,
        // the type included, is a string.
        JsonObject m = new JsonObject();
        m.addProperty("type", "4");
        m.addProperty("mid", String.valueOf(masterId));
        m.addProperty("msid", String.valueOf(planId));
        JsonObject push = new JsonObject();
        push.addProperty("m", m.toString());
        // jumpToPage is given the application, so the started intent is read from the
        // application's shadow and the host activity is built from it.
        PushJumper.jumpToPage(RuntimeEnvironment.getApplication(), push.toString(), true);
        final AC_ContainFGBase plan = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A non-empty expert name marks the plan reply as shown.
        waitFor(() -> !text(plan, R.id.tv_god_name).isEmpty());
        return plan;
    }

    @Test
    public void followBetWithMultipleGoesToPayPageButNotForOwnPlan() throws Exception {
        login(server, "13900000004");
        AC_ContainFGBase plan = openPlan(9007, 5007);
        assertEquals("红单狂人", text(plan, R.id.tv_god_name));
        assertEquals(View.VISIBLE, plan.findViewById(R.id.ll_follow).getVisibility());
        // At multiple 1 the total reads 2; after picking 5 it must read 2 × 5 = 10.
        assertEquals("共2元", text(plan, R.id.tv_total_price));

        // The multiple tap opens the keyboard dialog as a child fragment, whose window holds the
        // 5× key and the confirm button.
        click(plan.findViewById(R.id.tv_bei));
        View keyboard = child(plan, FG_Lottery_KeyBoard_Dialog.class).getDialog().getWindow().getDecorView();
        click(keyboard.findViewById(R.id.tv_5_bei));
        // The confirm button is found by its text, and the first match is tapped.
        java.util.ArrayList<View> confirm = new java.util.ArrayList<>();
        keyboard.findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        click(confirm.get(0));
        assertEquals("5", text(plan, R.id.tv_bei));
        assertEquals("共10元", text(plan, R.id.tv_total_price));

        click(plan.findViewById(R.id.tv_quick_follow));
        // The order request is asynchronous. peek waits without taking the intent, so next can
        // still return the pay intent.
        waitFor(() -> peek(plan) != null);
        Intent pay = next(plan);
        assertEquals(AC_WebViewContainBase.class.getName(), pay.getComponent().getClassName());
        // The pay page is the web container. Its payResult argument is the order JSON, whose id,
        // uid, times and amount must match plan 5007, expert 9007, the multiple 5 and the total
        // 10.
        assertTrue(args(pay).getString("url").endsWith("#/security/pay?newgodpay=true"));
        JsonObject order = new JsonParser().parse(args(pay).getString("payResult")).getAsJsonObject();
        assertEquals(5007, order.get("id").getAsInt());
        assertEquals(9007, order.get("uid").getAsInt());
        assertEquals(5, order.getAsJsonObject("bet").get("times").getAsInt());
        assertEquals(10, order.getAsJsonObject("bet").get("amount").getAsInt());

        // The login switches to the account that owns expert 9008. Quick follow on its own plan
        // 5008 must only show a toast, so next returns null.
        login(server, "13800138000");
        AC_ContainFGBase own = openPlan(9008, 5008);
        click(own.findViewById(R.id.tv_quick_follow));
        waitFor(() -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, next(own));
    }

    @Test
    public void finishedPlanShowsItsResultAndStopsFollowing() throws Exception {
        // Logged out, plan 5001 is expected to be finished: the follow bar is hidden and the
        // stop-follow label and order status are shown.
        AC_ContainFGBase plan = openPlan(9001, 5001);
        assertEquals(View.GONE, plan.findViewById(R.id.ll_follow).getVisibility());
        assertEquals(View.VISIBLE, plan.findViewById(R.id.tv_stop_follow_order).getVisibility());
        assertEquals(View.VISIBLE, plan.findViewById(R.id.fl_order_status).getVisibility());
        assertEquals("170%", text(plan, R.id.tv_win_rate));
    }

    @Test
    public void myFollowsListFollowedPlansAndExperts() throws Exception {
        // The bet and the follow are made with an unstored token so they exist before the page
        // loads; login then stores the same account.
        String token = token(server, "13800138000");
        post(server, "di/plan/bet", "{\"planId\":5007,\"times\":2,\"amount\":4,\"uid\":9007}", token);
        post(server, "di/follow", "{\"uid\":9001}", token);
        login(server, "13800138000");
        AC_ContainFGBase page = open(FG_MyFollowPage.class, null);
        final ListView plans = (ListView) child(page, FG_MyFollowOrders.class).getView().findViewById(R.id.lv_refresh);
        final ListView experts = (ListView) child(page, FG_MasterFollowed.class).getView().findViewById(R.id.lv_refresh);
        // rows leaves out the header and footer views, so a count of 1 means exactly one data row
        // in each tab's list.
        waitFor(() -> rows(plans) == 1 && rows(experts) == 1);

        // getView builds a row that is not attached to the list, yet its own listeners still start
        // screens, which next then reads in turn.
        View order = row(plans, 0);
        click(order);
        assertEquals(5007, args(next(page)).getInt("planId"));
        click(order.findViewById(R.id.tv_query_orderdetail));
        assertTrue(args(next(page)).getString("url").contains("#/god/followdetail/"));

        // The experts list acts through its item-click listener, so the click carries the adapter
        // position, the header count plus row 0.
        experts.performItemClick(row(experts, 0), experts.getHeaderViewsCount(), 0);
        Intent expert = next(page);
        assertEquals(FG_MasterDetail.class.getName(), screen(expert));
        assertEquals(9001, args(expert).getInt("masterId"));
    }

    /**
     * Native graphics with a 360dp-wide xhdpi screen give real layout and text measuring, so the
     * widths below can be compared.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myFollowTabTitlesShowWhole() throws Exception {
        login(server, "13700000022");
        AC_ContainFGBase page = open(FG_MyFollowPage.class, null);
        final View plans = child(page, FG_MyFollowOrders.class).getView().findViewById(R.id.ll_nothing);
        final View experts = child(page, FG_MasterFollowed.class).getView().findViewById(R.id.ll_nothing);
        // A new account has no follows, so both empty views showing means both loads are done.
        waitFor(() -> plans.getVisibility() == View.VISIBLE && experts.getVisibility() == View.VISIBLE);
        // The tab strip is the indicator's first child. Each tab's width minus its padding must
        // hold its measured title, or the title is cut.
        ViewGroup strip = (ViewGroup) ((ViewGroup) page.findViewById(R.id.title_indicator)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            float room = tab.getWidth() - tab.getTotalPaddingLeft() - tab.getTotalPaddingRight();
            assertTrue(tab.getText() + " cut", room >= tab.getPaint().measureText(tab.getText().toString()));
        }
    }
}
