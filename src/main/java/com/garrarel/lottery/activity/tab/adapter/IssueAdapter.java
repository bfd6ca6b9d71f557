/*
 * Lists String items in item_home_money rows, each bound by a new VH_Issue that writes the string
 * into tv_money.
 */
package com.garrarel.lottery.activity.tab.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class IssueAdapter extends BaseItemAdapter<String> {

    public IssueAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        return new VH_Issue(context);
    }

    @Override protected int getLayoutId() {
        // Shared with MoneyAdapter; whatever layout is returned here must contain a TextView with
        // id tv_money.
        return R.layout.item_home_money;
    }
}
