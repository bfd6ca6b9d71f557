/*
 * Opens FG_Find_New in the container through the GodTests helpers and taps each entry, checking
 * the fragment or url of the intent it starts.
 */
package com.garrarel.lottery.activity.god;

import static com.garrarel.lottery.activity.god.GodTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.tab.FG_DrawNumber_List;
import com.garrarel.lottery.activity.tab.FG_Find_New;
import com.garrarel.lottery.activity.tab.FG_InformationTab;
import com.garrarel.lottery.activity.tab.FG_Trend_Chart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J49 the Find tab: each entry opens its screen or H5 page; the SSQ entry only for app type 3 on channel "mi". */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

    @Test
    public void entriesOpenTheirScreens() {
        AC_ContainFGBase find = open(FG_Find_New.class, null);
        // Under this test's configuration the SSQ row and its divider are both gone.
        assertEquals(View.GONE, find.findViewById(R.id.ll_ssq).getVisibility());
        assertEquals(View.GONE, find.findViewById(R.id.view_ssq).getVisibility());

        // Each click starts an intent that next() takes from the host; screen() gives its fragment
        // class name.
        click(find.findViewById(R.id.ll_hot_zx));
        assertEquals(FG_InformationTab.class.getName(), screen(next(find)));
        click(find.findViewById(R.id.ll_newest_prize));
        assertEquals(FG_DrawNumber_List.class.getName(), screen(next(find)));
        click(find.findViewById(R.id.ll_chart));
        assertEquals(FG_Trend_Chart.class.getName(), screen(next(find)));
        click(find.findViewById(R.id.ll_activities));
        // The activities entry opens an H5 page on the local server.
        assertTrue(args(next(find)).getString("url").startsWith("http://127.0.0.1:18480/"));
    }
}
