/*
 * Builds a dropdown PopupWindow of lottery types. Each type arrives as a decimal string; it is
 * parsed into an int that serves both as the string resource id of the row's label and as the
 * value passed to OnLotteryTypeSelectListener when the row is tapped. Both data constructors store
 * their arguments and build all rows at once, while the View constructor skips building. The
 * compact flag selects smaller uniform text and a narrower popup; the full layout highlights the
 * row equal to selectedValue.
 */
package com.garrarel.lottery.head;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.garrarel.lottery.R;

import java.util.ArrayList;
import java.util.List;

public class LotteryTypePopup extends PopupWindow {

    private List<String> items = new ArrayList<>();

    private Context context;

    private OnLotteryTypeSelectListener listener;

    private int screenWidth;
    private int popupWidth;

    /**
     * When true, every row uses color_01 at 15sp and the popup is 129dp wide; otherwise rows are
     * 18sp, only the selected row gets color_01, and the width is 169dp.
     */
    private boolean compact;

    /** 选中的类型，与其它类型以不同颜色显示 */
    private int selectedValue;

    /**
     * Leaves selectedValue at 0, so in non-compact mode only an item whose parsed value is 0 would
     * be highlighted.
     */
    public LotteryTypePopup(Context context, List<String> items, OnLotteryTypeSelectListener l, boolean compact){
        this.compact = compact;
        this.context = context;
        this.items = items;
        this.listener = l;

        buildPopup();
    }

    /**
     * selectedValue is compared against the rows only when compact is false.
     */
    public LotteryTypePopup(Context context, List<String> items, OnLotteryTypeSelectListener l, boolean compact, int selectedValue) {
        this.compact = compact;
        this.context = context;
        this.items = items;
        this.listener = l;
        this.selectedValue = selectedValue;

        buildPopup();
    }

    /**
     * Wraps a ready-made view; items, context and listener stay unset and buildPopup is not run,
     * so this instance has no rows.
     */
    public LotteryTypePopup(View contentView) {
        super(contentView);
    }

    public void buildPopup(){
        // With null or empty items nothing is inflated and no content view or size is set.
        if (items == null || items.size() == 0){ return; }

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_viewflow_lottery_type, null);
        View popupLayout = contentView.findViewById(R.id.layout_viewflowlist);

        popupLayout.setBackgroundDrawable(ShapeHelper.createRoundedDrawable(
                context,
                ShapeHelper.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_05),
                context.getResources().getColor(R.color.color_05),
                0.0f,
                5.0f
        ));

        View itemLayout;
        TextView tv;

        for (int i = 0; i < items.size(); i ++) {

            // Every item must be a plain decimal integer string, or parseInt throws
            // NumberFormatException and the popup is never finished; the value is final so the
            // click listener can capture it.
            final int itemValue = Integer.parseInt(items.get(i));

            itemLayout = LayoutInflater.from(context).inflate(R.layout.item_viewflow_lottery_type, null);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before notifying, so the listener runs with the popup already
                    // closed; the listener must be non-null or the tap throws.
                    LotteryTypePopup.this.dismiss();
                    listener.onSelect(itemValue);
                }
            });

            tv = (TextView) itemLayout.findViewById(R.id.tv_viewflow_name);

            if(compact) {
                tv.setTextColor(context.getResources().getColor(R.color.color_01));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                if(itemValue == selectedValue) {
                    tv.setTextColor(context.getResources().getColor(R.color.color_01));
                } else {
                    tv.setTextColor(context.getResources().getColor(R.color.color_03));
                }
            }

            // bindLabel and setText(int) both treat itemValue as a string resource id, so an item
            // that is not a valid string id throws Resources.NotFoundException.
            bindLabel(itemValue, tv);

            tv.setText(itemValue);

            ((LinearLayout) popupLayout).addView(itemLayout);
        }

        // The context is cast to Activity, so any other kind of Context throws ClassCastException
        // here.
        screenWidth = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
        if(compact) {
            // Widths are given in dp and scaled by display density: at density 2.0 this gives 258
            // px here and 338 px in the non-compact branch.
            popupWidth = (int) (129 * ScreenUtil.getDensity(context));
        } else {
            popupWidth = (int) (169 * ScreenUtil.getDensity(context));
        }

        setContentView(contentView);
        setWidth(popupWidth);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // Fully transparent, so only the content layout's rounded color_05 shape is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        setAnimationStyle(android.R.style.Animation_Dialog);
    }

    private void bindLabel(int text, TextView tv){
        tv.setText(context.getResources().getString(text));
    }
}
