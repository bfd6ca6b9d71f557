package com.garrarel.lottery.head;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.library_common.util_ui.HeadViewEventListener;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.adapter.LotteryTypeGridAdapter;
import com.garrarel.lottery.activity.lottery.kuai3.adapter.Kuai3TypeGridAdapter;
import com.garrarel.lottery.bean.lottery.BN_Lottery_Type;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 页面标题栏：返回、标题（或可下拉切换玩法的标题）、筛选文字，右侧文字按钮、图标按钮、活动图按钮和“更多”菜单。
 * 点击事件交给 HeadViewEvent；下拉标题（玩法网格）和更多菜单（列表）的项为字符串资源 id，
 * 选中某项时以该 id 回调 onMessageForward。
 */
public class HeadViewRelativeLayout extends RelativeLayout {

    public interface HeadViewEvent extends HeadViewEventListener {
    }

    private final ImageView iv_back;
    private final TextView tv_title;
    private final TextView tv_filter_title;
    private final LinearLayout ll_slide_down;
    private final TextView tv_slide_down;
    private final TextView tv_custom_text;
    private final ImageView iv_avator;
    private final ImageView iv_image_btn;
    private final ImageView iv_more;

    private HeadViewEventListener headViewEvent;
    private List<String> slideDownItems = new ArrayList<String>();
    private List<BN_Lottery_Type> kuai3Types;
    private List<String> menuDonwItems = new ArrayList<String>();
    private LinkedHashMap<String, Integer> otherItemMap;
    private boolean showMessageItem;
    private int selectedId;
    private PopupWindow popup;

    public HeadViewRelativeLayout(Context context) {
        this(context, null);
    }

