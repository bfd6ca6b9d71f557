/*
 * Drives a banner fragment inside the shared fragment host activity through its visible cycle.
 * Showing a list of image URLs hides the placeholder and fills a looping pager that has a circle
 * indicator. The pager advances by itself once per scroll interval, and a tap on the page on
 * screen reaches the click listener with the real item index. An empty list brings the placeholder
 * back. Time moves only when the test idles the paused main looper, so each check follows an
 * explicit idle.
 */
package com.common.android.library_common.util_common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.common.android.library_autoscrollview.indicator.CircleIndicator;
import com.common.android.library_autoscrollview.indicator.RecyleAdapter;
import com.common.android.library_common.R;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FG_BannerBaseTest {

    /**
     * Subclass that is its own click listener and records each reported position, so the test can
     * read the taps back.
     */
    public static class BannerPage extends FG_BannerBase implements FG_BannerBase.OnBannerClickListener {
        final List<Integer> clicks = new ArrayList<>();

        @Override
        public void onBannerClick(int position) {
            clicks.add(position);
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void showsItemsScrollsByItselfAndReportsATap() {
        AC_ContainFGBase host = Robolectric.buildActivity(AC_ContainFGBase.class, AC_ContainFGBase.createIntent(
                RuntimeEnvironment.getApplication(), BannerPage.class.getName(), "")).setup().get();
        BannerPage page = (BannerPage) host.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        page.setOnBannerClickListener(page);
        page.showBanners(Arrays.asList("http://127.0.0.1:9/a.png", "http://127.0.0.1:9/b.png", "http://127.0.0.1:9/c.png"));
        idle(100);

        assertEquals(View.GONE, page.placeholderView.getVisibility());
        assertTrue(page.indicatorLayout.getPagerIndicator() instanceof CircleIndicator);
        ViewPager pager = (ViewPager) page.indicatorLayout.getChildAt(0);
        RecyleAdapter adapter = (RecyleAdapter) pager.getAdapter();
        assertEquals(3, adapter.getRealCount());
        // The adapter loops, so the pager's item index differs from the real index; the start item
        // maps to real item 0.
        int start = pager.getCurrentItem();
        assertEquals(0, adapter.getRealPosition(start));

        // The extra 50 ms covers the first auto-scroll tick; after that, each further interval
        // moves exactly one item.
        idle(page.scrollInterval + 50);
        assertEquals(start + 1, pager.getCurrentItem());
        idle(page.scrollInterval);
        assertEquals(start + 2, pager.getCurrentItem());

        // 非平滑翻页立即到位（Robolectric 不绘制，平滑滚动不会走完）
        pager.setCurrentItem(start + 4, false);
        idle(100);
        // Only the page whose left edge matches the pager's scroll offset is on screen. Starting
        // from real item 0, four steps through three items land on real item 1, which the click
        // must report.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertEquals(Collections.singletonList(1), page.clicks);

        page.showBanners(Collections.<String>emptyList());
        assertEquals(View.VISIBLE, page.placeholderView.getVisibility());
        assertEquals(View.GONE, page.getView().findViewById(R.id.rlScrlooView).getVisibility());
    }
}
