/*
 * Confirms a lottery order: it keeps a list of selected bets, shows their combined bet count and
 * price, and turns them into an order JSON for a payment page. Bets come from the fragment
 * arguments, from a copy saved in preferences (restored on a background thread and handed to the
 * main thread through the handler), from random picks, and from EventBus events posted by the
 * ball-picking and keyboard pages. Every change to the list, the multiple (etBei) or the chase
 * count (etQi) ends in refreshTotal, which recomputes the hint text. On back, a non-empty list can
 * be saved as JSON so the next visit restores it. Protected hooks and cache helpers let subclasses
 * reuse the flow for other bet types.
 */
package com.garrarel.lottery.activity.lottery.bet;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.OnKeyDownListener;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.lottery.FG_Shuangse_Ball;
import com.garrarel.lottery.activity.lottery.bet.adapter.LotteryNumBetAdapter;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.lottery.BN_LotteryResult;
import com.garrarel.lottery.bean.lottery.BN_LotteryTime;
import com.garrarel.lottery.bean.lottery.BN_Num;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.HM_PayNumber;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.LotteryBetUtils;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_LotteryNumberConfirmOrder extends FG_GarrarelBase implements OnKeyDownListener {
    // Handler message sent once the saved bets have been read from preferences
    public static final int MSG_RESTORE_BETS = 9;
    // Page source for which no "restored numbers" hint is shown
    public static final int FROM_PAGE_NO_HINT = 100;
    /**
     * Not typed into directly: a click opens FG_Lottery_KeyBoard_Dialog, and the new value comes
     * back through the TASKID_MODIFY_BEI event; refreshTotal and buildOrderJson parse its text as
     * the multiplier.
     */
    @BindView(R.id.et_bei)
    TextView etBei;
    /**
     * Holds the chase count; the watcher in setupViews keeps it from starting with "0" and caps it
     * at 50, and getChaseCount reads an empty field as 1.
     */
    @BindView(R.id.et_qi)
    EditText etQi;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.iv_remove_all)
    ImageView ivRemoveAll;
    @BindView(R.id.iv_selected_protocl)
    ImageView ivSelectedProtocl;
    @BindView(R.id.iv_zhuihao_selected)
    ImageView iv_zhuihao_selected;
    @BindView(R.id.iv_zhuihao_stop_selected)
    ImageView iv_zhuihao_stop_selected;
    @BindView(R.id.ll_continue_selected)
    LinearLayout llContinueSelected;
    @BindView(R.id.ll_random_five)
    LinearLayout llRandomFive;
    @BindView(R.id.ll_random_one)
    LinearLayout llRandomOne;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_smart_zhuihao)
    LinearLayout ll_smart_zhuihao;
    @BindView(R.id.ll_zhuihao)
    LinearLayout ll_zhuihao;
    @BindView(R.id.ll_zhuihao_stop)
    LinearLayout ll_zhuihao_stop;
    @BindView(R.id.lv_selected_lottery)
    MyListView lvSelectedLottery;
    @BindView(R.id.rl_zhuihao_10)
    RelativeLayout rl_zhuihao_10;
    @BindView(R.id.rl_zhuihao_20)
    RelativeLayout rl_zhuihao_20;
    @BindView(R.id.rl_zhuihao_5)
    RelativeLayout rl_zhuihao_5;
    @BindView(R.id.sv_selected)
    ScrollView sv_selected;
    @BindView(R.id.tv_buy_protocl)
    TextView tvBuyProtocl;
    @BindView(R.id.tv_buy_result)
    TextView tvBuyResult;
    @BindView(R.id.tv_lottery_buy)
    TextView tvLotteryBuy;
    @BindView(R.id.view_letou_zhuijia)
    LinearLayout viewLetouZhuijia;
    @BindView(R.id.view_letou_line)
    View viewLetouLine;
    /**
     * Read from the arguments in setupViews, so it is still 0 until then; loadLotteryTime and the
     * ball-page intents depend on it.
     */
    protected int lotteryId;
    /**
     * Filled only by a successful loadLotteryTime response; while empty, the buy button refetches
     * instead of building an order.
     */
    protected String issueId;
    protected String issueName;
    protected boolean haveHistory;
    protected String lotteryName;
    /**
     * The single bet passed in the arguments, if any; it becomes the first item of bets.
     */
    BN_Shuangse_Ball_Bet bet;
    /**
     * Shared by the remove-all and back dialogs, so their button listeners dismiss whichever
     * dialog was shown last.
     */
    CustomDialog dialog;
    BaseItemAdapter<BN_Shuangse_Ball_Bet> adapter;
    /**
     * The list given to the adapter, so adapter.getData() and this field point at the same list
     * that every add, remove and restore edits.
     */
    protected List<BN_Shuangse_Ball_Bet> bets = new ArrayList<BN_Shuangse_Ball_Bet>();
    /**
     * Defaults to 1 when the arguments carry no multiple, and is copied into etBei as its starting
     * text.
     */
    protected int multiple = 1;
    /**
     * Compared with FROM_PAGE_NO_HINT to decide whether restoring saved bets shows a toast;
     * defaults to 0 when absent.
     */
    protected int fromPage;
    /**
     * Written by the background restore thread and read by the handler after MSG_RESTORE_BETS;
     * stays null when nothing was saved.
     */
    List<BN_Shuangse_Ball_Bet> cachedBets;

    /**
     * Created without an explicit looper, so it binds to the thread that constructs the fragment
     * and handleMessage runs there, which lets it touch the adapter and views.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_RESTORE_BETS:
                    if (null != cachedBets) {
                        // Appends the restored bets after any bet already taken from the arguments
                        // rather than replacing the list.
                        adapter.getData().addAll(cachedBets);
                        adapter.notifyDataSetChanged();
                        refreshTotal();
                        // For example fromPage 100 restores silently, while the default 0 shows
                        // the hint toast.
                        if (fromPage != FROM_PAGE_NO_HINT) {
                            ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.save_pre_num_hint));
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Argument keys here match the keys setupViews reads; this variant passes one ready bet to be
     * shown in the list.
     */
    public static Bundle createBetArgs(BN_Shuangse_Ball_Bet bet, int lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BN_Shuangse_Ball_Bet", bet);
        bundle.putInt("lotteryId", lotteryId);
        return bundle;
    }

    public static Bundle createHistoryArgs(boolean haveHistory, int lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("haveHistory", haveHistory);
        bundle.putInt("lotteryId", lotteryId);
        return bundle;
    }

    /**
     * Same as createHistoryArgs plus a "nid" string.
     */
    public static Bundle createNidArgs(boolean haveHistory, int lotteryId, String nid) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("haveHistory", haveHistory);
        bundle.putInt("lotteryId", lotteryId);
        bundle.putString("nid", nid);
        return bundle;
    }

    /**
     * The multiple becomes etBei's starting value, and fromPage controls the restore toast.
     */
    public static Bundle createMultipleArgs(boolean haveHistory, int lotteryId, int multiple, int fromPage) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("haveHistory", haveHistory);
        bundle.putInt("lotteryId", lotteryId);
        bundle.putInt("multiple", multiple);
        bundle.putInt("fromPage", fromPage);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes the fragment to EventBus so onEventMainThread receives bet additions, edits,
        // removals and multiple changes from other pages.
        setNeedEventBus(true);
        ((AC_ContainFGBase) getActivity()).setOnKeyDownListener(this);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is bound and wrapped with a title before setupViews runs, because setupViews
        // styles and fills the bound views.
        View view = addChildView(bindView(R.layout.fg_lottery_number_confirm_order, container), getResources().getString(R.string.shuangse_ball_list));
        lotteryName = getResources().getString(R.string.shuangse_ball);
        setupViews();
        // Runs after setupViews because setupViews is what reads lotteryId from the arguments;
        // calling it earlier would query with 0.
        loadLotteryTime();
        return view;
    }

    public void loadLotteryTime() {
        // Loads the current sale period for lotteryId; the result fills issueId and issueName that
        // buildOrderJson puts into the order.
        HttpRequests.loadSalePeriod(getActivity(), lotteryId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object bN_lotteryTime) {
                applyLotteryTime((BN_LotteryTime) bN_lotteryTime);
            }

            // Failures are ignored, leaving issueId empty; the buy button detects that and
            // retries.
            @Override
            protected void _onError(BN_Exception bN_exception) {
            }

            protected void applyLotteryTime(BN_LotteryTime bN_lotteryTime) {
                // The period ID is stored as a string, so an ID of 25 becomes "25".
                issueId = bN_lotteryTime.getID() + "";
                issueName = bN_lotteryTime.getName();
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Reads the arguments, prepares the two input fields and the list, then starts restoring any
     * saved bets; the adapter is set before the thread starts so the handler never finds it null.
     */
    protected void setupViews() {
        Bundle args = getArguments();
        if (args != null) {
            bet = (BN_Shuangse_Ball_Bet) args.getSerializable("BN_Shuangse_Ball_Bet");
            haveHistory = args.getBoolean("haveHistory");
            lotteryId = args.getInt("lotteryId");
            multiple = args.getInt("multiple", 1);
            fromPage = args.getInt("fromPage");
            if (bet != null) {
                bets.add(bet);
            }
        }
        // One rounded drawable is shared as the background of both input fields.
        GradientDrawable background = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_11), getResources().getColor(R.color.color_12), 1.0F, 2.0F);
        etBei.setBackgroundDrawable(background);
        etQi.setBackgroundDrawable(background);
        etBei.setText(String.valueOf(multiple));
        AppUtil.moveCursorToEnd(etQi);

        etQi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A value starting with "0" is replaced by "1"; setText fires this watcher again,
                // and because "1" does not start with "0" the nested call takes the else branch
                // and stops there.
                if (etQi.getText().toString().startsWith("0")) {
                    etQi.setText("1");
                    AppUtil.moveCursorToEnd(etQi);
                } else {
                    onChaseChanged();

                    // getChaseCount turns an empty field into "1", so this parse does not fail
                    // when the user clears the field.
                    int chaseCount = Integer.valueOf(getChaseCount());
                    int maxChase = 50;
                    // Typing 75, for example, resets the field to "50" and shows the limit toast;
                    // the nested watcher call then sees 50 and keeps it.
                    if (chaseCount > maxChase) {
                        etQi.setText(String.valueOf(maxChase));
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.max_zhuijia_hint, maxChase));
                        AppUtil.moveCursorToEnd(etQi);
                    }
                }

                // Runs on every text change, so the price hint follows the chase count as it is
                // typed.
                refreshTotal();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Called on both gaining and losing focus, since hasFocus is not passed on.
        etQi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                onQiFocusChanged();
            }
        });

        createAdapter();
        lvSelectedLottery.setAdapter(adapter);
        // Hands the same bets list to the adapter, so adding to adapter.getData() also changes
        // bets.
        adapter.setData(bets);
        refreshTotal();
        // Restore the bets saved on a previous exit off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The preference file name and key must match the ones used when saving in
                // handleBackPress, or nothing is restored.
                PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                String betsStr = readCachedBets(preferenceStore);
                // An empty string means nothing was saved or the saved list was cleared, so no
                // message is sent.
                if (!TextUtils.isEmpty(betsStr)) {
                    Gson gson = new Gson();
                    // Parsing runs off the main thread; the result is handed over only through the
                    // shared cachedBets field followed by the handler message.
                    cachedBets = gson.fromJson(betsStr, new TypeToken<List<BN_Shuangse_Ball_Bet>>() {
                    }.getType());
                    handler.sendEmptyMessage(MSG_RESTORE_BETS);
                }
            }
        }).start();
    }

    /**
     * Hook called on each chase-count change that does not start with "0"; empty here for
     * subclasses to override.
     */
    protected void onChaseChanged() {
    }

    protected void onLetouZhuijiaClick() {
    }

    /**
     * Protected so a subclass can supply a different adapter; setupViews calls it before binding
     * the list.
     */
    protected void createAdapter() {
        adapter = new LotteryNumBetAdapter(getActivity());
    }

    protected void onSmartZhuihaoClick() {
    }

    @OnClick({R.id.view_letou_zhuijia, R.id.tv_lottery_buy, R.id.tv_buy_protocl, R.id.iv_remove_all, R.id.ll_random_one, R.id.ll_random_five, R.id.ll_continue_selected, R.id.et_bei, R.id.rl_zhuihao_5, R.id.rl_zhuihao_10, R.id.rl_zhuihao_20, R.id.ll_zhuihao_stop, R.id.ll_smart_zhuihao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_letou_zhuijia:

                onLetouZhuijiaClick();
                break;

            // Checks in order: an empty list shows a toast, then a user who is not logged in goes
            // to login, then a missing issue triggers a reload and a network toast, and only then
            // is the order built and the payment page opened with request code 1001.
            case R.id.tv_lottery_buy:
                List<BN_Shuangse_Ball_Bet> bets = adapter.getData();
                if (bets == null || bets.size() == 0) {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.buy_list_not_null));
                } else {
                    if (ISLOGIN) {
                        if (TextUtils.isEmpty(issueId)) {
                            loadLotteryTime();
                            ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.network_less));
                            return;
                        }

                        String orderJson = buildOrderJson();
                        H5_PageForward.h5PayPage(getActivity(), UrlConstants.H5_BASE_URL + UrlConstants.PAY_PAGE, getResources().getString(R.string.pay_page), 1001, true, orderJson);
                    } else {
                        toLogin();
                    }
                }

                break;
            case R.id.tv_buy_protocl:
                String appType = getResources().getString(R.string.app_type);
                if (!appType.equals("1") && appType.equals("2") && appType.equals("3")) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_BASE_URL + UrlConstants.H5_CONTENT_PAGE + "46", getResources().getString(R.string.service_hint_1), 2023, true);
                }
                break;
            case R.id.iv_remove_all:
                // The first listener only dismisses; the second calls onBetsChanged before
                // clearing the list, hides the content area, and refreshes so the hint shows zero
                // money and zero bets.
                dialog = DialogFactory.getInstance(getContext()).showDialog(getResources().getString(R.string.delete_num_title), DialogFactory.DialogType.ALERT, getResources().getString(R.string.delete_num_message),
                        getResources().getString(R.string.cancel), getResources().getString(R.string.sure), null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onBetsChanged();
                                setContentVisible(false);
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                                refreshTotal();
                                dialog.dismiss();
                            }
                        });
                dialog.show();

                break;

            case R.id.ll_random_one:
                setContentVisible(true);
                ll_no_data.setVisibility(View.GONE);
                sv_selected.setVisibility(View.VISIBLE);
                // New random bets are inserted at index 0, so they appear at the top of the list.
                adapter.getData().add(0, createRandomBet());
                adapter.notifyDataSetChanged();
                refreshTotal();
                break;

            case R.id.ll_random_five:
                setContentVisible(true);
                // Adds five random bets, each inserted at the top, so the last one generated ends
                // up first.
                for (int i = 0; i < 5; i++) {
                    adapter.getData().add(0, createRandomBet());
                    adapter.notifyDataSetChanged();
                }
                refreshTotal();
                break;
            case R.id.ll_continue_selected:
                openBallPage();
                break;
            case R.id.et_bei:
                // The keyboard dialog starts from the current multiple; its result arrives through
                // TASKID_MODIFY_BEI in onEventMainThread.
                Bundle args = FG_Lottery_KeyBoard_Dialog.newArgs(etBei.getText().toString());
                FG_Lottery_KeyBoard_Dialog dialog = new FG_Lottery_KeyBoard_Dialog();
                dialog.setArguments(args);
                dialog.show(getChildFragmentManager(), "FG_Lottery_KeyBoard_Dialog");
                break;

            case R.id.rl_zhuihao_5:
                // Setting the text also runs the etQi watcher, which applies the 50 limit and
                // refreshes before this refreshTotal runs.
                etQi.setText(getResources().getString(R.string.num_5));
                AppUtil.moveCursorToEnd(etQi);
                refreshTotal();
                break;
            case R.id.rl_zhuihao_10:
                etQi.setText(getResources().getString(R.string.num_10));
                AppUtil.moveCursorToEnd(etQi);
                refreshTotal();
                break;
            case R.id.rl_zhuihao_20:
                etQi.setText(getResources().getString(R.string.num_20));
                AppUtil.moveCursorToEnd(etQi);
                refreshTotal();
                break;
            case R.id.ll_zhuihao_stop:
                onZhuihaoStopClick();
                break;
            case R.id.ll_smart_zhuihao:
                onSmartZhuihaoClick();
                break;
        }
    }

    protected void onZhuihaoStopClick() {
    }


    /**
     * Stores the tapped index in the bet before opening the editor, so the TASKID_CONTINUE_MODIFY
     * event can later find and overwrite the same list item through updateBet.
     */
    @OnItemClick(R.id.lv_selected_lottery)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BN_Shuangse_Ball_Bet bet = adapter.getData().get(position);
        bet.setPosition(position);
        editBet(bet);
    }


    /**
     * Hook run before bets are cleared or after one is removed; empty here.
     */
    protected void onBetsChanged() {
    }

    /**
     * Switches between the empty-state view and the list plus the content frame; callers pass true
     * after adding bets and false once the list is empty.
     */
    protected void setContentVisible(boolean isContainData) {
        if (isContainData) {
            ll_no_data.setVisibility(View.GONE);
            sv_selected.setVisibility(View.VISIBLE);
            fl_content.setVisibility(View.VISIBLE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
            sv_selected.setVisibility(View.GONE);
            fl_content.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackEvent() {
        handleBackPress();
    }

    /**
     * Only the back key is handled; other key codes are ignored.
     */
    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }
    }

    /**
     * With bets in the list, a dialog asks whether to keep them; with an empty list it posts the
     * finish event and closes the page at once.
     */
    protected void handleBackPress() {
        if (adapter.getData().size() > 0) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.back_dialog, null);
            TextView desc = (TextView) view.findViewById(R.id.tv_desc);
            desc.setText(getResources().getString(R.string.save_num_hint));
            ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
            dialog = DialogFactory.getInstance(getContext()).showDialog(null, null, null, getResources().getString(R.string.not_save_hint),
                    getResources().getString(R.string.save_hint), view, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The first listener writes an empty string under the saved-bets key,
                            // so the next visit restores nothing, then finishes the page.
                            PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            clearCachedBets(preferenceStore);
                            // Other subscribers to this task id are told to close, and
                            // onEventMainThread here also calls finishActivity for it.
                            EventBus.getDefault().post(new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN_FINISH_PAGE));
                            finishActivity();
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The second listener stores the whole list as JSON under the same key
                            // that setupViews reads on the next visit.
                            Gson gson = new Gson();
                            String json = gson.toJson(adapter.getData());
                            PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            saveCachedBets(preferenceStore, json);
                            ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.auto_read_hint));
                            EventBus.getDefault().post(new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN_FINISH_PAGE));
                            finishActivity();
                            dialog.dismiss();
                        }
                    });
            // The close icon only dismisses the dialog, leaving the page and its bets unchanged.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();

        } else {
            EventBus.getDefault().post(new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN_FINISH_PAGE));
            finishActivity();
        }
    }

    /**
     * Makes the chase field editable by touch and shows the ll_zhuihao row whenever focus changes.
     */
    protected void onQiFocusChanged() {
        if (etQi != null) {
            etQi.setFocusable(true);
            etQi.setFocusableInTouchMode(true);
            ll_zhuihao.setVisibility(View.VISIBLE);
            AppUtil.moveCursorToEnd(etQi);
        }
    }

    protected void openBallPage() {
        // Opens the ball-picking page with page argument 2 to add a new bet; the new bet returns
        // through the TASKID_CONTINUE_ADD event.
        Bundle args = FG_Shuangse_Ball.newArgsWithPage(lotteryId, 2);
        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Shuangse_Ball.class.getName(), "", args);
        startActivity(intent);
    }

    protected void editBet(BN_Shuangse_Ball_Bet bet) {
        // Opens the same page with page argument 3 and the tapped bet, whose stored position is
        // used when the edited bet returns.
        Bundle args = FG_Shuangse_Ball.newArgsWithBet(lotteryId, 3, bet);
        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Shuangse_Ball.class.getName(), "", args);
        startActivity(intent);
    }

    /**
     * The three cache helpers share the "shuangse_ball_bet" key and are protected, so a subclass
     * can store its bets under its own key.
     */
    protected void saveCachedBets(PreferenceStore preferenceStore, String json) {
        preferenceStore.put("shuangse_ball_bet", json);
    }

    protected void clearCachedBets(PreferenceStore preferenceStore) {
        // Writes an empty string rather than removing the key; readCachedBets then returns "" and
        // the restore thread treats that as nothing saved.
        preferenceStore.put("shuangse_ball_bet", "");
    }

    protected String readCachedBets(PreferenceStore preferenceStore) {
        return preferenceStore.getString("shuangse_ball_bet", "");
    }

    /**
     * Draws six distinct numbers from 1 to 33 and one from 1 to 16, sorts each group ascending,
     * and marks every ball as selected so countSelected in buildOrderJson counts all of them.
     */
    protected BN_Shuangse_Ball_Bet createRandomBet() {
        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        int[] red = LotteryBetUtils.randomDistinctNumbers(1, 33, 6);
        int[] blue = LotteryBetUtils.randomDistinctNumbers(1, 16, 1);
        List<BN_Num> redNums = new ArrayList<BN_Num>();
        List<BN_Num> blueNums = new ArrayList<BN_Num>();
        Arrays.sort(red);
        Arrays.sort(blue);
        for (int i = 0; i < red.length; i++) {
            BN_Num n = new BN_Num();
            n.setRedBall(true);
            n.setBallNum(LotteryBetUtils.padTwoDigits(red[i]));
            n.setSelected(true);
            redNums.add(n);
        }
        for (int i = 0; i < blue.length; i++) {
            BN_Num n = new BN_Num();
            n.setRedBall(false);
            n.setBallNum(LotteryBetUtils.padTwoDigits(blue[i]));
            n.setSelected(true);
            blueNums.add(n);
        }
        bet.setRedBalls(redNums);
        bet.setBlueBalls(blueNums);
        return bet;
    }

    /**
     * Returns the chase field's text, with an empty field read as "1".
     */
    protected String getChaseCount() {
        String countStr = etQi.getText().toString();
        if (TextUtils.isEmpty(countStr)) {
            countStr = "1";
        }
        return countStr;
    }

    /**
     * Skips work when the fragment is detached or its activity is finishing, since the handler and
     * event callbacks can arrive at that point.
     */
    protected void refreshTotal() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        int beiCount = Integer.valueOf(etBei.getText().toString());
        int qiCount = Integer.valueOf(getChaseCount());
        int betSumCount = 0;
        int betAllResultMoney = 0;
        for (BN_Shuangse_Ball_Bet bet : adapter.getData()) {
            BN_LotteryResult r = calculateBet(bet);
            betAllResultMoney += r.getAccountMoney();
            betSumCount += r.getCount();
        }
        // For example, bets summing to 4 in money with a multiple of 2 and a chase count of 5 give
        // 4 × 2 × 5 = 40.
        int totalMoney = betAllResultMoney * beiCount * qiCount;

        showResultHint(totalMoney, betSumCount, etBei.getText().toString(), getChaseCount());
    }

    // Highlights the chase count, multiple, bet count and money inside the hint text
    protected void showResultHint(int totalMoney, int totalCount, String multiple, String qiCount) {
        String hint = getResources().getString(R.string.buy_money_result_hint, totalMoney, totalCount, multiple, qiCount);
        SpannableStringBuilder style = new SpannableStringBuilder(hint);
        // With a chase count of "5" and a hint of length L, this colours the range L-3 to L-2,
        // which holds that digit.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hint.length() - 2 - getChaseCount().length(), hint.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hint.length() - 5 - getChaseCount().length() - etBei.getText().toString().length(), hint.length() - 5 - getChaseCount().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hint.length() - 8 - getChaseCount().length() - etBei.getText().toString().length() - String.valueOf(totalCount).length(), hint.length() - 8 - getChaseCount().length() - etBei.getText().toString().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The money figure is taken to start at index 1, so for 40 the range is 1 to 3.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 1, String.valueOf(totalMoney).length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvBuyResult.setText(style);
    }

    /**
     * A bet with a non-empty second red list is priced as dan tuo; any other bet uses the single
     * formula, both based on list sizes.
     */
    protected BN_LotteryResult calculateBet(BN_Shuangse_Ball_Bet bet) {
        List<BN_Num> redNums = bet.getRedBalls();
        List<BN_Num> revertRedNums = bet.getDantuoRedBalls();
        List<BN_Num> blueNums = bet.getBlueBalls();

        if (revertRedNums != null && revertRedNums.size() > 0) {
            return LotteryBetUtils.calcDanTuoResult(redNums.size(), revertRedNums.size(), blueNums.size(), 2);
        } else {
            return LotteryBetUtils.calcSixPlusOneResult(redNums.size(), blueNums.size(), 2);
        }
    }

    /**
     * Inserts at the top and refreshes the list only; appendBet also shows the content area and
     * updates the total.
     */
    protected void addBet(BN_Shuangse_Ball_Bet bet) {
        adapter.getData().add(0, bet);
        adapter.notifyDataSetChanged();
    }

    /**
     * Requires the bet's stored position to still point at the item that was tapped; the fields
     * are copied into that existing object so the adapter keeps the same reference.
     */
    protected void updateBet(BN_Shuangse_Ball_Bet bet) {
        int position = bet.getPosition();
        BN_Shuangse_Ball_Bet originBet = adapter.getData().get(position);
        copyBetFields(originBet, bet);
    }

    protected void appendBet(BN_Shuangse_Ball_Bet bet) {
        addBet(bet);
        setContentVisible(true);
        refreshTotal();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic bet) {
        // Removes by the index carried in the event; once the last bet is gone the empty-state
        // view is shown again.
        if (bet.taskId == ET_LotteryBetSpecialLogic.TASKID_REMOVE_ONE_POSITION) {
            int position = bet.position;
            adapter.getData().remove(position);
            adapter.notifyDataSetChanged();
            onBetsChanged();
            if (adapter.getData().size() == 0) {
                setContentVisible(false);
            }

            refreshTotal();
        } else if (bet.taskId == ET_LotteryBetSpecialLogic.TASKID_CONTINUE_ADD) {
            appendBet(bet.ball_bet);
        } else if (bet.taskId == ET_LotteryBetSpecialLogic.TASKID_CONTINUE_MODIFY) {
            updateBet(bet.ball_bet);
            setContentVisible(true);
            adapter.notifyDataSetChanged();
            refreshTotal();
        } else if (bet.taskId == ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI) {
            etBei.setText(bet.beiCount);
            refreshTotal();
        } else if (bet.taskId == ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN_FINISH_PAGE) {
            finishActivity();
        }
    }

    /**
     * Overwrites the target's ball lists and per-game fields with the new bet's values, without
     * replacing the object in the list.
     */
    protected void copyBetFields(BN_Shuangse_Ball_Bet originBet, BN_Shuangse_Ball_Bet newBet) {
        originBet.setRedBalls(newBet.getRedBalls());
        originBet.setDantuoRedBalls(newBet.getDantuoRedBalls());
        originBet.setBlueBalls(newBet.getBlueBalls());
        originBet.setDantuoBlueBalls(newBet.getDantuoBlueBalls());
        originBet.setFucai_3D_1(newBet.getFucai_3D_1());
        originBet.setFucai_3D_2(newBet.getFucai_3D_2());
        originBet.setFucai_3D_3(newBet.getFucai_3D_3());
        originBet.setFucai_3D_type(newBet.getFucai_3D_type());
        originBet.setXuan_5_of_11_type(newBet.getXuan_5_of_11_type());
        originBet.setXuan_5_of_11_1(newBet.getXuan_5_of_11_1());
        originBet.setXuan_5_of_11_2(newBet.getXuan_5_of_11_2());
        originBet.setXuan_5_of_11_3(newBet.getXuan_5_of_11_3());
        originBet.setKuai3_type(newBet.getKuai3_type());
        originBet.setKuai3_1(newBet.getKuai3_1());
        originBet.setKuai3_2(newBet.getKuai3_2());
        originBet.setKuai3_3(newBet.getKuai3_3());
    }

    /**
     * Splits bets by whether they have second red balls and builds at most one payment entry per
     * group, play type 301 for the single group and 302 for the dan tuo group.
     */
    protected String buildOrderJson() {
        HM_LotteryBuy hm = new HM_LotteryBuy();
        hm.setLotteryID(lotteryId);
        hm.setIssueID(issueId);
        hm.setLotteryName(lotteryName);
        hm.setIssueName(issueName);
        hm.setMulti(Integer.parseInt(etBei.getText().toString()));
        hm.setIsStopWin(0);
        hm.setChaseCount(Integer.parseInt(getChaseCount()));
        hm.setRecommend(0);
        hm.setRecommendMsg("");
        hm.setUserCode(TOKEN);
        List<HM_PayNumber> numbers = new ArrayList<HM_PayNumber>();
        List<BN_Shuangse_Ball_Bet> danshiBets = new ArrayList<BN_Shuangse_Ball_Bet>();
        List<BN_Shuangse_Ball_Bet> danTuoBets = new ArrayList<BN_Shuangse_Ball_Bet>();
        // Unlike calculateBet, this check reads getDantuoRedBalls().size() with no null test.
        for (BN_Shuangse_Ball_Bet bet : adapter.getData()) {
            if (bet.getDantuoRedBalls().size() > 0) {
                danTuoBets.add(bet);
            } else {
                danshiBets.add(bet);
            }
        }

        int buyTotalMoney = 0;
        if (danshiBets.size() > 0) {
            HM_PayNumber number = new HM_PayNumber();
            number.setPlayTypeID(301);
            String betNumStr = "";
            int betMoney = 0;
            for (BN_Shuangse_Ball_Bet bet : danshiBets) {
                List<BN_Num> redNums = bet.getRedBalls();
                List<BN_Num> blueNums = bet.getBlueBalls();
                // Prices each bet by counting only balls marked selected, while the number string
                // below lists every ball in the list.
                BN_LotteryResult result = LotteryBetUtils.calcSixPlusOneResult(LotteryBetUtils.countSelected(redNums), LotteryBetUtils.countSelected(blueNums), 2);
                int betResultMoney = result.getAccountMoney();
                betMoney += betResultMoney;

                String red = "";
                for (BN_Num n : redNums) {
                    red += n.getBallNum() + " ";
                }
                String blue = "";
                for (BN_Num n : blueNums) {
                    blue += n.getBallNum() + " ";
                }
                // Each bet becomes "reds+blues;" with space-separated numbers, for example "01 05
                // 09 12 20 33+07;"; the final ";" is cut off after the loop.
                betNumStr += red.trim() + "+" + blue.trim() + ";";
            }
            betNumStr = betNumStr.substring(0, betNumStr.length() - 1);
            number.setNumber(betNumStr);
            number.setMoney(String.valueOf(betMoney));
            numbers.add(number);
            buyTotalMoney += betMoney;
        }

        if (danTuoBets.size() > 0) {
            HM_PayNumber number = new HM_PayNumber();
            number.setPlayTypeID(302);
            String betNumStr = "";
            int betMoney = 0;
            for (BN_Shuangse_Ball_Bet bet : danTuoBets) {
                List<BN_Num> redNums = bet.getRedBalls();
                List<BN_Num> dantuoRedNums = bet.getDantuoRedBalls();
                List<BN_Num> blueNums = bet.getBlueBalls();
                BN_LotteryResult result = LotteryBetUtils.calcDanTuoResult(LotteryBetUtils.countSelected(redNums), LotteryBetUtils.countSelected(dantuoRedNums), LotteryBetUtils.countSelected(blueNums), 2);
                int betResultMoney = result.getAccountMoney();
                betMoney += betResultMoney;

                String red = "";
                for (BN_Num n : redNums) {
                    red += n.getBallNum() + " ";
                }

                // Dan tuo bets are written as "first reds,second reds+blues", with a comma between
                // the two red groups.
                String redRevert = red.trim() + ",";
                for (BN_Num n : dantuoRedNums) {
                    redRevert += n.getBallNum() + " ";
                }

                String blue = "";
                for (BN_Num n : blueNums) {
                    blue += n.getBallNum() + " ";
                }

                betNumStr += redRevert.trim() + "+" + blue.trim() + ";";
            }

            betNumStr = betNumStr.substring(0, betNumStr.length() - 1);
            number.setNumber(betNumStr);
            number.setMoney(String.valueOf(betMoney));
            numbers.add(number);
            buyTotalMoney += betMoney;
        }

        hm.setNumber(numbers);
        // The order total is the sum of both groups' money multiplied by the chase count and the
        // multiple, matching the figure refreshTotal shows.
        hm.setTotalMoney(String.valueOf(buyTotalMoney * Integer.parseInt(getChaseCount()) * Integer.parseInt(etBei.getText().toString())));
        Gson gson = new Gson();
        String betJson = gson.toJson(hm);
        return betJson;
    }
}
