/*
 * Shows the confirmation screen for a nine-match pick order and turns it into a pay request. Saved
 * selections are read from preferences as JSON on a worker thread and appended to ren9Games, the
 * same list the adapter displays. Meanwhile requestIssue fetches the issue's end time, name and
 * ID. Bet counts are not computed here: postMaxPrizeRequest posts the per-game pick counts on the
 * EventBus, and the count comes back through onEventMainThread in one or more batches, which set
 * totalCount and totalMoney. updatePriceText multiplies that by the multiplier text, and goToPay
 * serializes everything with buildBuyJson and opens the H5 pay page.
 */
package com.garrarel.lottery.activity.lottery.renxuan9;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogManager;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_common.view.MyListView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_KeyBoard_Dialog;
import com.garrarel.lottery.activity.lottery.renxuan9.adapter.Ren9OrderAdapter;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.bean.eventtypes.ET_H5_Lottery_Arith_SpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_Ren9_SpecialLogic;
import com.garrarel.lottery.bean.lottery.BN_Lottery_Js;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.HM_PayNumber;
import com.garrarel.lottery.bean.lottery.bet.BN_JC_Bet;
import com.garrarel.lottery.bean.lottery.ren9.BN_Ren9Game;
import com.garrarel.lottery.bean.lottery.ren9.BN_Ren9Issue;
import com.garrarel.lottery.bean.lottery.ren9.BN_RenXuan9;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.DateUtils;
import com.garrarel.lottery.utils.DecimalUtils;
import com.garrarel.lottery.utils.LotteryBetUtils;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_RenXuan9_OrderConfirm extends FG_GarrarelBase
{
    @BindView(R.id.et_bei)
    TextView etBei;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.lv_selected_lottery)
    MyListView lvSelectedLottery;
    @BindView(R.id.iv_remove_all)
    ImageView ivRemoveAll;
    @BindView(R.id.sv_selected)
    ScrollView svSelected;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_lottery_buy)
    TextView tvLotteryBuy;
    @BindView(R.id.tv_game_end_time)
    TextView tvGameEndTime;
    @BindView(R.id.iv_selected_protocl)
    ImageView ivSelectedProtocl;
    @BindView(R.id.tv_buy_protocl)
    TextView tvBuyProtocl;
    @BindView(R.id.tv_price_num)
    TextView tvPriceNum;
    protected Ren9OrderAdapter adapter;


    protected String title;
    protected String hintText;
    /**
     * Shared with the adapter by reference, so appending here and then calling
     * notifyDataSetChanged is how loaded games appear; it stays empty until the worker thread
     * fills it.
     */
    private List<BN_Ren9Game> ren9Games = new ArrayList<>();// 投注集合
    protected String passType = "";// 串法
    /**
     * Bet count taken from the count events; zeroed whenever fewer than minCount games have picks.
     */
    protected int totalCount = 0;// 总注数
    protected boolean beiUnchanged = true;// 倍数是否改变
    protected boolean haveHistory;
    /**
     * Amount for one multiple, two per bet; the multiplier from etBei is applied only when the
     * price is displayed and when the order is built.
     */
    protected long totalMoney = 0;// 总金额
    /**
     * Minimum number of games with at least one pick before a count is requested or a purchase is
     * allowed; initStrings sets it again.
     */
    protected int minCount = 9;// 最少选择场数
    protected int lotteryId;
    protected String lotteryName;
    protected long issueId;
    /**
     * Written by the parsing thread and read inside the UI-thread runnable that thread posts;
     * stays null when the stored JSON does not parse.
     */
    BN_JC_Bet jcBet;
    /**
     * Number of count batches received so far; it returns to 0 once all arithCount batches are in,
     * so the next batch starts a fresh total.
     */
    int arithIndex = 0;

    /**
     * Only lotteryId is stored, so haveHistory read from these arguments is false.
     */
    public static Bundle newArguments(int identityTag)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", identityTag);
        return bundle;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }


    /**
     * Protected so a variant can set its own title, hint and minCount; it must run before the
     * layout is built because addChildView takes title.
     */
    protected void initStrings()
    {
        minCount = 9;
        title = getResources().getString(R.string.ren_xuan_9);
        hintText = getResources().getString(R.string.ren_xuan_9_hint_1);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        initStrings();
        View rootView = bindView(R.layout.fg_renxuan9_confirm_order, container);
        rootView = addChildView(rootView, title);
        // initOrderViews must come first: it sets lotteryId from the arguments synchronously, and
        // requestIssue sends that ID.
        initOrderViews();
        requestIssue();
        return rootView;
    }


    /**
     * Loads the issue for lotteryId. On success the end time is shown, and lotteryName and issueId
     * are kept for buildBuyJson; on failure only a toast appears and both stay unset.
     */
    private void requestIssue()
    {
        HttpRequests.loadShengFuLottery(getActivity(), lotteryId, new HttpSubscriber(getActivity(), true)
        {
            @Override
            protected void _onNext(Object o)
            {
                showIssue((BN_RenXuan9) o);
            }


            protected void showIssue(BN_RenXuan9 Data)
            {
                BN_Ren9Issue issue = Data.getIssue();
                // The server time is parsed with the slash pattern and printed again in the short
                // pattern for the stop-time label.
                String endTime = DateUtils.formatDate(DateUtils.formatSimpleDate(issue.getBaseEndTime(),
                        DateUtils.slashDateTimePattern), DateUtils.shortDateTimePattern);
                tvGameEndTime.setText(getResources().getString(R.string.jc_stop_time, endTime));
                lotteryName = issue.getLotteryName();
                issueId = issue.getID();
                // The stored games load separately, and refreshAll runs both here and after that
                // load, so whichever finishes last prices the full selection.
                refreshAll();
                DialogManager.dismissCurrentDialog();
            }


            @Override
            protected void _onError(BN_Exception error)
            {
                ToastUtil.showShortToast(getActivity(), error.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }


    /**
     * Binds the adapter to ren9Games. Only when arguments exist does it read the saved bet JSON
     * and lotteryId; without them the list stays empty and lotteryId stays 0.
     */
    private void initOrderViews()
    {
        adapter = new Ren9OrderAdapter(getActivity());
        lvSelectedLottery.setAdapter(adapter);
        adapter.setData(ren9Games);
        passType = getResources().getString(R.string.chuan_9_1);
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            final String json = new PreferenceStore(getActivity(), "REN_9_STORE").
                    getString("REN_9_STORE", "");
            // Parsing runs off the main thread. The list is filled and the adapter and price are
            // refreshed back on the UI thread, and not at all if the fragment is no longer attached.
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        Gson gson = new Gson();
                        jcBet = gson.fromJson(json, BN_JC_Bet.class);
                    }
                    catch (JsonSyntaxException e)
                    {
                        // Malformed stored JSON leaves jcBet null, so the list stays empty and the
                        // screen shows the hint instead of a price.
                        e.printStackTrace();
                    }
                    // If the fragment was detached in the meantime, nothing is posted and the
                    // parsed data is dropped.
                    if (getActivity() != null)
                    {
                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (jcBet != null)
                                {
                                    ren9Games.addAll(jcBet.getRen9Bets());
                                }
                                adapter.setData(ren9Games);
                                adapter.notifyDataSetChanged();
                                // refreshAll writes to bound views, so it is skipped once the view
                                // is gone.
                                if (getView() != null)
                                {
                                    refreshAll();
                                }
                            }
                        });
                    }
                }
            }).start();
            // 是否有再投历史
            haveHistory = bundle.getBoolean("haveHistory");
            lotteryId = bundle.getInt("lotteryId");
        }
        GradientDrawable bianjie = ShapeHelper.createRoundedDrawable(getActivity(),
                ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_11),
                getResources().getColor(R.color.color_12), 1.0F, 2.0F);
        etBei.setBackgroundDrawable(bianjie);
    }


    /**
     * The buy button starts goToPay. Tapping the multiplier opens the keyboard dialog seeded with
     * the current value; in this class etBei's text is changed only by the TASKID_MODIFY_BEI
     * handler.
     */
    @OnClick({R.id.et_bei, R.id.tv_lottery_buy})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_lottery_buy:
                goToPay();
                break;
            case R.id.et_bei:
                FG_Lottery_KeyBoard_Dialog dialog = new FG_Lottery_KeyBoard_Dialog();
                dialog.setArguments(FG_Lottery_KeyBoard_Dialog.newArgs(etBei.getText().toString()));
                dialog.show(getChildFragmentManager(), "FG_Lottery_KeyBoard_Dialog");
                break;
        }
    }


    /**
     * ISLOGIN and TOKEN are checked after getUserInfo(). A logged-out user is sent to login, and a
     * selection with fewer than minCount picked games gets the hint. Otherwise the JSON from
     * buildBuyJson goes to the H5 pay page with request code 1001.
     */
    protected void goToPay()
    {
        getUserInfo();
        if (ISLOGIN)
        {
            if (adapter != null)
            {
                int selectedCount = getSelectableCount();
                if (selectedCount != -1)
                {
                    String json = buildBuyJson(adapter.getData());
                    H5_PageForward.h5PayPage(getActivity(),
                            UrlConstants.H5_BASE_URL
                                    + UrlConstants.H5_PAY_PATH,
                            getResources().getString(R.string.pay_page),
                            1001, true, json);
                }
                else
                {
                    ToastUtil.showShortToast(getActivity(), hintText);
                }
            }
        }
        else
        {
            toLogin();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic event)
    {
        if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_COUNT)
        {
            int count = event.count;
            int arithCount = event.arithCount;
            // 分批返回的注数累加，收齐 arithCount 批后重新计数
            if (arithCount > 0)
            {
                // Example with arithCount 3 and batch counts 10, 20, 5: the first batch clears the
                // total, the total goes 10, 30, 35, and arithIndex returns to 0, so totalMoney
                // becomes 70. With arithCount 0 or less, the old totalCount is kept and only the
                // price is redrawn.
                if (arithIndex == 0)
                {
                    totalCount = 0;
                }
                arithIndex++;
                totalCount += count;
                if (arithIndex == arithCount)
                {
                    arithIndex = 0;
                }
            }
            totalMoney = 2 * totalCount;
            updatePriceText();
            // Closes the loading dialog that postMaxPrizeRequest opened.
            DialogManager.dismissDialog();
        }
        else if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI)
        {
            String beiCount = event.beiCount;
            etBei.setText(beiCount);
            beiUnchanged = false;
            updatePriceText();
        }
    }


    /**
     * When the adapter reports changed picks, the current games are broadcast as JSON so listeners
     * of the modify-refresh event can update, and then a new count is requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_Ren9_SpecialLogic event)
    {
        if (event.taskId == ET_Ren9_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT)
        {
            List<BN_Ren9Game> games = adapter.getData();
            Gson gson = new Gson();
            String jsonModify = gson.toJson(games);
            ET_JC_LotteryDetail_SpecialLogic event1 = new ET_JC_LotteryDetail_SpecialLogic
                    (ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_MODIFY_REFRESH);
            event1.jsonContent = jsonModify;
            EventBus.getDefault().post(event1);
            postMaxPrizeRequest();
        }

    }


    /**
     * Returns the number of games with picks, or -1 when that is below minCount; for example, 8
     * picked games with minCount 9 give -1, and 9 give 9.
     */
    protected int getSelectableCount()
    {
        int selectedCount = countSpfGames();
        return selectedCount < minCount ? -1 : selectedCount;
    }


    /**
     * Games left with an empty pick list do not count toward minCount.
     */
    protected int countSpfGames()
    {
        List<BN_Ren9Game> games = new ArrayList<>();
        for (BN_Ren9Game game : adapter.getData())
        {
            List<Integer> jcSPFs = game.getSpfList();
            if (jcSPFs.size() > 0)
            {
                games.add(game);
            }
        }
        return games.size();
    }


    /**
     * Shows either the price line or the hint, and refreshes the games-picked count in both cases.
     */
    protected void updatePriceText()
    {
        int selectedCount = getSelectableCount();
        if (selectedCount != 0 && selectedCount != -1)
        {
            // parseInt on etBei's text throws NumberFormatException if the text is not a whole
            // number, so the field must hold digits.
            String priceStr = DecimalUtils.formatLongGrouped(totalMoney, false);
            String priceDouble = DecimalUtils.formatLongGrouped(totalMoney
                            * Integer.parseInt(etBei.getText().toString()),
                    false);
            String priceText = getResources().getString(R.string.ren9_price, priceStr, "" +
                    Integer.parseInt(etBei.getText().toString()), priceDouble);
            SpannableStringBuilder style = new SpannableStringBuilder(priceText);
            // The three spans assume ren9_price starts with the base price, has one character
            // before the multiplier, and ends one character after the total. For example,
            // totalMoney 18 and multiplier "2" give "18" and "36", coloring [0,2), [3,4) and the
            // two characters just before the last one.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                    0, priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                    priceStr.length() + 1, priceStr.length() + 1 + etBei.getText().toString()
                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                    priceText.length() - 1 - priceDouble.length(), priceText.length() - 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPriceNum.setText(style);
        }
        else
        {
            SpannableStringBuilder style = new SpannableStringBuilder(hintText);
            // Colors the single character four from the end of the hint; a hint shorter than four
            // characters would put the span out of range.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                    hintText.length() - 4, hintText.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPriceNum.setText(style);
            // Clearing the totals below minCount means a stale price is not kept.
            totalMoney = 0;
            totalCount = 0;
        }
        tvCount.setText(getResources().getString(R.string.count_games, countSpfGames()));
    }


    /**
     * The count arrives asynchronously, so the price is redrawn now with the current totals and
     * again when the count event comes in.
     */
    protected void refreshAll()
    {
        postMaxPrizeRequest();
        updatePriceText();
    }


    /**
     * Posts the per-game pick counts as a single-batch calculation and shows a loading dialog that
     * the count handler dismisses; below minCount it only shows the hint.
     */
    protected void postMaxPrizeRequest()
    {
        if (getSelectableCount() != -1)
        {
            DialogManager.showLoading(getActivity());
            String passTypeStr = getResources().getString(R.string.chuan_9_1);
            BN_Lottery_Js js = new BN_Lottery_Js();
            // Both arrays get the same per-game pick counts.
            js.setArrMaxSP(buildArrCountJson());
            js.setPassType(passTypeStr);
            js.setArithCount(1);
            js.setArrCount(buildArrCountJson());
            ET_H5_Lottery_Arith_SpecialLogic event = new ET_H5_Lottery_Arith_SpecialLogic
                    (ET_H5_Lottery_Arith_SpecialLogic.TASKID_ARITH_LOTTERY_MAX_PRIZE);
            event.setLottery_js(js);
            EventBus.getDefault().post(event);
        }
        else
        {
            updatePriceText();
        }
    }


    /**
     * Lists, in adapter order, the pick count of each game that has picks. For example, picks of
     * sizes 1, 2, 0, 3 give "[1,2,3]", so the array length equals countSpfGames.
     */
    protected String buildArrCountJson()
    {
        List<Integer> arr = new ArrayList<>();
        for (BN_Ren9Game game : adapter.getData())
        {
            int count = game.getSpfList().size();
            if (count > 0)
            {
                arr.add(count);
            }
        }
        Gson gson = new Gson();
        String arrToJson = gson.toJson(arr);
        return arrToJson;
    }


    /**
     * Total money is totalMoney times the multiplier, while the single number entry carries the
     * one-multiple amount. For example, totalMoney 36 with multiplier 3 gives total "108" and
     * entry money "36".
     */
    protected String buildBuyJson(List<BN_Ren9Game> games)
    {
        HM_LotteryBuy buy = new HM_LotteryBuy();
        buy.setLotteryID(lotteryId);
        buy.setLotteryName(lotteryName);
        buy.setIssueName("");
        buy.setIssueID(issueId + "");
        buy.setMulti(Integer.parseInt(etBei.getText().toString()));
        buy.setIsStopWin(0);
        buy.setChaseCount(0);
        buy.setRecommend(0);
        buy.setRecommendMsg("");
        buy.setTotalMoney(totalMoney * Integer.parseInt(etBei.getText().toString()) + "");
        buy.setUserCode(TOKEN);
        buy.setExpectWinMoney("");
        buy.setRewardRate("");

        List<HM_PayNumber> number = new ArrayList<>();
        HM_PayNumber pn = new HM_PayNumber();
        pn.setMoney(String.valueOf(totalMoney));
        // 号码格式：每场之间用逗号分隔，未选的场次为 *
        StringBuffer sb = new StringBuffer();
        // Each game adds its picks, sorted ascending and mapped through spf.properties, or "*" if
        // it has none, followed by a comma; the sort reorders the game's own list in place.
        for (BN_Ren9Game game : games)
        {
            StringBuffer spfsb = new StringBuffer();
            List<Integer> spfs = game.getSpfList();
            Collections.sort(spfs);
            if (spfs.size() > 0)
            {
                spfsb.append(LotteryBetUtils.joinNumberText(getActivity(), spfs,
                        "spf.properties"));
            }
            else
            {
                spfsb.append("*");
            }
            sb.append(spfsb).append(",");
        }
        // 玩法ID为彩种ID后接 "01"
        pn.setPlayTypeID(Integer.parseInt(lotteryId + "01"));
        // Cuts the trailing comma. With no games the string would be empty and substring(0, -1)
        // would throw, but goToPay reaches this only with at least minCount picked games.
        pn.setNumber(sb.toString().substring(0, sb.toString().length() - 1));
        number.add(pn);
        buy.setNumber(number);
        Gson gson = new Gson();
        String json = gson.toJson(buy);
        return json;
    }
}
