/*
 * Lets the user split a bet amount across optimized rows fetched from the server and then pay for
 * them. initData reads the arguments built by newArguments, parses the buy request, creates the
 * list adapter and draws the defaults. loadOptimizeGames then sends the optimize type, amount,
 * play type and selection string, and on success hands the rows to the adapter and calls
 * refreshPriceDisplay. Clicks on the amount controls and the three scheme tabs change buyMoney or
 * optimizeType and refetch, while event-bus messages change the amount or one row's multiple. The
 * buy button writes the adapter's rows back into the parsed request and opens the payment page.
 */
package com.garrarel.lottery.activity.lottery;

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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.google.gson.Gson;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.lottery.adapter.PrizeOptimizeAdapter;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_KeyBoard_Dialog;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_KeyBoard_Dialog_2;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryNumSpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_PrizeOptimizeSpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_SmartZhuihaoSpecialLogic;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.HM_PayNumber;
import com.garrarel.lottery.bean.lottery.hm.HM_Prize_Optimize;
import com.garrarel.lottery.bean.lottery.optimize.BN_Game_Detail;
import com.garrarel.lottery.bean.lottery.optimize.BN_Game_Item;
import com.garrarel.lottery.bean.lottery.optimize.BN_Optimize_Games;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_JC_PrizeOptimize extends FG_GarrarelBase {

    /**
     * Values sent as the optimize type; the first, second and third scheme tabs select them in
     * that order.
     */
    public final static String OPTIMIZE_AVERAGE = "Average";
    public final static String OPTIMIZE_HOT = "Hot";
    public final static String OPTIMIZE_COLD = "Cold";

    @BindView(R.id.tv_game_count)
    TextView tvGameCount;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.et_count)
    TextView etCount;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.tv_scheme_1)
    TextView tvScheme1;
    @BindView(R.id.iv_scheme_1)
    ImageView ivScheme1;
    @BindView(R.id.fl_scheme_1)
    FrameLayout flScheme1;
    @BindView(R.id.tv_scheme_2)
    TextView tvScheme2;
    @BindView(R.id.iv_scheme_2)
    ImageView ivScheme2;
    @BindView(R.id.fl_scheme_2)
    FrameLayout flScheme2;
    @BindView(R.id.tv_scheme_3)
    TextView tvScheme3;
    @BindView(R.id.iv_scheme_3)
    ImageView ivScheme3;
    @BindView(R.id.fl_scheme_3)
    FrameLayout flScheme3;
    @BindView(R.id.lv_prize)
    ListView lvPrize;
    @BindView(R.id.tv_price_num)
    TextView tvPriceNum;
    @BindView(R.id.tv_pre_price)
    TextView tvPrePrice;
    @BindView(R.id.tv_lottery_buy)
    TextView tvLotteryBuy;
    @BindView(R.id.tv_prize_desc)
    TextView tv_prize_desc;

    /**
     * Holds the optimized rows and is the only source for totals, prizes and the pay JSON; it
     * exists only after initData has run.
     */
    protected PrizeOptimizeAdapter adapter;
    /**
     * Serialized buy request passed in by the caller; initData parses it into lotteryBuy.
     */
    protected String jsonResult;
    protected String chuan;
    /**
     * Amount sent with each optimize request; refreshPriceDisplay overwrites it with the sum of
     * row costs once rows exist, so it is both an input and a result.
     */
    protected int buyMoney;
    protected int gameCount;
    /**
     * Sum of row multiples after a refresh; until rows arrive it holds the argument value. The
     * amount box shows it doubled.
     */
    protected int betCount;
    /**
     * Original selection string: sent with every optimize request and copied into optimizeNumber
     * at payment.
     */
    protected String number;
    protected HM_LotteryBuy lotteryBuy;

    /**
     * Forecast bounds; both start at 0.0 and keep their last values while the adapter is empty.
     */
    protected double minPrize;
    protected double maxPrize;

    /**
     * Stays 109 only when no arguments were given; otherwise initData replaces it with the first
     * entry's play type.
     */
    protected String playTypeId = "109";
    protected String optimizeType = OPTIMIZE_AVERAGE;

    /**
     * Row whose multiple the keyboard dialog is editing; set when the dialog opens and read when
     * its value comes back.
     */
    int selectedPosition = 0;

    /**
     * Key names here must match the reads in initData; jsonResult must parse as HM_LotteryBuy with
     * at least one number entry, and chuan is used only in the title text.
     */
    public static Bundle newArguments(String jsonResult, int buyMoney, int gameCount, String chuan, int betCount, String number) {
        Bundle bundle = new Bundle();
        bundle.putString("jsonResult", jsonResult);
        bundle.putString("number", number);
        bundle.putInt("buyMoney", buyMoney);
        bundle.putInt("gameCount", gameCount);
        bundle.putString("chuan", chuan);
        bundle.putInt("betCount", betCount);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables event-bus delivery for the @Subscribe handlers below, and is set in onCreate
        // before the view is built.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View childView = bindView(R.layout.fg_jc_prize_optimize, container);
        View mView = addChildView(childView, getResources().getString(R.string.prize_optimize));

        // initData must come first: it creates the adapter and sets buyMoney, playTypeId and
        // number, which the request and its callback use.
        initData();
        loadOptimizeGames();

        return mView;
    }

    private void loadOptimizeGames() {
        // Each call fetches a fresh set of rows for the current optimizeType and buyMoney; the
        // split itself comes from the server response.
        HM_Prize_Optimize hm = new HM_Prize_Optimize();
        hm.setOptimizeType(optimizeType);
        hm.setBuyMoney(buyMoney);
        hm.setPlayTypeID(playTypeId);
        hm.setNumber(number);
        HttpRequests.optimizePrize(getActivity(), hm, new HttpSubscriber(getActivity(), true) {

            @Override
            protected void _onNext(Object o) {
                BN_Optimize_Games result = (BN_Optimize_Games) o;
                handleGames(result);

            }

            // Replacing the adapter data and then refreshing recomputes betCount and buyMoney from
            // the returned rows, so the totals shown come from the rows and not from the amount
            // asked for.
            protected void handleGames(BN_Optimize_Games result) {
                List<BN_Game_Detail> item = result.getItem();
                adapter.setData(item);
                refreshPriceDisplay();

            }

            @Override
            protected void _onError(BN_Exception ex) {
                // On failure the previous rows stay in the adapter and nothing is recomputed.
                ToastUtil.showShortToast(FG_JC_PrizeOptimize.this.getActivity(), ex.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    private void initData() {
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.help));

        // Without arguments the fields keep their defaults and lotteryBuy stays null, while
        // buildPayJson needs it set.
        Bundle bundle = getArguments();
        if (bundle != null) {
            jsonResult = bundle.getString("jsonResult", "");
            buyMoney = bundle.getInt("buyMoney", 0);
            gameCount = bundle.getInt("gameCount", 0);
            chuan = bundle.getString("chuan", "");
            betCount = bundle.getInt("betCount", 0);
            number = bundle.getString("number");
            // Only the first number entry's play type is read here; the rest of the parsed request
            // serves as the template for payment.
            lotteryBuy = new Gson().fromJson(jsonResult, HM_LotteryBuy.class);
            HM_PayNumber payNumber = lotteryBuy.getNumber().get(0);
            playTypeId = payNumber.getPlayTypeID() + "";
        }
        adapter = new PrizeOptimizeAdapter(getActivity());
        lvPrize.setAdapter(adapter);

        // Colors the digits of gameCount, which the code expects at index 1 of the formatted
        // title; with gameCount 12 characters 1 and 2 are colored.
        String gameCountString = getResources().getString(R.string.optimize_title, gameCount, chuan);
        SpannableStringBuilder builder = new SpannableStringBuilder(gameCountString);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 1,
                String.valueOf(gameCount).length() + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvGameCount.setText(builder);

        tv_prize_desc.setText(getResources().getString(R.string.prize_opt_hint_2));
        // Average is the initial scheme, matching the first tab being marked.
        setSchemeSelected(true, flScheme1, tvScheme1, ivScheme1);
        setSchemeSelected(false, flScheme2, tvScheme2, ivScheme2);
        setSchemeSelected(false, flScheme3, tvScheme3, ivScheme3);

        optimizeType = OPTIMIZE_AVERAGE;

        GradientDrawable drawable = ShapeHelper.createRoundedDrawable(getActivity(),
                ShapeHelper.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05),
                getResources().getColor(R.color.color_12),
                1.0F, 3.0F);

        llCount.setBackgroundDrawable(drawable);

        // No rows have arrived yet, so this draws the argument totals with the current prize
        // bounds.
        refreshPriceDisplay();
    }

    /**
     * Recomputes totals and the forecast from the adapter rows and redraws the three texts; it
     * runs after each fetch, after each multiple change and on TASKID_REFRESG_PRIZE.
     */
    protected void refreshPriceDisplay() {

        List<BN_Game_Detail> items = adapter.getData();

        if (items != null && items.size() != 0) {
            int totalBetCount = 0;
            int totalPrice = 0;
            minPrize = Double.MAX_VALUE;
            maxPrize = 0;
            // Each unit of multiple costs 2. For multiples 3 and 5: betCount 8, buyMoney 16.
            // The forecast runs from the smallest row prize (unit prize times multiple, to cents)
            // to the largest sum of the rows that one set of match results hits together.
            Map<String, Set<String>> picks = new HashMap<>();
            List<Double> prizes = new ArrayList<>();
            for (BN_Game_Detail item : items) {
                totalBetCount += item.getMultiple();
                totalPrice += (item.getMultiple() * 2);
                double prize = Math.round(item.getSingleMoney() * item.getMultiple() * 100) / 100.0;
                prizes.add(prize);
                minPrize = Math.min(minPrize, prize);
                // Collects, for each match issue, every distinct play-type-and-code pick used by
                // any row.
                for (BN_Game_Item game : item.getChild()) {
                    if (!picks.containsKey(game.getIssueNo())) {
                        picks.put(game.getIssueNo(), new HashSet<String>());
                    }
                    picks.get(game.getIssueNo()).add(game.getPlayTypeID() + ":" + game.getBuyCode());
                }
            }
            // every set of results: one of the picks (play type and code) of each match
            List<Map<String, String>> results = new ArrayList<>();
            // Starts from one empty combination and multiplies by each match's picks, so the count
            // is the product of the set sizes: matches with 2, 3 and 1 picks give 6 combinations.
            results.add(new HashMap<String, String>());
            for (String issueNo : picks.keySet()) {
                List<Map<String, String>> next = new ArrayList<>();
                for (Map<String, String> result : results) {
                    for (String buyCode : picks.get(issueNo)) {
                        // Each combination is copied before the match is added, so the
                        // combinations never share a map.
                        Map<String, String> one = new HashMap<>(result);
                        one.put(issueNo, buyCode);
                        next.add(one);
                    }
                }
                results = next;
            }
            // A row pays in a combination only if each of its games agrees with that combination's
            // pick for its match, and the paying rows add up; rows paying 6.4 and 9.0 that both
            // hit one combination give 15.4. A row with no games counts as a hit in every
            // combination.
            for (Map<String, String> result : results) {
                double prize = 0;
                for (int r = 0; r < items.size(); r++) {
                    boolean hit = true;
                    for (BN_Game_Item game : items.get(r).getChild()) {
                        hit = hit && (game.getPlayTypeID() + ":" + game.getBuyCode()).equals(result.get(game.getIssueNo()));
                    }
                    prize += hit ? prizes.get(r) : 0;
                }
                maxPrize = Math.max(maxPrize, Math.round(prize * 100) / 100.0);
            }
            // Overwriting these means later requests and the pay JSON use the row totals.
            betCount = totalBetCount;
            buyMoney = totalPrice;
        }

        // After a refresh this equals buyMoney, since each row costs twice its multiple.
        etCount.setText(String.valueOf(betCount * 2));

        String priceString = getResources().getString(R.string.total_optimize_prize, betCount, buyMoney);
        SpannableStringBuilder pricebuilder = new SpannableStringBuilder(priceString);
        // The spans take betCount as the leading text and buyMoney as ending one character before
        // the end; with betCount 8, buyMoney 16 and a 20-character string they cover 0 to 1 and 17
        // to 19.
        pricebuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 0, String.valueOf(betCount).length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        pricebuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                priceString.length() - 1 - String.valueOf(buyMoney).length(),
                priceString.length() - 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPriceNum.setText(pricebuilder);


        String forecastString = getResources().getString(R.string.forecast_prize_2,
                String.valueOf(minPrize),
                String.valueOf(maxPrize));
        SpannableStringBuilder forecastBuilder = new SpannableStringBuilder(forecastString);
        // The minimum is colored from index 5 and the maximum up to one character before the end,
        // so the format must keep those positions; String.valueOf on a double always includes a
        // decimal point, as in 12.0.
        forecastBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                5,
                5 + String.valueOf(minPrize).length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        forecastBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                forecastString.length() - 1 - String.valueOf(maxPrize).length(),
                forecastString.length() - 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrePrice.setText(forecastBuilder);
    }

    /**
     * A selected tab gets a color_06 frame and text and a visible marker, and an unselected tab
     * gets a color_12 frame and color_01 text; callers set all three tabs so one is marked.
     */
    private void setSchemeSelected(boolean isSelect, FrameLayout flScheme, TextView tvScheme, ImageView imageView) {
        if (isSelect) {
            flScheme.setBackgroundColor(getActivity().getResources().getColor(R.color.color_06));
            tvScheme.setTextColor(getActivity().getResources().getColor(R.color.color_06));
            tvScheme.setBackgroundColor(getActivity().getResources().getColor(R.color.color_05));
            imageView.setVisibility(View.VISIBLE);
        } else {
            flScheme.setBackgroundColor(getActivity().getResources().getColor(R.color.color_12));
            tvScheme.setTextColor(getActivity().getResources().getColor(R.color.color_01));
            tvScheme.setBackgroundColor(getActivity().getResources().getColor(R.color.color_05));
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        String url = UrlConstants.BASE_URL + UrlConstants.H5_HELP_PATH + "9565";
        String title = getResources().getString(R.string.help);
        H5_PageForward.h5ForwardToH5Page(getActivity(), url, title, 2023, true);
    }

    @OnClick({R.id.tv_reduce, R.id.et_count, R.id.tv_add,
            R.id.fl_scheme_1, R.id.fl_scheme_2, R.id.fl_scheme_3,
            R.id.tv_lottery_buy})
    public void onClick(View v) {
        String url;
        String json;
        switch (v.getId()) {
            case R.id.tv_reduce:
                // Steps the shown amount down by 2 with a floor of 2: "4" gives 2, and "2" gives
                // 0, which is raised to 2; the request runs even when the value is unchanged.
                buyMoney = Integer.parseInt(etCount.getText().toString()) - 2;
                buyMoney = buyMoney <= 0 ? 2 : buyMoney;
                etCount.setText(String.valueOf(buyMoney));
                loadOptimizeGames();
                break;
            case R.id.et_count:
                // Opens the keyboard dialog seeded with the current amount text.
                FG_Lottery_KeyBoard_Dialog_2 dialog = new FG_Lottery_KeyBoard_Dialog_2();
                dialog.setArguments(FG_Lottery_KeyBoard_Dialog_2.newArgs(etCount.getText().toString()));
                dialog.show(getChildFragmentManager(), "FG_Lottery_KeyBoard_Dialog_2");
                break;
            case R.id.tv_add:
                // Reduce and add change the amount and refetch the rows for it.
                buyMoney = Integer.parseInt(etCount.getText().toString()) + 2;
                etCount.setText(String.valueOf(buyMoney));
                loadOptimizeGames();
                break;
            // Each scheme tab sets its hint, marks itself, stores its optimize type and refetches;
            // the first tab shows hint 2 and the second shows hint 1.
            case R.id.fl_scheme_1:
                tv_prize_desc.setText(getResources().getString(R.string.prize_opt_hint_2));
                setSchemeSelected(true, flScheme1, tvScheme1, ivScheme1);
                setSchemeSelected(false, flScheme2, tvScheme2, ivScheme2);
                setSchemeSelected(false, flScheme3, tvScheme3, ivScheme3);
                optimizeType = OPTIMIZE_AVERAGE;
                loadOptimizeGames();
                break;
            case R.id.fl_scheme_2:
                tv_prize_desc.setText(getResources().getString(R.string.prize_opt_hint));
                setSchemeSelected(false, flScheme1, tvScheme1, ivScheme1);
                setSchemeSelected(true, flScheme2, tvScheme2, ivScheme2);
                setSchemeSelected(false, flScheme3, tvScheme3, ivScheme3);
                optimizeType = OPTIMIZE_HOT;

                loadOptimizeGames();
                break;
            case R.id.fl_scheme_3:
                tv_prize_desc.setText(getResources().getString(R.string.prize_opt_hint_3));
                setSchemeSelected(false, flScheme1, tvScheme1, ivScheme1);
                setSchemeSelected(false, flScheme2, tvScheme2, ivScheme2);
                setSchemeSelected(true, flScheme3, tvScheme3, ivScheme3);
                optimizeType = OPTIMIZE_COLD;

                loadOptimizeGames();
                break;

            case R.id.tv_lottery_buy:
                // The request is built from the rows now in the adapter, and the payment page
                // opens with request code 1001.
                json = buildPayJson();

                url = UrlConstants.BASE_URL + UrlConstants.H5_PAY_PATH;
                String title = getResources().getString(R.string.pay_page);
                H5_PageForward.h5PayPage(getActivity(), url, title, 1001, true, json);

                break;
        }
    }

    /**
     * Turns each adapter row into one pay entry costing twice its multiple, and reuses lotteryBuy
     * as the outgoing request, so each call overwrites its total, numbers and optimizeNumber.
     */
    protected String buildPayJson() {

        List<BN_Game_Item> child;
        List<HM_PayNumber> hmPayNumbers = new ArrayList<>();

        for (BN_Game_Detail gameDetail : adapter.getData()) {
            HM_PayNumber payNumber = new HM_PayNumber();
            payNumber.setMoney(String.valueOf(gameDetail.getMultiple() * 2));
            payNumber.setMultiple(gameDetail.getMultiple());
            child = gameDetail.getChild();

            StringBuffer strIssueNumer = new StringBuffer();

            for (BN_Game_Item gameItem : child) {

                // A comma is added only once the buffer holds an underscore, which the play-type
                // prefixes below add; games A (101, code 3) and B (102, code 1) give A=1_3,B=2_1.
                if (strIssueNumer.toString().contains("_")) {
                    strIssueNumer.append(",");
                }
                strIssueNumer.append(gameItem.getIssueNo() + "=");


                // Play types 101 to 105 become the prefixes 1_ to 5_; any other play type leaves
                // only the issue and the equals sign.
                if (gameItem.getPlayTypeID() == 101) {
                    strIssueNumer.append("1_" + gameItem.getBuyCode());
                } else if (gameItem.getPlayTypeID() == 102) {
                    strIssueNumer.append("2_" + gameItem.getBuyCode());
                } else if (gameItem.getPlayTypeID() == 103) {
                    strIssueNumer.append("3_" + gameItem.getBuyCode());
                } else if (gameItem.getPlayTypeID() == 104) {
                    strIssueNumer.append("4_" + gameItem.getBuyCode());
                } else if (gameItem.getPlayTypeID() == 105) {
                    strIssueNumer.append("5_" + gameItem.getBuyCode());
                }
            }
            int playTypeFromGames = getPlayTypeFromGames(child);
            payNumber.setPlayTypeID(playTypeFromGames);
            // The suffix records the game count as n*1, so the two-game example ends as
            // A=1_3,B=2_1|2*1.
            payNumber.setNumber(strIssueNumer.append("|").append(child.size() + "*1").toString());
            hmPayNumbers.add(payNumber);

        }

        List<HM_PayNumber> optimizeNumber = new ArrayList<>();
        // The untouched selection string is sent alongside the optimized rows, with the play type
        // that initData read from the original first entry.
        HM_PayNumber payNumber = new HM_PayNumber();
        payNumber.setNumber(number);
        payNumber.setPlayTypeID(Integer.parseInt(playTypeId));
        optimizeNumber.add(payNumber);

        // buyMoney matches the row sum only after refreshPriceDisplay has run on these rows.
        lotteryBuy.setTotalMoney(String.valueOf(buyMoney));
        lotteryBuy.setNumber(hmPayNumbers);
        lotteryBuy.setOptimizeNumber(optimizeNumber);
        String bufferStr = new Gson().toJson(lotteryBuy);

        return bufferStr;


    }

    /**
     * Returns 0 for no games and the shared play type when all games agree, so [101, 101] gives
     * 101, and 109 when any one differs, as with [101, 103].
     */
    protected int getPlayTypeFromGames(List<BN_Game_Item> games) {
        int playType = 0;
        List<Integer> playTypeIDs = new ArrayList<>();

        for (BN_Game_Item item : games) {
            playTypeIDs.add(item.getPlayTypeID());
        }
        if (playTypeIDs.size() == 0) {
            return playType;
        } else if (playTypeIDs.size() == 1) {
            playType = playTypeIDs.get(0);
        } else {
            int firstPlayType = playTypeIDs.get(0);
            boolean notMixed = true;
            for (Integer i : playTypeIDs) {
                if (i == firstPlayType) {
                    continue;
                } else {
                    notMixed = false;
                    break;
                }
            }

            // mixed play types are submitted as 109
            if (!notMixed) {
                playType = 109;
            } else {
                playType = playTypeIDs.get(0);
            }
        }

        return playType;

    }

    /**
     * Lets other views ask for the totals and forecast to be recomputed after they change row
     * data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PrizeOptimizeSpecialLogic event) {
        if (event.taskId == ET_PrizeOptimizeSpecialLogic.TASKID_REFRESG_PRIZE) {
                refreshPriceDisplay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryNumSpecialLogic event) {

        // Shows the entered amount and refetches only when it differs from the current total; an
        // odd amount is raised to the next even one, so 15 requests 16 while the box shows 15
        // until the rows return.
        if (event.taskId == ET_LotteryNumSpecialLogic.TASKID_MODIFY_NUM) {
                String stringExtra = event.moneyCount;
                etCount.setText(stringExtra);
                if (!String.valueOf(betCount * 2).equals(etCount.getText().toString())) {
                    buyMoney = Integer.parseInt(etCount.getText().toString());
                    if (buyMoney % 2 != 0) {
                        buyMoney += 1;
                    }
                    loadOptimizeGames();
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_SmartZhuihaoSpecialLogic event) {

        // Opening the keyboard stores the row position and asks the dialog to answer with
        // TASKID_FETCH_INPUT_VALUE, which the second branch handles; they must come in that order
        // for selectedPosition to point at the edited row.
        if (event.taskId == ET_SmartZhuihaoSpecialLogic.TASKID_POP_INPUT_KEYBOARD) {
            selectedPosition = event.getPosition();
            FG_Lottery_KeyBoard_Dialog dialog = new FG_Lottery_KeyBoard_Dialog();
            dialog.setArguments(FG_Lottery_KeyBoard_Dialog.newArgsWithTask(String.valueOf(event.getBeiCount()),
                    ET_SmartZhuihaoSpecialLogic.TASKID_FETCH_INPUT_VALUE));
            dialog.show(getChildFragmentManager(), "FG_Lottery_KeyBoard_Dialog");
        } else if (event.taskId == ET_SmartZhuihaoSpecialLogic.TASKID_FETCH_INPUT_VALUE) {
            // Sets the new multiple on that row, redraws the list and recomputes totals locally
            // without a new server request.
            int beiCount = event.getBeiCount();

            adapter.getData().get(selectedPosition).setMultiple(beiCount);

            adapter.getData().get(selectedPosition).setMultiple(beiCount);
            adapter.notifyDataSetChanged();
            refreshPriceDisplay();
        }

    }
}
