/*
 * Row holder that shows an Integer amount in tv_money, formatted through the money_hint string
 * resource.
 */
package com.garrarel.lottery.activity.tab.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_Money extends BaseViewHolder<Integer> {

    @BindView(R.id.tv_money)
    TextView tv_money;

    private Context context;

    public VH_Money(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(int position, Integer data) {
        // The int is the format argument of money_hint; for example, 50 fills the resource's
        // placeholder with 50. A null item throws NullPointerException at intValue.
        tv_money.setText(context.getResources().getString(R.string.money_hint, data.intValue()));
    }
}
