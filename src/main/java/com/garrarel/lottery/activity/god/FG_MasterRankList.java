/*
 * Shows one tab of the master ranking: a pull-to-refresh list of ranked masters, plus an optional
 * header card with the current user's own rank. The position argument, read in onCreate, picks
 * which of four NetworkApi ranking requests setNetworkErrorVisible sends. Every load goes through
 * that method. A successful response lands in bindRankBody, which fills the header from the self
 * entry and passes the ranking list to updateData. Header views are inflated once in onCreateView
 * and reused on every bind. Tapping a row or the self card opens FG_MasterDetail for that entry's
 * uid.
 */
package com.garrarel.lottery.activity.god;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_RefreshListview;
import com.garrarel.lottery.activity.god.adapter.MasterRankAdapter;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.god.BN_MasterDetailBody;
import com.garrarel.lottery.bean.god.BN_MasterRank;
import com.garrarel.lottery.bean.god.BN_MasterRankBody;

import java.util.List;

/**
 * @description:大神排行列表
 */

public class FG_MasterRankList extends FG_RefreshListview<BN_MasterRank> {

    /**
     * Views of the self-rank header card, looked up once in setupView and rewritten on every
     * bindRankBody call that has a self entry.
     */
    LinearLayout selfLayout;
    TextView sortText;
    ImageView sortIcon;
    ImageView godIcon;
    TextView recommendCountText;//推荐数字
    TextView godNameText;
    ImageView officialIcon;
    ImageView freeIcon;
    TextView hitRateText;
    TextView winRateText;
    TextView comboText;
    TextView hintText;

