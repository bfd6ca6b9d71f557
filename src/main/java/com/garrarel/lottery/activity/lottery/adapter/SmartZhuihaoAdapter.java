/*
 * Shows smart zhuihao plan rows whose multiple the user adjusts. After the base adapter builds a
 * row, getView binds minus, count and plus handlers to it. Minus and plus keep the multiple within
 * 1 to 999, call LotteryBetUtils.recalcZhuihaoIncome with the whole list and this position, redraw
 * the list and post a modify-multiple event. The count tap posts a keyboard-popup event with the
 * current multiple and position.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.eventtypes.ET_SmartZhuihaoSpecialLogic;
import com.garrarel.lottery.bean.lottery.smartzhuihao.BN_SmartZhuihao;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;
import com.garrarel.lottery.utils.LotteryBetUtils;

import org.greenrobot.eventbus.EventBus;

public class SmartZhuihaoAdapter extends BaseItemAdapter<BN_SmartZhuihao> {


    public SmartZhuihaoAdapter(Context context) {
        super(context);
    }

    /**
     * Overwritten on every create and every getView; it only ever refers to the row being bound.
     */
    VH_Lottery_Smart_Zhuihao holder;

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        holder = new VH_Lottery_Smart_Zhuihao(context);
        return holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_smart_zhuihao;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // 复用的条目带着自己的 holder，监听要挂在这一行的视图上
        holder = (VH_Lottery_Smart_Zhuihao) view.getTag();

        // Each handler reads the item from the data at click time, using the position captured for
        // this bind.
        holder.tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BN_SmartZhuihao item = getData().get(position);
                int count = item.getMultiple() - 1;
                // For example 1 minus 1 gives 0, which is reset to 1.
                if (count <= 0) {
                    count = 1;
                }
                item.setMultiple(count);
                // Recalculation runs before notifyDataSetChanged so the redrawn rows already show
                // the updated figures.
                LotteryBetUtils.recalcZhuihaoIncome(getData(), position);
                notifyDataSetChanged();
                EventBus.getDefault().post(new ET_SmartZhuihaoSpecialLogic(ET_SmartZhuihaoSpecialLogic.TASKID_MODIFY_BEI));
            }
        });

        holder.tv_bei_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the multiple at click time so the keyboard opens with the current value.
                BN_SmartZhuihao item = getData().get(position);
                ET_SmartZhuihaoSpecialLogic task = new ET_SmartZhuihaoSpecialLogic(ET_SmartZhuihaoSpecialLogic.TASKID_POP_INPUT_KEYBOARD);
                task.setBeiCount(item.getMultiple());
                task.setPosition(position);
                EventBus.getDefault().post(task);
            }
        });

        holder.tv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BN_SmartZhuihao item = getData().get(position);
                int count = item.getMultiple() + 1;
                // 998 plus one reaches 999 and is kept; 999 plus one is cut back to 999.
                if (count >= 999) {
                    count = 999;
                }
                item.setMultiple(count);
                // Like the minus path, it recalculates with the whole list and this position
                // before redrawing.
                LotteryBetUtils.recalcZhuihaoIncome(getData(), position);
                notifyDataSetChanged();
                EventBus.getDefault().post(new ET_SmartZhuihaoSpecialLogic(ET_SmartZhuihaoSpecialLogic.TASKID_MODIFY_BEI));
            }
        });

        return view;
    }
}
