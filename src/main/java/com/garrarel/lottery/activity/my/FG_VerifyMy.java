/*
 * Drives the "my" tab, which shows the current login state (avatar, nickname, mobile) and sends
 * each menu tap either to a screen or to login. The profile is fetched from the server whenever
 * the fragment resumes, is shown again, or receives a login or register event. Each fetched field
 * is written into userSharedPreferences and then the view is redrawn. Logout clears those
 * preferences and posts a TASKID_LOGOUT event, which this same fragment also receives and answers
 * by redrawing. The two shadow images are sized from the measured height and width of the panels
 * they sit behind.
 */
package com.garrarel.lottery.activity.my;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.my.collection.FG_NewCollection;
import com.garrarel.lottery.activity.my.collection.FG_NewComment;
import com.garrarel.lottery.activity.my.personinfo.FG_Bind_Mobile;
import com.garrarel.lottery.activity.my.personinfo.FG_Modify_Pwd;
import com.garrarel.lottery.activity.my.personinfo.FG_PersonInfo;
import com.garrarel.lottery.activity.my.personinfo.FG_Setting_Pwd;
import com.garrarel.lottery.activity.my.setting.FG_Feedback;
import com.garrarel.lottery.activity.tab.FG_Tab;
import com.garrarel.lottery.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.garrarel.lottery.bean.my.BN_Person_Info;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The login fields read throughout (ISLOGIN, TOKEN, MOBILE, NICKNAME, HEAD_IMG, PWD_LOGIN) and
 * userSharedPreferences are inherited from the base class, not declared here.
 */
