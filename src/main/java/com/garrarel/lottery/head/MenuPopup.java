/*
 * Builds a half-screen-wide popup menu from an ordered map of string-resource keys to icon
 * resources and draws an arrow pointing at the anchor. On tap it reports the item to
 * OnMenuItemClickListener, then runs its own navigation for the home and message entries. The
 * constructor builds the rows once through buildMenu, which also records screenWidth and
 * popupWidth; both toggle methods read those values and the arrow view to place the arrow after
 * the popup is laid out. The message entry also shows an unread-count badge and checks a saved
 * login flag before opening the message list.
 */
package com.garrarel.lottery.head;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.AC_Main;
import com.garrarel.lottery.activity.my.FG_MessageList;
import com.garrarel.lottery.utils.LotteryBetUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class MenuPopup extends PopupWindow {

    /**
     * Keys are string resource ids written as decimal strings and values are drawable resource
     * ids; LinkedHashMap keeps insertion order, which becomes the on-screen row order.
     */
    private LinkedHashMap<String, Integer> menuItems = new LinkedHashMap<String, Integer>();

    private Context context;

    private OnMenuItemClickListener listener;

    /**
     * Triangle view in the frame layout, shared by buildMenu and both toggle methods; its
     * LayoutParams are cast to LinearLayout.LayoutParams, so its parent must be a LinearLayout.
     */
    private View arrowView;

    private int screenWidth;
    private int popupWidth;
    private int arrowWidth;

    public interface OnMenuItemClickListener {
        /**
         * Receives the item's string and icon resource ids; it is called before the built-in home
         * or message navigation runs.
         */
        void onItemClick(int stringRes, int iconRes);
    }

    /**
     * isMessageItem only recolors the row dividers with color_04; it does not by itself add a
     * message row.
     */
    public MenuPopup(Context context, LinkedHashMap<String, Integer> items, OnMenuItemClickListener l, boolean isMessageItem){
        this.context = context;
        this.menuItems = items;
        this.listener = l;

        buildMenu(isMessageItem);
    }

    public MenuPopup(Context context, LinkedHashMap<String, Integer> items, OnMenuItemClickListener l){
        this(context, items, l, false);
    }

    /**
     * Wraps a ready-made view without running buildMenu, so menuItems stays empty and both toggle
     * methods return at once.
     */
    public MenuPopup(View contentView) {
        super(contentView);
    }

    /**
     * The context must be an Activity, because the screen width below is read through an Activity
     * cast.
     */
    public void buildMenu(boolean isMessage){
        if (this.menuItems == null || this.menuItems.size() == 0){ return; }

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_viewflow_frame, null);
        arrowView = contentView.findViewById(R.id.iv_viewflow_triangle);
        View popupLayout = contentView.findViewById(R.id.layout_viewflowlist);

        View itemLayout;
        TextView tv;
        ImageView iv;
        View ivDivider;
        LinearLayout newMessageIv;
        TextView newMessageNum;

        for (Iterator<String> it = this.menuItems.keySet().iterator(); it.hasNext();) {
            // Keys must be in canonical decimal form: the icon is looked up again with
            // String.valueOf of the parsed int, so a key like "0123" finds no value and unboxing
            // the null throws.
            final int itemName = Integer.parseInt(it.next());
            final int iconRes = this.menuItems.get(String.valueOf(itemName));

            itemLayout = LayoutInflater.from(context).inflate(R.layout.item_viewflow, null);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MenuPopup.this.dismiss();//隐藏popmenu
                    listener.onItemClick(itemName, iconRes);

                    // Home restarts AC_Main with CLEAR_TOP and SINGLE_TOP, which closes the
                    // activities above an existing AC_Main instead of opening another, and marks
                    // the return with is_back_to_home.
                    if(itemName == R.string.item_viewflow_home) {
                        Intent intent = new Intent(context, AC_Main.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("is_back_to_home", true);
                        context.startActivity(intent);
                    } else if(itemName == R.string.item_viewflow_message) {
                        // Login state is read from the garraRel preference store; without a login
                        // the login page opens instead of the message list.
                        PreferenceStore preferenceStore = new PreferenceStore(context, "garraRel");
                        if (preferenceStore.getBoolean("isLogin", false)){
                            Intent intent = AC_ContainFGBase.createIntent(context, FG_MessageList.class.getName(),
                                    context.getResources().getString(R.string.message_list));
                            context.startActivity(intent);
                        }else{
                            LotteryBetUtils.showLoginPage(context);
                        }
                    }
                }
            });

            newMessageIv = (LinearLayout) itemLayout.findViewById(R.id.popwindow_total_new_message_layout);
            newMessageNum = (TextView) itemLayout.findViewById(R.id.popwindow_total_new_message_num);

            iv = (ImageView) itemLayout.findViewById(R.id.iv_viewflow_item);
            tv = (TextView) itemLayout.findViewById(R.id.tv_viewflow_name);

            ivDivider = itemLayout.findViewById(R.id.iv_viewflow_divider);
            if (isMessage){
                ivDivider.setBackgroundResource(R.color.color_04);
            }
            // After next() has run, hasNext being false means this is the last row, whose divider
            // is hidden.
            if (!it.hasNext()){
                ivDivider.setVisibility(View.GONE);
            }

            bindItem(itemName, iconRes, iv, tv);

            tv.setText(itemName);

            //消息才显示新消息的数量
            if(itemName == R.string.item_viewflow_message) {
                // The badge is hidden at zero and otherwise shows the raw count; rows other than
                // the message row leave the badge as the layout defines it.
                int newMessageCount = AppUtil.getUnreadMessageCount(context);
                if(newMessageCount == 0) {
                    newMessageIv.setVisibility(View.GONE);
                } else {
                    newMessageIv.setVisibility(View.VISIBLE);
                    newMessageNum.setText(newMessageCount + "");
                }
            }

            ((LinearLayout) popupLayout).addView(itemLayout);
        }

        screenWidth = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
        // For example a 1080 px wide screen gives a 540 px popup, and the arrow margin formula
        // below depends on this value.
        popupWidth = screenWidth/2;

        setContentView(contentView);
        setWidth(popupWidth);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        setBackgroundDrawable(new ColorDrawable(0x00000000));

        setAnimationStyle(android.R.style.Animation_Dialog);
    }

    /**
     * Calls buildMenu again with divider recoloring off, creating a new content view and rows from
     * the current map, so changes such as a new unread count appear.
     */
    public void refresh() {
        buildMenu(false);
    }

    private void bindItem(int text, int icon, ImageView iv, TextView tv){
        tv.setText(context.getResources().getString(text));
        iv.setBackgroundResource(icon);
    }

    /**
     * Shows the popup below the anchor if it is hidden and dismisses it otherwise; with no items
     * it does nothing.
     */
    public void toggleDropDown(View anchor){
        if (this.menuItems == null || this.menuItems.size() == 0){ return; }

        if (!isShowing()){
            //anchor 控件的中心横坐标
            int startX = (anchor.getLeft() / 2 + anchor.getRight() / 2);

            // startX is the anchor's horizontal centre in its parent's coordinates, halved term by
            // term so odd values round down (left 901 and right 1001 give 450 + 500 = 950);
            // offsetX is the distance from that centre to the right screen edge.
            int offsetX = screenWidth - startX;

            //arrowView 对准 anchor 控件中央
            ViewTreeObserver vto2 = arrowView.getViewTreeObserver();
            final LayoutParams layoutParams = (LayoutParams) arrowView.getLayoutParams();

            int[] location = new int[2];
            anchor.getLocationOnScreen(location);

            // The x offset equals popupWidth; the arrow margin is set only after this call, once
            // the popup's views are laid out.
            showAsDropDown(anchor, popupWidth, 0);
            // The arrow width is known only after layout, so the margin is computed in a layout
            // listener that removes itself on its first call and so runs once per show.
            vto2.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    arrowView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    arrowWidth = arrowView.getWidth();
                    // Puts the arrow's centre offsetX from the popup's right edge: with screen
                    // 1080, popup 540 and an anchor spanning 980–1080, startX is 1030 and offsetX
                    // is 50, and a 20 px arrow gets leftMargin 540 - 50 - 10 = 480.
                    layoutParams.leftMargin = popupWidth - offsetX - arrowWidth / 2;
                    ((ImageView)arrowView).setLayoutParams(layoutParams);
                    ((ImageView)arrowView).invalidate();
                }
            });
        }else {
            dismiss();
        }
    }

    /**
     * Works like toggleDropDown but places the popup at an absolute top-right screen position,
     * 12dp from the right edge and just below the anchor.
     */
    public void toggleAtLocation(View anchor){
        if (this.menuItems == null || this.menuItems.size() == 0){
            return;
        }

        if (!isShowing()){
            int startX = (anchor.getLeft() / 2 + anchor.getRight() / 2);
            int offsetX = screenWidth - startX;

            //arrowView 对准 anchor 控件中央
            ViewTreeObserver vto2 = arrowView.getViewTreeObserver();
            final LayoutParams layoutParams = (LayoutParams) arrowView.getLayoutParams();

            int[] location = new int[2];
            anchor.getLocationOnScreen(location);

            int marginRight = (int)(12 * ScreenUtil.getDensity(context));
            // The anchor's top on screen plus its measured height puts the popup's top at the
            // anchor's bottom edge.
            int offsetY = location[1] + anchor.getMeasuredHeight();

            showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, marginRight, offsetY);
            vto2.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    arrowView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    arrowWidth = arrowView.getWidth();
                    layoutParams.leftMargin = popupWidth - offsetX - arrowWidth / 2;
                    ((ImageView)arrowView).setLayoutParams(layoutParams);
                    ((ImageView)arrowView).invalidate();
                }
            });
        } else {
            dismiss();
        }
    }
}
