/*
 * Fills one message-list row from a BN_Message. VH_Message_List_ViewBinding assigns the four view
 * fields from the item layout, and bindData writes the title, content and creation time and shows
 * or hides the unread marker.
 */
package com.garrarel.lottery.activity.my.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.my.BN_Message;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * 消息列表页面-item—holder
 */
public class VH_Message_List extends BaseViewHolder<BN_Message> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_read)
    ImageView iv_read;

    public VH_Message_List(Context context) {
    }

    @Override
    public void bindData(int position, BN_Message message) {
        // Both branches set visibility explicitly, so the icon's state depends only on this
        // message and not on what it was before.
        if (!message.isRead()) {
            iv_read.setVisibility(View.VISIBLE);
        } else {
            iv_read.setVisibility(View.GONE);
        }
        tv_title.setText(message.getTitle());
        tv_content.setText(message.getContent());
        tv_time.setText(message.getCreateTime());
    }
}
