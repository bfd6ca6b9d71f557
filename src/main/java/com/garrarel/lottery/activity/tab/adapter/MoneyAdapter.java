/*
 * Lists Integer amounts in item_home_money rows, each bound by a new VH_Money that formats the
 * amount into tv_money.
 */
package com.garrarel.lottery.activity.tab.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class MoneyAdapter extends BaseItemAdapter<Integer> {

    public MoneyAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        return new VH_Money(context);
    }

    @Override protected int getLayoutId() {
        return R.layout.item_home_money;
    }
}
