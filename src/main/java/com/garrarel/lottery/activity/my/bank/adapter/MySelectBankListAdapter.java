/*
 * Adapter for the card-picking list. The base adapter inflates item_my_select_bank_list rows, and
 * each row gets a new VH_My_Select_Bank_List to fill it. There is no extra click handling here.
 */
package com.garrarel.lottery.activity.my.bank.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.my.bank.BN_Bank;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class MySelectBankListAdapter extends BaseItemAdapter<BN_Bank> {


    /**
     * Overwritten by every createViewHolder call, so it holds only the latest holder made.
     */
    VH_My_Select_Bank_List holder;

    public MySelectBankListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        holder = new VH_My_Select_Bank_List(context);
        return holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_select_bank_list;
    }

}
