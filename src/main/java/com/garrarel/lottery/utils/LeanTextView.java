/*
 * Rotates the canvas about the view centre before TextView draws, so only the text turns; the
 * background and the layout bounds stay as they were laid out.
 */
package com.garrarel.lottery.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text is drawn turned by mDegrees about its centre (a slanted corner badge).
 */
public class LeanTextView extends TextView {

    private int mDegrees;

    public LeanTextView(Context context) {
        super(context);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Positive degrees turn the text clockwise, and invalidate makes the next draw use the new
     * angle; the default of 0 draws normally.
     */
    public void setmDegrees(int degrees) {
        mDegrees = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the rotation to this one draw.
        canvas.save();
        canvas.rotate(mDegrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
