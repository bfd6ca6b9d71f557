/*
 * Reads lotteryId and issueId from the fragment arguments and requests that issue's detail. It
 * then fills in the drawn balls, the sales and jackpot rows, and a prize-level grid whose first
 * row is a header. onCreateView has to read the arguments and attach prizeAdapter before
 * loadPrizeDetail runs, because the response path uses issueId, lotteryId and the adapter.
 * showBalls handles both the space-and-plus format and the comma format. onClick opens the betting
 * screen that matches lotteryId.
 */
package com.garrarel.lottery.activity.prize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.lottery.FG_DaLeTou;
import com.garrarel.lottery.activity.lottery.FG_Fucai_3D;
import com.garrarel.lottery.activity.lottery.FG_Pailie_3;
import com.garrarel.lottery.activity.lottery.FG_Shuangse_Ball;
import com.garrarel.lottery.activity.prize.adapter.LotteryPrizeDetailAdapter;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.bean.httpparams.HM_IssueId;
import com.garrarel.lottery.bean.prize.BN_LotteryPrizeDetail;
import com.garrarel.lottery.utils.DateUtils;
import com.garrarel.lottery.utils.LotteryBetUtils;

import java.util.List;

/**
 * 数字彩开奖详情：开奖号码、本期销量、奖池和各奖级的中奖情况（双色球、大乐透、福彩3D、排列3）
 */
public class FG_NumLotteryDetailPrize extends FG_GarrarelBase {

    TextView tvLotteryName;
    TextView tvLotteryIssueTime;
    TextView tvBall1;
    TextView tvBall2;
    TextView tvBall3;
    TextView tvBall4;
    TextView tvBall5;
    TextView tvBall6;
    TextView tvBall7;
    LinearLayout llBalls;
    TextView tvThisSales;
    TextView tvTotalJackpot;
    TextView tvPrizeDetail;
    View viewPrizeLine;
    TextView tvPrizeMapped;
    View viewPrizeMappedLine;
    MyGridView gvPrize;
    LinearLayout ll_prize_mapped;
    TextView tv_this_sales_1;
    LinearLayout ll_sales;
    LinearLayout ll_total_jackpot;
    LinearLayout ll_prize_title;
    TextView tv_buy_lottery;

    /**
     * Decides which money rows appear and which betting screen onClick opens. It stays 0 when
     * there are no arguments, and 0 matches none of the ids 3 to 6 checked below.
     */
    protected int lotteryId;
    /**
     * 期次ID
     */
    protected String issueId;
    protected LotteryPrizeDetailAdapter prizeAdapter;

