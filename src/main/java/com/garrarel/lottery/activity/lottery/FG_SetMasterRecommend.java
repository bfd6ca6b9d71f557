/*
 * Shows a form where the user sets how a bet is published as a recommendation: the bet summary
 * passed in through createArguments, a visibility tab, a reason text and an optional fee rate
 * chosen from a grid fetched from the server. onCreateView reads the arguments into fields,
 * setupViews fills the summary and tabs, and loadBetRates fills the grid asynchronously. Pressing
 * buy validates the form, posts an ET_LotteryBetSpecialLogic event carrying the choices, then
 * closes the activity. Bei changes and prize refreshes come back through the two EventBus
 * handlers, which redraw the summary from the same fields.
 */
package com.garrarel.lottery.activity.lottery;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_custom_dialog.CustomDialog;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.lottery.adapter.BetRateAdapter;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_KeyBoard_Dialog;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_MasterSetRateSpecailLogic;
import com.garrarel.lottery.bean.god.BN_BetRate;
import com.garrarel.lottery.bean.god.BN_BetRateBody;
import com.garrarel.lottery.utils.DecimalUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 给自己设置推荐
 */
public class FG_SetMasterRecommend extends FG_GarrarelBase {
    /**
     * True while the rate grid is shown by the iv_bet_rate toggle; it starts false, and only when
     * it is true does the buy event carry a rate and the fee tip show a non-zero rate.
     */
    protected boolean rateCollapsed = false;
    /**
     * Multiplier for the bet, set from the arguments and replaced by keyboard-dialog events; the
     * price line uses it as totalCount * bei * 2.
     */
    protected int bei;
    protected String chuanContent;
    protected String prePrice;
    protected int totalCount;
    /**
     * Price as passed in; the buy check compares it against 20, and it is not recomputed when bei
     * changes.
     */
    protected int totalPrice;
    protected String recommendContent;
    /**
     * 1 for the public tab and 2 for the secret tab; the private tab never sets it because it
     * closes the screen instead.
     */
    protected int schemeType = 2;
    protected BetRateAdapter adapter;
    @BindView(R.id.iv_scheme_public)
    ImageView iv_scheme_public;
    @BindView(R.id.iv_scheme_secret)
    ImageView iv_scheme_secret;
    @BindView(R.id.iv_scheme_private)
    ImageView iv_scheme_private;
    @BindView(R.id.fl_scheme_public)
    FrameLayout fl_scheme_public;
    @BindView(R.id.fl_scheme_secret)
    FrameLayout fl_scheme_secret;
    @BindView(R.id.fl_scheme_private)
    FrameLayout fl_scheme_private;
    @BindView(R.id.tv_scheme_public)
    TextView tv_scheme_public;
    @BindView(R.id.tv_scheme_secret)
    TextView tv_scheme_secret;
    @BindView(R.id.tv_scheme_private)
    TextView tv_scheme_private;
    @BindView(R.id.et_scheme_content)
    EditText et_scheme_content;
    @BindView(R.id.tv_buy_chuan)
    TextView tvBuyChuan;
    @BindView(R.id.ll_chuan)
    LinearLayout llChuan;
    @BindView(R.id.tv_lottery_buy)
    TextView tvLotteryBuy;
    @BindView(R.id.tv_pre_price)
    TextView tvPrePrice;
    @BindView(R.id.tv_price_num)
    TextView tvPriceNum;
    @BindView(R.id.et_bei)
    TextView etBei;
    @BindView(R.id.ll_rate)
    LinearLayout ll_rate;
    @BindView(R.id.tv_tips_rate)
    TextView tv_tips_rate;
    @BindView(R.id.gv_bet_rate)
    MyGridView gvBetRate;
    @BindView(R.id.iv_tips_info)
    ImageView ivTipsInfo;
    /**
     * Kept in a field so the confirm button's listener can dismiss the dialog it belongs to.
     */
    CustomDialog dialog;


    @BindView(R.id.iv_bet_rate)
    ImageView ivBetRate;

