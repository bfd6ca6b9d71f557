/*
 * Shows prize-optimization bet entries whose multiple the user adjusts row by row. After the base
 * adapter builds each row, getView binds three handlers to it. Minus and plus change the item's
 * multiple in place, redraw the list and post a prize-refresh event. Tapping the count posts a
 * keyboard-popup event carrying the current multiple and the row position, so another component
 * can take typed input.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.eventtypes.ET_PrizeOptimizeSpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_SmartZhuihaoSpecialLogic;
import com.garrarel.lottery.bean.lottery.optimize.BN_Game_Detail;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class PrizeOptimizeAdapter extends BaseItemAdapter<BN_Game_Detail> {


    public PrizeOptimizeAdapter(Context context) {
        super(context);
    }

    /**
     * Overwritten on every create and every getView; it only ever refers to the row being bound.
     */
    VH_JC_Prize_Optimize holder;

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        holder = new VH_JC_Prize_Optimize(context);
        return holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_prize_optimize;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        holder = (VH_JC_Prize_Optimize) view.getTag();

        // Handlers are set again on every getView so a recycled row acts on the position it now
        // shows; the item is read from the data at click time.
        holder.tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BN_Game_Detail item = getData().get(position);
                int count = item.getMultiple() - 1;
                // The multiple never drops below 1: decrementing 1 gives 0, which is reset to 1.
                if (count <= 0) {
                    count = 1;
                }
                item.setMultiple(count);
                notifyDataSetChanged();
                EventBus.getDefault().post(new ET_PrizeOptimizeSpecialLogic(ET_PrizeOptimizeSpecialLogic.TASKID_REFRESG_PRIZE));
            }
        });

        holder.et_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BN_Game_Detail item = getData().get(position);
                // Uses the smart-zhuihao event type with the same popup task id as
                // SmartZhuihaoAdapter, so its listener handles both screens' keyboard requests.
                ET_SmartZhuihaoSpecialLogic task = new ET_SmartZhuihaoSpecialLogic(ET_SmartZhuihaoSpecialLogic.TASKID_POP_INPUT_KEYBOARD);
                task.setBeiCount(item.getMultiple());
                task.setPosition(position);
                EventBus.getDefault().post(task);
            }
        });

        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BN_Game_Detail item = getData().get(position);
                // There is no upper bound here, unlike the 999 cap in SmartZhuihaoAdapter.
                int count = item.getMultiple() + 1;
                item.setMultiple(count);
                notifyDataSetChanged();
                EventBus.getDefault().post(new ET_PrizeOptimizeSpecialLogic(ET_PrizeOptimizeSpecialLogic.TASKID_REFRESG_PRIZE));

            }
        });

        return view;
    }
}
