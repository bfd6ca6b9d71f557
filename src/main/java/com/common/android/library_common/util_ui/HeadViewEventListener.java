/*
 * Callbacks for each title bar button; implementers also get onBackEvent from BackEventListener,
 * so one listener handles back together with every other header action.
 */
package com.common.android.library_common.util_ui;

/**
 * 标题栏各按钮的点击回调
 */
public interface HeadViewEventListener extends BackEventListener {

    /** 下拉标题或更多菜单中选中的一项，参数为该项的字符串资源 id */
    void onMessageForward(int index);

    void onScannerEvent();

    /** 右侧文字按钮 */
    void onCustomTextEvent();

    void onSearchEvent();

    /** 右侧图标按钮 */
    void onAvatorEvent();

    /** 右侧图片按钮（活动图） */
    void onImageEvent();

    /** 更多按钮（未设置菜单项时） */
    void onMoreBtnEvent();

    void onShoppingCartEvent();

    /** 点击标题 */
    void onCenterEvent();
}
