/*
 * Exercises pull-to-refresh and load-more for an XListView wrapped in a PullRefreshLayout, and for
 * an XScrollView tied to the same layout. Every test starts from a 40-row list whose listener
 * records "refresh" and "more" into one shared list, so each assertion compares the whole call
 * sequence. Touch gestures are synthesized as one down, ten moves and one up. After each gesture
 * the main looper is idled for two seconds so that animations and posted callbacks finish.
 */
package com.common.android.library_common.util_common.view.xpull2refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PullRefreshListTest {

    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private PullRefreshLayout refreshLayout;
    private XListView list;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        refreshLayout = new PullRefreshLayout(activity);
        list = new XListView(activity);
        refreshLayout.addView(list);
        activity.setContentView(refreshLayout);
        // The list is tied to the outer layout so that its own refresh can switch the layout's
        // refreshing state, which the first test checks.
        list.setPullRefreshLayout(refreshLayout);
        list.setPullLoadEnable(true);
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            rows.add("row " + i);
        }
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Sends a vertical drag at x = 50 in ten equal steps, one every 10 ms. For a drag from 10 to
     * 900 the moves go 99, 188 and so on up to 900, and ACTION_UP follows at 120 ms.
     */
    private void drag(View target, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            float y = fromY + (toY - fromY) * i / 10;
            target.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
        idle();
    }

    /**
     * The footer sits at the adapter's last position, after the 40 rows, so it is fetched as that
     * view.
     */
    private TextView footer() {
        return (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    @Test
    public void pullingDownAtTheTopRefreshes() {
        drag(refreshLayout, 10, 900);
        assertTrue(refreshLayout.isRefreshing());
        refreshLayout.setRefreshing(false);
        refreshLayout.setPullDataEnable(false);
        drag(refreshLayout, 10, 900);
        assertFalse(refreshLayout.isRefreshing());

        // 列表自己的下拉刷新：回调页面并让外层显示刷新中
        list.setPullRefreshEnable(true);
        // A 50 px pull is too short to trigger a refresh; the 890 px pull below is long enough.
        drag(list, 10, 60);
        assertEquals("[]", calls.toString());
        drag(list, 10, 900);
        assertEquals("[refresh]", calls.toString());
        assertTrue(refreshLayout.isRefreshing());
    }

    @Test
    public void footerLoadsMoreOnceUntilStoppedAndNotAfterTheEnd() {
        footer().performClick();
        // This second click lands while a load is in progress, so it must be ignored.
        footer().performClick();
        assertEquals("[more]", calls.toString());
        assertEquals("加载中…", footer().getText().toString());

        list.stopLoadMore();
        footer().performClick();
        list.stopLoadMore();
        // Once loading has stopped and the list is flagged as having no more data, the footer
        // ignores clicks and shows its end text.
        list.setNoMoreData(true);
        footer().performClick();
        assertEquals("[more, more]", calls.toString());
        assertEquals("没有更多了", footer().getText().toString());
    }

    @Test
    public void scrollingToTheBottomLoadsMoreWhenAutoLoadIsOn() {
        list.setSelection(39);
        idle();
        assertEquals("[]", calls.toString());
        list.setAutoLoadEnable(true);
        // Going back to the top first makes the next jump, to position 40 (the footer after the 40
        // rows), a fresh move to the end made with auto-load on.
        list.setSelection(0);
        idle();
        list.setSelection(40);
        idle();
        assertEquals("[more]", calls.toString());
    }

    @Test
    public void scrollViewLoadsMoreFromItsFooterAndStopsRefreshing() {
        XScrollView scroll = new XScrollView(activity);
        scroll.addView(new View(activity), new android.widget.FrameLayout.LayoutParams(-1, 3000));
        // The view is built in code, so the inflation callback is called directly. Afterwards its
        // first child is a column with the header text first and the footer last.
        scroll.onFinishInflate();
        scroll.setPullRefreshLayout(refreshLayout);
        scroll.setPullLoadEnable(true);
        scroll.setIXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });
        ViewGroup column = (ViewGroup) scroll.getChildAt(0);
        View footer = column.getChildAt(column.getChildCount() - 1);
        // Of the three footer clicks, only the first counts: the second comes while loading, and
        // the third comes after no-more-data is set.
        footer.performClick();
        footer.performClick();
        scroll.stopLoadMore();
        scroll.setNoMoreData(true);
        footer.performClick();
        assertEquals("[more]", calls.toString());

        refreshLayout.setRefreshing(true);
        // Stopping the refresh also clears the outer layout's refreshing state and puts the given
        // time into the header text.
        scroll.stopRefresh("12:00");
        assertFalse(refreshLayout.isRefreshing());
        assertEquals("上次更新：12:00", ((TextView) column.getChildAt(0)).getText().toString());
    }
}
