/*
 * Shows BN_MasterPlan entries in item_my_follow_order rows bound by VH_MyFollow_Orders. Tapping a
 * row opens FG_MasterOrderDetail for that plan inside an AC_ContainFGBase activity, passing the
 * uid from plan.getDi() and the plan id.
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

public class MyFollowOrdersAdapter extends BaseItemAdapter<BN_MasterPlan> {
    public MyFollowOrdersAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_follow_order;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        return new VH_MyFollow_Orders(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Read per call and captured as final, so each click uses the plan of the position just
        // bound.
        final BN_MasterPlan plan = getData().get(position);
        // Replaces any listener left on a recycled view, so a row reused from position 1 for
        // position 6 opens plan 6.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the context inherited by this class, as none is declared here.
                Intent intent = AC_ContainFGBase.createIntent(context, FG_MasterOrderDetail.class.getName(), "",
                        FG_MasterOrderDetail.createArguments(plan.getDi().getUid(), plan.getPlanId()));
                context.startActivity(intent);
            }
        });
        return view;
    }

}