public class FG_VerifyMy extends FG_Tab {

    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_head_shadow)
    ImageView iv_head_shadow;
    @BindView(R.id.ll_bottom_part)
    LinearLayout ll_bottom_part;
    @BindView(R.id.iv_bottom_shadow)
    ImageView iv_bottom_shadow;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.view_head)
    View view_head;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.iv_mobile_arr)
    ImageView iv_mobile_arr;
    @BindView(R.id.iv_custom)
    ImageView iv_custom;
    /**
     * Kept in a field so the two button listeners, created inside the showDialog call, can dismiss
     * the same dialog; each logout tap replaces it with a new one.
     */
    CustomDialog dialog;

    /**
     * Set true the first time each global layout listener sizes its shadow, so that later layout
     * passes, which call the listener again, leave the size alone.
     */
    boolean headShadowSized = false;
    boolean bottomShadowSized = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the base class for EventBus delivery, so onEventMainThread receives login, register
        // and logout events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // setupViews must run after this line because it uses the @BindView fields.
        View view = addChildView(bindView(R.layout.fg_verify_my, container), "");
        setupViews();
        return view;
    }

    /**
     * Paints the header colour and the rounded backgrounds, then registers the one-time sizing of
     * both shadow images.
     */
    protected void setupViews() {
        rl_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));
        view_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));
        GradientDrawable gradientDrawableHeadImg = ShapeHelper.createRoundedDrawable(
                getActivity()
                , ShapeHelper.ShapeType.RECTANGLE
                , getResources().getColor(R.color.color_05)
                , getResources().getColor(R.color.color_05)
                , 0, 74);
        iv_head.setBackgroundDrawable(gradientDrawableHeadImg);
        GradientDrawable gradientDrawableHeadLL = ShapeHelper.createRoundedDrawable(
                getActivity()
                , ShapeHelper.ShapeType.RECTANGLE
                , getResources().getColor(R.color.color_05)
                , getResources().getColor(R.color.color_05)
                , 0, 5);
        ll_head.setBackgroundDrawable(gradientDrawableHeadLL);
        GradientDrawable gradientDrawableBottomLL = ShapeHelper.createRoundedDrawable(
                getActivity()
                , ShapeHelper.ShapeType.RECTANGLE
                , getResources().getColor(R.color.color_05)
                , getResources().getColor(R.color.color_05)
                , 0, 5);
        ll_bottom_part.setBackgroundDrawable(gradientDrawableBottomLL);

        // Size the shadows once, after the first layout pass has measured the panels
        ll_head.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is never removed, so it runs on every layout pass; the flag limits
                // the sizing to the first pass. For example, if ll_head measures 300 px tall and
                // getDensityDpi() returns 3, the minimum height is 300 + 3 * 6 = 318 px.
                if (!headShadowSized) {
                    iv_head_shadow.setMinimumHeight((int) (ll_head.getMeasuredHeight() + getDensityDpi() * 6.0F));
                    iv_head_shadow.setMinimumWidth(ll_head.getMeasuredWidth());
                    headShadowSized = true;
                }
            }
        });


        ll_bottom_part.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!bottomShadowSized) {
                    // Same pattern for the bottom panel, but with 8 density units of extra height
                    // instead of 6.
                    iv_bottom_shadow.setMinimumHeight((int) (ll_bottom_part.getMeasuredHeight() + getDensityDpi() * 8.0F));
                    iv_bottom_shadow.setMinimumWidth(ll_bottom_part.getMeasuredWidth());
                    bottomShadowSized = true;
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile each time the fragment comes back to the foreground.
        loadUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A tab fragment can be hidden and shown again without resuming, so being shown also
        // triggers a reload.
        if (!hidden) {
            loadUserInfo();
        }
    }

    @OnClick({R.id.tv_nickname
            , R.id.iv_head
            , R.id.tv_logout
            , R.id.ll_pwd
            , R.id.ll_phone_cert
            , R.id.ll_feedback
            , R.id.ll_comment
            , R.id.ll_collection
            , R.id.iv_custom
    })
    public void onClick(View v) {
        // Most entries open a screen through AC_ContainFGBase when ISLOGIN is true and call
        // toLogin otherwise. The nickname only opens login, and only when the user is logged out.
        // The customer-service icon needs no login.
        switch (v.getId()) {
            case R.id.tv_nickname:
                if (!ISLOGIN) {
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
            case R.id.iv_custom:
                String url_customService =
                        getResources().getString(R.string.custom_service_hint, getResources().getString(R.string.app_name));
                ConsultSource source = new ConsultSource(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name)
                        , getResources().getString(R.string.app_name));
                // The app name fills all three ConsultSource arguments, and the
                // custom_service_hint string, formatted with the app name, is passed to
                // openServiceActivity.
                source.robotFirst = true;

                Unicorn.openServiceActivity(getActivity(), url_customService, source);
                break;
            case R.id.ll_pwd:
                if (ISLOGIN) {
                    // getUserInfo runs before PWD_LOGIN is read. A false PWD_LOGIN opens the
                    // set-password screen; a true one opens the modify-password screen.
                    getUserInfo();
                    startActivity(!PWD_LOGIN ? AC_ContainFGBase.createIntent(getActivity(), FG_Setting_Pwd.class.getName(), "") :
                            AC_ContainFGBase.createIntent(getActivity(), FG_Modify_Pwd.class.getName(), ""));
                } else {
                    toLogin();
                }
                break;

            case R.id.ll_phone_cert:
                if (ISLOGIN) {
                    // A logged-in user whose MOBILE is not empty gets no navigation; only an empty
                    // MOBILE opens the bind screen, which matches the arrow that updateUserView
                    // shows only in that case.
                    if (TextUtils.isEmpty(MOBILE))
                        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Bind_Mobile.class.getName(), ""));
                } else {
                    toLogin();
                }

                break;

            case R.id.ll_feedback:
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Feedback.class.getName(), ""));
                } else {
                    toLogin();
                }
                break;

            case R.id.tv_logout:
                // Builds a confirm dialog. The first listener only dismisses it; the second
                // performs the logout.
                dialog = DialogFactory.getInstance(getActivity()).showDialog(null,
                        null, getResources().getString(R.string.sure_to_logout)
                        , getResources().getString(R.string.cancel), getResources().getString(R.string.sure), null
                        , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is not waited on: the preferences are cleared and the logout
                        // event is posted as soon as this call returns, whatever the server
                        // answers.
                        HttpRequests.logout(getActivity(), FG_GarrarelBase.TOKEN, new HttpSubscriber(getActivity(), true) {
                            @Override
                            protected void _onNext(Object data) {
                                onLogoutSuccess((String) data);
                            }

                            @Override
                            protected void _onError(BN_Exception e) {

                            }

                            protected void onLogoutSuccess(String authToken) {

                            }
                        }, false, mLifeCycleEvents);
                        userSharedPreferences.clear();
                        // The event also reaches this fragment's own onEventMainThread, which
                        // redraws the logged-out view.
                        EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_LOGOUT));
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.ll_comment:
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NewComment.class.getName(),
                            getResources().getString(R.string.my_comment)));
                } else {
                    toLogin();
                }
                break;

            case R.id.ll_collection:
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NewCollection.class.getName(),
                            getResources().getString(R.string.my_collection)));
                } else {
                    toLogin();
                }

                break;
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic event) {
        // Register or login completion reloads from the server, while logout only redraws, with no
        // request.
        if (event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE || event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE) {
            loadUserInfo();
        } else if (event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGOUT) {
            updateUserView();
        }
    }

    /**
     * With a non-empty TOKEN, this fetches the profile, stores each field in userSharedPreferences
     * and then redraws. With an empty or null TOKEN it redraws at once. If the request fails,
     * nothing is stored and the view is left as it was.
     */
    private void loadUserInfo() {
        getUserInfo();
        if (!TextUtils.isEmpty(TOKEN)) {
            HttpRequests.loadPersonInfo(getActivity(), TOKEN, new HttpSubscriber(getActivity()) {
                @Override
                protected void _onError(BN_Exception e) {

                }

                @Override
                protected void _onNext(Object data) {
                    onPersonInfoLoaded((BN_Person_Info) data);
                }

                protected void onPersonInfoLoaded(BN_Person_Info bn_person_Info) {
                    userSharedPreferences.put("headImageUrl", bn_person_Info.getFaceUrl());
                    userSharedPreferences.put("REAL_NAME", bn_person_Info.getRealityName());
                    // The passport id is stored boxed as an Integer and the three flags as
                    // Booleans. The PWD_LOGIN key holds isHavPwd, which is what the password click
                    // branches on.
                    userSharedPreferences.put("S_USER_PASSPORTID", Integer.valueOf(bn_person_Info.getID()));
                    userSharedPreferences.put("nickName", bn_person_Info.getNickName());
                    userSharedPreferences.put("mobile", bn_person_Info.getMobile());
                    userSharedPreferences.put("DIST_BALANCE", bn_person_Info.getDistillBalance());
                    userSharedPreferences.put("BALANCE", bn_person_Info.getBalance());
                    userSharedPreferences.put("ID_CARD_NUM", bn_person_Info.getIDCardNumber());
                    userSharedPreferences.put("ACCOUNT_NAME", bn_person_Info.getName());
                    userSharedPreferences.put("hav_nickName", Boolean.valueOf(bn_person_Info.isHavNickName()));
                    userSharedPreferences.put("PWD_LOGIN", Boolean.valueOf(bn_person_Info.isHavPwd()));
                    userSharedPreferences.put("HAV_PAY", Boolean.valueOf(bn_person_Info.isHavPay()));
                    updateUserView();
                }

            }, false, mLifeCycleEvents);
        } else {
            updateUserView();
        }
    }


    /**
     * Redraws from the inherited fields after calling getUserInfo. When logged in, it shows the
     * avatar (img_head while loading), the nickname (or MOBILE if the nickname is empty), the
     * logout button, and the bind arrow only if MOBILE is empty. When logged out, it resets to the
     * default image and the register-or-login text.
     */
    private void updateUserView() {
        getUserInfo();
        if (ISLOGIN) {// 已登录
            ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), HEAD_IMG, iv_head, R.drawable.img_head);
            if (!TextUtils.isEmpty(NICKNAME)) {
                tv_nickname.setText(NICKNAME);
            } else {
                tv_nickname.setText(MOBILE);
            }
            tv_logout.setVisibility(View.VISIBLE);
            tv_mobile.setText(MOBILE);
            if (TextUtils.isEmpty(MOBILE)) {
                iv_mobile_arr.setVisibility(View.VISIBLE);
            } else {
                iv_mobile_arr.setVisibility(View.GONE);
            }
        } else {
            iv_head.setImageResource(R.drawable.img_head);
            tv_nickname.setText(getResources().getString(R.string.register_or_login));
            tv_logout.setVisibility(View.GONE);
            tv_mobile.setText("");
        }
        // Unlike the layout listeners, these lines run on every redraw and also cap the shadow
        // size. If ll_head has not been measured yet, getMeasuredHeight returns 0, so the height
        // comes out as just getDensityDpi() * 6.
        iv_head_shadow.setMinimumHeight((int) (ll_head.getMeasuredHeight() + getDensityDpi() * 6.0F));
        iv_head_shadow.setMinimumWidth(ll_head.getMeasuredWidth());
        iv_head_shadow.setMaxHeight((int) (ll_head.getMeasuredHeight() + getDensityDpi() * 6.0F));
        iv_head_shadow.setMaxWidth(ll_head.getMeasuredWidth());

    }

}
