/*
 * Binds each comment row and wires two actions on it. The delete icon opens a confirm dialog; on
 * confirm, the comment id is sent to the server, and the row is removed when the call succeeds.
 * The news title opens the comment's referenced article in a web page. BaseItemAdapter builds rows
 * from createViewHolder and getLayoutId and keeps the VH_News_Comment in the view's tag. Listeners
 * are re-attached on every getView, so each listener captures the position its row was last bound
 * with.
 */
package com.garrarel.lottery.activity.my.collection.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_custom_dialog.CustomDialog;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.my.news.BN_Comment;
import com.garrarel.lottery.bean.my.news.hm.HM_id;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

public class CommentListAdapter extends BaseItemAdapter<BN_Comment> {
    /**
     * Only the holder of the most recently created or bound row is kept here; each getView
     * overwrites it.
     */
    VH_News_Comment holder;
    /**
     * Holds only the last dialog opened; its button listeners read this field to dismiss it.
     */
    CustomDialog deleteDialog;
    Context context;

    public CommentListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        holder = new VH_News_Comment(context);
        return holder;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The base view stores its VH_News_Comment as the tag, so a recycled convertView reuses
        // the same holder and gets fresh listeners here.
        holder = (VH_News_Comment) view.getTag();
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog = DialogFactory.getInstance(context).showDialog(
                        null,
                        null,
                        context.getResources().getString(R.string.sure_to_delete),
                        context.getResources().getString(R.string.cancel),
                        context.getResources().getString(R.string.sure),
                        null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteDialog.dismiss();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The item is kept as an object, and the success path removes it
                                // by value rather than by index, so a shift in positions before
                                // the reply arrives does not remove the wrong row.
                                final BN_Comment deleted = getData().get(position);
                                // Sends an HM_id carrying the comment's id. The reply is read as a
                                // BN_BaseObj, and its message is shown as a toast.
                                NetworkApi.fetchNewsDetail(context, new HM_id(deleted.getId()), new HttpSubscriber(context) {
                                            @Override
                                            protected void _onNext(Object o) {
                                                onDeleteSuccess((BN_BaseObj) o);
                                            }

                                            private void onDeleteSuccess(BN_BaseObj obj) {
                                                // When context is null the toast is skipped, but the
                                                // row is still removed and the list refreshed.
                                                if (context != null) {
                                                    ToastUtil.showShortToast(context, obj.getMsg());
                                                }
                                                getData().remove(deleted);
                                                CommentListAdapter.this.notifyDataSetChanged();
                                            }

                                            @Override
                                            protected void _onError(BN_Exception e) {
                                                if (context != null) {
                                                    ToastUtil.showShortToast(context, e.getErrorDesc());
                                                }
                                            }
                                        }, false,
                                        null);
                                // The dialog closes right after the request is sent, without
                                // waiting for the reply.
                                deleteDialog.dismiss();
                            }
                        });
                deleteDialog.show();


            }
        });
        holder.tv_new_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BN_Comment comment = getData().get(position);
                // A comment with no referenced article does nothing on a title tap; the holder
                // also hides the title for such comments.
                if (comment.getRef() != null) {
                    // Uses the same URL shape as the news list: H5 base, then detail path, then
                    // the referenced article's id, then ?appCode= and the app type.
                    String url = UrlConstants.H5_BASE_URL + UrlConstants.NEWS_DETAIL_PATH+comment.getRef().getId()+
                            "?appCode="+context.getResources().getString(R.string.app_type);
                    H5_PageForward.h5ForwardToH5Page(context,url, context.getResources().getString(R.string.detail),2023,true);
                }

            }
        });
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_new_comment;
    }
}
