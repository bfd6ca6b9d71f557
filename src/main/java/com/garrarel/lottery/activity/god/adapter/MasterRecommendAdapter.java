/*
 * Lists BN_MasterPlan entries in item_master_recommend rows bound by VH_Master_Recommend, and
 * makes each row open FG_MasterOrderDetail for its own plan inside an AC_ContainFGBase activity.
 * getView lets the base adapter produce the bound row, then attaches a click listener tied to that
 * row's plan.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.god.FG_MasterOrderDetail;
import com.garrarel.lottery.bean.god.BN_MasterPlan;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * 类描述：大神推荐
 */

public class MasterRecommendAdapter extends BaseItemAdapter<BN_MasterPlan> {
    /**
     * Kept so the click listener can build the intent and start the activity from it.
     */
    private Context context;
    public MasterRecommendAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_master_recommend;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        return new VH_Master_Recommend(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter returns the bound row; this override only adds click handling.
        View view = super.getView(position, convertView, parent);
        final BN_MasterPlan plan = getData().get(position);
        // The listener is replaced on every call, so a view recycled from position 2 to position 9
        // opens plan 9, not plan 2.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = AC_ContainFGBase.createIntent(context, FG_MasterOrderDetail.class.getName(), "",
                        FG_MasterOrderDetail.createArguments(plan.getDi().getUid(), plan.getPlanId()));
                context.startActivity(intent);
            }
        });

        return view;
    }
}
