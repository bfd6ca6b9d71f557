/*
 * Abstract BaseAdapter that keeps its items in dataList and answers count, item and id from it;
 * subclasses supply getView, using inflater.
 */
package com.common.android.library_common.util_ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有一页页的数据，setData 后列表随之刷新
 */
public abstract class AdapterBase<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> dataList = new ArrayList<T>();

    public AdapterBase(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 当前数据（即适配器持有的列表本身）
     */
    public List<T> getData() {
        // The live list is returned, so changes made through it show in the list only after
        // notifyDataSetChanged.
        return dataList;
    }

    /**
     * 换成新的数据并刷新列表；null 视为没有数据
     */
    public void setData(List<T> data) {
        // The given list is kept as is, not copied, so the caller and the adapter share it.
        this.dataList = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the data changes.
        return position;
    }
}
