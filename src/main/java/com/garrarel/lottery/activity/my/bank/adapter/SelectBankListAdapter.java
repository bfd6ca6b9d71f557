/*
 * Adapter for the bank-picking list. The base adapter inflates item_bank_select_list rows, and
 * each row gets a new VH_Bank_Select_List to fill it. Item clicks are handled in
 * FG_SelectedBankList, not here.
 */
package com.garrarel.lottery.activity.my.bank.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.my.bank.BN_Select_Bank;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class SelectBankListAdapter extends BaseItemAdapter<BN_Select_Bank> {


    /**
     * Overwritten by every createViewHolder call, so it holds only the latest holder made.
     */
    VH_Bank_Select_List holder;

    public SelectBankListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        holder = new VH_Bank_Select_List(context);
        return holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_bank_select_list;
    }
}
