/*
 * Fills one match row from a BN_Qd_Value: team names and logos, a game title built from week,
 * number and league, the recommended result, an optional reason block and an optional related news
 * list. VH_Qd_Detail_List_ViewBinding assigns the view fields before bindData runs. The Context
 * given to the constructor serves resource lookups, image loading and page navigation. A holder is
 * reused for different items, so each conditional view is set visible in one branch and gone in
 * the other, and no state leaks from an earlier item.
 */
package com.garrarel.lottery.activity.news.qd.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.news.BN_Qd_Value;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

public class VH_Qd_Detail_List extends BaseViewHolder< BN_Qd_Value > {
    /**
     * Kept from construction and used for string and color lookups, image loading and opening the
     * news page.
     */
    private Context context;

    public VH_Qd_Detail_List(Context context) {
        this.context = context;
    }

    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    //主队图标
    @BindView(R.id.iv_major)
    ImageView iv_major;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    ///客队图标
    @BindView(R.id.iv_guest)
    ImageView iv_guest;
    //游戏名
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    //游戏时间
    @BindView(R.id.tv_game_time)
    TextView tv_game_time;
    @BindView(R.id.tv_game_result)
    TextView tv_game_result;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    //游戏赛果
    @BindView(R.id.tv_game_type_result)
    TextView tv_game_type_result;
    //赛果描述
    @BindView(R.id.tv_game_type_result_hint)
    TextView tv_game_type_result_hint;
    //推荐理由
    @BindView(R.id.ll_hits)
    LinearLayout ll_hits;
    @BindView(R.id.tv_hit_result)
    TextView tv_hit_result;
    //相关新闻
    @BindView(R.id.ll_relation)
    LinearLayout ll_relation;
    @BindView(R.id.lv_news)
    MyListView lv_news;

    @Override
    public void bindData(int position, BN_Qd_Value bn_qd_value) {
        // The lottery_result_3 format receives three arguments in this order: week, number,
        // league.
        String game_name = context.getResources()
                .getString(R.string.lottery_result_3, bn_qd_value.getWeek(), bn_qd_value.getNo(), bn_qd_value.getLeague());
        tv_game_name.setText(game_name);
        tv_game_time.setText(bn_qd_value.getBegin());
        tv_major_name.setText(bn_qd_value.getHomeName());
        tv_guest_name.setText(bn_qd_value.getVisitingName());
        // A rounded rectangle built from color_05 and color_12, created again on every bind.
        GradientDrawable result_gradientDrawable = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE, context.getResources()
                .getColor(R.color.color_05), context.getResources()
                .getColor(R.color.color_12), 1f, 16f);
        tv_game_result.setBackgroundDrawable(result_gradientDrawable);
        tv_game_result.setText(bn_qd_value.getAdviceResult());
        //判断推荐理由是否有值，控制布局的展示隐藏
        String hit_result = bn_qd_value.getAdvice();
        // Null or empty advice hides the reason block, but the text below is still set, so the
        // hidden view holds the empty value.
        if (TextUtils.isEmpty(hit_result)) {
            ll_hits.setVisibility(View.GONE);
        } else {
            ll_hits.setVisibility(View.VISIBLE);
        }
        tv_hit_result.setText(bn_qd_value.getAdvice());

        //state == 2 时显示赛果及推荐是否命中，否则显示推荐赔率
        if (bn_qd_value.getState() == 2) {
            tv_game_type_result.setText(bn_qd_value.getResult());
            String tv_result_hint = this.context.getResources()
                    .getString(R.string.rang_win, bn_qd_value.getResultScore());
            tv_game_type_result_hint.setText(tv_result_hint);
            iv_result.setVisibility(View.VISIBLE);
            if (bn_qd_value.isAdviceHit()) {
                iv_result.setImageResource(R.drawable.zx_ttkz1);
            } else {
                iv_result.setImageResource(R.drawable.zx_ttkz2);
            }
        } else {
            iv_result.setVisibility(View.GONE);
            tv_game_type_result.setText(bn_qd_value.getAdviceRate());
            String rate = this.context.getResources()
                    .getString(R.string.rate);
            tv_game_type_result_hint.setText(rate);
        }

        // A null or empty news list hides the related block. Otherwise a new QdRelatedNewsAdapter
        // is attached and filled on every bind, replacing any adapter from a previous item.
        if (bn_qd_value.getNewses() == null || bn_qd_value.getNewses().size() == 0) {
            ll_relation.setVisibility(View.GONE);
        } else {
            ll_relation.setVisibility(View.VISIBLE);
            final QdRelatedNewsAdapter adapter = new QdRelatedNewsAdapter(this.context);
            lv_news.setAdapter(adapter);
            adapter.setData(bn_qd_value.getNewses());
            // The listener reads the row from the adapter at click time, so position indexes into
            // the list just set for this item.
            lv_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView< ? > parent, View view, int position, long id) {
                    // The URL joins the H5 base URL, the news detail path, the clicked news id and
                    // an appCode query from app_type. For example, id 57 with app_type 3 ends in
                    // 57?appCode=3.
                    String url = UrlConstants.H5_BASE_URL + UrlConstants.QD_NEWS_DETAIL_PATH + adapter.getData()
                            .get(position)
                            .getId() + "?appCode=" + context.getResources()
                            .getString(R.string.app_type);
                    H5_PageForward.h5ForwardToH5Page(context, url, context.getResources()
                            .getString(R.string.detail), 2023, true);

                }
            });
        }
        // An empty home logo uses the zx_ttqd1 drawable directly. Otherwise the loader receives
        // the URL with that same drawable as its last argument. The visitor logo follows the same
        // pattern with zx_ttqd2.
        if (TextUtils.isEmpty(bn_qd_value.getHomeLogo())) {
            iv_major.setImageResource(R.drawable.zx_ttqd1);
        } else {
            ImageLoaderManager.getInstance()
                    .getImageLoader()
                    .loadImage(this.context, bn_qd_value.getHomeLogo(), iv_major, R.drawable.zx_ttqd1);
        }
        if (TextUtils.isEmpty(bn_qd_value.getVisitorLogo())) {
            iv_guest.setImageResource(R.drawable.zx_ttqd2);
        } else {
            ImageLoaderManager.getInstance()
                    .getImageLoader()
                    .loadImage(this.context, bn_qd_value.getVisitorLogo(), iv_guest, R.drawable.zx_ttqd2);
        }
    }
}