    /**
     * Uses the same keys that onCreateView reads back, so renaming a key here requires renaming it
     * there too.
     */
    public static Bundle createArguments(int lotteryId, String issueId) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        bundle.putString("issueId", issueId);
        return bundle;
    }

    public static Bundle createArgumentsWithNid(int lotteryId, String issueId, String nid) {
        Bundle bundle = createArguments(lotteryId, issueId);
        bundle.putString("nid", nid);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, lotteryId stays 0 and issueId stays null, and that null is what gets
        // wrapped in HM_IssueId for the request.
        if (arguments != null) {
            lotteryId = arguments.getInt("lotteryId");
            issueId = arguments.getString("issueId", "");
        }
        View view = bindView(R.layout.fg_numlottery_detail_prize, container);
        view = addChildView(view, getResources().getString(R.string.prize_detail));
        // 没有中奖对照图，只显示开奖详情
        ll_prize_mapped.setVisibility(View.GONE);
        viewPrizeMappedLine.setVisibility(View.GONE);
        // The adapter is attached before the request starts, so showPrizeDetail always has an
        // adapter to hand rows to, whenever the response arrives.
        prizeAdapter = new LotteryPrizeDetailAdapter(getActivity(), false);
        gvPrize.setAdapter(prizeAdapter);
        loadPrizeDetail();
        return view;
    }

    protected void loadPrizeDetail() {
        // The subscriber is raw, so the result arrives as Object and is cast to
        // BN_LotteryPrizeDetail. On failure only the server's error text is toasted, and the views
        // keep their inflated state.
        HttpRequests.loadNumLotteryDetailPrize(getActivity(), new HM_IssueId(issueId), new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                showPrizeDetail((BN_LotteryPrizeDetail) o);
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showShortToast(getActivity(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    protected void showPrizeDetail(BN_LotteryPrizeDetail detail) {
        tvLotteryName.setText(detail.getLotteryName());
        // The end time goes through two DateUtils conversions, slashDatePattern and then
        // shortDateWeekPattern. The resulting string and the issue name fill the num_lottery_time
        // format.
        String date = DateUtils.formatDateUsing(DateUtils.formatSimpleDate(detail.getEndTime(), DateUtils.slashDatePattern), DateUtils.shortDateWeekPattern);
        tvLotteryIssueTime.setText(getResources().getString(R.string.num_lottery_time, detail.getIssueName(), date));
        showBalls(detail.getWinNumber());

        // 双色球、大乐透有奖池，3D、排列3只显示销量
        if (lotteryId == 3 || lotteryId == 4) {
            ll_total_jackpot.setVisibility(View.VISIBLE);
            ll_sales.setVisibility(View.GONE);
            tvThisSales.setText(getResources().getString(R.string.yuan_hint, detail.getSaleMoney()));
            tvTotalJackpot.setText(getResources().getString(R.string.yuan_hint, detail.getTotalMoney()));
        } else {
            ll_total_jackpot.setVisibility(View.GONE);
            ll_sales.setVisibility(View.VISIBLE);
            tv_this_sales_1.setText(getResources().getString(R.string.yuan_hint, detail.getSaleMoney()));
        }

        // 第一行是表头
        List<BN_LotteryPrizeDetail.ItemBean> items = detail.getItem();
        // The title row is built from string resources and inserted at index 0 of the list the
        // bean itself holds. The adapter then renders it like any prize row, and each call adds
        // one more such row to that list.
        BN_LotteryPrizeDetail.ItemBean header = new BN_LotteryPrizeDetail.ItemBean();
        header.setWinLevel(getResources().getString(R.string.prize_level));
        header.setWinCount(getResources().getString(R.string.prize_count));
        header.setWinMoney(getResources().getString(R.string.one_lottery_prize));
        items.add(0, header);
        prizeAdapter.setData(items);
    }

    /**
     * 双色球 6+1，大乐透 5+2（号码用空格分隔，前后区用+分隔），3D、排列3 三个号码用逗号分隔
     */
    protected void showBalls(String winNumber) {
        // Seven views cover the longest layouts, six plus one or five plus two. Any views beyond
        // the parsed numbers are hidden.
        TextView[] balls = {tvBall1, tvBall2, tvBall3, tvBall4, tvBall5, tvBall6, tvBall7};
        String[] numbers;
        int frontCount;
        // Example: "01 02 03 04 05+06 07" splits into front 5 and back 2. That gives numbers of
        // length 7 and frontCount 5, so balls 0 to 4 get the front style and balls 5 and 6 the
        // back style.
        if (winNumber.contains("+")) {
            String[] parts = winNumber.split("\\+");
            String[] front = parts[0].split(" ");
            String[] back = parts[1].split(" ");
            numbers = new String[front.length + back.length];
            System.arraycopy(front, 0, numbers, 0, front.length);
            System.arraycopy(back, 0, numbers, front.length, back.length);
            frontCount = front.length;
        } else {
            // With no plus sign, every number counts as front. For three numbers, balls 0 to 2
            // show with the front style and balls 3 to 6 are hidden.
            numbers = LotteryBetUtils.splitComma(winNumber);
            frontCount = numbers.length;
        }
        // The second argument to setBetStyle is true for the first frontCount balls. That is the
        // only place the front and back colouring is chosen.
        for (int i = 0; i < balls.length; i++) {
            if (i < numbers.length) {
                balls[i].setVisibility(View.VISIBLE);
                LotteryBetUtils.setBetStyle(getActivity(), i < frontCount, balls[i]);
                balls[i].setText(numbers[i]);
            } else {
                balls[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ids 3, 4, 5 and 6 open FG_Shuangse_Ball, FG_DaLeTou, FG_Fucai_3D and FG_Pailie_3, each
     * inside AC_ContainFGBase with the same lotteryId. Any other id, including the default 0, does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_lottery:
                if (lotteryId == 3) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Shuangse_Ball.class.getName(), "", FG_Shuangse_Ball.newArgs(lotteryId)));
                } else if (lotteryId == 4) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_DaLeTou.class.getName(), "", FG_DaLeTou.createArgs(lotteryId)));
                } else if (lotteryId == 5) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Fucai_3D.class.getName(), "", FG_Fucai_3D.newArguments(lotteryId)));
                } else if (lotteryId == 6) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Pailie_3.class.getName(), "", FG_Pailie_3.newArguments(lotteryId)));
                }
                break;
            default:
                break;
        }
    }
}
