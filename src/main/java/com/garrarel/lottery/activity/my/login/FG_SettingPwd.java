/*
 * Lets the user set a new password once the phone number, verification code and random id arrive
 * in the fragment's arguments, written by createArguments and read back in initData. One of two
 * layouts is inflated, depending on LotteryBetUtils.isSpecialAppType, and the same check decides
 * whether the rows get a drawn rounded background and whether the submit button is restyled. The
 * eye icon toggles plain or masked display for both password fields at once. Submit checks that
 * both entries pass AppUtil.isValidPassword and are equal, then sends a find-password modify
 * request. On success it shows a toast, posts an ET_SetingPwdSpecialLogic event and finishes the
 * activity.
 */
package com.garrarel.lottery.activity.my.login;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.bean.eventtypes.ET_SetingPwdSpecialLogic;
import com.garrarel.lottery.bean.my.hm.HM_ModifyPerson;
import com.garrarel.lottery.customview.ClearEditText;
import com.garrarel.lottery.utils.LotteryBetUtils;

import org.greenrobot.eventbus.EventBus;

public class FG_SettingPwd extends FG_GarrarelBase {
    @BindView(R.id.et_phone_pwd)
    ClearEditText etPhonePwd;
    @BindView(R.id.ll_phone_pwd)
    LinearLayout llPhonePwd;
    @BindView(R.id.et_phone_pwd_again)
    ClearEditText etPhonePwdAgain;
    @BindView(R.id.ll_phone_pwd_again)
    LinearLayout llPhonePwdAgain;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    /**
     * Starts false, so both fields begin masked; the eye click flips it and sets the
     * transformation method to match.
     */
    private boolean passwordVisible = false;

    /**
     * True when the confirmation field (et_phone_pwd_again) is non-empty; updateSubmitButton reads
     * it.
     */
    private boolean phoneFilled;

    /**
     * True when the first password field (et_phone_pwd) is non-empty.
     */
    private boolean codeFilled;


    /**
     * These three values are filled from the arguments in initData and sent unchanged with the
     * modify request; each stays null if no arguments were supplied.
     */
    protected String phone;
    protected String validCode;
    protected String randomId;


    /**
     * The bundle keys must match the ones initData reads; the verification code is stored under
     * "code", not "validCode".
     */
    public static Bundle createArguments(String phone, String validCode, String randomId) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("code", validCode);
        bundle.putString("randomId", randomId);

