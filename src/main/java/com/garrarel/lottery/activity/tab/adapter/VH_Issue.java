/*
 * Row holder that shows a String item as the text of its tv_money view.
 */
package com.garrarel.lottery.activity.tab.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_Issue extends BaseViewHolder<String> {

    /**
     * Assigned by VH_Issue_ViewBinding; bindData needs that binding to have run first.
     */
    @BindView(R.id.tv_money)
    TextView tv_money;

    private Context context;

    public VH_Issue(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(int position, String data) {
        // The string is shown unchanged; a null string shows as empty text.
        tv_money.setText(data);
    }
}
