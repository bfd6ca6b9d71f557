/*
 * Lists BN_MasterDetailBody items. The base adapter inflates item_master_followed for each row and
 * binds it through the VH_Master_Followed holder returned by createViewHolder.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.god.BN_MasterDetailBody;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * 类描述：
 * 大神关注适配器.
 */
public class MasterFollowedAdapter extends BaseItemAdapter<BN_MasterDetailBody> {
    public MasterFollowedAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_master_followed;
    }

    /**
     * The context given by the base adapter goes to the holder unchanged.
     */
    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        return new VH_Master_Followed(context);
    }
}
