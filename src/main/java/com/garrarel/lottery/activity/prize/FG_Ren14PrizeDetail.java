/*
 * Shows the result of one Ren14 issue: the fourteen result cells, the sales for the Ren14 and Ren9
 * games, their prize tables and the per-game list. onCreateView reads the issue id from the
 * arguments, inflates the layout and then starts the request. On success, one callback fills every
 * view, adding a header row to the front of each list before giving it to its adapter. Two buttons
 * open the betting screens for the two games.
 */
package com.garrarel.lottery.activity.prize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.lottery.renxuan9.FG_RenXuan9;
import com.garrarel.lottery.activity.lottery.renxuan9.FG_WinLoseLottery;
import com.garrarel.lottery.activity.prize.adapter.Ren14GameListAdapter;
import com.garrarel.lottery.activity.prize.adapter.PrizeDetailAdapter;
import com.garrarel.lottery.bean.httpparams.HM_IssueId;
import com.garrarel.lottery.bean.prize.BN_Ren14GameInfo;
import com.garrarel.lottery.bean.prize.BN_Ren14Issue;
import com.garrarel.lottery.bean.prize.BN_Ren14PrizeDetail;
import com.garrarel.lottery.bean.prize.BN_Ren14Sale;
import com.garrarel.lottery.bean.prize.BN_WinDetail;
import com.garrarel.lottery.utils.DateUtils;
import com.garrarel.lottery.utils.LotteryBetUtils;

import java.util.List;

public class FG_Ren14PrizeDetail extends FG_GarrarelBase {
  /**
   * Read from a "title" argument, which buildArguments does not set, so it stays null unless the
   * caller adds that key.
   */
  protected String title;

  /**
   * Falls back to an empty string when the key is missing, but stays null when there are no
   * arguments at all.
   */
  protected String issueId;
  @BindView(R.id.tv_lottery_name) TextView tvLotteryName;
  @BindView(R.id.tv_lottery_issue_time) TextView tvLotteryIssueTime;
  @BindView(R.id.tv_ren14_1) TextView tv_ren14_1;
  @BindView(R.id.tv_ren14_2) TextView tv_ren14_2;
  @BindView(R.id.tv_ren14_3) TextView tv_ren14_3;
  @BindView(R.id.tv_ren14_4) TextView tv_ren14_4;
  @BindView(R.id.tv_ren14_5) TextView tv_ren14_5;
  @BindView(R.id.tv_ren14_6) TextView tv_ren14_6;
  @BindView(R.id.tv_ren14_7) TextView tv_ren14_7;
  @BindView(R.id.tv_ren14_8) TextView tv_ren14_8;
  @BindView(R.id.tv_ren14_9) TextView tv_ren14_9;
  @BindView(R.id.tv_ren14_10) TextView tv_ren14_10;
  @BindView(R.id.tv_ren14_11) TextView tv_ren14_11;
  @BindView(R.id.tv_ren14_12) TextView tv_ren14_12;
  @BindView(R.id.tv_ren14_13) TextView tv_ren14_13;
  @BindView(R.id.tv_ren14_14) TextView tv_ren14_14;
  @BindView(R.id.tv_total_ren14) TextView tvTotalRen14;
  @BindView(R.id.tv_total_ren9) TextView tvTotalRen9;
  @BindView(R.id.ll_sales) LinearLayout llSales;
  @BindView(R.id.ll_total_jackpot) LinearLayout llTotalJackpot;
  @BindView(R.id.tv_buy_ren14) TextView tvBuyRen14;
  @BindView(R.id.tv_buy_ren9) TextView tvBuyRen9;
  @BindView(R.id.ll_ren14) LinearLayout llRen14;

  @BindView(R.id.gv_prize_detail)
  MyGridView gvPrizeDetail;
  @BindView(R.id.gv_ren14) MyGridView gvRen14;
  @BindView(R.id.gv_ren9) MyGridView gvRen9;

  /**
   * A new adapter is created on each successful response. These fields just keep the latest ones.
   */
  protected PrizeDetailAdapter winDetailAdapter14, winDetailAdapter9;
  protected Ren14GameListAdapter prizeDetailAdapter;

  /**
   * Stores the id under "issueID", the key onCreateView reads.
   */
  public static Bundle buildArguments(String issueId) {
    Bundle bundle = new Bundle();
    bundle.putString("issueID", issueId);
    return bundle;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    Bundle arguments = getArguments();
    if (arguments != null) {
      title = arguments.getString("title");
      issueId = arguments.getString("issueID", "");
    }

    // The layout must be inflated before loadPrizeDetail runs, because the request's callback
    // writes into the bound view fields.
    view = bindView(R.layout.layout_ren14_prize_detail, container);
    view = addChildView(view, title);
    initViews();
    // The request starts each time the view is created, so the issue is loaded again whenever the
    // view is rebuilt.
    loadPrizeDetail();
    return view;
  }

