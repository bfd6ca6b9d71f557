/*
 * Fills one match row in the newer design from a BN_Qd_Value, with an extra gate that can collapse
 * the row to a single query button. Two flags are read from the garraRel preference store when the
 * holder is built, so later changes to those keys reach only holders created afterwards. bindData
 * first chooses between the query-only view and the full view with reason and related news. It
 * then always fills the match header, result area and logos, and finally installs the query
 * button's click handler. VH_Qd_Detail_List_New_ViewBinding assigns the view fields.
 */
package com.garrarel.lottery.activity.news.qd.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.eventtypes.ET_QdSpecailLogic;
import com.garrarel.lottery.bean.news.BN_Qd_Value;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

public class VH_Qd_Detail_List_New extends BaseViewHolder< BN_Qd_Value > {
    /**
     * Constructor context, used for resources, the rounded backgrounds, image loading and news
     * navigation.
     */
    private Context context;
    //main部分主队名、图标
    @BindView(R.id.tv_marjor_name)
    TextView tv_marjor_name;
    @BindView(R.id.iv_marjor_icon)
    ImageView iv_marjor_icon;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.iv_guest_icon)
    ImageView iv_guest_icon;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.tv_game_time)
    TextView tv_game_time;
    @BindView(R.id.rl_game_result)
    RelativeLayout rl_game_result;
    @BindView(R.id.tv_game_result)
    TextView tv_game_result;
    @BindView(R.id.ll_pre_game_rate)
    LinearLayout ll_pre_game_rate;
    @BindView(R.id.tv_rato_value)
    TextView tv_rato_value;
    @BindView(R.id.ll_game_rate)
    LinearLayout ll_game_rate;
    @BindView(R.id.tv_game_result_2)
    TextView tv_game_result_2;
    @BindView(R.id.tv_game_result_score)
    TextView tv_game_result_score;
    @BindView(R.id.iv_result)
    ImageView iv_result;

    // 查询期号跳转
    @BindView(R.id.tv_query)
    TextView tv_query;

    //tuiJian部分推荐理由
    @BindView(R.id.ll_hits)
    LinearLayout ll_hits;
    @BindView(R.id.tv_hit_result)
    TextView tv_hit_result;
    @BindView(R.id.ll_relation)
    LinearLayout ll_relation;
    @BindView(R.id.lv_news)
    MyListView lv_news;
    //期号号赛果模块
    @BindView(R.id.tv_game_no)
    TextView tv_game_no;

    /**
     * Both are read once in the constructor, and verifyTurn is one of the four conditions of the
     * query-only gate in bindData.
     */
    protected boolean verifyTurn, verifyTurnRequestSuccess;

    public VH_Qd_Detail_List_New(Context context) {
        this.context = context;
        // Both keys default to false when absent from the "garraRel" store.
        PreferenceStore store = new PreferenceStore(context, "garraRel");
        verifyTurn = store.getBoolean("VERIFY_TURN", false);
        verifyTurnRequestSuccess = store.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);
    }

    @Override
    public void bindData(int position, final BN_Qd_Value qd_value) {

        // The query button background is rebuilt on every bind from color_05 and color_07.
        GradientDrawable drawable = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE, context.getResources()
                .getColor(R.color.color_05), context.getResources()
                .getColor(R.color.color_07), 0.5f, 13f);
        tv_query.setBackgroundDrawable(drawable);
        //未购买、app_type 为 3、华为渠道且 VERIFY_TURN 开启时只显示查询按钮
        String str = context.getResources()
                .getString(R.string.app_type);
        // The channel is read from the application context's manifest meta-data, not from the
        // holder's own context.
        Context app = BaseApplication.getContext();
        String channel = AppUtil.getMetaDataString(app, "UMENG_CHANNEL");

        // All four conditions must hold: the item is not bought, app_type equals 3, the channel
        // matches the fixed name ignoring letter case, and verifyTurn is true. For example, a
        // bought item always takes the full view even when the other three hold. The query-only
        // branch hides the reason, news and result blocks.
        if (!qd_value.isHasBuy() && str.equals("3") && channel.toLowerCase()
                .equals("HUAWEI".toLowerCase()) && this.verifyTurn) {
            tv_query.setVisibility(View.VISIBLE);
            ll_hits.setVisibility(View.GONE);
            ll_relation.setVisibility(View.GONE);
            rl_game_result.setVisibility(View.GONE);
        } else {
            // The full view first makes all three blocks visible, which undoes a query-only state
            // left by a reused row. It then narrows the reason and news blocks by their own data.
            tv_query.setVisibility(View.GONE);
            rl_game_result.setVisibility(View.VISIBLE);
            ll_hits.setVisibility(View.VISIBLE);
            ll_relation.setVisibility(View.VISIBLE);

            //判断推荐理由是否有值，控制布局的展示隐藏
            if (TextUtils.isEmpty(qd_value.getAdvice())) {
                ll_hits.setVisibility(View.GONE);
            } else {
                ll_hits.setVisibility(View.VISIBLE);
            }

            //控制相关文章的展示
            final QdRelatedNewsAdapter adapter;
            // With no news, the earlier adapter and listener stay on the hidden list. With news, a
            // new adapter and click listener replace them.
            if (qd_value.getNewses() == null || qd_value.getNewses()
                    .size() == 0) {
                ll_relation.setVisibility(View.GONE);
            } else {
                ll_relation.setVisibility(View.VISIBLE);
                adapter = new QdRelatedNewsAdapter(this.context);
                lv_news.setAdapter(adapter);
                adapter.setData(qd_value.getNewses());
                lv_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView< ? > parent, View view, int position, long id) {
                        // This is the same detail URL as in the older row: base URL, detail path,
                        // clicked news id and an appCode query from app_type.
                        String url = UrlConstants.H5_BASE_URL + UrlConstants.QD_NEWS_DETAIL_PATH + adapter.getData()
                                .get(position)
                                .getId() + "?appCode=" + context.getResources()
                                .getString(R.string.app_type);
                        H5_PageForward.h5ForwardToH5Page(context, url, context.getResources()
                                .getString(R.string.detail), 2023, true);

                    }
                });
            }
        }

        //赛事界面
        String game_no = context.getResources()
                .getString(R.string.lottery_result_2, qd_value.getWeek(), qd_value.getNo());
        // This header part runs in both branches, so even a query-only row shows the
        // lottery_result_2 text (week then number), the league, the start time and the team names.
        tv_game_no.setText(game_no);
        tv_game_name.setText(qd_value.getLeague());
        tv_game_time.setText(qd_value.getBegin());
        tv_marjor_name.setText(qd_value.getHomeName());
        tv_guest_name.setText(qd_value.getVisitingName());
        // The recommended result badge uses color_05 and color_06, and its text is set even when
        // the result block is hidden.
        GradientDrawable result_gradientDrawable = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE, context.getResources()
                .getColor(R.color.color_05), context.getResources()
                .getColor(R.color.color_06), 1f, 16f);
        tv_game_result.setBackgroundDrawable(result_gradientDrawable);
        tv_game_result.setText(qd_value.getAdviceResult());

        //推荐理由内容
        tv_hit_result.setText(qd_value.getAdvice());

        //赛果
        if (qd_value.getState() == 2) {
            // For state 2 the result panel replaces the pre-game rate panel and shows the result,
            // the score through rang_win and a hit or miss icon. Other states swap the panels back
            // and show only the advice rate.
            ll_game_rate.setVisibility(View.VISIBLE);
            ll_pre_game_rate.setVisibility(View.GONE);
            tv_game_result_2.setText(qd_value.getResult());
            String result_score = this.context.getResources()
                    .getString(R.string.rang_win, qd_value.getResultScore());
            tv_game_result_score.setText(result_score);
            iv_result.setVisibility(View.VISIBLE);
            if (qd_value.isAdviceHit()) {
                iv_result.setImageResource(R.drawable.zx_ttkz1);
            } else {
                iv_result.setImageResource(R.drawable.zx_ttkz2);
            }
        } else {
            ll_game_rate.setVisibility(View.GONE);
            ll_pre_game_rate.setVisibility(View.VISIBLE);
            iv_result.setVisibility(View.GONE);
            tv_rato_value.setText(qd_value.getAdviceRate());
        }

        //图标
        if (TextUtils.isEmpty(qd_value.getHomeLogo())) {
            // Empty logos fall back to the home and visitor placeholder drawables, and the same
            // drawables are passed to the loader as its last argument.
            iv_marjor_icon.setImageResource(R.drawable.img_ommon_homepage_zd);
        } else {
            ImageLoaderManager.getInstance()
                    .getImageLoader()
                    .loadImage(this.context, qd_value.getHomeLogo(), iv_marjor_icon, R.drawable.img_ommon_homepage_zd);
        }
        if (TextUtils.isEmpty(qd_value.getVisitorLogo())) {
            iv_guest_icon.setImageResource(R.drawable.img_ommon_homepage_kd);
        } else {
            ImageLoaderManager.getInstance()
                    .getImageLoader()
                    .loadImage(this.context, qd_value.getVisitorLogo(), iv_guest_icon, R.drawable.img_ommon_homepage_kd);

        }
        // This is installed on every bind, even when the button is hidden. A tap posts an
        // ET_QdSpecailLogic event with TASKID_QD_TO_BUY and this item's issue number on the
        // default EventBus, and subscribers handle it. The final qd_value parameter is what lets
        // the listener read the issue number.
        tv_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_QdSpecailLogic et_qdSpecailLogic = new ET_QdSpecailLogic(ET_QdSpecailLogic.TASKID_QD_TO_BUY);
                et_qdSpecailLogic.issueNo = qd_value.getIssueNo();
                EventBus.getDefault()
                        .post(et_qdSpecailLogic);
            }
        });
    }
}