    /**
     * Packs the bet summary for this fragment; the keys must match those read in onCreateView,
     * including the spelling "recommondContent".
     */
    public static Bundle createArguments(int totalCount, int bei, int totalPrice, String chuanContent,
                                         String prePrice, String recommendContent) {
        Bundle args = new Bundle();
        args.putString("recommondContent", recommendContent);
        args.putString("chuanContent", chuanContent);
        args.putString("prePrice", prePrice);
        args.putInt("totalCount", totalCount);
        args.putInt("bei", bei);
        args.putInt("totalPrice", totalPrice);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the base class for event-bus use, so the @Subscribe handlers below receive bei and
        // prize updates.
        setNeedEventBus(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        //设置view
        View contentView = bindView(R.layout.fg_master_recommend_set, container);
        // Wraps the inflated layout in the base class's frame titled with the recommend_set
        // string; this wrapped view is the one returned.
        contentView = addChildView(contentView, getResources().getString(R.string.recommend_set));
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults, 0 for the numbers and null for the
        // strings.
        if (args != null) {
            totalCount = args.getInt("totalCount");
            bei = args.getInt("bei");
            totalPrice = args.getInt("totalPrice");
            chuanContent = args.getString("chuanContent");
            prePrice = args.getString("prePrice");
            recommendContent = args.getString("recommondContent");
        }
        // Views are filled before the request starts, so the adapter already exists when the rate
        // list arrives in loadBetRates.
        setupViews();
        loadBetRates();
        return contentView;
    }

    /**
     * Fills the summary text, styles the inputs, selects the secret tab and installs the
     * single-choice listener for the rate grid.
     */
    private void setupViews() {
        etBei.setText(String.valueOf(bei));
        tvBuyChuan.setText(chuanContent);
        String originTips = getResources().getString(R.string.forecast_prize, prePrice);
        SpannableStringBuilder style = new SpannableStringBuilder(originTips);
        // Colors the prePrice.length() characters that end just before the final character of the
        // formatted text; for a 20-character string and price "12.5" the span runs from 15 to 19.
        // prePrice must be non-null here, since its length is read.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), originTips.length() - 1 - prePrice.length(), originTips.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrePrice.setText(style);
        // The third value is the cost at 2 per note and multiple: 3 notes at bei 5 gives 30.
        String originPrice = getResources().getString(R.string.football_price, totalCount, bei, totalCount * bei * 2);
        tvPriceNum.setText(originPrice);
        adapter = new BetRateAdapter(this.getActivity());
        gvBetRate.setAdapter(adapter);
        GradientDrawable drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_12), 1, 0);
        et_scheme_content.setBackgroundDrawable(drawable);
        GradientDrawable drawable1 = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_11), getResources().getColor(R.color.color_12), 1, 2);
        etBei.setBackgroundDrawable(drawable1);
        // Because schemeType is set to 2 here, the chain below always selects the secret tab on
        // first display.
        schemeType = 2;
        if (!TextUtils.isEmpty(recommendContent)) {
            et_scheme_content.setText(recommendContent);
        }

        if (schemeType == 1) {
            updateSchemeTab(true, fl_scheme_public, tv_scheme_public, iv_scheme_public);
            updateSchemeTab(false, fl_scheme_secret, tv_scheme_secret, iv_scheme_secret);
            updateSchemeTab(false, fl_scheme_private, tv_scheme_private, iv_scheme_private);
            et_scheme_content.setVisibility(View.VISIBLE);
        } else if (schemeType == 2) {
            updateSchemeTab(false, fl_scheme_public, tv_scheme_public, iv_scheme_public);
            updateSchemeTab(true, fl_scheme_secret, tv_scheme_secret, iv_scheme_secret);
            updateSchemeTab(false, fl_scheme_private, tv_scheme_private, iv_scheme_private);
            et_scheme_content.setVisibility(View.VISIBLE);
        } else {
            updateSchemeTab(false, fl_scheme_public, tv_scheme_public, iv_scheme_public);
            updateSchemeTab(false, fl_scheme_secret, tv_scheme_secret, iv_scheme_secret);
            updateSchemeTab(true, fl_scheme_private, tv_scheme_private, iv_scheme_private);
            et_scheme_content.setVisibility(View.VISIBLE);
        }
        gvBetRate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking an already selected rate does nothing, so exactly one rate stays
                // selected once any is.
                BN_BetRate bean = adapter.getData().get(position);
                if (!bean.isSelected()) {

                    for (BN_BetRate betRate : adapter.getData()) {
                        betRate.setSelected(false);
                    }

                    bean.setSelected(true);

                    // Rates are fractions shown as percentages: 0.05 becomes 5 before formatting,
                    // and "%" is appended after the resource text.
                    String rate = DecimalUtils.formatTwoDecimals(bean.getRate() * 100);

                    tv_tips_rate.setText(getResources().getString(R.string.fee_rate, rate) + "%");
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Fetches the fee rates and fills the grid; an error leaves the rate area as it was, since
     * _onError is empty.
     */
    private void loadBetRates() {
        NetworkApi.fetchMasterRules(getActivity(), new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                BN_BetRateBody body = (BN_BetRateBody) o;
                showRates(body);
            }

            protected void showRates(BN_BetRateBody body) {
                List<BN_BetRate> rates = body.getRates();
                // With no rates the whole rate row is hidden, so the toggle and the tip cannot be
                // used.
                if (rates == null || rates.size() == 0) {
                    ll_rate.setVisibility(View.GONE);
                } else {
                    ll_rate.setVisibility(View.VISIBLE);
                    if (rates != null && rates.size() > 0) {
                        // The first rate is preselected, so the buy event and the tip have a rate
                        // even if the user never taps the grid.
                        BN_BetRate betRate = rates.get(0);
                        betRate.setSelected(true);
                    }
                    adapter.setData(rates);
                    // While the grid is hidden the tip shows a zero rate; if the user opened the
                    // grid before the response arrived, the first rate is shown instead.
                    if (!rateCollapsed) {
                        String defaultRate = DecimalUtils.formatTwoDecimals((double) 0);
                        tv_tips_rate.setText(getResources().getString(R.string.fee_rate, defaultRate) + "%");
                    } else {
                        if (body.getRates() == null || body.getRates().size() == 0) {
                        } else {
                            String rate = DecimalUtils.formatTwoDecimals(body.getRates().get(0).getRate() * 100);
                            tv_tips_rate.setText(getResources().getString(R.string.fee_rate, rate) + "%");
                        }
                    }
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Single handler for all seven clickable views wired by the view binding; the view id chooses
     * the action.
     */
    @OnClick({R.id.fl_scheme_public, R.id.fl_scheme_secret, R.id.fl_scheme_private, R.id.tv_lottery_buy, R.id.iv_bet_rate, R.id.et_bei, R.id.iv_tips_info})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_lottery_buy:
                // Public and secret schemes need a reason of 10 to 100 characters inclusive; a
                // 9-character text is rejected with the length message.
                if (schemeType == 2 || schemeType == 1) {
                    if (TextUtils.isEmpty(et_scheme_content.getText().toString())) {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.please_write_recommond_reason));
                        return;
                    }
                    if (et_scheme_content.getText().toString().length() < 10 || et_scheme_content.getText().toString().length() > 100) {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.recommend_reason_length_hit));
                        return;

                    }
                }
                // Rejects a bet under 20 using the price passed in, not the current bei.
                if (totalPrice < 20) {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.less_20_money));
                    return;
                }
                String recommendContent = et_scheme_content.getText().toString();
                ET_LotteryBetSpecialLogic eventSpecialLogic = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_RECOMMOND_NEW);
                eventSpecialLogic.recommondType = schemeType;
                eventSpecialLogic.recommondMsg = recommendContent;
                eventSpecialLogic.beiCount = etBei.getText().toString();
                // Only an open grid sends a rate, taken from the first selected item as its raw
                // fraction; with the grid closed, rate stays unset.
                if (rateCollapsed) {
                    for (BN_BetRate betRate : adapter.getData()) {
                        if (betRate.isSelected()) {
                            eventSpecialLogic.rate = String.valueOf(betRate.getRate());
                            break;
                        }
                    }
                }

                // The event goes to the subscriber handling TASKID_FOOTBALL_RECOMMOND_NEW before
                // this screen closes.
                EventBus.getDefault().post(eventSpecialLogic);
                finishActivity();
                break;
            case R.id.fl_scheme_public:
                updateSchemeTab(true, fl_scheme_public, tv_scheme_public, iv_scheme_public);
                updateSchemeTab(false, fl_scheme_secret, tv_scheme_secret, iv_scheme_secret);
                updateSchemeTab(false, fl_scheme_private, tv_scheme_private, iv_scheme_private);
                et_scheme_content.setVisibility(View.VISIBLE);
                schemeType = 1;
                break;
            case R.id.fl_scheme_secret:
                updateSchemeTab(false, fl_scheme_public, tv_scheme_public, iv_scheme_public);
                updateSchemeTab(true, fl_scheme_secret, tv_scheme_secret, iv_scheme_secret);
                updateSchemeTab(false, fl_scheme_private, tv_scheme_private, iv_scheme_private);
                et_scheme_content.setVisibility(View.VISIBLE);
                schemeType = 2;
                break;
            // The private choice closes the screen without posting an event or changing
            // schemeType.
            case R.id.fl_scheme_private:
                finishActivity();
                break;
            case R.id.iv_tips_info:
                dialog = DialogFactory.getInstance(getActivity()).showDialog(null, null, getResources().getString(R.string.tips_rate_info_dialog), null, getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.iv_bet_rate:
                // Opening the grid shows the selected rate in the tip, and closing it resets the
                // tip to zero, matching what the buy event will carry.
                if (!rateCollapsed) {

                    gvBetRate.setVisibility(View.VISIBLE);

                    for (BN_BetRate betRate : adapter.getData()) {
                        if (betRate.isSelected()) {
                            {
                                String rate = DecimalUtils.formatTwoDecimals(betRate.getRate() * 100);
                                tv_tips_rate.setText(getResources().getString(R.string.fee_rate, rate) + "%");
                            }
                            break;
                        }
                    }
                    ivBetRate.setImageResource(R.drawable.bth_2);
                } else {

                    String defaultRate = DecimalUtils.formatTwoDecimals((double) 0);
                    tv_tips_rate.setText(getResources().getString(R.string.fee_rate, defaultRate) + "%");


                    gvBetRate.setVisibility(View.GONE);
                    ivBetRate.setImageResource(R.drawable.bth_1);

                }
                // Flipped after the branch, so the branch tests the state from before the click.
                rateCollapsed = !rateCollapsed;
                break;
            case R.id.et_bei:
                // The keyboard dialog starts from the current bei text; its result returns through
                // the TASKID_MODIFY_BEI event handled below.
                FG_Lottery_KeyBoard_Dialog keyBoardDialog = new FG_Lottery_KeyBoard_Dialog();
                keyBoardDialog.setArguments(FG_Lottery_KeyBoard_Dialog.newArgs(etBei.getText().toString()));
                keyBoardDialog.show(getChildFragmentManager(), "FG_Lottery_KeyBoard_Dialog");
                break;
            default:
                break;
        }

    }


    /**
     * Takes a new bei from the keyboard dialog; beiCount must be an integer string, since parseInt
     * throws otherwise. The price line is not redrawn here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic eventLogic) {
        if (eventLogic.taskId == ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI) {
            String beiCount = eventLogic.beiCount;
            etBei.setText(beiCount);
            bei = Integer.parseInt(beiCount);
        }
    }

    /**
     * Redraws the prize tip with the colored span computed as in setupViews, and redraws the price
     * line from totalCount and the current bei.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterSetRateSpecailLogic eventLogic) {
        if (eventLogic.taskId == ET_MasterSetRateSpecailLogic.TASKID_REFRESH_BOTTOM) {
            String prize = eventLogic.prize;
            String originTips = getResources().getString(R.string.forecast_prize, prize);
            SpannableStringBuilder style = new SpannableStringBuilder(originTips);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), originTips.length() - 1 - prize.length(), originTips.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPrePrice.setText(style);
            String originPrice = getResources().getString(R.string.football_price, totalCount, bei, totalCount * bei * 2);
            tvPriceNum.setText(originPrice);
        }
    }


    /**
     * Draws one scheme tab as selected or not: a selected tab gets the color_06 frame and text and
     * shows its icon; the others get the color_12 frame and color_01 text and hide the icon.
     */
    private void updateSchemeTab(boolean isSelected, FrameLayout fl, TextView tv, ImageView iv) {
        if (isSelected) {
            fl.setBackgroundColor(getActivity().getResources().getColor(R.color.color_06));
            tv.setTextColor(getActivity().getResources().getColor(R.color.color_06));
            tv.setBackgroundColor(getActivity().getResources().getColor(R.color.color_05));
            iv.setVisibility(View.VISIBLE);
        } else {
            fl.setBackgroundColor(getActivity().getResources().getColor(R.color.color_12));
            tv.setTextColor(getActivity().getResources().getColor(R.color.color_01));
            tv.setBackgroundColor(getActivity().getResources().getColor(R.color.color_05));
            iv.setVisibility(View.GONE);
        }

    }
}
