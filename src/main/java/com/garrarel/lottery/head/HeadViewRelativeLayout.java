package com.garrarel.lottery.head;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.library_common.util_ui.HeadViewEventListener;
import com.garrarel.lottery.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 页面标题栏：返回、标题（或可下拉切换的标题）、筛选文字，右侧文字按钮、图标按钮、活动图按钮和“更多”菜单。
 * 点击事件交给 HeadViewEvent；下拉标题和更多菜单的项为字符串资源 id（写成字符串），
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
    private List<String> menuDonwItems = new ArrayList<String>();
    private LinkedHashMap<String, Integer> otherItemMap;
    private boolean showMessageItem;
    private int selectedId;
    private LotteryTypePopup popup;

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
                showPopup(slideDownItems, false, ll_slide_down);
            }
        });
        tv_custom_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headViewEvent != null) {
                    headViewEvent.onCustomTextEvent();
                }
            }
        });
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
                    showPopup(items, true, iv_more);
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
     * 可下拉切换的标题：标题换成当前项加下拉箭头，未选过时默认第一项
     */
    public void setSlideDownItems(List<String> items) {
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

    /** 标题旁的筛选文字 */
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

    private void showPopup(List<String> items, final boolean compact, View anchor) {
        if (items.isEmpty()) {
            return;
        }
        popup = new LotteryTypePopup(getContext(), items, new OnLotteryTypeSelectListener() {
            @Override
            public void onSelect(int itemId) {
                // 下拉标题选中后标题随之改变；更多菜单只回调
                if (!compact) {
                    setSelectedId(itemId);
                    setTv_slide_down(getResources().getString(itemId));
                }
                if (headViewEvent != null) {
                    headViewEvent.onMessageForward(itemId);
                }
            }
        }, compact, selectedId);
        if (compact) {
            popup.showAsDropDown(anchor, 0, 0, Gravity.END);
        } else {
            popup.showAsDropDown(anchor);
        }
    }
}
