/*
 * Robolectric tests cover the news screens, opened from a type 16 push or from their own container
 * Intent, with server() supplying data. Each test opens a fragment and polls with until() while
 * tabs, child fragments and list rows load. It then taps a row, and assertOpensNews checks that
 * the started detail Intent's args name that news id. One test points NetworkApi's news domain at
 * a closed port by reflection to see the tab set without categories, and restores the domain in
 * finally.
 */
package com.garrarel.lottery.activity.news;

import static com.garrarel.lottery.activity.InfoScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.news.qd.FG_QdNewList;
import com.garrarel.lottery.activity.tab.FG_Hot_Information;
import com.garrarel.lottery.activity.tab.FG_InformationTab;
import com.garrarel.lottery.activity.tab.FG_RecommondFootball;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.garrarel.lottery.bean.news.BN_Qd_Value;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** News (push type 16): the category tabs, hot news, a category's list, expert picks by issue, the recommend tab. */
@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {

    @Before
    public void setUp() throws Exception {
        server();
    }

    /** The news page an H5 jump opens is the detail page of this news id. */
    private static void assertOpensNews(Fragment from, String path) throws Exception {
        // opened() gives the Intent started from the fragment's activity; the check is a substring
        // match on the EXTRA_ARGS bundle's toString.
        Intent detail = opened(from.getActivity());
        assertTrue(detail.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).toString().contains(path));
    }

    @Test
    public void informationTabsHotNewsAndCategoryList() throws Exception {
        FG_InformationTab tabs = open(push("{\"type\":\"16\"}"));
        ViewPager pager = (ViewPager) tabs.getView().findViewById(R.id.mViewPager);
        // Four pages are expected: the two fixed tabs plus categories from the server, with the
        // basketball category at index 2.
        until(() -> pager.getAdapter().getCount() == 4);
        assertEquals(tabs.getString(R.string.hot_information), pager.getAdapter().getPageTitle(0));
        assertEquals(tabs.getString(R.string.football_recommond), pager.getAdapter().getPageTitle(1));
        assertEquals("篮球资讯", pager.getAdapter().getPageTitle(2));

        // Waits until all four child fragments exist before indexing into getFragments().
        until(() -> tabs.getChildFragmentManager().getFragments().size() == 4);
        FG_Hot_Information hot = (FG_Hot_Information) tabs.getChildFragmentManager().getFragments().get(0);
        ListView hotNews = (ListView) hot.getView().findViewById(R.id.lv_hot_listview);
        until(() -> hotNews.getAdapter().getCount() > 0);
        BN_HomeBanner first = (BN_HomeBanner) hotNews.getAdapter().getItem(0);
        // performItemClick with a null view and id 0 still runs the list's item click listener for
        // position 0.
        hotNews.performItemClick(null, 0, 0);
        assertOpensNews(hot, "#/news/detail/" + first.getId());

        // Casts child fragment 2 to FG_Information_List, which relies on getFragments() keeping
        // the pager's order.
        FG_Information_List nba = (FG_Information_List) tabs.getChildFragmentManager().getFragments().get(2);
        until(() -> nba.getView() != null);
        ListView nbaNews = (ListView) nba.getView().findViewById(R.id.lv_refresh);
        until(() -> rows(nbaNews).size() > 0);
        // Row 0 of the category list must open the detail page for that same row's news id.
        BN_HomeBanner news = (BN_HomeBanner) rows(nbaNews).get(0);
        tapRow(nbaNews, 0);
        assertOpensNews(nba, "#/news/detail/" + news.getId());
    }

    @Test
    public void categoriesFailingLeaveTheTwoFixedTabs() throws Exception {
        Field domain = NetworkApi.class.getDeclaredField("newsDomain");
        domain.setAccessible(true);
        Object served = domain.get(null);
        // newsDomain is a private static field; the loopback address on port 1 is expected to
        // refuse the connection, so the categories request fails.
        domain.set(null, "http://127.0.0.1:1/");
        try {
            FG_InformationTab tabs = open(push("{\"type\":\"16\"}"));
            ViewPager pager = (ViewPager) tabs.getView().findViewById(R.id.mViewPager);
            // With the request failing, only two pages remain, and page 1 is still the football
            // tab.
            until(() -> pager.getAdapter().getCount() == 2);
            assertEquals(tabs.getString(R.string.football_recommond), pager.getAdapter().getPageTitle(1));
        } finally {
            // Restored in finally, so later tests use the served domain even when an assertion
            // fails.
            domain.set(null, served);
        }
    }

    @Test
    public void recommendTabShowsExpertPicksByIssue() throws Exception {
        // The tab is opened directly through the container with an empty third argument, not
        // through a push.
        FG_RecommondFootball tab = open(AC_ContainFGBase.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), FG_RecommondFootball.class.getName(), ""));
        until(() -> child(tab, R.id.ll_content_webview) != null);
        FG_QdNewList picks = child(tab, R.id.ll_content_webview);
        until(() -> picks.getView() != null);
        ListView list = (ListView) picks.getView().findViewById(R.id.lv_refresh);
        // The previous-issue control sits inside the list and loads after it, so the test polls
        // until the control exists and is enabled.
        until(() -> list.findViewById(R.id.ll_pre_issue) != null && list.findViewById(R.id.ll_pre_issue).isEnabled());
        TextView issue = (TextView) list.findViewById(R.id.tv_current_issue);
        until(() -> rows(list).size() > 0);
        // The current issue text is saved and the previous issue is requested. The wait ends only
        // when the label has changed and rows have loaded again.
        String shown = issue.getText().toString();
        list.findViewById(R.id.ll_pre_issue).performClick();
        until(() -> !issue.getText().toString().equals(shown) && rows(list).size() > 0);

        // a pick's pill is the pick (胜 平 负), its 推荐理由 the expert's reason, hit or miss as the result falls in the pick
        for (int i = 0; i < rows(list).size(); i++) {
            // Each row is built from the adapter at header count plus i, because adapter positions
            // include headers and rows() does not.
            View row = list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
            String pick = ((TextView) row.findViewById(R.id.tv_game_result)).getText().toString();
            // The pick must be one or more of 胜, 平 and 负 separated by commas, for example 胜,平.
            assertTrue(pick, pick.matches("[胜平负](,[胜平负])*"));
            assertEquals(View.VISIBLE, row.findViewById(R.id.ll_hits).getVisibility());
            // tv_hit_result must hold more than pick characters and commas.
            assertFalse(((TextView) row.findViewById(R.id.tv_hit_result)).getText().toString().matches("[胜平负,]*"));
            String result = ((TextView) row.findViewById(R.id.tv_game_type_result)).getText().toString();
            // Only rows with state 2 are checked for the icon. It must be zx_ttkz1 when the pick
            // contains the result, for example pick 胜,平 with result 平, and zx_ttkz2 otherwise.
            if (((BN_Qd_Value) rows(list).get(i)).getState() == 2) {
                assertEquals(pick.contains(result) ? R.drawable.zx_ttkz1 : R.drawable.zx_ttkz2,
                        shadowOf(((ImageView) row.findViewById(R.id.iv_result)).getDrawable()).getCreatedFromResId());
            }
        }

        // a pick's related news opens its detail page
        for (int i = 0; i < rows(list).size(); i++) {
            // Stops at the first pick that has related news, once its first news opens; if no pick
            // has any, the AssertionError below fails the test.
            BN_Qd_Value pick = (BN_Qd_Value) rows(list).get(i);
            if (pick.getNewses() != null && !pick.getNewses().isEmpty()) {
                View row = list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
                ListView related = (ListView) row.findViewById(R.id.lv_news);
                related.performItemClick(null, 0, 0);
                assertOpensNews(picks, "#/news/detail/" + pick.getNewses().get(0).getId());
                return;
            }
        }
        throw new AssertionError("no pick with related news");
    }
}
