/*
 * Sets a login password without asking for the old one. Both fields must be filled and equal, then
 * a type 1 modifyPersonInfo request goes out with an empty old password. Success toasts, posts
 * TASKID_RESET_PWD, records PWD_LOGIN as true in userSharedPreferences, and closes the activity.
 * Text watchers on both fields track whether each is filled, and in the special app type the
 * button's background and text color follow those flags.
 */
package com.garrarel.lottery.activity.my.personinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.bean.eventtypes.ET_PersonSpecailLogic;
import com.garrarel.lottery.bean.my.hm.HM_ModifyPerson;
import com.garrarel.lottery.utils.LotteryBetUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 当前类注释: 设置登录密码
 */
public class FG_Setting_Pwd extends FG_GarrarelBase {


    @BindView (R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView (R.id.et_sure_new_pwd)
    EditText etSureNewPwd;
    @BindView (R.id.btn_modify)
    Button btnModify;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView (inflater, container, savedInstanceState);
        View view = createView (container);
        initViews ();
        return view;
    }

    protected View createView(ViewGroup container) {
        View contentV;
        // Both branches use the reset_pwd title and differ only in layout. Each layout must
        // contain et_new_pwd, et_sure_new_pwd and btn_modify, or the required bindings fail.
        if (LotteryBetUtils.isSpecialAppType (getActivity ())) {
            View view = bindView (R.layout.fg_set_pwd_new, container);
            contentV = addChildView (view, getResources ().getString (R.string.reset_pwd));
        }else {
            View view = bindView (R.layout.fg_set_pwd, container);
            contentV = addChildView (view, getResources ().getString (R.string.reset_pwd));
        }
        return contentV;
    }

    private void initViews() {

    }

    @OnClick (R.id.btn_modify)
    public void onClick(){
        // Checked at click time regardless of how the button looks, since the button is never
        // disabled; blank fields give the pwd_not_null toast.
        if (!TextUtils.isEmpty (etNewPwd.getText ().toString ()) && !TextUtils.isEmpty (etSureNewPwd.getText ().toString ())){
            if (!etNewPwd.getText ().toString ().equals (etSureNewPwd.getText ().toString ())){
                ToastUtil.showShortToast (getActivity (), getResources ().getString (R.string.pwd_not_null));
                return;
            }
            HM_ModifyPerson person = new HM_ModifyPerson ();
            person.setUserIDGuid (TOKEN);
            person.setTypeID (1);
            // The empty old password is what separates this request from FG_Modify_Pwd's, which
            // sends the typed old one.
            person.setOldPassword ("");
            person.setPassword (etNewPwd.getText ().toString ());
            HttpRequests.modifyPersonInfo (getActivity (), person, new HttpSubscriber (getActivity (), true) {
                @Override
                protected void _onNext(Object o) {
                    String json = (String) o;
                    onSuccess (json);
                }

                protected void onSuccess(String json){
                    ToastUtil.showShortToast (getActivity (), getResources ().getString (R.string.set_success));
                    EventBus.getDefault ().post (new ET_PersonSpecailLogic (ET_PersonSpecailLogic.TASKID_RESET_PWD));
                    // Stored as a Boolean object under "PWD_LOGIN".
                    userSharedPreferences.put ("PWD_LOGIN", Boolean.valueOf (true));
                    finishActivity ();
                }

                @Override
                protected void _onError(BN_Exception e) {
                    ToastUtil.showShortToast (getActivity (), e.getErrorDesc ());
                }
            }, false, mLifeCycleEvents);
        }else {
            ToastUtil.showShortToast (getActivity (), getResources ().getString (R.string.pwd_not_null));
        }
    }

    /**
     * Both start false, and updateButtonState runs only on text changes, so the button keeps its
     * layout look until a field is edited.
     */
    private boolean newPwdFilled;
    private boolean sureNewPwdFilled;
    @OnTextChanged(value = {R.id.et_new_pwd })
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text, even a single space, counts as filled.
        if (TextUtils.isEmpty (s)){
            newPwdFilled = false;
        }else {
            newPwdFilled = true;
        }
        updateButtonState ();

    }

    @OnTextChanged(value = {R.id.et_sure_new_pwd })
    void textChangeCode(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty (s)){
            sureNewPwdFilled = false;
        }else {
            sureNewPwdFilled = true;
        }
        updateButtonState ();
    }

    /**
     * Outside the special app type nothing changes. For example, new "a" with confirm empty gives
     * loginbts and color_03. Once both fields hold text it switches to loginbt and color_05, and
     * clearing either field switches it back.
     */
    protected void updateButtonState(){
        if (LotteryBetUtils.isSpecialAppType(getActivity ())){
            if (newPwdFilled && sureNewPwdFilled) {
                btnModify.setBackgroundResource(R.drawable.loginbt);
                btnModify.setTextColor(getResources().getColor(R.color.color_05));
            } else {
                btnModify.setBackgroundResource(R.drawable.loginbts);
                btnModify.setTextColor(getResources().getColor(R.color.color_03));
            }
        }
    }
}
