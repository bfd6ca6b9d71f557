/*
 * Supplies the feedback result list with its row layout and a new VH_Feedback_Result holder each
 * time the base adapter asks for one.
 */
package com.garrarel.lottery.activity.my.setting.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.system.BN_FeedbackResult;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * 反馈结果
 */
public class FeedbackResultAdapter extends BaseItemAdapter<BN_FeedbackResult> {

    VH_Feedback_Result holder;

	Context context;

    public FeedbackResultAdapter(Context context) {
        super(context);
		this.context = context;

    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        // Each call overwrites this field, so it refers only to the holder created most recently,
        // not to any particular row.
        holder = new VH_Feedback_Result(context);
        return holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_feedback_result;
    }


}
