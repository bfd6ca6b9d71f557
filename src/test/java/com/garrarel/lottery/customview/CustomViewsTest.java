/*
 * Exercises the app's custom input views inside a fresh activity whose content is a LinearLayout
 * root, which setUp rebuilds before each test. Each test feeds a view touches, text or clicks
 * directly and checks what it then shows: the clear icon of ClearEditText, the decimal limit of
 * DecimalInputFilter, the callback order of KeyBoardView and the way BadgeView wraps its target.
 */
package com.garrarel.lottery.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    private Activity activity;
    private LinearLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new LinearLayout(activity);
        activity.setContentView(root);
    }

    @Test
    public void clearEditTextShowsItsIconWhenFocusedWithTextAndClearsOnTap() {
        ClearEditText edit = new ClearEditText(activity);
        root.addView(edit, new LinearLayout.LayoutParams(400, 100));
        edit.setText("138");
        // Index 2 of getCompoundDrawables is the right-hand drawable; having text alone does not
        // show it, and focus is needed as well.
        assertNull(edit.getCompoundDrawables()[2]);
        edit.requestFocus();
        assertNotNull(edit.getCompoundDrawables()[2]);
        // The explicit layout gives the view its 400 by 100 bounds, which the touch positions
        // below rely on.
        edit.layout(0, 0, 400, 100);

        long t = SystemClock.uptimeMillis();
        // x sits five pixels inside the right padding edge, where the icon lies; with a right
        // padding of 10 it would be 385.
        float x = 400 - edit.getPaddingRight() - 5;
        edit.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        edit.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 50, 0));
        // A tap at x 100 lies outside the icon, so the text stays.
        assertEquals("138", edit.getText().toString());
        edit.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        edit.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 50, 0));
        // A tap on the icon clears the text, and with no text left the icon is hidden again.
        assertEquals("", edit.getText().toString());
        assertNull(edit.getCompoundDrawables()[2]);
    }

    @Test
    public void decimalFilterKeepsTwoDecimals() {
        EditText edit = new EditText(activity);
        edit.setFilters(new InputFilter[]{new DecimalInputFilter()});
        edit.setText("12.3");
        edit.append("4");
        edit.append("5");
        // "12.3" takes "4" to make "12.34", but the "5" would be a third decimal and is rejected.
        assertEquals("12.34", edit.getText().toString());
        edit.getText().insert(0, "9");
        // A digit inserted before the point only grows the integer part, so it is kept.
        assertEquals("912.34", edit.getText().toString());
        edit.setText("8");
        edit.append(".999");
        // Appending ".999" to "8" would give three decimals; the result stays "8".
        assertEquals("8", edit.getText().toString());
    }

    @Test
    public void keyBoardTypesDigitsDeleteAndConfirmOrX() {
        // Each callback adds its own token, so the whole order is checked by one string comparison
        // at the end.
        final List<String> keys = new ArrayList<>();
        KeyBoardView keyboard = new KeyBoardView(activity);
        keyboard.setListener(new KeyBoardView.KeyBoardListener() {
            @Override
            public void onDigit(int digit) {
                keys.add(String.valueOf(digit));
            }

            @Override
            public void onBackspace() {
                keys.add("del");
            }

            @Override
            public void onConfirm() {
                keys.add("ok");
            }

            @Override
            public void onXKey() {
                keys.add("X");
            }
        });
        // The last two labels are the delete and confirm keys, expected as "del" and "ok".
        for (String label : new String[]{"1", "5", "9", "0", "删除", "确定"}) {
            key(keyboard, label).performClick();
        }
        // The X key is looked up only after switching to the ID card type.
        keyboard.setKeyBoardType(KeyBoardView.TYPE_ID_CARD);
        key(keyboard, "X").performClick();
        assertEquals("[1, 5, 9, 0, del, ok, X]", keys.toString());
    }

    /**
     * Finds a key by walking each row as a ViewGroup and each cell as a TextView and returning the
     * first cell whose text equals label. A child of another type would throw ClassCastException;
     * no match fails the test with an AssertionError naming the label.
     */
    private static View key(ViewGroup keyboard, String label) {
        for (int r = 0; r < keyboard.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) keyboard.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                if (label.equals(((TextView) row.getChildAt(c)).getText().toString())) {
                    return row.getChildAt(c);
                }
            }
        }
        throw new AssertionError(label);
    }

    @Test
    public void badgeShowsACountOverItsTarget() {
        FrameLayout messageBox = new FrameLayout(activity);
        root.addView(messageBox);
        // Creating the badge puts a new container where the target was: the container sits in
        // root, holds the target, and has the badge as its second child, index 1.
        BadgeView badge = new BadgeView(activity, messageBox);
        ViewGroup container = (ViewGroup) messageBox.getParent();
        assertSame(root, container.getParent());
        assertSame(badge, container.getChildAt(1));
        // A new badge stays hidden until show() is called.
        assertEquals(View.GONE, badge.getVisibility());

        badge.setText("3");
        badge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        badge.show();
        assertTrue(badge.isShown());
        assertEquals("3", badge.getText().toString());
        badge.hide();
        assertEquals(View.GONE, badge.getVisibility());
    }
}
