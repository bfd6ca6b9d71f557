/*
 * Runs the experts tab screens against a LotteryServer started before and stopped after each test,
 * signed in as a different number per test. Each test waits with waitFor until server data shows.
 * It then taps a grid cell, list row, banner slide, menu entry or leaderboard row, and checks the
 * fragment and arguments of the intent that tap started.
 */
package com.garrarel.lottery.activity.god;

import static com.garrarel.lottery.activity.god.GodTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.god.home.FG_MasterHomeOrderList;
import com.garrarel.lottery.server.LotteryServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J34 the experts tab, J35 its banner, J36 the leaderboards, J42 all plans. */
@RunWith(RobolectricTestRunner.class)
public class GodTabTest {

    private LotteryServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() throws Exception {
        stopServer(server);
    }

    private AC_ContainFGBase openTab() throws Exception {
        // Waits until five experts, at least one plan and the banner are shown, so later taps hit
        // loaded rows.
        final AC_ContainFGBase tab = open(FG_GodListTab.class, null);
        final GridView grid = (GridView) tab.findViewById(R.id.gv_leader_god);
        final ListView plans = (ListView) tab.findViewById(R.id.lv_leader_god);
        waitFor(() -> grid.getAdapter().getCount() == 5 && plans.getAdapter().getCount() > 0
                && tab.findViewById(R.id.ll_masterbanner).getVisibility() == View.VISIBLE);
        return tab;
    }

    /**
     * Opens the more menu and clicks each row whose name equals item; with no match nothing is
     * clicked.
     */
    private static void choose(AC_ContainFGBase tab, String item) {
        click(tab.findViewById(R.id.iv_more));
        // The menu lives in the popup window of the tab's FG_GodListTab child, not among the
        // activity's views.
        ViewGroup menu = (ViewGroup) child(tab, FG_GodListTab.class).popupMenu.getContentView().findViewById(R.id.layout_viewflowlist);
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView name = (TextView) menu.getChildAt(i).findViewById(R.id.tv_viewflow_name);
            if (name != null && name.getText().toString().equals(item)) {
                click(menu.getChildAt(i));
            }
        }
    }

    @Test
    public void tabListsStrongestExpertsPlansBannerAndMenu() throws Exception {
        login(server, "13900000001");
        AC_ContainFGBase tab = openTab();
        GridView grid = (GridView) tab.findViewById(R.id.gv_leader_god);
        grid.performItemClick(grid, 0, 0);
        Intent detail = next(tab);
        assertEquals(FG_MasterDetail.class.getName(), screen(detail));
        // The first grid cell is expert 9003.
        assertEquals(9003, args(detail).getInt("masterId"));

        ListView plans = (ListView) tab.findViewById(R.id.lv_leader_god);
        click(plans.getAdapter().getView(0, null, plans));
        Intent plan = next(tab);
        assertEquals(FG_MasterOrderDetail.class.getName(), screen(plan));
        assertTrue(args(plan).getInt("planId") > 5000);

        // banner: a bootType 7 item opens its link as an H5 page
        ViewGroup slides = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.rlScrlooView)).getChildAt(0);
        ViewPager pager = (ViewPager) slides.getChildAt(0);
        click(pager.getChildAt(0));
        assertEquals(server.baseUrl() + "h5/god/rank", args(next(tab)).getString("url"));

        choose(tab, "我的跟单");
        assertEquals(FG_MyFollowPage.class.getName(), screen(next(tab)));
        choose(tab, "申请大神");
        // Applying to be an expert opens an H5 page at the #/god/intro route.
        assertTrue(args(next(tab)).getString("url").endsWith("#/god/intro"));
    }

    @Test
    public void leaderboardsByTabWithOwnRank() throws Exception {
        login(server, "13800138000");
        AC_ContainFGBase tab = openTab();
        click(tab.findViewById(R.id.ll_god_leader));
        // open(intent) starts the rankings activity from the intent the tap produced.
        AC_ContainFGBase rank = open(next(tab));
        final ViewPager pager = (ViewPager) rank.findViewById(R.id.tab1ViewPager);
        assertEquals(4, pager.getAdapter().getCount());

        // Page 3 lists five experts, and its first row after the headers is 9003.
        pager.setCurrentItem(3);
        waitFor(() -> visibleList(pager) != null && rows(visibleList(pager)) > 0);
        ListView certified = visibleList(pager);
        assertEquals(5, rows(certified));
        certified.performItemClick(certified, certified.getHeaderViewsCount(), 0);
        assertEquals(9003, args(next(rank)).getInt("masterId"));

        pager.setCurrentItem(1);
        // the user's own rank heads the list
        waitFor(() -> visibleList(pager).findViewById(R.id.ll_master_self) != null);
        ListView combo = visibleList(pager);
        // The signed-in user's own row shows this name and opens expert 9008.
        assertEquals("竞彩小白", ((TextView) combo.findViewById(R.id.tv_god_name)).getText().toString());
        click(combo.findViewById(R.id.ll_master_self));
        assertEquals(9008, args(next(rank)).getInt("masterId"));
    }

    /**
     * Picks the child laid out at the current page: its left edge equals the current index times
     * the pager width, e.g. index 1 at width 480 starts at 480. Returns null while no child sits
     * there, so callers poll with waitFor.
     */
    private static ListView visibleList(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return (ListView) page.findViewById(R.id.lv_refresh);
            }
        }
        return null;
    }

    @Test
    public void allPlansOpenTheirDetail() throws Exception {
        // Works without signing in; the all-plans entry opens FG_MasterHomeOrderList.
        AC_ContainFGBase tab = openTab();
        click(tab.findViewById(R.id.ll_master_more));
        Intent intent = next(tab);
        assertEquals(FG_MasterHomeOrderList.class.getName(), screen(intent));
        AC_ContainFGBase all = open(intent);
        final ListView list = (ListView) all.findViewById(R.id.lv_refresh);
        // The list loads from the server, so rows are awaited before the first one is clicked.
        waitFor(() -> rows(list) > 0);
        click(row(list, 0));
        assertEquals(FG_MasterOrderDetail.class.getName(), screen(next(all)));
    }
}