  private void loadPrizeDetail() {
    HM_IssueId params = new HM_IssueId(issueId);
    HttpSubscriber s = new HttpSubscriber(getActivity(), true) {
      @Override
      protected void _onNext(Object t) {
        BN_Ren14PrizeDetail data = (BN_Ren14PrizeDetail) t;
        onDetailLoaded(data);
      }

      @Override
      protected void _onError(BN_Exception e) {
      }

      protected void onDetailLoaded(BN_Ren14PrizeDetail data) {
        // The issue, both sale blocks and the game list are used without null checks, so the
        // response must contain all four.
        BN_Ren14Issue issue = data.getIssue();
        BN_Ren14Sale rxj = data.getRXJ();
        BN_Ren14Sale sfc = data.getSFC();
        List<BN_Ren14GameInfo> item = data.getItem();
        String saleAmount_rxj = rxj.getSaleAmount();
        String saleAmount_sfc = sfc.getSaleAmount();

        //设置销量
        tvTotalRen9.setText(getResources().getString(R.string.yuan_hint, saleAmount_rxj));
        tvTotalRen14.setText(getResources().getString(R.string.yuan_hint, saleAmount_sfc));

        //设置中奖号码
        showWinNumbers(getActivity(), issue.getWinNumber());
        tvLotteryName.setText(issue.getLotteryName());

        // The end time is parsed with the slash pattern and reformatted as a short date with
        // weekday. Together with the issue name, it fills num_lottery_time.
        String dateStr = DateUtils.formatDateUsing(DateUtils.formatSimpleDate(issue.getEndTime(), DateUtils.slashDatePattern), DateUtils.shortDateWeekPattern);
        String str = getResources().getString(R.string.num_lottery_time, issue.getIssueName(), dateStr);
        tvLotteryIssueTime.setText(str);

        // This header row, built from string resources, is inserted at index 0 so the first grid
        // row labels the columns. It goes into the response's own list, so a prize list of 5
        // levels becomes 6 rows.
        BN_WinDetail two = new BN_WinDetail();
        two.setWinLevel(getResources().getString(R.string.win_lose_cai));
        two.setWinCount(getResources().getString(R.string.prize_count));
        two.setWinMoney(getResources().getString(R.string.one_lottery_prize));
        List<BN_WinDetail> winDetail_sfc = sfc.getWinDetail();
        winDetail_sfc.add(0, two);
        winDetailAdapter14 = new PrizeDetailAdapter(getActivity(), true);
        gvRen14.setAdapter(winDetailAdapter14);
        winDetailAdapter14.setData(winDetail_sfc);

        // Same header technique for the Ren9 prize table, which uses the ren_xuan_9 label in place
        // of win_lose_cai.
        BN_WinDetail one = new BN_WinDetail();
        one.setWinLevel(getResources().getString(R.string.ren_xuan_9));
        one.setWinCount(getResources().getString(R.string.prize_count));
        one.setWinMoney(getResources().getString(R.string.one_lottery_prize));
        List<BN_WinDetail> winDetail_rxj = rxj.getWinDetail();
        winDetail_rxj.add(0, one);
        winDetailAdapter9 = new PrizeDetailAdapter(getActivity(), true);
        gvRen9.setAdapter(winDetailAdapter9);
        winDetailAdapter9.setData(winDetail_rxj);

        //设置开奖详情
        BN_Ren14GameInfo game = new BN_Ren14GameInfo();
        game.setIssueNo(getResources().getString(R.string.game_count_header));
        game.setHTeam(getResources().getString(R.string.hteam_header));
        game.setResult(getResources().getString(R.string.result_header));
        game.setVTeam(getResources().getString(R.string.vteam_header));
        // The header of column titles is inserted the same way, so a list of 14 games is shown as
        // 15 rows with the header first.
        item.add(0, game);
        prizeDetailAdapter = new Ren14GameListAdapter(getActivity(), true);
        gvPrizeDetail.setAdapter(prizeDetailAdapter);
        prizeDetailAdapter.setData(item);
      }
    };

    HttpRequests.loadRenDetail(this.getActivity(), params, s, false, mLifeCycleEvents);
  }

  private void initViews() {
  }

