/*
 * Shows one related news entry by writing its title into tv_new_title, which VH_Qd_New_ViewBinding
 * assigns.
 */
package com.garrarel.lottery.activity.news.qd.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.news.BN_Qd_News;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_Qd_New extends BaseViewHolder< BN_Qd_News > {
    private Context context;

    public VH_Qd_New(Context context) {
        this.context = context;
    }

    @BindView(R.id.tv_new_title)
    TextView tv_new_title;

    @Override
    public void bindData(int position, BN_Qd_News news) {
        // Only the title is shown, and no other part of BN_Qd_News reaches this row.
        tv_new_title.setText(news.getTitle());
    }
}
