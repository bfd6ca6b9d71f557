/*
 * Shows the list of past issues for a lottery id passed in the arguments. It uses the same
 * request, response type and refresh handling as the number-lottery list, but a different adapter.
 * Every tapped row opens FG_Ren14PrizeDetail for that issue, with no exceptions by id.
 */
package com.garrarel.lottery.activity.prize;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_RefreshListview;
import com.garrarel.lottery.activity.prize.adapter.Ren14LotteryPrizeListAdapter;
import com.garrarel.lottery.bean.httpparams.HM_LotteryId;
import com.garrarel.lottery.bean.prize.BN_NumLotteryListPrize;

import java.util.List;

public class FG_Ren14LotteryListPrize extends FG_RefreshListview<BN_NumLotteryListPrize> {
  /**
   * Stays 0 without arguments, and is passed both to the adapter and to each request.
   */
  protected int lotteryId;

  public static Bundle buildArguments(int lotteryId) {
    Bundle bundle = new Bundle();
    bundle.putInt("lotteryId", lotteryId);
    return bundle;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      lotteryId = arguments.getInt("lotteryId");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // These calls must come after super.onCreateView, which creates the swipe container and the
    // header layout they use.
    swipe_container.setPullDataEnable(false);
    mHeadViewRelativeLayout.setVisibility(View.VISIBLE);

    return view;
  }

  @Override
  protected void initAdapter() {
    adapter = new Ren14LotteryPrizeListAdapter(getActivity(), lotteryId);
  }

  @Override
  protected void requestData(final boolean refresh) {
    HM_LotteryId params = new HM_LotteryId(lotteryId);
    // The cast list goes to updateData together with the refresh flag captured from this call.
    HttpSubscriber s = new HttpSubscriber(getActivity(), true) {
      @Override
      protected void _onNext(Object t) {
        List<BN_NumLotteryListPrize> data = (List<BN_NumLotteryListPrize>) t;
        onDataReceived(data);
      }

      protected void onDataReceived(List<BN_NumLotteryListPrize> data) {
        updateData(data, refresh);
      }

      @Override
      protected void _onError(BN_Exception e) {
        // Failures only show a short toast with the server's error description.
        ToastUtil.showShortToast(getActivity(), e.getErrorDesc());
      }
    };
    HttpRequests.loadNumLotteryListPrize(this.getActivity(), params, s, false, mLifeCycleEvents);
  }

  @Override
  protected void onItemClicked(BN_NumLotteryListPrize item) {
    // The row ID is turned into a string because the detail screen reads it as a string under the
    // "issueID" key. The title passed along is the field inherited from the base fragment.
    Bundle args = FG_Ren14PrizeDetail.buildArguments("" + item.getID());
    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Ren14PrizeDetail.class.getName(), title, args);
    startActivity(intent);
  }
}