    public HeadViewRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_head_view, this, true);
        iv_back = (ImageView) findViewById(R.id.iv_head_back);
        tv_title = (TextView) findViewById(R.id.tv_head_title);
        tv_filter_title = (TextView) findViewById(R.id.tv_head_filter_title);
        ll_slide_down = (LinearLayout) findViewById(R.id.ll_head_slide_down);
        tv_slide_down = (TextView) findViewById(R.id.tv_head_slide_down);
        tv_custom_text = (TextView) findViewById(R.id.tv_head_custom_text);
        iv_avator = (ImageView) findViewById(R.id.iv_head_avator);
        iv_image_btn = (ImageView) findViewById(R.id.iv_head_image_btn);
        iv_more = (ImageView) findViewById(R.id.iv_head_more);

        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headViewEvent != null) {
                    headViewEvent.onBackEvent();
                }
            }
        });
        tv_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headViewEvent != null) {
                    headViewEvent.onCenterEvent();
                }
            }
        });
        ll_slide_down.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeGrid();
            }
        });
        OnClickListener customTextClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headViewEvent != null) {
                    headViewEvent.onCustomTextEvent();
                }
            }
        };
        tv_custom_text.setOnClickListener(customTextClick);
        tv_filter_title.setOnClickListener(customTextClick);
        iv_avator.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headViewEvent != null) {
                    headViewEvent.onAvatorEvent();
                }
            }
        });
        iv_image_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headViewEvent != null) {
                    headViewEvent.onImageEvent();
                }
            }
        });
        iv_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> items = moreMenuItems();
                if (items.isEmpty()) {
                    if (headViewEvent != null) {
                        headViewEvent.onMoreBtnEvent();
                    }
                } else {
                    showMenu(items);
                }
            }
        });
    }

    public void setHeadViewEvent(HeadViewEventListener event) {
        this.headViewEvent = event;
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * @param colorRes 颜色资源
     */
    public void setBgColor(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
    }

    /** 右侧文字按钮，点击回调 onCustomTextEvent */
    public void setCustomText(String text) {
        tv_custom_text.setText(text);
        tv_custom_text.setVisibility(VISIBLE);
    }

    /** 右侧图标按钮，点击回调 onAvatorEvent */
    public void setImageBtn(int drawableRes) {
        iv_avator.setImageResource(drawableRes);
        iv_avator.setVisibility(VISIBLE);
    }

    /** 右侧图标按钮的显示与隐藏 */
    public void setRightViewVisibility(int visibility) {
        iv_avator.setVisibility(visibility);
    }

    /** 显示活动图按钮（图片由调用方加载到 getIv_image_btn），点击回调 onImageEvent */
    public void showImageButton() {
        iv_image_btn.setVisibility(VISIBLE);
    }

    public ImageView getIv_image_btn() {
        return iv_image_btn;
    }

    /** “更多”按钮的显示与隐藏 */
    public void setMoreItemVisible(int visibility) {
        iv_more.setVisibility(visibility);
    }

    /** 更多菜单中是否带“消息”项 */
    public void setShowMessageItem(boolean show) {
        this.showMessageItem = show;
    }

    /** 更多菜单末尾附加的项（键为字符串资源 id） */
    public void setOtherItemMap(LinkedHashMap<String, Integer> items) {
        this.otherItemMap = items;
    }

    public void setMenuDonwItems(List<String> items) {
        this.menuDonwItems = items == null ? new ArrayList<String>() : items;
    }

    /** 更多菜单项（可直接增删） */
    public List<String> getMenuDonwItems() {
        return menuDonwItems;
    }

    /**
     * 可下拉切换玩法的标题：标题换成当前玩法加下拉箭头，未选过时默认第一项；点开为玩法网格
     */
    public void setSlideDownItems(List<String> items) {
        this.kuai3Types = null;
        showSlideDown(items);
    }

    /**
     * 快3的玩法下拉：网格中每项带奖金与骰子示意
     */
    public void setKuai3SlideDownItems(List<BN_Lottery_Type> types) {
        List<String> ids = new ArrayList<String>();
        for (BN_Lottery_Type type : types) {
            ids.add(String.valueOf(type.getTypeId()));
        }
        showSlideDown(ids);
        this.kuai3Types = types;
    }

    private void showSlideDown(List<String> items) {
        this.slideDownItems = items == null ? new ArrayList<String>() : items;
        if (slideDownItems.isEmpty()) {
            ll_slide_down.setVisibility(GONE);
            tv_title.setVisibility(VISIBLE);
            return;
        }
        tv_title.setVisibility(GONE);
        ll_slide_down.setVisibility(VISIBLE);
        if (selectedId == 0) {
            setSelectedId(Integer.parseInt(slideDownItems.get(0)));
            setTv_slide_down(getResources().getString(selectedId));
        }
    }

    public void setTv_slide_down(String text) {
        tv_slide_down.setText(text);
    }

    public LinearLayout getLl_slide_down() {
        return ll_slide_down;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public int getSelectedId() {
        return selectedId;
    }

    /** 标题旁的筛选文字，点击回调 onCustomTextEvent */
    public void setFilterTitle(String text, boolean show) {
        tv_filter_title.setText(text);
        tv_filter_title.setVisibility(show ? VISIBLE : GONE);
    }

    public void hideFilterTitle() {
        tv_filter_title.setVisibility(GONE);
    }

    /** 页面销毁时调用：关闭弹出的菜单，不再回调页面 */
    public void release() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
        headViewEvent = null;
    }

    private List<String> moreMenuItems() {
        List<String> items = new ArrayList<String>(menuDonwItems);
        if (showMessageItem) {
            items.add(String.valueOf(R.string.item_viewflow_message));
        }
        if (otherItemMap != null) {
            items.addAll(otherItemMap.keySet());
        }
        return items;
    }

    private void showMenu(List<String> items) {
        popup = new LotteryTypePopup(getContext(), items, new OnLotteryTypeSelectListener() {
            @Override
            public void onSelect(int itemId) {
                if (headViewEvent != null) {
                    headViewEvent.onMessageForward(itemId);
                }
            }
        }, true, selectedId);
        popup.showAsDropDown(iv_more, 0, 0, Gravity.END);
    }

    private void showTypeGrid() {
        final List<BN_Lottery_Type> types;
        final BaseItemAdapter<BN_Lottery_Type> adapter;
        if (kuai3Types != null) {
            types = kuai3Types;
            adapter = new Kuai3TypeGridAdapter(getContext());
        } else {
            types = new ArrayList<BN_Lottery_Type>();
            for (String item : slideDownItems) {
                BN_Lottery_Type type = new BN_Lottery_Type();
                type.setTypeId(Integer.parseInt(item));
                type.setTypeName(getResources().getString(type.getTypeId()));
                types.add(type);
            }
            adapter = new LotteryTypeGridAdapter(getContext());
        }
        for (BN_Lottery_Type type : types) {
            type.setSelected(type.getTypeId() == selectedId);
        }
        View content = LayoutInflater.from(getContext()).inflate(R.layout.layout_head_type_grid, null);
        GridView grid = (GridView) content.findViewById(R.id.gv_head_types);
        adapter.setData(types);
        grid.setAdapter(adapter);
        final PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setOutsideTouchable(true);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                window.dismiss();
                BN_Lottery_Type chosen = types.get(position);
                for (BN_Lottery_Type type : types) {
                    type.setSelected(type == chosen);
                }
                setSelectedId(chosen.getTypeId());
                setTv_slide_down(chosen.getTypeName());
                if (headViewEvent != null) {
                    headViewEvent.onMessageForward(chosen.getTypeId());
                }
            }
        });
        popup = window;
        window.showAsDropDown(this);
    }
}
