/*
 * Shows the list of past draws for one number lottery, identified by an id passed in the fragment
 * arguments. onCreate reads the id, and it is then used to build the adapter and the parameters of
 * every list request. Each response goes to updateData along with the refresh flag of the call
 * that made it. Tapping a row opens the draw detail screen, except for a fixed set of ids.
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
import com.garrarel.lottery.activity.prize.adapter.NumLotteryPrizeListAdapter;
import com.garrarel.lottery.bean.httpparams.HM_LotteryId;
import com.garrarel.lottery.bean.prize.BN_NumLotteryListPrize;

import java.util.List;

/**
 * desc:号码彩票列表
 */
public class FG_NumLotteryListPrize extends FG_RefreshListview<BN_NumLotteryListPrize> {

  /**
   * Stays 0 when the fragment has no arguments, because this field is assigned nowhere else.
   */
  protected int lotteryId;

  /**
   * Use this to build the fragment's arguments; onCreate reads the same "lotteryId" key.
   */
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
    // Turns off the container's pull-data gesture and shows the base header view. Both fields come
    // from the layout created by super.onCreateView, so these calls must come after it.
    swipe_container.setPullDataEnable(false);
    mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
    return view;
  }

  @Override
  protected void initAdapter() {
    adapter = new NumLotteryPrizeListAdapter(getActivity(), lotteryId);
  }

  @Override
  protected void requestData(final boolean refresh) {
    HM_LotteryId params = new HM_LotteryId(lotteryId);
    // The response is cast to a list of draws without a type check. The caller's refresh flag is
    // captured and handed to updateData unchanged.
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
        // An error only shows the server's description as a short toast, and the list keeps its
        // current contents.
        ToastUtil.showShortToast(getActivity(), e.getErrorDesc());
      }
    };
    HttpRequests.loadNumLotteryListPrize(this.getActivity(), params, s, false, mLifeCycleEvents);
  }

  @Override
  protected void onItemClicked(BN_NumLotteryListPrize item) {
    // For example, id 7 returns without navigating, while id 3 opens FG_NumLotteryDetailPrize with
    // the row's ID converted to a string.
    if (lotteryId != 7 && lotteryId != 9
        && lotteryId != 10
        && lotteryId != 8) {//这些彩种没有开奖详情
      Bundle bundle = FG_NumLotteryDetailPrize.createArguments(lotteryId, String.valueOf(item.getID()));
      Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryDetailPrize.class.getName(), "", bundle);
      startActivity(intent);
    }
  }
}
