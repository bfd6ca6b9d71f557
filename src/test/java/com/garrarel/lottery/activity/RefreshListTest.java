/*
 * Checks the paged list base through Page, a minimal subclass hosted by class name in the
 * container activity. Page logs every data request in asked as the base's pageIndex, positive for
 * a load-more and negated for a refresh, so [-1, 1, 2] reads as a refresh of page 1 then two
 * load-mores. The tests feed rows back with updateData, whose flag says whether they answer a
 * load-more. They then read the adapter, the empty panel and the tapped item.
 */
package com.garrarel.lottery.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AdapterBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The paged list base every list screen stands on: a refresh shows its page, loading more adds
 * pages until a short one ends the list, an empty refresh shows the empty panel, a tap hands the
 * row's item to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshListTest {

    /**
     * Public, static and with the default constructor, as the container builds the fragment from
     * its class name.
     */
    public static class Page extends FG_RefreshListview<String> {
        final List<Integer> asked = new ArrayList<Integer>();
        String tapped;

        @Override
        protected void initAdapter() {
            adapter = new AdapterBase<String>(getActivity()) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView row = new TextView(context);
                    row.setText(getItem(position));
                    return row;
                }
            };
        }

        @Override
        protected void requestData(boolean isLoadMore) {
            // Negating keeps the two kinds apart as long as pageIndex is above zero.
            asked.add(isLoadMore ? pageIndex : -pageIndex);
        }

        @Override
        protected void onItemClicked(String item) {
            tapped = item;
        }
    }

    /**
     * Builds n rows named prefix plus index, e.g. rows("p2-", 5) gives p2-0 to p2-4.
     */
    private static List<String> rows(String prefix, int n) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < n; i++) {
            rows.add(prefix + i);
        }
        return rows;
    }

    @Test
    public void pagesAddUpUntilAShortPage() {
        AC_ContainFGBase host = Robolectric.buildActivity(AC_ContainFGBase.class, AC_ContainFGBase.createIntent(
                RuntimeEnvironment.getApplication(), Page.class.getName(), "")).setup().get();
        Page page = (Page) host.getSupportFragmentManager().findFragmentById(com.common.android.library_common.R.id.fl_fragment_container);
        // Setting up the host already made the first refresh, logged as -1.
        assertEquals(Arrays.asList(-1), page.asked);

        // Two 20-row answers with the same p1- rows, then a 5-row one: the test expects 25 rows,
        // the page-1 rows once and the five p2- rows after them.
        page.updateData(rows("p1-", 20), false);
        page.onLoadMore();
        page.updateData(rows("p1-", 20), true);
        page.onLoadMore();
        page.updateData(rows("p2-", 5), true);
        assertEquals(Arrays.asList(-1, 1, 2), page.asked);
        assertEquals(25, page.adapter.getCount());
        assertEquals(View.GONE, page.ll_nothing.getVisibility());

        // Item positions count header views; data row 21 is the second row after the first 20, so
        // p2-1.
        page.lv_refresh.performItemClick(null, page.lv_refresh.getHeaderViewsCount() + 21, 0);
        assertEquals("p2-1", page.tapped);

        page.onRefresh();
        page.updateData(new ArrayList<String>(), false);
        // The refresh is logged fourth, as -1 again, and an empty answer to it brings up
        // ll_nothing.
        assertEquals(-1, (int) page.asked.get(3));
        assertEquals(View.VISIBLE, page.ll_nothing.getVisibility());
    }

    @Test
    public void aRefreshAfterTheLastPageLetsMorePagesLoad() {
        AC_ContainFGBase host = Robolectric.buildActivity(AC_ContainFGBase.class, AC_ContainFGBase.createIntent(
                RuntimeEnvironment.getApplication(), Page.class.getName(), "")).setup().get();
        Page page = (Page) host.getSupportFragmentManager().findFragmentById(com.common.android.library_common.R.id.fl_fragment_container);
        page.updateData(rows("p1-", 20), false);
        page.onLoadMore();
        page.updateData(rows("p2-", 5), true);

        page.onRefresh();
        page.updateData(rows("p1-", 20), false);
        // The last position of the list's own adapter is clicked as the load-more trigger; the
        // final 1 in asked shows that a refresh after the short page lets loading resume.
        ListAdapter rows = page.lv_refresh.getAdapter();
        rows.getView(rows.getCount() - 1, null, page.lv_refresh).performClick();
        assertEquals(Arrays.asList(-1, 1, -1, 1), page.asked);
    }
}
