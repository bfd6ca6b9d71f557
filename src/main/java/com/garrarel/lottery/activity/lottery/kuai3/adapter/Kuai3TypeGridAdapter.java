/*
 * Gives BaseItemAdapter a VH_Lottery_Kuai3_Type_Grid per item and the item_lottery_kuai3_type_grid
 * layout, so BN_Lottery_Type items render as grid cells.
 */
package com.garrarel.lottery.activity.lottery.kuai3.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.BN_Lottery_Type;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class Kuai3TypeGridAdapter extends BaseItemAdapter<BN_Lottery_Type> {

    public Kuai3TypeGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        return new VH_Lottery_Kuai3_Type_Grid(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lottery_kuai3_type_grid;
    }
}
