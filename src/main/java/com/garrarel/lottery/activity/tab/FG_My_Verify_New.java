/*
 * Shows the account tab: avatar, nickname, bound mobile and a logout entry, drawn from stored user
 * data and refreshed from the server. When the fragment resumes, is shown again, or receives a
 * login or registration event, refreshUserInfo fetches the profile. It writes the profile into
 * userSharedPreferences and then calls refreshLoginState, which rereads that store and redraws.
 * onClick sends most rows to their screen, or to login when the user is not logged in. The logout
 * row clears the store and posts a logout event. The inherited ISLOGIN, TOKEN, MOBILE and similar
 * fields are loaded from the store by getUserInfo, so each flow reloads them before reading them.
 */
package com.garrarel.lottery.activity.tab;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.garrarel.lottery.bean.eventtypes.ET_MySpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.garrarel.lottery.bean.my.BN_Person_Info;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_My_Verify_New extends FG_GarrarelBase {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.iv_mobile_arr)
    ImageView iv_mobile_arr;

    @BindView(R.id.tv_logout)
    TextView tv_logout;

    /**
     * Assigned before show(). The two dialog button listeners read this field to dismiss the same
     * dialog, which works because they only run after showDialog has returned.
     */
    CustomDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册EventBus
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is attached through addChildView with an empty title, and initViews runs
        // after binding so the @BindView fields are set.
        View view = addChildView(bindView(R.layout.fg_my_verify_new, container), "");
        initViews();
        return view;
    }

    private void initViews() {
        // The base class's head bar is hidden because this screen draws its own header. The avatar
        // background is a rounded rectangle filled and stroked with color_05.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        GradientDrawable drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0.0F, 32.0F);
        ivIcon.setBackgroundDrawable(drawable);

        // Only sets the logout row from ISLOGIN as it stands at creation. The full redraw happens
        // in onResume through refreshUserInfo.
        if (ISLOGIN) {
            tv_logout.setVisibility(View.VISIBLE);
        } else {
            tv_logout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
        // 重要：实时刷新小红点
        EventBus.getDefault().post(new ET_MySpecialLogic(ET_MySpecialLogic.TASKID_REFRESH_REDPOINT));
    }

    /**
     * A fragment switched with hide and show does not get onResume, so returning to this tab must
     * refresh here as well. Only the becoming-visible case does work.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshUserInfo();
            // 重要：实时刷新小红点
            EventBus.getDefault().post(new ET_MySpecialLogic(ET_MySpecialLogic.TASKID_REFRESH_REDPOINT));
        }
    }

    /**
     * getUserInfo() runs first so the TOKEN check uses the current stored state. With no token,
     * the screen is redrawn from local state at once. With a token, it is redrawn only after the
     * server profile is stored; if the request fails, it is redrawn from the stored state.
     */
    private void refreshUserInfo() {
        getUserInfo();
        if (!TextUtils.isEmpty(TOKEN)) {
            // The redraw is deferred to the callbacks, so for a logged-in user the screen keeps
            // the previous values until the server answers.
            HttpRequests.loadPersonInfo(getActivity(), TOKEN, new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o) {
                    final BN_Person_Info info = (BN_Person_Info) o;
                    saveUserInfo(info);
                }

                @Override
                protected void _onError(BN_Exception e) {
                    // On failure nothing is written. The screen is redrawn from whatever the store
                    // already holds.
                    refreshLoginState();
                }

                // Every profile value goes into the store under the key that getUserInfo reads
                // back. refreshLoginState is called only after all puts, so it sees the new values
                // as a whole.
                protected void saveUserInfo(BN_Person_Info info) {
                    userSharedPreferences.put("headImageUrl", info.getFaceUrl());
                    userSharedPreferences.put("REAL_NAME", info.getRealityName());
                    userSharedPreferences.put("S_USER_PASSPORTID", info.getID());
                    userSharedPreferences.put("nickName", info.getNickName());
                    userSharedPreferences.put("mobile", info.getMobile());
                    userSharedPreferences.put("DIST_BALANCE", info.getDistillBalance());
                    userSharedPreferences.put("BALANCE", info.getBalance());
                    userSharedPreferences.put("ID_CARD_NUM", info.getIDCardNumber());
                    userSharedPreferences.put("ACCOUNT_NAME", info.getName());
                    userSharedPreferences.put("hav_nickName", info.isHavNickName());
                    userSharedPreferences.put("PWD_LOGIN", info.isHavPwd());
                    userSharedPreferences.put("HAV_PAY", info.isHavPay());
                    userSharedPreferences.put("HB_COUNT", info.getHBCount());
                    refreshLoginState();
                }
            }, false, mLifeCycleEvents);
        } else {
            refreshLoginState();
        }
    }

    /**
     * 根据登录状态刷新界面
     */
    private void refreshLoginState() {
        // Rereads the store first so ISLOGIN, HEAD_IMG, NICKNAME and MOBILE reflect what
        // saveUserInfo just wrote or what logout just cleared.
        getUserInfo();
        if (ISLOGIN) {
            ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), HEAD_IMG, ivIcon, R.drawable.img_head);
            tvNickname.setText(NICKNAME);
            tv_logout.setVisibility(View.VISIBLE);
            tv_mobile.setText(MOBILE);
            // The arrow is shown only when no mobile is bound, matching onClick, where
            // ll_phone_cert opens the binding screen only when MOBILE is empty.
            if (TextUtils.isEmpty(MOBILE)) {
                iv_mobile_arr.setVisibility(View.VISIBLE);
            } else {
                iv_mobile_arr.setVisibility(View.GONE);
            }
        } else {
            // Logged-out state: default head image, the register-or-login prompt instead of a
            // name, blank mobile, hidden logout, and the arrow shown so the row looks tappable.
            ivIcon.setImageResource(R.drawable.img_head);
            tvNickname.setText(getResources().getString(R.string.register_or_login));
            tv_mobile.setText("");
            tv_logout.setVisibility(View.GONE);
            iv_mobile_arr.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic event) {
        // After login or registration the server is asked for the new profile. After logout only a
        // local redraw is needed, because the store has already been cleared.
        if (event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE
                || event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE) {
            refreshUserInfo();
        } else if (event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGOUT) {
            refreshLoginState();
        }
    }

    @OnClick({R.id.ll_person, R.id.rl_comment, R.id.rl_collection, R.id.ll_pwd, R.id.ll_phone_cert,
            R.id.ll_feedback, R.id.tv_logout, R.id.iv_custom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_custom:
                // The hint text and the ConsultSource are both built from the app name, and
                // robotFirst is set before the Unicorn service screen opens. This row does not
                // require a login.
                String uiCallbackText = getResources().getString(R.string.custom_service_hint, getResources().getString(R.string.app_name));
                ConsultSource source = new ConsultSource(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), getResources().getString(R.string.app_name));
                source.robotFirst = true;
                Unicorn.openServiceActivity(getActivity(), uiCallbackText, source);
                break;
            case R.id.ll_person:
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_PersonInfo.class.getName(), ""));
                } else {
                    toLogin();
                }
                break;
            case R.id.rl_comment:
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NewComment.class.getName(), getResources().getString(R.string.my_comment)));
                } else {
                    toLogin();
                }
                break;
            case R.id.rl_collection:
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NewCollection.class.getName(), getResources().getString(R.string.my_collection)));
                } else {
                    toLogin();
                }
                break;
            //设置密码
            case R.id.ll_pwd:
                if (ISLOGIN) {
                    // The store is reread here so PWD_LOGIN is current. A user with no password
                    // gets the setting screen; one who has a password gets the modify screen.
                    getUserInfo();
                    if (!PWD_LOGIN) {
                        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Setting_Pwd.class.getName(), ""));
                    } else {
                        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Modify_Pwd.class.getName(), ""));
                    }
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_phone_cert:
                if (ISLOGIN) {
                    // With a mobile already bound, a logged-in tap does nothing.
                    if(TextUtils.isEmpty(MOBILE)){
                        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Bind_Mobile.class.getName(), ""));
                    }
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
                // 退出登录
                dialog = DialogFactory.getInstance(getActivity()).showDialog(null, null,
                        getResources().getString(R.string.sure_to_logout),
                        getResources().getString(R.string.cancel),
                        getResources().getString(R.string.sure),
                        null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request is built with TOKEN before the store is cleared. The
                                // local logout below runs straight after issuing it, not in its
                                // callbacks, so it happens whatever the server replies.
                                HttpRequests.logout(getActivity(), TOKEN,
                                        new HttpSubscriber(getActivity(), true) {
                                            @Override
                                            protected void _onNext(Object t) {
                                                String msg = (String) t;
                                                handleLogoutResult(msg);
                                            }

                                            protected void handleLogoutResult(String result) {

                                            }

                                            @Override
                                            protected void _onError(BN_Exception e) {

                                            }
                                        }, false, mLifeCycleEvents);

                                // Clearing the store logs the user out locally. The posted
                                // TASKID_LOGOUT event reaches onEventMainThread here, which
                                // redraws from the now-empty store.
                                userSharedPreferences.clear();
                                EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_LOGOUT));
                                dialog.dismiss();
                            }
                        });
                dialog.show();
                break;
        }
    }
}
