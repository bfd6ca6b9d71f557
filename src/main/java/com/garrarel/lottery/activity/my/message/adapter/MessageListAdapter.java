/*
 * Plugs message items into the shared list adapter. The base class gets the item_message_list
 * layout and a factory that builds a VH_Message_List for each row, and that holder fills the row
 * from a BN_Message.
 */
package com.garrarel.lottery.activity.my.message.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.my.BN_Message;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * 消息列表页面-adapter
 */
public class MessageListAdapter extends BaseItemAdapter<BN_Message> {

    VH_Message_List holder;

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        // Each call overwrites holder, so the field only refers to the most recently created row
        // holder.
        return holder = new VH_Message_List(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_message_list;
    }

}
