/*
 * Runs the account tab: it shows the user's nickname, avatar, balance, sign-in state, red-packet
 * count and unread markers, and turns taps into a login prompt, an H5 page or another fragment.
 * When the tab resumes, is shown again or hears of a login, refreshUserData requests the sign-in
 * status and the person record. The record is written to userSharedPreferences, and updateUserView
 * then redraws from the inherited user fields. Red-point state travels over EventBus: onResume
 * posts a refresh event that this class handles itself, and the network reply is reposted as an
 * ET_AC_Main_SpecialLogic that this class also receives. The balance mask persists under
 * BALANCE_SHOW_STATUS.
 */
package com.garrarel.lottery.activity.tab;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.god.FG_MyFollowPage;
import com.garrarel.lottery.activity.my.FG_H5Test;
import com.garrarel.lottery.activity.my.FG_MessageList;
import com.garrarel.lottery.activity.my.bank.FG_Bank_Drawing;
import com.garrarel.lottery.activity.my.bank.FG_Bind_Bank;
import com.garrarel.lottery.activity.my.personinfo.FG_Bind_ID_Card;
import com.garrarel.lottery.activity.my.personinfo.FG_PersonInfo;
import com.garrarel.lottery.activity.my.setting.FG_Setting;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.bean.ET_AC_Main_SpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.garrarel.lottery.bean.eventtypes.ET_MySpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.garrarel.lottery.bean.login.hm.HM_UserIDGuid;
import com.garrarel.lottery.bean.my.BN_Person_Info;
import com.garrarel.lottery.bean.my.BN_SignInfo;
import com.garrarel.lottery.bean.my.bank.BN_Bank;
import com.garrarel.lottery.customview.BadgeView;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login and profile values such as ISLOGIN, TOKEN, BALANCE, HB_COUNT, IS_UNION and UNION_USER, and
 * the two preference stores, are not declared here. They come from the superclass chain, and
 * getUserInfo is called before they are read in most places.
 */
