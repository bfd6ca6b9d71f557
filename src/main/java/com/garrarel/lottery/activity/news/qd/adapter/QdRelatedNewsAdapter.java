/*
 * Lists BN_Qd_News items with one row layout, item_qd_related_news, and VH_Qd_New holders; storing
 * and binding the data is left to BaseItemAdapter.
 */
package com.garrarel.lottery.activity.news.qd.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.news.BN_Qd_News;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * 抢单推荐下的相关文章，每行一个标题
 */
public class QdRelatedNewsAdapter extends BaseItemAdapter<BN_Qd_News> {

    public QdRelatedNewsAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        // The holder is built from the context alone, with no parent view or position.
        return new VH_Qd_New(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_qd_related_news;
    }
}
