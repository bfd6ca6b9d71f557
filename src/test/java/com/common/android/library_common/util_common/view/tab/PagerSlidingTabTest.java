/*
 * Checks that PagerSlidingTab mirrors a ViewPager's adapter as a strip of title tabs and keeps the
 * two in step. Tapping a tab moves the pager and recolors the tabs, selectTab moves the pager
 * directly, and notifying a data change adds a tab for a new title. The tab and the pager are
 * built in code and placed in a plain activity, and the adapter serves blank views with titles
 * from a mutable list.
 */
package com.common.android.library_common.util_common.view.tab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagerSlidingTabTest {

    /**
     * Minimal adapter that serves one blank View per title; the title list is mutable so the test
     * can add a page later.
     */
    static class TitledPages extends PagerAdapter {
        final List<String> titles = new ArrayList<>(Arrays.asList("全部", "足球", "篮球"));

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = new View(container.getContext());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Test
    public void tabsFollowThePagerAndSwitchIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        PagerSlidingTab tabs = new PagerSlidingTab(activity);
        ViewPager pager = new ViewPager(activity);
        pager.setId(1);
        root.addView(tabs, new LinearLayout.LayoutParams(-1, 100));
        root.addView(pager, new LinearLayout.LayoutParams(-1, 400));
        activity.setContentView(root);
        TitledPages pages = new TitledPages();
        pager.setAdapter(pages);
        tabs.setViewPager(pager);
        tabs.setTextColor(Color.GRAY);
        tabs.setTabSelectedTextColorResource(android.R.color.black);
        // The tab views live in the tab strip's first child, one TextView per page title, in page
        // order.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);

        assertEquals(3, strip.getChildCount());
        assertEquals("足球", ((TextView) strip.getChildAt(1)).getText().toString());
        strip.getChildAt(2).performClick();
        // Runs whatever the click posted to the main looper before the pager index and the colors
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Color.BLACK, ((TextView) strip.getChildAt(2)).getCurrentTextColor());
        assertEquals(Color.GRAY, ((TextView) strip.getChildAt(0)).getCurrentTextColor());

        pager.setCurrentItem(0);
        // There is no idle here: the pager index must follow selectTab at once, even after the
        // pager was sent back to item 0.
        tabs.selectTab(1);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.BLACK, ((TextView) strip.getChildAt(1)).getCurrentTextColor());

        pages.titles.add("竞彩");
        pages.notifyDataSetChanged();
        // Both notifications are needed: the adapter's for the pager, then the tab's so it
        // rebuilds its strip with the fourth title.
        tabs.notifyDataSetChanged();
        assertEquals("竞彩", ((TextView) strip.getChildAt(3)).getText().toString());
    }
}
