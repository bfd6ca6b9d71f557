/*
 * Holds the views of one comment row and fills them from a BN_Comment: the content, the date and
 * the title of the referenced article.
 */
package com.garrarel.lottery.activity.my.collection.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.my.news.BN_Comment;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_News_Comment extends BaseViewHolder<BN_Comment> {

    private Context context;
    public VH_News_Comment(Context mContext) {
        this.context = mContext;
    }

    @BindView(R.id.tv_comment_content)
    TextView tv_comment_content;

    @BindView(R.id.tv_comment_time)
    TextView tv_comment_time;

    @BindView(R.id.tv_new_title)
    TextView tv_new_title;

    @BindView(R.id.iv_delete)
    ImageView iv_delete;


    @Override
    public void bindData(int position, BN_Comment comment) {
        tv_comment_content.setText(comment.getContent());
        tv_comment_time.setText(comment.getDate());
        // The title is shown only when the comment has a referenced article. Rows are recycled, so
        // GONE in the other branch matters, and VISIBLE here restores a row that was hidden for an
        // earlier item.
        if(comment.getRef() != null){
            tv_new_title.setText(comment.getRef().getTitle());
            tv_new_title.setVisibility(View.VISIBLE);
        }else{
            tv_new_title.setVisibility(View.GONE);
        }
    }
}
