package com.garrarel.lottery.customview;

import android.view.View;

/**
 * 列表/网格中某一项被点击
 */
public interface ItemViewClickListener {
    void onItemViewClick(View itemView, int position);
}
