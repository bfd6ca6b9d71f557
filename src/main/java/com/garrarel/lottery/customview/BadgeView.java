/*
 * Badge TextView that, at construction, replaces the target view in its parent with a new
 * FrameLayout holding the target and the badge, so the badge can sit over the target. The badge
 * starts hidden. setBadgePosition only records a position, while show() turns that position into
 * FrameLayout gravity and makes the badge visible, and hide() sets it back to GONE. Calling
 * setBadgePosition after show() has no visible effect until show() runs again.
 */
package com.garrarel.lottery.customview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 贴在目标视图角上的角标（如未读数）。目标视图被放进一个 FrameLayout，角标叠在其上。
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private int badgePosition = POSITION_TOP_RIGHT;

    public BadgeView(Context context, View target) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(10);
        // Hidden until show() is called.
        setVisibility(View.GONE);
        // The target must already have a parent when this runs, since attachTo casts and uses
        // target.getParent().
        attachTo(target);
    }

    private void attachTo(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        // The index and layout params are captured before removal so that the container takes the
        // target's exact slot and size in the parent.
        int index = parent.indexOfChild(target);
        // The target must leave its parent first, because adding a view that still has a parent
        // throws IllegalStateException.
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, targetParams);
        // The target is added before the badge, so the badge is drawn on top of it.
        container.addView(target);
        container.addView(this);
    }

    public void setBadgePosition(int position) {
        this.badgePosition = position;
    }

    public void show() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Any value outside the five constants falls to the default and lands at top right, the
        // same as POSITION_TOP_RIGHT.
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                params.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                break;
            default:
                params.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
        }
        setLayoutParams(params);
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
