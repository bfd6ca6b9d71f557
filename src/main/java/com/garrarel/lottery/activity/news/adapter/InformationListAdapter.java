/*
 * Builds rows for the news list from BN_HomeBanner items. Every getView call inflates and binds a
 * fresh row instead of reusing convertView. Each row shows title, time and author, and the divider
 * is hidden on the last row. The cover goes into one of two image views, chosen by the app_style
 * string read once in the constructor.
 */
package com.garrarel.lottery.activity.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.library_common.util_ui.AdapterBase;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;

/**
 * 资讯列表
 */
public class InformationListAdapter extends AdapterBase<BN_HomeBanner> {

    private Context context;
    private String style;

    public InformationListAdapter(Context context) {
        super(context);
        this.context = context;
        // The style is read once here. getView handles only the values "black" and "default".
        style = context.getResources().getString(R.string.app_style);//app类型
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BN_HomeBanner bean = dataList.get(position);
        ViewHolder holder = null;
        // The else branch that reads the holder back from the tag is never reached, so a new row
        // is inflated for every position.
        if (0 == 0) {//每次都新建item视图
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_information_type_1, null);//资讯列表item
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);//标题
            holder.publisher = (TextView) convertView.findViewById(R.id.tv_pulisher);//发布者
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);//发布时间
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_icon);//浅色app 图片
            holder.coverAlt = (ImageView) convertView.findViewById(R.id.iv_icon_2);//深色app 图片
            holder.divider = convertView.findViewById(R.id.view_line);//分割线
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // With five items, only position 4 hides its divider. Both branches set visibility
        // explicitly so each row's state is always defined.
        if (position == getData().size() - 1) {//最后一条数据尾部无分割线
            holder.divider.setVisibility(View.GONE);
        } else {//每个item的尾部有分割线
            holder.divider.setVisibility(View.VISIBLE);
        }

        //显示资讯列表的bannner
        if (TextUtils.isEmpty(bean.getCover())) {//没有图片
            // With no cover, both image views are hidden and the title is limited to two lines.
            // With a cover, the title gets three lines.
            holder.cover.setVisibility(View.GONE);
            holder.coverAlt.setVisibility(View.GONE);
            holder.title.setMaxLines(2);
        } else {//有图片
            holder.title.setMaxLines(3);//标题最大显示三行
            // If app_style is neither "black" nor "default", neither image view is changed and no
            // image is loaded.
            if (style.equals("black")) {//深色app
                holder.cover.setVisibility(View.GONE);
                holder.coverAlt.setVisibility(View.VISIBLE);
                // The image loader shows image_loading_default in the view until the cover
                // arrives.
                ImageLoaderManager.getInstance().getImageLoader().loadImage(context, bean.getCover(), holder.coverAlt, R.drawable.image_loading_default);
            } else if (style.equals("default")) {//浅色app
                holder.coverAlt.setVisibility(View.GONE);
                holder.cover.setVisibility(View.VISIBLE);
                ImageLoaderManager.getInstance().getImageLoader().loadImage(context, bean.getCover(), holder.cover, R.drawable.image_loading_default);
            }
        }

        //显示标题
        holder.title.setText(bean.getTitle());
        //显示时间
        holder.time.setText(bean.getCreate());
        //显示发布者
        holder.publisher.setText(bean.getAuthor());


        return convertView;
    }

    static class ViewHolder {
        TextView title;//标题
        ImageView cover;//浅色app 图片
        ImageView coverAlt;//深色app 图片
        TextView publisher;//发布者
        TextView time;//发布时间
        View divider;//分割线
    }
}
