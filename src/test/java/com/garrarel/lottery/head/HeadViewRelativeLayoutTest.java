/*
 * Drives HeadViewRelativeLayout inside a bare Robolectric activity and checks what reaches its
 * HeadViewEvent listener. setUp installs a dynamic proxy as that listener, so every callback is
 * recorded in events as its method name followed by its arguments, for example
 * "onMessageForward[<id>]". click performs a view click and then idles the main looper, and popup
 * menus are found afterwards as the application's latest PopupWindow. Each test compares the whole
 * events list, so the order and the number of callbacks are part of what is checked.
 */
package com.garrarel.lottery.head;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.BN_Lottery_Type;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeadViewRelativeLayoutTest {

    /**
     * Recorded callbacks in call order; a call with no arguments is recorded as its method name
     * alone.
     */
    private final List<String> events = new ArrayList<>();
    private HeadViewRelativeLayout head;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        head = new HeadViewRelativeLayout(activity);
        activity.setContentView(head);
        head.setHeadViewEvent((HeadViewRelativeLayout.HeadViewEvent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{HeadViewRelativeLayout.HeadViewEvent.class}, (proxy, method, args) -> {
                    // Arrays.toString gives "[x]" for one argument, which is why the expected
                    // strings append the id in brackets.
                    events.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    // The proxy returns null for every method, which fits callbacks that return
                    // void.
                    return null;
                }));
    }

    private void click(int id) {
        head.findViewById(id).performClick();
        // A click may post work to the main looper; idling runs that work before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 点击最近弹出的菜单中的第 index 项，返回各项文字 */
    private List<String> pickFromPopup(int index) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup list = (ViewGroup) popup.getContentView().findViewById(R.id.layout_viewflowlist);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_viewflow_name)).getText().toString());
        }
        // The texts are read before the click, so the returned list shows what the popup offered.
        list.getChildAt(index).performClick();
        return texts;
    }

    @Test
    public void titleBackRightButtonsReachThePage() {
        head.setTitle("开奖公告");
        head.setCustomText("帮助");
        head.setImageBtn(R.drawable.icon_head_more);
        click(R.id.iv_head_back);
        click(R.id.tv_head_custom_text);
        click(R.id.iv_head_avator);
        // Hidden only after the clicks, so the avatar button has already reported onAvatorEvent.
        head.setRightViewVisibility(View.GONE);

        assertEquals("开奖公告", ((TextView) head.findViewById(R.id.tv_head_title)).getText().toString());
        assertEquals(Arrays.asList("onBackEvent", "onCustomTextEvent", "onAvatorEvent"), events);
        assertEquals(View.GONE, head.findViewById(R.id.iv_head_avator).getVisibility());
    }

    /** 点开下拉标题，返回弹出的玩法网格 */
    private GridView openTypeGrid() {
        click(R.id.ll_head_slide_down);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (GridView) popup.getContentView().findViewById(R.id.gv_head_types);
    }

    @Test
    public void slideDownTitleSwitchesPlayTypeAndForwardsIt() {
        // Items are string resource ids written as decimal strings; the title shows the resolved
        // text and the first item starts out selected.
        head.setSlideDownItems(Arrays.asList(String.valueOf(R.string.keyboard_confirm),
                String.valueOf(R.string.keyboard_delete)));
        TextView slideTitle = (TextView) head.findViewById(R.id.tv_head_slide_down);
        assertEquals("确定", slideTitle.getText().toString());
        assertEquals(R.string.keyboard_confirm, head.getSelectedId());

        GridView grid = openTypeGrid();
        BN_Lottery_Type second = (BN_Lottery_Type) grid.getAdapter().getItem(1);
        assertEquals("删除", second.getTypeName());
        assertTrue(((BN_Lottery_Type) grid.getAdapter().getItem(0)).isSelected());
        // Position 1 with id 1 and no view, as a tap on the second cell would report it.
        grid.performItemClick(null, 1, 1);

        assertEquals("删除", slideTitle.getText().toString());
        assertEquals(R.string.keyboard_delete, head.getSelectedId());
        // Switching type forwards exactly one call, carrying the new id.
        assertEquals(Collections.singletonList("onMessageForward[" + R.string.keyboard_delete + "]"), events);
    }

    @Test
    public void kuai3PlayTypesShowTheirPrize() {
        List<BN_Lottery_Type> types = new ArrayList<>();
        for (int id : new int[]{R.string.kuai3_type_1, R.string.kuai3_type_2}) {
            BN_Lottery_Type type = new BN_Lottery_Type();
            type.setTypeId(id);
            type.setTypeName(head.getResources().getString(id));
            // types.size() is read before add, giving "奖金0" and then "奖金1".
            type.setPrize("奖金" + types.size());
            types.add(type);
        }
        head.setKuai3SlideDownItems(types);
        GridView grid = openTypeGrid();
        // Builds the cell for position 1 straight from the adapter to read its prize text.
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("奖金1", ((TextView) cell.findViewById(R.id.tv_prize)).getText().toString());
        grid.performItemClick(null, 1, 1);
        // Clicking marks the caller's own BN_Lottery_Type object selected, so the layout works on
        // the instances it was given.
        assertTrue(types.get(1).isSelected());
        assertEquals(Collections.singletonList("onMessageForward[" + R.string.kuai3_type_2 + "]"), events);
    }

    @Test
    public void moreButtonShowsMenuItemsOrReportsItself() {
        head.setMoreItemVisible(View.VISIBLE);
        // With no menu items set yet, the more button reports onMoreBtnEvent instead of opening a
        // menu.
        click(R.id.iv_head_more);
        // Wrapped in an ArrayList because singletonList cannot grow and the next line appends
        // through the getter.
        head.setMenuDonwItems(new ArrayList<>(Collections.singletonList(String.valueOf(R.string.message_list))));
        head.getMenuDonwItems().add(String.valueOf(R.string.xlist_footer_more));
        click(R.id.iv_head_more);
        // Both resource ids show as their text, and picking index 0 forwards the message_list id.
        assertEquals(Arrays.asList("消息", "查看更多"), pickFromPopup(0));

        assertEquals(Arrays.asList("onMoreBtnEvent", "onMessageForward[" + R.string.message_list + "]"), events);
    }
}
