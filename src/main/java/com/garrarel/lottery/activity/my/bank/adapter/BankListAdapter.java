/*
 * Adapter for the user's bound cards, using item_bank_list rows filled by VH_Bank_List. On top of
 * the base adapter's row building, getView attaches two click handlers to each row. Both post
 * ET_BankSpecialLogic events on the default EventBus: one with TASKID_SET_DEFALUT and one with
 * TASKID_DELETE. Each event carries the card at that row, so a subscriber carries out the actual
 * change.
 */
package com.garrarel.lottery.activity.my.bank.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.eventtypes.ET_BankSpecialLogic;
import com.garrarel.lottery.bean.my.bank.BN_Bank;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class BankListAdapter extends BaseItemAdapter<BN_Bank> {


    /**
     * Overwritten by every createViewHolder and getView call, so it only ever refers to the holder
     * handled last.
     */
    VH_Bank_List holder;

    public BankListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        holder = new VH_Bank_List(context);
        return holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_bank_list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        // The row's tag holds its VH_Bank_List, which gives access to the row's set-default and
        // delete controls.
        holder = (VH_Bank_List) convertView.getTag();

        // Listeners are replaced on every call, so a recycled row always reports the card at its
        // current position, not the card it showed first.
        holder.ll_set_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_BankSpecialLogic et = new ET_BankSpecialLogic(ET_BankSpecialLogic.TASKID_SET_DEFALUT);
                et.bank = dataList.get(position);
                EventBus.getDefault().post(et);
            }
        });

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_BankSpecialLogic et = new ET_BankSpecialLogic(ET_BankSpecialLogic.TASKID_DELETE);
                et.bank = dataList.get(position);
                EventBus.getDefault().post(et);
            }
        });
        return convertView;
    }
}
