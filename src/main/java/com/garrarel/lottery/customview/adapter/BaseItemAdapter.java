package com.garrarel.lottery.customview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_ui.AdapterBase;

import butterknife.ButterKnife;

/**
 * 以布局 + BaseViewHolder 显示条目的列表适配器
 */
public abstract class BaseItemAdapter<T> extends AdapterBase<T> {

    public BaseItemAdapter(Context context) {
        super(context);
    }

    protected abstract BaseViewHolder createViewHolder(Context context);

    protected abstract int getLayoutId();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutId(), parent, false);
            holder = createViewHolder(context);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        holder.bindData(position, getItem(position));
        return convertView;
    }
}
