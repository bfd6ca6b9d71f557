/*
 * Shows BN_HB_Item entries in rows whose layout is item_home_hb, handing each row a new VH_HB_Info
 * holder to bind its data.
 */
package com.garrarel.lottery.activity.tab.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.home.BN_HB_Item;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class HomeHbAdapter extends BaseItemAdapter<BN_HB_Item> {

    public HomeHbAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        return new VH_HB_Info(context);
    }

    @Override protected int getLayoutId() {
        return R.layout.item_home_hb;
    }
}
