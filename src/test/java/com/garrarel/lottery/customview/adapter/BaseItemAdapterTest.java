/*
 * Checks BaseItemAdapter in a ListView with a minimal row. RowAdapter supplies the platform's
 * simple_list_item_1 layout and a RowHolder, and RowHolder_ViewBinding fills the holder's field
 * the way generated binding classes do, the row's root view being the TextView itself. The test
 * sets data, idles the main looper so the list lays out, then checks row text, item taps, reuse of
 * a row view and clearing with null.
 */
package com.garrarel.lottery.customview.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.Unbinder;

@RunWith(RobolectricTestRunner.class)
public class BaseItemAdapterTest {

    public static class RowHolder extends BaseViewHolder<String> {
        TextView text;

        @Override
        public void bindData(int position, String data) {
            // Shows the position before the data; row 1 holding "大乐透" reads "1:大乐透".
            text.setText(position + ":" + data);
        }
    }

    /** 与 ButterKnife 生成的绑定类同形 */
    public static class RowHolder_ViewBinding implements Unbinder {
        public RowHolder_ViewBinding(RowHolder target, View source) {
            // The cast holds because the root of simple_list_item_1 is a TextView.
            target.text = (TextView) source;
        }

        @Override
        public void unbind() {
        }
    }

    static class RowAdapter extends BaseItemAdapter<String> {
        RowAdapter(Context context) {
            super(context);
        }

        @Override
        protected BaseViewHolder createViewHolder(Context context) {
            // Each call gives a new holder, which the adapter binds to a newly inflated row.
            return new RowHolder();
        }

        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void rowsShowTheDataAndATapReportsItsItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        activity.setContentView(list);
        RowAdapter adapter = new RowAdapter(activity);
        list.setAdapter(adapter);
        final List<String> tapped = new ArrayList<>();
        // The listener looks the item up by position in the adapter's data, so a tap on row 2
        // reports the third item.
        list.setOnItemClickListener((parent, view, position, id) -> tapped.add(adapter.getData().get(position)));

        adapter.setData(new ArrayList<>(Arrays.asList("双色球", "大乐透", "福彩3D")));
        // Rows are laid out only once the main looper runs; before this the list may have no
        // children.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getChildCount());
        assertEquals("1:大乐透", ((TextView) list.getChildAt(1)).getText().toString());
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(Arrays.asList("福彩3D"), tapped);

        // 复用条目视图时沿用其持有者，只换数据
        View row = list.getChildAt(0);
        // Passing an existing row as the recycled view returns that same view, rebound with the
        // text of position 1.
        assertSame(row, adapter.getView(1, row, list));
        assertEquals("1:大乐透", ((TextView) row).getText().toString());

        adapter.setData(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
        // setData(null) empties the list, and getData then holds zero items, not null.
        assertEquals(0, adapter.getData().size());
    }
}
