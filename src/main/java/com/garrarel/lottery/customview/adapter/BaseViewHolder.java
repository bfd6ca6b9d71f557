package com.garrarel.lottery.customview.adapter;

/**
 * 列表条目的视图持有者：视图由 BaseItemAdapter 用 ButterKnife 绑定，数据由 bindData 填入
 */
public abstract class BaseViewHolder<T> {

    public abstract void bindData(int position, T data);
}
