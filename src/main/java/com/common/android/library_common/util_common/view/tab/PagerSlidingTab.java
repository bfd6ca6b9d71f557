/*
 * Horizontal tab strip bound to a ViewPager. setViewPager registers a page listener and calls
 * notifyDataSetChanged, which rebuilds one TextView per adapter page inside a single horizontal
 * LinearLayout. Clicking a tab sets the pager's current item; the pager's onPageSelected then
 * records currentPosition, restyles every tab, scrolls the strip to centre the selected tab, and
 * redraws so onDraw paints the indicator bar beneath it. Each style setter stores its value and
 * restyles or invalidates at once, so setters work before or after binding.
 */
package com.common.android.library_common.util_common.view.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 跟随 ViewPager 的标签栏：标签文字取自适配器的 getPageTitle，点击标签切换页面，
 * 页面切换时选中标签变色、下方指示条移到选中标签下。
 */
public class PagerSlidingTab extends HorizontalScrollView {

    /**
     * The only child of this scroll view. Its children are the tab TextViews in page order, so
     * child i is page i's tab.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * Index of the highlighted tab. It is set from the pager in notifyDataSetChanged and
     * onPageSelected, never directly by a click.
     */
    private int currentPosition;

    private int textColor = Color.DKGRAY;
    private int selectedTextColor = Color.BLACK;
    private int indicatorColor = Color.BLACK;
    /**
     * These pixel sizes are computed from density in the constructor and replaced by the px
     * setters.
     */
    private int indicatorHeight;
    private int tabPadding;
    private int textSize;
    private Typeface typeface;
    private int typefaceStyle = Typeface.NORMAL;
    private boolean selectTabBg;
    private int selectTabBgRes;

    /**
     * Kept in a field so setViewPager can remove it from a previous pager before adding it to a
     * new one.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            updateTabStyles();
            scrollToTab(position);
            invalidate();
        }
    };

    public PagerSlidingTab(Context context) {
        this(context, null);
    }

    public PagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the weighted tabs across the full width when they fit.
        // setWillNotDraw(false) is needed for onDraw to run at all, because a ViewGroup skips its
        // own drawing by default.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * density);
        tabPadding = (int) (12 * density);
        // 14 sp is converted to px once, here, so it reflects the font scale in effect at
        // construction. updateTabStyles later applies it as COMPLEX_UNIT_PX.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        // Detaching from the old pager stops it from still driving this strip after rebinding.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * 按适配器当前的页面重建标签
     */
    public void notifyDataSetChanged() {
        // Tabs are cleared first, so a null pager or adapter leaves an empty strip rather than
        // stale titles.
        tabsContainer.removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // Copied into a final local so each click listener captures its own page: the third
            // tab's listener selects page 2.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setFocusable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
            // WRAP_CONTENT width with weight 1 makes the tabs share any leftover width equally.
            // When the titles are wider than the strip, it scrolls instead.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        // Syncs the highlight with the pager directly, because onPageSelected does not fire for
        // the page already showing.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    /**
     * 切换到第 position 页
     */
    public void selectTab(int position) {
        if (pager != null) {
            pager.setCurrentItem(position);
        }
    }

    /**
     * Reapplies padding, size, typeface and colour to every tab. Backgrounds are changed only
     * while the selected-background option is on and a resource is set.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // The cast holds because notifyDataSetChanged adds only TextViews to the container.
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTypeface(typeface, typefaceStyle);
            boolean selected = i == currentPosition;
            tab.setTextColor(selected ? selectedTextColor : textColor);
            if (selectTabBg && selectTabBgRes != 0) {
                if (selected) {
                    tab.setBackgroundResource(selectTabBgRes);
                } else {
                    tab.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
    }

    private void scrollToTab(int position) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls to the tab's left minus half the free width, which centres the tab. For a
            // 1080-wide strip and a 200-wide tab at left 900: 900 - 440 = 460. smoothScrollTo
            // clamps targets past either end.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        // With no tab at currentPosition, as in an empty strip, or a non-positive height, no bar
        // is drawn.
        if (tab == null || indicatorHeight <= 0) {
            return;
        }
        indicatorPaint.setColor(indicatorColor);
        int height = getHeight();
        // The bar spans the selected tab's edges along the strip's bottom. It uses content
        // coordinates, so it moves with the scrolled tabs.
        canvas.drawRect(tab.getLeft(), height - indicatorHeight, tab.getRight(), height, indicatorPaint);
    }

    public void setTextColor(int color) {
        this.textColor = color;
        updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        // The resource is resolved to a colour int once, here; only the int is kept.
        setTextColor(getResources().getColor(resId));
    }

    public void setTabSelectedTextColorResource(int resId) {
        this.selectedTextColor = getResources().getColor(resId);
        updateTabStyles();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    /**
     * Zero or a negative value hides the bar, per the check in onDraw.
     */
    public void setIndicatorHeight(int heightPx) {
        this.indicatorHeight = heightPx;
        invalidate();
    }

    /**
     * @param paddingPx 每个标签左右的内边距
     */
    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPadding = paddingPx;
        updateTabStyles();
    }

    /**
     * @param textSizePx 文字大小（像素）
     */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        this.typefaceStyle = style;
        updateTabStyles();
    }

    /**
     * 是否给选中的标签加背景（背景由 setSelectTabBgRes 指定）
     */
    public void setSelectTabBg(boolean selectTabBg) {
        this.selectTabBg = selectTabBg;
        updateTabStyles();
    }

    public void setSelectTabBgRes(int resId) {
        this.selectTabBgRes = resId;
        updateTabStyles();
    }
}