        return bundle;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class runs first, and initData follows inflation because it sets backgrounds on
        // rows of the inflated layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflateContentView(container);
        initData();
        return view;
    }

    /**
     * Both branches use the same title string and differ only in the layout resource.
     */
    protected View inflateContentView(ViewGroup container){
        if (LotteryBetUtils.isSpecialAppType(getActivity())){
           return addChildView(bindView(R.layout.fg_setting_pwd_new, container), getResources().getString(R.string.setting_new_pwd));
        }else {
            return addChildView(bindView(R.layout.fg_setting_pwd, container), getResources().getString(R.string.setting_new_pwd));
        }
    }
    private void initData() {
        Bundle args = getArguments();
        // Without arguments the three request values stay null, and submit would send nulls for
        // them.
        if(args != null){
            phone = args.getString("phone");
            validCode = args.getString("code");
            randomId = args.getString("randomId");
        }
        if (!LotteryBetUtils.isSpecialAppType(getActivity())){
            // One rounded rectangle drawable is built and applied to both password rows; this
            // styling only happens outside the special app type.
            GradientDrawable drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_03), 0.5f, 5.0f);
            llPhonePwd.setBackgroundDrawable(drawable);
            llPhonePwdAgain.setBackgroundDrawable(drawable);
        }
    }

    @OnClick({R.id.iv_eye, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_eye:
                // Both fields switch together, and the cursor is moved to the end of the first
                // field only, since changing the transformation method can move it.
                if (passwordVisible) {
                    passwordVisible = false;
                    iv_eye.setImageResource(R.drawable.icon_eyec);
                    etPhonePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPhonePwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    AppUtil.moveCursorToEnd(etPhonePwd);
                } else {
                    passwordVisible = true;
                    iv_eye.setImageResource(R.drawable.icon_eye);
                    etPhonePwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPhonePwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    AppUtil.moveCursorToEnd(etPhonePwd);
                }
                break;
            case R.id.btn_submit:
                // Both entries are checked on their own before they are compared, so an invalid
                // entry shows the password_length toast even when the two match.
                if(AppUtil.isValidPassword(etPhonePwd.getText().toString()) && AppUtil.isValidPassword(etPhonePwdAgain.getText().toString())){
                    // For example, if "abc123" and "abc124" both pass isValidPassword, they fail
                    // this comparison, the pwd_not_same toast shows, and no request is sent.
                    if(etPhonePwd.getText().toString().equals(etPhonePwdAgain.getText().toString())){
                        HM_ModifyPerson hmModifyPerson = new HM_ModifyPerson();
                        hmModifyPerson.setTypeID(HM_ModifyPerson.TYPE_FIND_PWD);
                        // TOKEN and mLifeCycleEvents come from FG_GarrarelBase; the request
                        // carries the user token together with the phone, code and random id from
                        // the arguments.
                        hmModifyPerson.setUserIDGuid(TOKEN);
                        hmModifyPerson.setMobile(phone);
                        hmModifyPerson.setValidCode(validCode);
                        hmModifyPerson.setRandomGuid(randomId);
                        hmModifyPerson.setPassword(etPhonePwd.getText().toString());

                        HttpSubscriber subscriber = new HttpSubscriber(getActivity(), true) {
                            @Override
                            protected void _onNext(Object o) {
                                // The response object is cast to String, so any other result type
                                // would throw ClassCastException here.
                                String s = (String)o;
                                onModifySuccess(s);
                            }

                            // The returned string is not used; success only toasts, notifies
                            // subscribers through EventBus and closes the hosting activity.
                            protected void onModifySuccess(String rePsswd){
                                ToastUtil.showShortToast(FG_SettingPwd.this.getActivity(), FG_SettingPwd.this.getResources().getString(R.string.modify_success));
                                EventBus.getDefault().post(new ET_SetingPwdSpecialLogic(ET_SetingPwdSpecialLogic.TASKID_SETTING_PWD));
                                FG_SettingPwd.this.finishActivity();

                            }
                            @Override
                            protected void _onError(BN_Exception exception) {
                               // Failures show the server or library error description, and the
                               // screen stays open so the user can retry.
                               ToastUtil.showShortToast(FG_SettingPwd.this.getActivity(), exception.getErrorDesc());
                            }
                        };
                        HttpRequests.modifyPersonInfo(getActivity(), hmModifyPerson, subscriber, false, mLifeCycleEvents);
                    }else {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.pwd_not_same));
                    }
                }else{
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.password_length));
                }
                break;
        }
    }

    @OnTextChanged(R.id.et_phone_pwd_again)
    void onTextChanged(CharSequence text, int start, int before, int count) {
        if (TextUtils.isEmpty(text)){
            phoneFilled = false;
        }else {
            phoneFilled =  true;
        }
        updateSubmitButton();
    }

    @OnTextChanged(R.id.et_phone_pwd)
    void textChangeCode(CharSequence text, int start, int before, int count) {
         // Bound to the first password field; an empty or null text clears codeFilled.
         if (TextUtils.isEmpty(text)){
             codeFilled = false;
         }else {
             codeFilled = true;
         }
        updateSubmitButton();
    }

    /**
     * Only the special app type restyles the button. For example, with text in the first field
     * only, codeFilled is true and phoneFilled is false, so the button gets loginbts and color_03
     * until the confirmation field also has text.
     */
    protected void updateSubmitButton(){
        if (LotteryBetUtils.isSpecialAppType(getActivity())){
            if (phoneFilled && codeFilled){
                btnSubmit.setBackgroundResource(R.drawable.loginbt);
                btnSubmit.setTextColor(getResources().getColor(R.color.color_05));
            }else {
                btnSubmit.setBackgroundResource(R.drawable.loginbts);
                btnSubmit.setTextColor(getResources().getColor(R.color.color_03));
            }
        }
    }



}