    /**
     * Copied from the position argument in onCreate. Values 0 to 3 each select one ranking
     * request, and any other value sends none.
     */
    protected int rankType;
    /**
     * Inflated in setupView, but attached to the list only in bindRankBody, and only when the
     * response has a self entry.
     */
    protected View headerView;
    /**
     * The last self entry received, or null. The self card's click reads its uid, and the card is
     * only shown while this is non-null.
     */
    protected BN_MasterRank selfRank;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads rankType before any view or request exists, so the first load already targets the
        // right ranking.
        stopRefreshing();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Only pull-to-refresh is on. The whole ranking arrives in one response, so paging and
        // auto-load stay off and onLoadMore does nothing.
        lv_refresh.setPullRefreshEnable(true);
        lv_refresh.setPullLoadEnable(false);
        lv_refresh.setAutoLoadEnable(false);
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data, 0);
        setupView();
        return view;
    }

    /**
     * 填充头部内容
     */
    private void setupView() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_master_rank_head, null);
        selfLayout = (LinearLayout) headerView.findViewById(R.id.ll_master_self);
        sortText = (TextView) headerView.findViewById(R.id.tv_sort);
        sortIcon = (ImageView) headerView.findViewById(R.id.iv_sort);
        godIcon = (ImageView) headerView.findViewById(R.id.iv_god_icon);
        recommendCountText = (TextView) headerView.findViewById(R.id.tv_god_send_count);
        godNameText = (TextView) headerView.findViewById(R.id.tv_god_name);
        officialIcon = (ImageView) headerView.findViewById(R.id.iv_official);
        freeIcon = (ImageView) headerView.findViewById(R.id.iv_free);
        hitRateText = (TextView) headerView.findViewById(R.id.tv_hit_status);
        winRateText = (TextView) headerView.findViewById(R.id.tv_win_status);
        comboText = (TextView) headerView.findViewById(R.id.tv_combo);
        hintText = (TextView) headerView.findViewById(R.id.tv_hint_content);

        // selfRank is set in bindRankBody, and the card is made visible only after a non-null self
        // entry has been bound, so a click always has one to read.
        selfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                        FG_MasterDetail.class.getName(), "", FG_MasterDetail.createArguments(selfRank.getDi().getUid()));
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initAdapter() {
        adapter = new MasterRankAdapter(getActivity(), true);
    }

    @Override
    protected void requestData(boolean refresh) {
        // Every load is sent by setNetworkErrorVisible, which passes the caller's refresh flag on
        // to bindRankBody.
        setNetworkErrorVisible(refresh);
    }

    /**
     * Rows open the same detail page as the self card, keyed by the row's own uid.
     */
    @Override
    protected void onItemClicked(BN_MasterRank data) {
        startActivity(AC_ContainFGBase.createIntent(getActivity(),
                FG_MasterDetail.class.getName(), "", FG_MasterDetail.createArguments(data.getDi().getUid())));
    }

    /**
     * Called from each ranking request's success callback. When body.getSelf() is null, only the
     * card is hidden and the list is still updated.
     */
    protected void bindRankBody(BN_MasterRankBody body, boolean refresh) {
        selfRank = body.getSelf();//自己
        List<BN_MasterRank> ranking = body.getRanking();//列表
        if (selfRank != null) {//自己
            BN_MasterDetailBody di = selfRank.getDi();
            if (di.isFree()) {
                freeIcon.setVisibility(View.VISIBLE);
            } else {
                freeIcon.setVisibility(View.GONE);
            }
            if (di.isCertified()) {
                officialIcon.setVisibility(View.VISIBLE);
            } else {
                officialIcon.setVisibility(View.GONE);
            }
            // Removing before adding keeps exactly one copy of the header on the list, however
            // many times a response is bound.
            lv_refresh.removeHeaderView(headerView);
            lv_refresh.addHeaderView(headerView);
            ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), di.getAvatar(), godIcon, R.drawable.img_head);
            selfLayout.setVisibility(View.VISIBLE);
            // Ranks above 3 show their number over a generic badge; for example, rank 7 shows "7"
            // with topic04. Ranks 1 and 2 hide the number and get their own badges. Every other
            // value, 3 included, falls to topic03.
            if (selfRank.getRank() > 3) {
                sortText.setVisibility(View.VISIBLE);
                sortText.setText(String.valueOf(selfRank.getRank()));
                sortIcon.setImageResource(R.drawable.topic04);
            } else {
                sortText.setVisibility(View.GONE);
                if (selfRank.getRank() == 1) {
                    sortIcon.setImageResource(R.drawable.topic1);
                } else if (selfRank.getRank() == 2) {
                    sortIcon.setImageResource(R.drawable.topic02);
                } else {
                    sortIcon.setImageResource(R.drawable.topic03);
                }
            }
            godNameText.setText(di.getNick());
            String hitString = getResources().getString(R.string.hit_rate, di.getHitRate());
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(hitString);
            // The colored span runs from the string length minus the rate's length to the end, so
            // it covers the rate only when the format puts the rate last. For example, a rate of
            // "65%" colors the final 3 characters. getHitRate() must be non-null here.
            spannableBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hitString.length() - di.getHitRate().length(), hitString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            hitRateText.setText(spannableBuilder);
            String winString = getResources().getString(R.string.win_rate_rank, di.getProfitRate());
            SpannableStringBuilder winBuilder = new SpannableStringBuilder(winString);
            // Same tail coloring as above, applied to the profit rate.
            winBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), winString.length() - di.getProfitRate().length(), winString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            winRateText.setText(winBuilder);

            // A zero recommend count hides the badge. The text and background are still set, so
            // the view is ready if a later bind shows it.
            if (di.getRecommend() == 0) {
                recommendCountText.setVisibility(View.GONE);
            } else {
                recommendCountText.setVisibility(View.VISIBLE);
            }
            recommendCountText.setText(String.valueOf(di.getRecommend()));
            GradientDrawable myGrad = com.common.android.library_common.util_common.shape.ShapeHelper.createRoundedDrawable(getActivity(),
                    ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06),
                    getResources().getColor(R.color.color_06), 0f, 8f);
            recommendCountText.setBackgroundDrawable(myGrad);
            comboText.setText(String.valueOf(di.getCombo()));
            hintText.setText(di.getState());

        } else {
            selfLayout.setVisibility(View.GONE);
        }

        // Runs whether or not a self entry was present.
        updateData(ranking, refresh);//更新列表
    }

    /**
     * 加载数据
     */
    private void setNetworkErrorVisible(final boolean refresh) {
        // The branches differ only in the endpoint. All four success callbacks route to
        // bindRankBody, and the error callbacks here do nothing.
        if (rankType == 0) {
            NetworkApi.fetchMasterVersion(getActivity(),
                    new HttpSubscriber<BN_MasterRankBody>(getActivity()) {
                        @Override
                        protected void _onNext(BN_MasterRankBody body) {
                            bindRankBody(body, refresh);
                        }

                        @Override
                        protected void _onError(BN_Exception e) {
                        }
                    }, false, mLifeCycleEvents);
        } else if (rankType == 1) {
            NetworkApi.fetchMasterMenu(getActivity(),
                    new HttpSubscriber<BN_MasterRankBody>(getActivity()) {
                        @Override
                        protected void _onNext(BN_MasterRankBody body) {
                            bindRankBody(body, refresh);
                        }

                        @Override
                        protected void _onError(BN_Exception e) {
                        }
                    }, false, mLifeCycleEvents);
        } else if (rankType == 2) {
            NetworkApi.fetchMasterNotice(getActivity(),
                    new HttpSubscriber<BN_MasterRankBody>(getActivity()) {
                        @Override
                        protected void _onNext(BN_MasterRankBody body) {
                            bindRankBody(body, refresh);
                        }

                        @Override
                        protected void _onError(BN_Exception e) {
                        }
                    }, false, mLifeCycleEvents);
        } else if (rankType == 3) {
            NetworkApi.fetchMasterBanner(getActivity(),
                    new HttpSubscriber<BN_MasterRankBody>(getActivity()) {
                        @Override
                        protected void _onNext(BN_MasterRankBody body) {
                            bindRankBody(body, refresh);
                        }

                        @Override
                        protected void _onError(BN_Exception e) {
                        }
                    }, false, mLifeCycleEvents);
        }
    }

    /**
     * 获取传过来的类型
     */
    private void stopRefreshing() {
        // Without arguments rankType stays 0, so the first ranking request is used.
        Bundle bundle = getArguments();
        if (bundle != null) {
            rankType = bundle.getInt("position");
        }
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void onRefresh() {
        // A pull-down reload through the same loader, passing false as the refresh flag.
        setNetworkErrorVisible(false);
    }

    @Override
    public void onLoadMore() {

    }
}
