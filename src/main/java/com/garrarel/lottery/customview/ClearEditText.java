/*
 * EditText that keeps a clear icon in its right compound drawable slot and toggles it from two
 * triggers: text changes while focused, and focus changes. A touch release inside the right
 * drawable area empties the text. While the field is focused, that change fires the text watcher,
 * which then hides the icon. The icon comes from a right drawable set in XML if there is one, and
 * otherwise from a bundled resource.
 */
package com.garrarel.lottery.customview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.garrarel.lottery.R;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends EditText {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of getCompoundDrawables is the right drawable, so a right drawable set in XML
        // becomes the clear icon.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.icon_edit_clear);
        }
        // setCompoundDrawables uses each drawable's existing bounds, so they are set to the
        // intrinsic size before first use.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Start with the icon removed. It appears only once the field is focused and has text.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The focus check stops text set in code on an unfocused field from showing the
                // icon.
                if (hasFocus()) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // On gaining focus the icon shows only if there is text, and losing focus always removes
        // it.
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on ACTION_UP and only while the icon is displayed, since the right slot is
        // null when the icon is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            float x = event.getX();
            // The hit zone is the band between the total right padding, which includes the
            // drawable and its padding, and the plain right padding. For example, width 300, total
            // right padding 50 and right padding 10 give a zone from x 250 to 290, with both ends
            // excluded.
            if (x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight()) {
                setText("");
            }
        }
        // The event is still passed on, so normal cursor placement and focus handling also run on
        // the same tap.
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept as they are. Only the right slot is swapped
        // between clearDrawable and null.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
