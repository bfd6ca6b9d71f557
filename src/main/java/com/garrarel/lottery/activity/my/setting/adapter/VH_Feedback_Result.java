/*
 * Fills one feedback row. The feedback text and its creation time are always shown, and the remark
 * decides the reply state. With no remark, the row shows the unanswered icon and the no_answer
 * string in color_04. Otherwise it shows the remark itself in color_01 with the answered icon.
 */
package com.garrarel.lottery.activity.my.setting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.system.BN_FeedbackResult;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * 反馈结果
 */
public class VH_Feedback_Result extends BaseViewHolder<BN_FeedbackResult> {

    //反馈内容
    @BindView(R.id.tv_ask_title) TextView tv_ask_title;
    //反馈时间
    @BindView(R.id.tv_ask_time) TextView tv_ask_time;
    //反馈结果
    @BindView(R.id.tv_ask_result) TextView tv_ask_result;
    //反馈图
    @BindView(R.id.iv_ask_result) ImageView iv_ask_result;

    /**
     * Used only to resolve the string and colors in bindData. The four views are assigned by
     * VH_Feedback_Result_ViewBinding.
     */
    private Context context;

    public VH_Feedback_Result(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(int position, BN_FeedbackResult bean) {
        tv_ask_title.setText(bean.getContent());
        tv_ask_time.setText(bean.getCreate());
        // TextUtils.isEmpty treats a null remark and an empty remark alike, so both show as
        // unanswered.
        if (TextUtils.isEmpty(bean.getRemark())) {//尚未回复
            iv_ask_result.setImageResource(R.drawable.sz_ans1);
            tv_ask_result.setText(context.getResources().getString(R.string.no_answer));
            tv_ask_result.setTextColor(context.getResources().getColor(R.color.color_04));
        } else {
            iv_ask_result.setImageResource(R.drawable.sz_ans2);
            tv_ask_result.setText(bean.getRemark());
            tv_ask_result.setTextColor(context.getResources().getColor(R.color.color_01));
        }

    }
}
