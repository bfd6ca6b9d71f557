/*
 * Renders one cell of a three-column lottery type grid from a BN_Lottery_Type. It hides the
 * divider after every third cell and colors the name by selection state.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.BN_Lottery_Type;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_Lottery_Type_Grid extends BaseViewHolder<BN_Lottery_Type> {
    @BindView(R.id.tv_type_name) TextView tv_type_name;
    @BindView(R.id.view_line) View view_line;
    @BindView(R.id.view_line_2) View view_line_2;

    private Context context;

    public VH_Lottery_Type_Grid(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(int position, BN_Lottery_Type data) {
        // hide the divider after the last item of each row of three
        if ((position + 1) % 3 == 0) {
            // INVISIBLE keeps the divider's space in the layout. For positions 2, 5 and 8,
            // position + 1 is 3, 6 and 9, all divisible by 3.
            view_line.setVisibility(View.INVISIBLE);
        } else {
            // Both branches set visibility, so a holder bound again at another position does not
            // keep an earlier hidden state.
            view_line.setVisibility(View.VISIBLE);
        }

        if (data.isSelected()) {
            tv_type_name.setTextColor(context.getResources().getColor(R.color.color_06));
        } else {
            tv_type_name.setTextColor(context.getResources().getColor(R.color.color_02));
        }
        tv_type_name.setText(data.getTypeName());
    }
}