  /**
   * Fills the result cells in order from the split win-number string. Entry i goes to
   * tv_ren14_(i+1), which first gets the Ren9 background. Entries past the fourteenth are ignored.
   * With fewer entries, the remaining cells keep their previous text; for example, three entries
   * fill cells 1 to 3 only.
   */
  protected void showWinNumbers(Context context, String winNumber) {
    String[] winNumbers = LotteryBetUtils.splitComma(winNumber);
    // A null or empty split result puts the null_content_2 placeholder into all fourteen cells and
    // leaves their backgrounds unchanged.
    if (winNumbers != null && winNumbers.length > 0) {
      for (int i = 0; i < winNumbers.length; i++) {
        if (i == 0) {
          LotteryBetUtils.setRen9Background(context, tv_ren14_1);
          tv_ren14_1.setText(winNumbers[i]);
        } else if (i == 1) {
          LotteryBetUtils.setRen9Background(context, tv_ren14_2);
          tv_ren14_2.setText(winNumbers[i]);
        } else if (i == 2) {
          LotteryBetUtils.setRen9Background(context, tv_ren14_3);
          tv_ren14_3.setText(winNumbers[i]);
        } else if (i == 3) {
          LotteryBetUtils.setRen9Background(context, tv_ren14_4);
          tv_ren14_4.setText(winNumbers[i]);
        } else if (i == 4) {
          LotteryBetUtils.setRen9Background(context, tv_ren14_5);
          tv_ren14_5.setText(winNumbers[i]);
        } else if (i == 5) {
          LotteryBetUtils.setRen9Background(context, tv_ren14_6);
          tv_ren14_6.setText(winNumbers[i]);
        } else if (i == 6) {
          LotteryBetUtils.setRen9Background(context, tv_ren14_7);
          tv_ren14_7.setText(winNumbers[i]);
        } else if (i == 7) {
          LotteryBetUtils.setRen9Background(context, tv_ren14_8);
          tv_ren14_8.setText(winNumbers[i]);
        } else if (i == 8) {
          LotteryBetUtils.setRen9Background(context, tv_ren14_9);
          tv_ren14_9.setText(winNumbers[i]);
        } else if (i == 9) {
          LotteryBetUtils.setRen9Background(context, tv_ren14_10);
          tv_ren14_10.setText(winNumbers[i]);
        } else if (i == 10) {
          LotteryBetUtils.setRen9Background(context, tv_ren14_11);
          tv_ren14_11.setText(winNumbers[i]);
        } else if (i == 11) {
          LotteryBetUtils.setRen9Background(context, tv_ren14_12);
          tv_ren14_12.setText(winNumbers[i]);
        } else if (i == 12) {
          LotteryBetUtils.setRen9Background(context, tv_ren14_13);
          tv_ren14_13.setText(winNumbers[i]);
        } else if (i == 13) {
          LotteryBetUtils.setRen9Background(context, tv_ren14_14);
          tv_ren14_14.setText(winNumbers[i]);
        }
      }
    } else {
      tv_ren14_1.setText(context.getResources().getString(R.string.null_content_2));
      tv_ren14_2.setText(context.getResources().getString(R.string.null_content_2));
      tv_ren14_3.setText(context.getResources().getString(R.string.null_content_2));
      tv_ren14_4.setText(context.getResources().getString(R.string.null_content_2));
      tv_ren14_5.setText(context.getResources().getString(R.string.null_content_2));
      tv_ren14_6.setText(context.getResources().getString(R.string.null_content_2));
      tv_ren14_7.setText(context.getResources().getString(R.string.null_content_2));
      tv_ren14_8.setText(context.getResources().getString(R.string.null_content_2));
      tv_ren14_9.setText(context.getResources().getString(R.string.null_content_2));
      tv_ren14_10.setText(context.getResources().getString(R.string.null_content_2));
      tv_ren14_11.setText(context.getResources().getString(R.string.null_content_2));
      tv_ren14_12.setText(context.getResources().getString(R.string.null_content_2));
      tv_ren14_13.setText(context.getResources().getString(R.string.null_content_2));
      tv_ren14_14.setText(context.getResources().getString(R.string.null_content_2));
    }
  }

  /**
   * Each button opens a container activity with an empty title: tv_buy_ren14 goes to
   * FG_WinLoseLottery and tv_buy_ren9 to FG_RenXuan9. Any other id does nothing.
   */
  @OnClick({R.id.tv_buy_ren14, R.id.tv_buy_ren9}) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_buy_ren14:
        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_WinLoseLottery.class.getName(), "");
        startActivity(intent);

        break;
      case R.id.tv_buy_ren9:
        // Reuses the intent variable declared in the first case, since all cases of a Java switch
        // share one scope.
        intent = AC_ContainFGBase.createIntent(getActivity(), FG_RenXuan9.class.getName(), "");
        startActivity(intent);

        break;
    }
  }
}
