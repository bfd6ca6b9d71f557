/*
 * Shows BN_MasterPlan entries in item_master_recommend_order rows bound by
 * VH_Master_Recommend_Orders. Tapping a row opens FG_MasterOrderDetail inside an AC_ContainFGBase
 * activity, with arguments built from the uid under plan.getDi() and the plan id.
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

public class MasterRecommendOrdersAdapter extends BaseItemAdapter<BN_MasterPlan> {


    public MasterRecommendOrdersAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_master_recommend_order;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        return new VH_Master_Recommend_Orders(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Final so the anonymous listener can capture the plan for this position.
        final BN_MasterPlan plan = getData().get(position);
        // Set on every getView call, overwriting whatever listener a recycled row carried; a view
        // reused from position 0 for position 5 then opens plan 5.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is not declared in this class, so this is the inherited one.
                Intent intent = AC_ContainFGBase.createIntent(context, FG_MasterOrderDetail.class.getName(), "",
                        FG_MasterOrderDetail.createArguments(plan.getDi().getUid(), plan.getPlanId()));
                context.startActivity(intent);
            }
        });

        return view;
    }
}