public class FG_My extends FG_Tab {
    /**
     * Copied from appSharedPreferences in initView and not reassigned anywhere else in this class.
     * For a selfApp build, the customer-service tap opens the web page only when
     * verifyTurnRequestSuccess is true and this flag is false; every other combination shows the
     * phone dialog.
     */
    boolean verifyTurn;
    boolean verifyTurnRequestSuccess;
    /**
     * Obtained in initView. The QQ and WeChat cases in onClick write the tapped label's text into
     * it.
     */
    ClipboardManager clipboardManager;
    /**
     * Holds the most recently built phone dialog. Its button listeners are created inside the
     * showDialog call, before this field is assigned, but they read the field only when clicked,
     * by which time it holds that dialog.
     */
    CustomDialog dialog;
    @BindView(R.id.tv_custom_service)
    TextView tv_custom_service;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.iv_head_shadow)
    ImageView iv_head_shadow;
    @BindView(R.id.ll_bottom_part)
    LinearLayout ll_bottom_part;
    @BindView(R.id.iv_bottom_shadow)
    ImageView iv_bottom_shadow;
    @BindView(R.id.tv_balance_value)
    TextView tv_balance_value;
    @BindView(R.id.tv_complete_info)
    TextView tv_complete_info;
    @BindView(R.id.ll_improve)
    LinearLayout ll_improve;
    @BindView(R.id.view_red_point)
    View view_red_point;
    @BindView(R.id.fl_hb)
    FrameLayout fl_hb;
    @BindView(R.id.tv_hb_count)
    TextView tv_hb_count;
    @BindView(R.id.tv_sign_title)
    TextView tv_sign_title;
    @BindView(R.id.iv_sign_arr)
    ImageView iv_sign_arr;
    @BindView(R.id.ll_sign)
    LinearLayout ll_sign;
    @BindView(R.id.tv_proxy)
    TextView tv_proxy;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.ll_extend)
    LinearLayout ll_extend;
    @BindView(R.id.view_extend_line)
    View view_extend_line;
    @BindView(R.id.view_head)
    View view_head;
    @BindView(R.id.ll_changcai_custom_service)
    LinearLayout ll_changcai_custom_service;
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    @BindView(R.id.tv_weixin)
    TextView tv_weixin;
    @BindView(R.id.tv_qq_2)
    TextView tv_qq_2;

    /**
     * Anchor view that the lazily created BadgeView attaches to in refreshMessageBadge.
     */
    @BindView(R.id.fl_messagebox_total)
    FrameLayout fl_messagebox_total;

    /**
     * Hidden in initView, although its click case still opens FG_H5Test if it were made visible.
     */
    @BindView(R.id.ll_h5_test)
    LinearLayout ll_h5_test;

    /**
     * Null until refreshMessageBadge first needs a badge, which is a token present and the NEW_MSG
     * preference true. After that the same instance is only shown or hidden.
     */
    protected BadgeView badgeView;

    /**
     * Each flag is set by its global-layout listener after the first sizing. The listeners are
     * never removed, so these flags make later layout passes skip the work.
     */
    boolean headShadowSet = false;
    boolean bottomShadowSet = false;
    /**
     * Mirrors the persisted BALANCE_SHOW_STATUS preference; true means the balance digits appear
     * as plain text. setBalanceHidden keeps the field and the preference in step.
     */
    private boolean balanceShown = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables EventBus for this fragment. The four @Subscribe handlers below rely on it to
        // receive login, red-point and message events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view returned from addChildView, not the inflated fg_my root, is what onCreateView
        // hands back.
        View view = bindView(R.layout.fg_my, container);
        View head = this.addChildView(view, "");
        // initView works on the bound widgets, so it runs after bindView.
        initView();
        // Fetched once per view creation, unlike the user data, which refreshUserData reloads on
        // every resume or show.
        loadCompleteInfo();
        return head;
    }

    /**
     * 获取完成更多界面礼金
     */
    private void loadCompleteInfo() {
        // Requests the bonus for completing the profile. The reply is cast to Double and placed in
        // the person_hint_2 string through String.valueOf, so a reply of 5.0 reads as "5.0" in the
        // hint. Errors are ignored, which leaves tv_complete_info with the layout's own text.
        HttpSubscriber uploadSubscriber = new HttpSubscriber(getActivity()) {

            @Override
            protected void _onNext(Object obj) {
                setCompleteInfo((Double) obj);
            }

            @Override
            protected void _onError(BN_Exception o) {
            }

            protected void setCompleteInfo(Double money) {
                tv_complete_info.setText(getResources().getString(R.string.person_hint_2, String.valueOf(money)));
            }
        };
        // The arguments 1 and false are passed as given. mLifeCycleEvents accompanies every
        // request made in this class.
        HttpRequests.givePresentMoney(getActivity(), 1, uploadSubscriber, false, mLifeCycleEvents);

    }

    /**
     * Styles the backgrounds and decides which customer-service entry to show from the app_type
     * resource. It also sizes the drop shadows once layout is known and restores the saved balance
     * mask.
     */
    protected void initView() {
        GradientDrawable redPointShape = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 3);
        view_red_point.setBackgroundDrawable(redPointShape);
        // Both flags default to false, so before they are ever stored, the selfApp branch of the
        // service tap shows the phone dialog.
        verifyTurn = appSharedPreferences.getBoolean("VERIFY_TURN", false);
        verifyTurnRequestSuccess = appSharedPreferences.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);
        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        rl_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));
        view_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));
        // app_type must be an integer string, or parseInt throws NumberFormatException. Positive
        // values take the first branch. Zero and negative values take the else branch, where "-2"
        // and "-3" are matched as literal strings.
        String appType = getResources().getString(R.string.app_type);
        if (Integer.parseInt(appType) > 0) {
            if (selfApp()) {
                // Every path in the positive-type branch leaves tv_custom_service GONE. Only this
                // first path also sets its text to custom_online beforehand.
                if (verifyTurnRequestSuccess && !verifyTurn) {
                    tv_custom_service.setText(getResources().getString(R.string.custom_online));
                    tv_custom_service.setVisibility(View.GONE);
                } else {
                    tv_custom_service.setVisibility(View.GONE);
                }
            } else {
                tv_custom_service.setVisibility(View.GONE);
            }
        } else {
            // For non-positive types, the fixed number is formatted into custom_service_2. The
            // same literal is dialled by the dialogs in onClick.
            String serviceStr = getResources().getString(R.string.custom_service_2, "400-400-400");
            tv_custom_service.setText(serviceStr);
            // Type "-2" swaps the text line for the QQ/WeChat block. Every other non-positive type
            // shows the text line and hides that block.
            if(appType.equals("-2")) {
                //添加微信qq号
                ll_changcai_custom_service.setVisibility(View.VISIBLE);
                tv_custom_service.setVisibility(View.GONE);
            } else {
                ll_changcai_custom_service.setVisibility(View.GONE);
                tv_custom_service.setVisibility(View.VISIBLE);
            }
            // Checked after the "-2" test so that "-3" overrides the VISIBLE set in the else
            // branch just above.
            if(appType.equals("-3")) {
                //隐藏客服
                tv_custom_service.setVisibility(View.GONE);
            }
        }

        // Builds three rounded backgrounds in color_05. The head image passes 74 as the last
        // ShapeHelper argument, and the two cards pass 5.
        GradientDrawable headShape = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0, 74);
        iv_head.setBackgroundDrawable(headShape);
        GradientDrawable headLayoutShape = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0, 5);
        ll_head.setBackgroundDrawable(headLayoutShape);
        GradientDrawable bottomLayoutShape = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0, 5);
        ll_bottom_part.setBackgroundDrawable(bottomLayoutShape);

        // Measured sizes exist only after layout, so the head shadow is sized in a global-layout
        // callback. Its minimum height becomes the card's measured height plus 6 ×
        // getDensityDpi(); for example, a 300-pixel card with getDensityDpi() of 3 gives 318. Its
        // minimum width matches the card.
        ll_head.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!headShadowSet) {
                    iv_head_shadow.setMinimumHeight((int) (ll_head.getMeasuredHeight() + 6 * getDensityDpi()));
                    iv_head_shadow.setMinimumWidth(ll_head.getMeasuredWidth());
                    headShadowSet = true;
                }
            }
        });
        // Same scheme for the bottom card with an 8× margin: a measured height of 400 and
        // getDensityDpi() of 3 give 424.
        ll_bottom_part.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!bottomShadowSet) {
                    iv_bottom_shadow.setMinimumHeight((int) (ll_bottom_part.getMeasuredHeight() + 8 * getDensityDpi()));
                    iv_bottom_shadow.setMinimumWidth(ll_bottom_part.getMeasuredWidth());
                    bottomShadowSet = true;
                }
            }
        });

        ll_h5_test.setVisibility(View.GONE);

        // Defaults to true, so the balance shows unless the user masked it earlier.
        // setBalanceHidden writes the value back and sets the eye icon and the text
        // transformation.
        balanceShown = appSharedPreferences.getBoolean("BALANCE_SHOW_STATUS", true);
        setBalanceHidden(!balanceShown);
    }


    @Override
    public void onResume() {
        // Each return to the tab reloads profile and sign-in data. It also posts a red-point
        // refresh, which this fragment's own ET_MySpecialLogic handler picks up.
        super.onResume();
        refreshUserData();
        EventBus.getDefault().post(new ET_MySpecialLogic(ET_MySpecialLogic.TASKID_REFRESH_REDPOINT));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching tabs with show/hide calls onHiddenChanged, not onResume. The same two
        // refreshes therefore repeat here, but only when the tab becomes visible.
        if (!hidden) {
            refreshUserData();
            EventBus.getDefault().post(new ET_MySpecialLogic(ET_MySpecialLogic.TASKID_REFRESH_REDPOINT));
        }
    }

    /**
     * Persists the inverse of hidden under BALANCE_SHOW_STATUS, sets balanceShown to match and
     * then redraws. The eye tap passes the current balanceShown, so each tap flips the state:
     * shown (true) becomes hidden, and hidden becomes shown.
     */
    protected void setBalanceHidden(boolean hidden) {
        if (hidden) {
            appSharedPreferences.put("BALANCE_SHOW_STATUS", (Boolean) false);
            balanceShown = false;
        } else {
            appSharedPreferences.put("BALANCE_SHOW_STATUS", (Boolean) true);
            balanceShown = true;
        }
        updateBalanceView(hidden);
    }

    /**
     * Changes only the eye icon and the TextView's transformation, never the text.
     * PasswordTransformationMethod draws each character as a dot, so "12.5" appears as four dots.
     * HideReturnsTransformationMethod shows the characters as they are.
     */
    protected void updateBalanceView(boolean hidden) {
        if (hidden) {
            iv_eye.setImageResource(R.drawable.icon_eyec);
            tv_balance_value.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            iv_eye.setImageResource(R.drawable.icon_eye);
            tv_balance_value.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    /**
     * One handler serves every tappable view in the layout. Most account entries check ISLOGIN and
     * send logged-out users to toLogin. The service entries, ll_improve, ll_setting, ll_h5_test
     * and the copy targets act without a login check.
     */
    @OnClick({R.id.tv_custom_service, R.id.ll_sign,
            R.id.ll_h5_test,
            R.id.tv_nickname, R.id.iv_message,
            R.id.ll_recharge, R.id.ll_money, R.id.ll_drawing,
            R.id.ll_buy_list, R.id.ll_chase_num_list,R.id.iv_eye,
            R.id.ll_extend, R.id.ll_red_packet, R.id.ll_follow_orders, R.id.ll_setting,R.id.iv_head,R.id.ll_improve,R.id.iv_service,
            R.id.tv_qq,R.id.tv_qq_2,R.id.tv_weixin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_custom_service:
            case R.id.iv_service:
                // When selfApp is true, the online service page opens only if the verify request
                // succeeded and verifyTurn is false. Otherwise, and always when selfApp is false,
                // a two-button dialog offers to call the fixed number.
                if (selfApp()) {
                    if (verifyTurnRequestSuccess && !verifyTurn) {
                        String url = UrlConstants.H5_BASE_URL + UrlConstants.CUSTOM_SERVICE_PATH;
                        String title = getResources().getString(R.string.custom_service_hint, getResources().getString(R.string.app_name));
                        H5_PageForward.h5ForwardToH5Page(getActivity(), url, title, 2023, true);
                    } else {
                        // Cancel only dismisses. The call button tries callPhone first; any
                        // exception is printed and swallowed, so the dialog still closes
                        // afterwards.
                        dialog = DialogFactory.getInstance(getActivity()).showDialog(null, null, "400-400-400", getResources().getString(R.string.cancel), getResources().getString(R.string.dialog_tel), null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    AppUtil.callPhone(getActivity(), "400-400-400");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                } else {
                    // Same dialog as above, used when selfApp is false.
                    dialog = DialogFactory.getInstance(getActivity()).showDialog(null, null, "400-400-400", getResources().getString(R.string.cancel), getResources().getString(R.string.dialog_tel), null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                AppUtil.callPhone(getActivity(), "400-400-400");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.tv_nickname:
                // Only logged-out users react to a nickname tap, by going to login. For a
                // logged-in user the tap does nothing.
                if (!ISLOGIN) {
                    toLogin();
                }
                break;
            case R.id.iv_eye:
                // getUserInfo runs before ISLOGIN is read here, as in the ll_sign,
                // ll_follow_orders and ll_extend cases. The other cases read ISLOGIN without that
                // call.
                getUserInfo();
                if (ISLOGIN) {
                    // Passing balanceShown as the hidden argument toggles the mask: a shown
                    // balance becomes hidden and a hidden one becomes shown.
                    setBalanceHidden(balanceShown);
                } else {
                    toLogin();
                }
                break;
            case R.id.iv_message:
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MessageList.class.getName(), getResources().getString(R.string.item_viewflow_message)));
                } else {
                    toLogin();
                }
                break;
            // Each H5 entry joins H5_BASE_URL with its own path and passes a title and an integer
            // code to h5ForwardToH5Page. The codes are passed through unchanged.
            case R.id.ll_money:
                if (ISLOGIN) {
                    String url = UrlConstants.H5_BASE_URL + UrlConstants.MONEY_ORDER_PATH;
                    String title = getResources().getString(R.string.money_order_detail);
                    H5_PageForward.h5ForwardToH5Page(getActivity(), url, title, 2003, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_recharge:
                if (ISLOGIN) {
                    String url = UrlConstants.H5_BASE_URL + UrlConstants.RECHARGE_PATH;
                    String title = getResources().getString(R.string.recharge);
                    H5_PageForward.h5ForwardToH5Page(getActivity(), url, title, 2005, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_drawing:
                if (ISLOGIN) {
                    // Withdrawal first requires an ID card on record. When one exists, the bank
                    // list is fetched, and its contents decide the next screen.
                    if (TextUtils.isEmpty(ID_CARD_NUM)) {
                        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Bind_ID_Card.class.getName(), ""));
                    } else {
                        // This is the only subscriber in the class built with the extra true
                        // argument.
                        HttpSubscriber getBankSubscriber = new HttpSubscriber(getActivity(), true) {
                            @Override
                            protected void _onNext(Object o1) {
                                setBankList((List<BN_Bank>) o1);
                            }

                            @Override
                            protected void _onError(BN_Exception o) {
                            }

                            protected void setBankList(List<BN_Bank> bankList) {
                                // A null or empty list opens bank binding with argument 2. One or
                                // more cards open the withdrawal screen directly. An error opens
                                // nothing.
                                if (bankList == null || bankList.size() == 0) {
                                    Bundle arg = FG_Bind_Bank.createArguments(2);
                                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Bind_Bank.class.getName(), "", arg);
                                    startActivity(intent);
                                } else {
                                    Intent i = AC_ContainFGBase.createIntent(getActivity(), FG_Bank_Drawing.class.getName(), "");
                                    startActivity(i);
                                }
                            }
                        };
                        HttpRequests.loadBankList(getActivity(), TOKEN, getBankSubscriber, false, mLifeCycleEvents);
                    }
                } else {
                    toLogin();
                }
                break;
            //完成更多
            case R.id.ll_improve:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_PersonInfo.class.getName(), ""));
                break;

            case R.id.ll_sign:
                getUserInfo();
                if (ISLOGIN) {
                    String url = UrlConstants.H5_BASE_URL + UrlConstants.SIGN_PATH;
                    String title = getResources().getString(R.string.sign_hongbao);
                    H5_PageForward.h5ForwardToH5Page(getActivity(), url, title, 2023, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.iv_head:
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_PersonInfo.class.getName(), ""));
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_buy_list:
                if (ISLOGIN) {
                    String url = UrlConstants.H5_BASE_URL + UrlConstants.BUY_LIST_PATH;
                    String title = getResources().getString(R.string.buy_list);
                    H5_PageForward.h5ForwardToH5Page(getActivity(), url, title, 2004, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_chase_num_list:
                if (ISLOGIN) {
                    String url = UrlConstants.H5_BASE_URL + UrlConstants.CHASE_LIST_PATH;
                    String title = getResources().getString(R.string.chase_num_list);
                    H5_PageForward.h5ForwardToH5Page(getActivity(), url, title, 2004, true);
                } else {
                    toLogin();
                }
                break;

            case R.id.ll_red_packet:
                if (ISLOGIN) {
                    // Asks the server to clear the red-packet dot. Only on success is
                    // view_red_point hidden here and a TASKID_HONGBAO_POINT event posted. The
                    // event is posted without setShowRedPoint, and this fragment's own handler
                    // receives it too.
                    HttpSubscriber subscriber = new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object obj) {
                            //隐藏小红点
                            view_red_point.setVisibility(View.GONE);
                            ET_AC_Main_SpecialLogic logic = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
                            EventBus.getDefault().post(logic);
                        }

                        @Override
                        protected void _onError(BN_Exception o) {
                        }
                    };
                    HttpRequests.cancelRedPoint(getActivity(), subscriber, false, mLifeCycleEvents);

                    // The page opens as soon as the clear request is sent, without waiting for its
                    // reply.
                    String url = UrlConstants.H5_BASE_URL + UrlConstants.RED_PACKET_PATH;
                    String title = getResources().getString(R.string.my_red_packet);
                    H5_PageForward.h5ForwardToH5Page(getActivity(), url, title, 2023, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_follow_orders:
                getUserInfo();
                if(ISLOGIN){
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MyFollowPage.class.getName(), ""));
                }else{
                    toLogin();
                }
                break;
            case R.id.ll_extend:
                getUserInfo();
                if (ISLOGIN) {
                    // For app type "64", IS_UNION splits the target. Union members get an
                    // ACTION_VIEW intent to a fixed external address. Others get the proxy H5
                    // page, titled with tv_proxy's current text as set in updateUserView. Other
                    // app types open the same proxy page titled my_extend.
                    if(getAppType().equals("64")) {
                        if(IS_UNION) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://union.example/pdkuposa/page/index"));
                            startActivity(i);
                        }else {
                            String url = UrlConstants.H5_BASE_URL + UrlConstants.PROXY_PATH;
                            String title = tv_proxy.getText().toString();
                            H5_PageForward.h5ForwardToH5Page(getActivity(), url, title, 2007, true);
                        }
                    }else {
                        String url = UrlConstants.H5_BASE_URL + UrlConstants.PROXY_PATH;
                        String title = getResources().getString(R.string.my_extend);
                        H5_PageForward.h5ForwardToH5Page(getActivity(), url, title, 2007, true);
                    }
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_setting:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Setting.class.getName(), ""));
                break;
            case R.id.ll_h5_test:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_H5Test.class.getName(), "H5 test"));
                break;
            // Each copy case puts the label's current text on the clipboard and confirms with a
            // short toast. That text comes from the layout, because this class never sets it.
            case R.id.tv_qq:
                //qq号
                clipboardManager.setText(tv_qq.getText().toString());
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.copy_success_hint));
                break;
            case R.id.tv_qq_2:
                //qq号
                clipboardManager.setText(tv_qq_2.getText().toString());
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.copy_success_hint));
                break;
            case R.id.tv_weixin:
                //微信号
                clipboardManager.setText(tv_weixin.getText().toString());
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.copy_success_hint));
                break;
        }
    }

    /**
     * 定制EventBus 响应函数
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic event) {
        // Register and login completions trigger a full refresh with network requests. Logout only
        // calls updateUserView, which redraws from stored data without any request.
        if (event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE
                || event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE) {
            refreshUserData();
        } else if (event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGOUT) {
            updateUserView();
        }
    }

    /**
     * With a non-empty TOKEN, the sign-in and person-info requests are sent independently. The
     * sign row redraws when its reply arrives, the rest of the header when the person info
     * arrives, in either order. Without a token, the view redraws at once. A failed request leaves
     * its part of the view as last drawn.
     */
    private void refreshUserData() {
        getUserInfo();
        if (!TextUtils.isEmpty(TOKEN)) {
            //请求签到状态
            HttpSubscriber getBankSubscriber = new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o1) {
                    setSignInfo((BN_SignInfo) o1);
                }

                @Override
                protected void _onError(BN_Exception o) {
                }


                protected void setSignInfo(BN_SignInfo info) {
                    // isSign picks one of two sets of background, text colour and arrow. showTitle
                    // is applied in both cases.
                    String showTitle = info.getShowTitle();
                    if (info.isSign()) {
                        //已签到
                        ll_sign.setBackgroundResource(R.drawable.qd_bga);
                        tv_sign_title.setTextColor(getResources().getColor(R.color.color_02));
                        iv_sign_arr.setImageResource(R.drawable.qd_ar1);
                    } else {
                        //未签到
                        ll_sign.setBackgroundResource(R.drawable.qd_bg);
                        tv_sign_title.setTextColor(getResources().getColor(R.color.color_05));
                        iv_sign_arr.setImageResource(R.drawable.qd_ar);
                    }
                    tv_sign_title.setText(showTitle);
                }
            };
            // For this call the token is wrapped in HM_UserIDGuid, whereas loadPersonInfo takes it
            // as a plain string.
            HttpRequests.loadSignInfo(getActivity(), new HM_UserIDGuid(TOKEN), getBankSubscriber, false, mLifeCycleEvents);
            //获取个人资料
            HttpSubscriber loadPersonInfoSubscriber = new HttpSubscriber(getActivity()) {

                @Override
                protected void _onError(BN_Exception o) {
                }

                @Override
                protected void _onNext(Object o1) {
                    savePersonInfo((BN_Person_Info) o1);
                }

                // All fields are written to userSharedPreferences before updateUserView runs, so
                // its redraw, which starts with getUserInfo, follows every write.
                protected void savePersonInfo(BN_Person_Info data) {
                    userSharedPreferences.put("headImageUrl", data.getFaceUrl());
                    userSharedPreferences.put("REAL_NAME", data.getRealityName());
                    userSharedPreferences.put("S_USER_PASSPORTID", data.getID());
                    userSharedPreferences.put("nickName", data.getNickName());
                    userSharedPreferences.put("mobile", data.getMobile());
                    userSharedPreferences.put("DIST_BALANCE", data.getDistillBalance());
                    userSharedPreferences.put("BALANCE", data.getBalance());
                    userSharedPreferences.put("ID_CARD_NUM", data.getIDCardNumber());
                    userSharedPreferences.put("ACCOUNT_NAME", data.getName());
                    userSharedPreferences.put("hav_nickName", data.isHavNickName());
                    userSharedPreferences.put("PWD_LOGIN", data.isHavPwd());
                    userSharedPreferences.put("HAV_PAY", data.isHavPay());
                    userSharedPreferences.put("HB_COUNT", data.getHBCount());
                    userSharedPreferences.put("CAB_BUY", data.isBuy());
                    updateUserView();
                }
            };
            HttpRequests.loadPersonInfo(getActivity(), TOKEN, loadPersonInfoSubscriber, false, mLifeCycleEvents);
        } else {
            updateUserView();
        }
    }

    /**
     * Redraws the header after getUserInfo. Logged in, it applies the saved mask, avatar,
     * nickname, balance, improve prompt, extend row and red-packet count. Logged out, it resets
     * these to placeholders. Both paths end by refreshing the message badge and resizing the head
     * shadow.
     */
    private void updateUserView() {
        getUserInfo();
        if (ISLOGIN) {
            // Reapplies the persisted mask, because the logged-out branch forces plain text and a
            // later login would otherwise keep it.
            updateBalanceView(!balanceShown);
            iv_eye.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), HEAD_IMG, iv_head, R.drawable.img_head);
            tv_nickname.setText(NICKNAME);
            tv_balance_value.setText(String.valueOf(BALANCE));
            //获得用户资料
            if (TextUtils.isEmpty(MOBILE) || TextUtils.isEmpty(ID_CARD_NUM)) {
                // Shown when either MOBILE or ID_CARD_NUM is empty; hidden only when both are set.
                ll_improve.setVisibility(View.VISIBLE);
            } else {
                ll_improve.setVisibility(View.GONE);
            }
            //判断是否显示我的代理菜单
            if(getAppType().equals("64")) {
                //显示我的推广菜单
                ll_extend.setVisibility(View.VISIBLE);
                view_extend_line.setVisibility(View.VISIBLE);
                // Under type "64" the extend row is always visible, and only its label depends on
                // IS_UNION. Other types show or hide the row and its divider by UNION_USER.
                if(IS_UNION) {
                    tv_proxy.setText(getResources().getString(R.string.my_proxy));
                }else {
                    tv_proxy.setText(getResources().getString(R.string.add_proxy));
                }
            }else {
                //显示加入代理菜单
                if(UNION_USER) {
                    ll_extend.setVisibility(View.VISIBLE);
                    view_extend_line.setVisibility(View.VISIBLE);
                }else {
                    ll_extend.setVisibility(View.GONE);
                    view_extend_line.setVisibility(View.GONE);
                }
            }

            // A count of zero hides the red-packet badge. Any other value shows the badge with
            // that number.
            if(HB_COUNT == 0) {
                fl_hb.setVisibility(View.GONE);
            }else {
                fl_hb.setVisibility(View.VISIBLE);
                tv_hb_count.setText(String.valueOf(HB_COUNT));
            }
        } else {
            // Logged-out state: the sign row takes its unsigned look, the balance shows "--" as
            // plain text and the eye icon is hidden. The improve, extend, red-point and red-packet
            // elements are hidden.
            ll_sign.setBackgroundResource(R.drawable.qd_bg);
            tv_sign_title.setTextColor(getResources().getColor(R.color.color_05));
            tv_sign_title.setText(getResources().getString(R.string.sign_hongbao));
            tv_balance_value.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_eye.setVisibility(View.GONE);
            iv_head.setImageResource(R.drawable.img_head);
            tv_balance_value.setText("--");
            tv_nickname.setText(getResources().getString(R.string.register_or_login));
            ll_improve.setVisibility(View.GONE);
            ll_extend.setVisibility(View.GONE);
            view_extend_line.setVisibility(View.GONE);
            view_red_point.setVisibility(View.GONE);
            fl_hb.setVisibility(View.GONE);
        }
        //显示未读消息小圆点
        refreshMessageBadge();
        // Runs on every redraw, in addition to the one-time layout sizing, and also caps the
        // maximum height and width at the same values. If ll_head has not been laid out yet, its
        // measured size is 0, so the height becomes 6 × getDensityDpi() and the width 0.
        iv_head_shadow.setMinimumHeight((int) (ll_head.getMeasuredHeight() + 6 * getDensityDpi()));
        iv_head_shadow.setMinimumWidth(ll_head.getMeasuredWidth());
        iv_head_shadow.setMaxHeight((int) (ll_head.getMeasuredHeight() + 6 * getDensityDpi()));
        iv_head_shadow.setMaxWidth(ll_head.getMeasuredWidth());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageDataSpecailLogic event) {
        // Only TASKID_REFRESH_RED_POINT is acted on. It refreshes the unread-message badge, not
        // view_red_point.
        if (event.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_RED_POINT) {
            refreshMessageBadge();
        }
    }

    /**
     * 刷新用户未读消息气泡提醒
     */
    public void refreshMessageBadge() {
        // While iv_message is null, for example when an event arrives before the views are bound,
        // nothing happens.
        if (iv_message != null) {
            // The badge shows only when the NEW_MSG preference is true and TOKEN is non-empty.
            // Otherwise any existing badge is hidden.
            boolean showMsghint = appSharedPreferences.getBoolean("NEW_MSG", false);
            getUserInfo();
            if (showMsghint && !TextUtils.isEmpty(TOKEN)) {
                // Built once, attached to fl_messagebox_total with badge position 2 and a 20 by 20
                // size. Later calls only show or hide it.
                if (badgeView == null) {
                    badgeView = new BadgeView(getActivity(), fl_messagebox_total);
                    GradientDrawable drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0, 10);
                    badgeView.setBackgroundDrawable(drawable);
                    badgeView.setBadgePosition(2);
                    badgeView.setWidth(20);
                    badgeView.setHeight(20);
                }
                if (!badgeView.isShown()) {
                    badgeView.show();
                }
            } else {
                if (badgeView != null && badgeView.isShown()) {
                    badgeView.hide();
                }
            }
        }
    }

    /**
     * 定制EventBus 响应函数
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MySpecialLogic event) {
        // REFRESH asks the server for the red-packet dot, but only when logged in. The reply sets
        // view_red_point and is reposted as an ET_AC_Main_SpecialLogic. HIDE posts a false flag
        // without touching the view here. The handler below receives that event in this class as
        // well and hides the dot.
        if (event.taskId == ET_MySpecialLogic.TASKID_REFRESH_REDPOINT) {
            if (ISLOGIN) {
                //请求小红点状态
                HttpSubscriber redPointSubscriber = new HttpSubscriber(getActivity()) {

                    @Override
                    protected void _onError(BN_Exception o) {
                    }

                    @Override
                    protected void _onNext(Object obj) {
                        handleRedPoint((Integer) obj);
                    }

                    /**
                     * 处理红包红点
                     * @param code
                     */
                    protected void handleRedPoint(Integer code) {
                        ET_AC_Main_SpecialLogic logic = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
                        // Only a reply of exactly 1 shows the dot; null, 0 or any other value
                        // hides it. The null check comes first because comparing a null Integer
                        // with 1 unboxes it and would throw NullPointerException.
                        if (code != null && code == 1) {
                            //有红点 显示
                            view_red_point.setVisibility(View.VISIBLE);
                            logic.setShowRedPoint(true);
                        } else {
                            //无红点，隐藏
                            view_red_point.setVisibility(View.GONE);
                            logic.setShowRedPoint(false);
                        }
                        EventBus.getDefault().post(logic);
                    }


                };
                // An error reply changes nothing, so the dot keeps its last state.
                HttpRequests.fetchRedPoint(getActivity(), redPointSubscriber, false, mLifeCycleEvents);
            }
        } else if (event.taskId == ET_MySpecialLogic.TASKID_HIDE_REDPOINT) {
            //隐藏红点
            ET_AC_Main_SpecialLogic logic = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
            logic.setShowRedPoint(false);
            EventBus.getDefault().post(logic);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_AC_Main_SpecialLogic event) {
        // Logged-out users never see the dot, whatever the event carries. Logged-in users follow
        // isShowRedPoint. Events this fragment posts itself also land here.
        if (event.taskId == ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT) {
            if (ISLOGIN) {
                if (event.isShowRedPoint()) {
                    view_red_point.setVisibility(View.VISIBLE);
                } else {
                    view_red_point.setVisibility(View.GONE);
                }
            } else {
                view_red_point.setVisibility(View.GONE);
            }
        }
    }
}
