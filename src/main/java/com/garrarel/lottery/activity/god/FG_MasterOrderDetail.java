/*
 * Shows one betting plan and its author: it loads the plan by planId each time the screen resumes,
 * then fills the author card, the match list, the follow statistics and the won/lost badge, and it
 * lets the user follow or unfollow the author, share, and pay for a copy at a chosen multiple.
 * masterId and planId come from the arguments built by createArguments and are read in initViews,
 * which runs in onCreateView before the first load in onResume. The loaded plan is kept in
 * masterPlan and its unit price in unitBetAmount. Click handlers and the multiple-change event
 * read these, so they act on whatever the last load returned. The multiple is held only as the
 * text of tvBei, which the keyboard dialog changes through an event-bus message.
 */
package com.garrarel.lottery.activity.god;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_common.ActivityStateChecker;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.google.gson.Gson;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_Share_View;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.god.adapter.MatchInfoAdapter;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_KeyBoard_Dialog;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.god.BN_FollowResult;
import com.garrarel.lottery.bean.god.BN_MasterDetailBody;
import com.garrarel.lottery.bean.god.BN_MasterPlan;
import com.garrarel.lottery.bean.god.BN_Master_MatchInfo;
import com.garrarel.lottery.bean.god.hm.HM_Bet_H5;
import com.garrarel.lottery.bean.god.hm.HM_PlanBet_H5;
import com.garrarel.lottery.bean.login.hm.HM_UID;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.head.HeadViewRelativeLayout;
import com.garrarel.lottery.utils.DecimalUtils;
import com.garrarel.lottery.utils.LeanTextView;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_MasterOrderDetail extends FG_GarrarelBase {
    /**
     * Created in initViews and refilled with the plan's matches on every successful load.
     */
    protected MatchInfoAdapter detailAdapter;
    /**
     * Read from the fragment arguments in initViews; if there are no arguments they stay 0 and the
     * load requests plan 0.
     */
    protected int masterId, planId;
    /**
     * Null until the first load succeeds, so the follow and quick-follow handlers check it before
     * use.
     */
    protected BN_MasterPlan masterPlan;
    /**
     * Price of one unit, copied from the plan's bet on each load; it stays 0 until then, so a
     * multiple change made before loading shows a total of 0.
     */
    int unitBetAmount;
    /**
     * Holds the dialog that is showing, so the dismiss listener built with it can close that same
     * dialog.
     */
    CustomDialog dialog;

    /**
     * The keys written here are the ones initViews reads back, so both places must use the same
     * names.
     */
    public static Bundle createArguments(int masterId, int planId) {
        Bundle bundle = new Bundle();
        bundle.putInt("masterId", masterId);
        bundle.putInt("planId", planId);
        return bundle;
    }

    @BindView(R.id.custom_head_view)
    HeadViewRelativeLayout mHeadViewRelativeLayout;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_game_no)
    TextView tvGameNo;
    @BindView(R.id.tv_game_team_name)
    TextView tvGameTeamName;
    @BindView(R.id.tv_buy_bet)
    TextView tvBuyBet;

    @BindView(R.id.lv_game_detail)
    MyListView lvGameDetail;
    @BindView(R.id.tv_bei)
    TextView tvBei;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_tips_rate)
    TextView tvTipsRate;

    @BindView(R.id.iv_god_icon)
    ImageView ivGodIcon;
    @BindView(R.id.tv_god_name)
    TextView tvGodName;
    @BindView(R.id.tv_god_send_count)
    TextView tvGodSendCount;
    @BindView(R.id.iv_official)
    ImageView ivOfficial;
    @BindView(R.id.iv_free)
    ImageView ivFree;
    @BindView(R.id.tv_hit_status)
    TextView tvHitStatus;
    @BindView(R.id.tv_win_status)
    TextView tvWinStatus;
    @BindView(R.id.tv_follow)
    TextView tvFollow;

    @BindView(R.id.tv_master_type)
    TextView tvMasterType;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_quick_follow)
    TextView tvQuickFollow;
    @BindView(R.id.tv_follow_order_desc)
    TextView tvFollowOrderDesc;
    @BindView(R.id.tv_stop_follow_order)
    TextView tv_stop_follow_order;
    @BindView(R.id.tv_result)
    TextView tv_result;

    @BindView(R.id.ll_game_detail)
    LinearLayout llGameDetail;
    @BindView(R.id.ll_game_content)
    LinearLayout ll_game_content;
    @BindView(R.id.ll_masterdetail)
    LinearLayout ll_masterdetail;
    @BindView(R.id.ll_reason)
    LinearLayout ll_reason;
    @BindView(R.id.ll_follow)
    LinearLayout ll_follow;
    @BindView(R.id.fl_order_status)
    FrameLayout fl_order_status;
    @BindView(R.id.iv_order_status)
    ImageView iv_order_status;
    @BindView(R.id.tv_win_rate)
    LeanTextView tv_win_rate;

    @BindView(R.id.ll_transport_view)
    LinearLayout ll_transport_view;
    @BindView(R.id.iv_tips_info)
    ImageView ivTipsInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns on event-bus registration, which onEventMainThread needs in order to receive the
        // multiple chosen in the keyboard dialog.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View contentView = bindView(R.layout.fg_master_order_detail, container);
        mHeadViewRelativeLayout.setTitle(
                getResources().getString(R.string.master_order_detail));
        // Runs after the views are bound, because it styles bound views and reads the ids that
        // loadOrderDetail uses later.
        initViews();

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, not only on the first, so the screen shows fresh data when the
        // user comes back, for example after the payment page.
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        // The subscriber's _onNext casts the result to BN_MasterPlan and renders it; _onError only
        // shows the error text and leaves the current screen as it is.
        NetworkApi.fetchMasterItem(getActivity(), planId, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object result) {
                BN_MasterPlan masterPlan = (BN_MasterPlan) result;
                showMasterPlan(masterPlan);
            }


            protected void showMasterPlan(BN_MasterPlan masterPlan) {
                // The preference defaults to true, and the ll_transport_view click stores false,
                // so after that tap the banner stays hidden on later loads. This branch only ever
                // shows it.
                if (appSharedPreferences.getBoolean("SHOW_MASTER_FOLLOW", true)) {
                    ll_transport_view.setVisibility(View.VISIBLE);
                }
                // Written to the fragment field, not the parameter, so the click handlers can
                // reach the plan after the callback ends.
                FG_MasterOrderDetail.this.masterPlan = masterPlan;
                BN_MasterDetailBody body = masterPlan.getDi();


                ImageLoaderManager.getInstance().getImageLoader()
                        .loadImage(getActivity(), body.getAvatar(), ivGodIcon, R.drawable.img_head);

                tvGodName.setText(body.getNick());
                String strHitRate = getResources().getString(R.string.hit_rate, body.getHitRate());
                SpannableStringBuilder hitRate = new SpannableStringBuilder(strHitRate);
                // Colors everything after the first three characters of the formatted text; for a
                // 10-character string that is indices 3 to 9. This assumes the value starts at
                // index 3 of the format.
                hitRate.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 3,
                        strHitRate.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvHitStatus.setText(hitRate);
                String strWinRate = getResources().getString(R.string.win_rate_rank, body.getProfitRate());
                SpannableStringBuilder winRate = new SpannableStringBuilder(strWinRate);
                winRate.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 3,
                        strWinRate.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvWinStatus.setText(winRate);
                // A recommend count of 0 hides the badge, so an empty or zero badge never shows.
                if (masterPlan.getDi().getRecommend() == 0) {
                    tvGodSendCount.setVisibility(View.GONE);
                } else {
                    tvGodSendCount.setVisibility(View.VISIBLE);
                    tvGodSendCount.setText(String.valueOf(masterPlan.getDi().getRecommend()));
                }
                if (body.isCertified()) {
                    ivOfficial.setVisibility(View.VISIBLE);
                } else {
                    ivOfficial.setVisibility(View.GONE);
                }
                if (body.isFree()) {
                    ivFree.setVisibility(View.VISIBLE);
                } else {
                    ivFree.setVisibility(View.GONE);
                }
                // Authors can't follow themselves, so the follow button is hidden when the plan
                // belongs to the current user.
                if (body.isSelf()) {
                    tvFollow.setVisibility(View.GONE);
                } else {
                    tvFollow.setVisibility(View.VISIBLE);
                    if (body.isFollowed()) {
                        tvFollow.setText(getResources().getString(R.string.followed_content));
                    } else {
                        tvFollow.setText(getResources().getString(R.string.follow_content));
                    }
                }
                // getBet() can be null. Each use in this method is guarded, and the price section
                // at the end is skipped by the early return.
                if (masterPlan.getBet() != null)
                    tvOrderPrice.setText(getResources().getString(R.string.yuan_hint, String.valueOf(masterPlan.getBet().getDiBetAmount())));

                GradientDrawable drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_12), 1f, 0);
                // The result column header shows for every state except "begin".
                if (!masterPlan.getState().equals("begin")) {
                    tv_result.setVisibility(View.VISIBLE);
                } else {
                    tv_result.setVisibility(View.GONE);
                }
                llGameDetail.setBackgroundDrawable(drawable);
                ll_game_content.setBackgroundColor(getResources().getColor(R.color.color_12));

                List<BN_Master_MatchInfo> infoList = masterPlan.getMatches();
                // Copies the plan state onto every match before the list goes to the adapter, so
                // each row can see the plan's state.
                for (BN_Master_MatchInfo bn_master_matchInfo : infoList) {
                    bn_master_matchInfo.setStatus(masterPlan.getState());
                }
                detailAdapter.setData(infoList);

                tvMasterType.setText(getResources().getString(R.string.master_type_content, masterPlan.getParlay()));
                if (masterPlan.getBet() != null)
                    tvEndTime.setText(getResources().getString(R.string.stop_follow_order, masterPlan.getBet().getDeadline()));

                if (TextUtils.isEmpty(masterPlan.getReason())) {
                    ll_reason.setVisibility(View.GONE);
                } else {
                    ll_reason.setVisibility(View.VISIBLE);
                }
                tvReason.setText(masterPlan.getReason());

                if (masterPlan.getBet() != null) {
                // The states "begin", "end" and "lost" get the short summary of follow count and
                // amount. Any other state gets the longer one that also has the won amount, plus
                // the fee when totalFee is not 0.
                if (masterPlan.getState().equals("begin") || masterPlan.getState().equals("end") ||
                        masterPlan.getState().equals("lost")) {
                    String followSummary = getResources().getString(R.string.follow_orders_info_desc, masterPlan.getBet().getFollowedCounts() + "", masterPlan.getBet().getTotalFollowedBetAmount() + "");
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(followSummary);
                    // The first span starts at index 2 and covers as many characters as the count
                    // has; a count of 15 colors indices 2 to 3. The second span ends one character
                    // before the end of the string: with amount 300 in a 20-character string it
                    // colors indices 16 to 18.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 2, String.valueOf(masterPlan.getBet().getFollowedCounts()).length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), followSummary.length() - 1 - String.valueOf(masterPlan.getBet().getTotalFollowedBetAmount()).length(), followSummary.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvFollowOrderDesc.setText(spannableStringBuilder);
                } else {
                    String followSummary;
                    // A total fee of exactly 0 picks the format without a fee value, and the fee
                    // span below is skipped to match.
                    if (masterPlan.getBet().getTotalFee() == 0d) {
                        followSummary = getResources().getString(R.string.follow_orders_info_desc_3, DecimalUtils.formatDoubleGrouped(masterPlan.getBet().getFollowedCounts(), false), DecimalUtils.formatDoubleGrouped(masterPlan.getBet().getTotalFollowedBetAmount(), false), DecimalUtils.formatDoubleGrouped(masterPlan.getBet().getTotalFollowedBetWonAmount(), false));
                    } else {
                        followSummary = getResources().getString(R.string.follow_orders_info_desc_2, DecimalUtils.formatDoubleGrouped(masterPlan.getBet().getFollowedCounts(), false), DecimalUtils.formatDoubleGrouped(masterPlan.getBet().getTotalFollowedBetAmount(), false), DecimalUtils.formatDoubleGrouped(masterPlan.getBet().getTotalFollowedBetWonAmount(), false), DecimalUtils.formatDoubleGrouped(masterPlan.getBet().getTotalFee(), false));
                    }
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(followSummary);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 2, DecimalUtils.formatDoubleGrouped(masterPlan.getBet().getFollowedCounts(), false).length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Offsets assume fixed text between the values: 4 characters after the count
                    // and 4 after the amount. With count "1,200" (length 5) the amount span starts
                    // at 11, and with amount "3,000" the won-amount span starts at 5 + 10 + 5 =
                    // 20.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), DecimalUtils.formatDoubleGrouped(masterPlan.getBet().getFollowedCounts(), false).length() + 6, DecimalUtils.formatDoubleGrouped(masterPlan.getBet().getFollowedCounts(), false).length() + 6 + DecimalUtils.formatDoubleGrouped(masterPlan.getBet().getTotalFollowedBetAmount(), false).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), DecimalUtils.formatDoubleGrouped(masterPlan.getBet().getFollowedCounts(), false).length() + 10 + DecimalUtils.formatDoubleGrouped(masterPlan.getBet().getTotalFollowedBetAmount(), false).length(), DecimalUtils.formatDoubleGrouped(masterPlan.getBet().getFollowedCounts(), false).length() + 10 + DecimalUtils.formatDoubleGrouped(masterPlan.getBet().getTotalFollowedBetAmount(), false).length() + DecimalUtils.formatDoubleGrouped(masterPlan.getBet().getTotalFollowedBetWonAmount(), false).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    if (masterPlan.getBet().getTotalFee() != 0d) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), followSummary.length() - 1 - DecimalUtils.formatDoubleGrouped(masterPlan.getBet().getTotalFee(), false).length(), followSummary.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                    tvFollowOrderDesc.setText(spannableStringBuilder);
                }
                }
                // Follow controls appear only while the plan is in "begin"; in every other state
                // the stop-follow label replaces them.
                if (masterPlan.getState().equals("begin")) {
                    ll_follow.setVisibility(View.VISIBLE);
                    tv_stop_follow_order.setVisibility(View.GONE);
                } else {
                    ll_follow.setVisibility(View.GONE);
                    tv_stop_follow_order.setVisibility(View.VISIBLE);
                }

                // Only "won" and "lost" show the status badge. "won" also shows the profit rate
                // tilted by -30 degrees, and "lost" hides that text.
                if (masterPlan.getState().equals("won") || masterPlan.getState().equals("lost")) {
                    fl_order_status.setVisibility(View.VISIBLE);
                    if (masterPlan.getState().equals("won")) {
                        tv_win_rate.setText(masterPlan.getProfitRate());
                        tv_win_rate.setmDegrees(-30);
                        tv_win_rate.setVisibility(View.VISIBLE);
                        iv_order_status.setImageResource(R.drawable.bq1);
                    } else {
                        tv_win_rate.setVisibility(View.GONE);
                        iv_order_status.setImageResource(R.drawable.bq2);
                        tv_win_rate.setVisibility(View.GONE);
                    }
                } else {
                    fl_order_status.setVisibility(View.GONE);
                }
                // Without a bet there is no unit price, so the total price and fee rows keep their
                // previous contents.
                if (masterPlan.getBet() == null) {
                    return;
                }
                unitBetAmount = masterPlan.getBet().getLimitBetAmount();
                // The total is the unit price times the multiple parsed from tvBei; for a unit of
                // 2 and a multiple of "5" it is 10.
                int betAmount = unitBetAmount * Integer.parseInt(tvBei.getText().toString());
                String strPrice = getResources().getString(R.string.buy_money_result_hint_3, betAmount);

                SpannableStringBuilder priceRate = new SpannableStringBuilder(strPrice);
                // Colors the digits of the total, which are assumed to start at index 1; a total
                // of 10 colors indices 1 to 2.
                priceRate.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 1,
                        String.valueOf(betAmount).length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTotalPrice.setText(priceRate);
                // The fee is a fraction scaled to a percentage: 0.05 becomes "5.00", and "%" is
                // appended after formatting.
                String fee = DecimalUtils.formatTwoDecimals(masterPlan.getBet().getFee() * 100);
                tvTipsRate.setText(getResources().getString(R.string.fee_rate, fee) + "%");
                // A fee of 0 hides both the rate text and its info icon, even though the text was
                // set above.
                if (masterPlan.getBet().getFee() == 0) {
                    tvTipsRate.setVisibility(View.GONE);
                    ivTipsInfo.setVisibility(View.GONE);
                } else {
                    tvTipsRate.setVisibility(View.VISIBLE);
                    ivTipsInfo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void _onError(BN_Exception bsException) {
                ToastUtil.showShortToast(getActivity(), bsException.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    private void initViews() {
        Bundle bundle = getArguments();
        // With no arguments both ids keep their current values, which is 0 on a new instance.
        if (bundle != null) {
            masterId = bundle.getInt("masterId");
            planId = bundle.getInt("planId");

        }
        // The multiple box gets its own rounded outline here, once; the data load does not change
        // it.
        GradientDrawable drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_11), getResources().getColor(R.color.color_12), 1f, 2f);
        tvBei.setBackgroundDrawable(drawable);
        detailAdapter = new MatchInfoAdapter(getActivity());
        lvGameDetail.setAdapter(detailAdapter);


        GradientDrawable drawableSend = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0f, 8f);
        tvGodSendCount.setBackgroundDrawable(drawableSend);

        GradientDrawable drawableFollow = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_06), 1f, 13f);
        tvFollow.setBackgroundDrawable(drawableFollow);
        tvFollow.setTextColor(getResources().getColor(R.color.color_06));

        // These colors and header texts are the starting look of the match table; loadOrderDetail
        // later repaints the same container with a different background.
        ll_game_content.setBackgroundColor(getResources().getColor(R.color.color_11));
        tvGameNo.setTextColor(getResources().getColor(R.color.color_03));
        tvGameTeamName.setTextColor(getResources().getColor(R.color.color_03));
        tvBuyBet.setTextColor(getResources().getColor(R.color.color_03));
        tv_result.setTextColor(getResources().getColor(R.color.color_03));
        tvGameNo.setText(getResources().getString(R.string.game_no_head));
        tvGameTeamName.setText(getResources().getString(R.string.game_team_head));
        tvBuyBet.setText(getResources().getString(R.string.game_buy_bet_head));
        tv_result.setText(getResources().getString(R.string.game_result_2));

        mHeadViewRelativeLayout.setImageBtn(R.drawable.icon_share_1);
        // Registers this fragment for header events, which is how onAvatorEvent below is reached.
        mHeadViewRelativeLayout.setHeadViewEvent(this);
        mHeadViewRelativeLayout.setMoreItemVisible(View.GONE);
        mHeadViewRelativeLayout.setBgColor(R.color.app_head_color);

    }

    @Override
    public void onAvatorEvent() {
        super.onAvatorEvent();
        // The share address is built from masterId and planId, so it points at the same plan this
        // screen shows.
        Bundle data = FG_Share_View.makeShareArgs("", getResources().getString(R.string.master_order_detail_share_title), getResources().getString(R.string.master_order_detail_share_desc), "", "http://m.share.example/#/god/goddetails/" + masterId + "/" + planId);
        FG_Share_View fg_shareview = new FG_Share_View();
        fg_shareview.setArguments(data);
        fg_shareview.show(getChildFragmentManager(), "shareView");
    }

    /**
     * One handler serves every listed view and picks the action by view id.
     */
    @OnClick({R.id.tv_follow, R.id.iv_free, R.id.tv_quick_follow, R.id.tv_bei, R.id.ll_masterdetail, R.id.ll_transport_view, R.id.iv_tips_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_free:
                // The dialog is stored in the field before show() so the listener can dismiss it
                // later.
                dialog = DialogFactory.getInstance(getActivity())
                        .showDialog(null, null, getResources().getString(R.string.tips_free_info_dialog), null, getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                dialog.show();
                break;
            case R.id.tv_follow:
                getUserInfo();
                // Checked right after getUserInfo(); when it is false the user is sent to log in
                // instead.
                if (ISLOGIN) {
                    // The plan may not be loaded yet
                    BN_MasterDetailBody body = masterPlan != null ? masterPlan.getDi() : null;
                    // Nothing happens if the plan hasn't loaded yet, so a tap during loading is
                    // ignored.
                    if (body != null) {
                        // The current state picks the call: updateUser unfollows an author who is
                        // already followed, and fetchUser follows one who isn't.
                        if (body.isFollowed()) {
                            NetworkApi.updateUser(getActivity(), new HM_UID(body.getUid()), new HttpSubscriber(getActivity(), true) {

                                @Override
                                protected void _onNext(Object result) {
                                    BN_BaseObj bnBaseObj = (BN_BaseObj) result;
                                    onUnfollowSuccess(bnBaseObj);
                                }

                                protected void onUnfollowSuccess(BN_BaseObj result) {

                                    // The local flag is changed only after the server confirms, so
                                    // a failed call leaves the label unchanged.
                                    body.setFollowed(false);
                                    if (body.isFollowed()) {
                                        tvFollow.setText(getResources().getString(R.string.followed_content));
                                    } else {
                                        tvFollow.setText(getResources().getString(R.string.follow_content));
                                    }
                                    ToastUtil.showShortToast(getActivity(), result.getMsg());
                                }

                                @Override
                                protected void _onError(BN_Exception bsException) {
                                    ToastUtil.showShortToast(getActivity(), bsException.getErrorDesc());
                                }
                            }, false, mLifeCycleEvents);
                        } else {
                            // 否則跟隨
                            NetworkApi.fetchUser(getActivity(), new HM_UID(body.getUid()), new HttpSubscriber(getActivity(), true) {

                                @Override
                                protected void _onNext(Object result) {
                                    BN_FollowResult followResult = (BN_FollowResult) result;
                                    onFollowSuccess(followResult);
                                }

                                protected void onFollowSuccess(BN_FollowResult result) {
                                    // Marks the author as followed on the same body object that
                                    // the next tap will read, so the button toggles without a
                                    // reload.
                                    body.setFollowed(true);
                                    ToastUtil.showShortToast(getActivity(), result.getMsg());
                                    if (body.isFollowed()) {
                                        tvFollow.setText(getResources().getString(R.string.followed_content));
                                    } else {
                                        tvFollow.setText(getResources().getString(R.string.follow_content));
                                    }
                                    // A positive red value opens the hit dialog with that number;
                                    // 0 or less only shows the toast.
                                    if (result.getRed() > 0) {

                                        FG_Master_Hit_Dialog hitDialog = new FG_Master_Hit_Dialog();
                                        hitDialog.setArguments(FG_Master_Hit_Dialog.newArguments(result.getRed()));
                                        hitDialog.show(getChildFragmentManager(), "FG_Master_Hit_Dialog");
                                    }
                                }

                                @Override
                                protected void _onError(BN_Exception bsException) {
                                    ToastUtil.showShortToast(getActivity(), bsException.getErrorDesc());
                                }
                            }, false, mLifeCycleEvents);
                        }
                    }
                } else
                    toLogin();
                break;
            case R.id.ll_transport_view:
                // Stored as false so showMasterPlan stops showing the banner on later loads, and
                // also hidden right away.
                appSharedPreferences.put("SHOW_MASTER_FOLLOW", false);
                ll_transport_view.setVisibility(View.GONE);
                break;
            case R.id.ll_masterdetail:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterDetail.class.getName(), "", FG_MasterDetail.createArguments(masterId)));
                break;
            case R.id.iv_tips_info:
                dialog = DialogFactory.getInstance(getActivity())
                        .showDialog(null, null, getResources().getString(R.string.tips_rate_info_dialog), null, getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                dialog.show();
                break;
            case R.id.tv_bei:
                // Passes the current multiple text so the keyboard opens with it; the chosen value
                // comes back through onEventMainThread.
                Bundle betCount = FG_Lottery_KeyBoard_Dialog.newArgs(tvBei.getText().toString());
                FG_Lottery_KeyBoard_Dialog fg_lottery_keyBoard_dialog = new FG_Lottery_KeyBoard_Dialog();
                fg_lottery_keyBoard_dialog.setArguments(betCount);
                fg_lottery_keyBoard_dialog.show(getChildFragmentManager(), "FG_Lottery_KeyBoard_Dialog");
                break;
            case R.id.tv_quick_follow:
                getUserInfo();
                if (ISLOGIN) {
                    if (masterPlan != null) {
                        // A successful response shows the cannot_follow_self toast. Only an error
                        // response goes on to payment, and only while the activity is still
                        // available.
                        NetworkApi.fetchMasterRecord(getActivity(), masterId, new HttpSubscriber(getActivity()) {
                            @Override
                            protected void _onNext(Object result) {
                                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.cannot_follow_self));
                            }

                            @Override
                            protected void _onError(BN_Exception bsException) {
                                if (ActivityStateChecker.isAvailable(getActivity())) {
                                    HM_Bet_H5 bet = new HM_Bet_H5();
                                    int count = 0;
                                    // An empty multiple counts as 1; otherwise the text is parsed
                                    // as an integer.
                                    if (TextUtils.isEmpty(tvBei.getText().toString())) {
                                        count = 1;
                                    } else
                                        count = Integer.parseInt(tvBei.getText().toString());
                                    bet.setTimes(count);
                                    // The amount is the multiple times the plan's unit limit; a
                                    // multiple of 3 and a unit of 2 gives 6.
                                    bet.setAmount(count * masterPlan.getBet().getLimitBetAmount());
                                    HM_PlanBet_H5 betAmount = new HM_PlanBet_H5(masterPlan.getDi().getUid(), masterPlan.getPlanId(), bet);
                                    // Author uid, plan id and bet are sent as JSON, which is the
                                    // parameter handed to the payment page.
                                    String param = new Gson().toJson(betAmount);
                                    H5_PageForward.h5PayPage(getActivity(), UrlConstants.H5_BASE_URL + "#/security/pay?newgodpay=true", getResources().getString(R.string.master_order_pay), 2006, true, param);
                                }
                            }
                        }, false, mLifeCycleEvents);
                    }
                } else {
                    toLogin();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic event) {
        // Reacts only to the multiple-change task; every other task id on this event type is
        // ignored.
        if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI) {
            String strBeiCount = event.beiCount;
            tvBei.setText(strBeiCount);
            // Repeats the total-price step from showMasterPlan using the unitBetAmount saved
            // there, so the total follows each new multiple without a reload.
            int betAmount = unitBetAmount * Integer.parseInt(tvBei.getText().toString());
            String strPrice = getResources().getString(R.string.buy_money_result_hint_3, betAmount);

            SpannableStringBuilder priceRate = new SpannableStringBuilder(strPrice);
            priceRate.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 1,
                    String.valueOf(betAmount).length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTotalPrice.setText(priceRate);
        }
    }
}
