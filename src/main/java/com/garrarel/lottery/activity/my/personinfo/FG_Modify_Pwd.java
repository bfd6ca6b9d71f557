/*
 * Changes the login password when the old one is known. The three fields are checked locally in a
 * fixed order, then the old and new passwords go to the server as a type 1 modifyPersonInfo
 * request. Success toasts and closes the activity. A failure at any step only shows a toast, and
 * the fields keep their text.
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

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.bean.my.hm.HM_ModifyPerson;

public class FG_Modify_Pwd extends FG_GarrarelBase {

    @BindView (R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView (R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView (R.id.et_sure_new_pwd)
    EditText etSureNewPwd;
    @BindView (R.id.btn_modify)
    Button btnModify;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is discarded; the view returned is the one addChildView builds from
        // the inflated layout and the change_pwd title.
        super.onCreateView (inflater, container, savedInstanceState);
        View view = bindView (R.layout.fg_modify_pwd, container);
        View contentV = addChildView (view, getResources ().getString (R.string.change_pwd));
        initViews ();
        return contentV;
    }

    private void initViews() {

    }

    @OnClick (R.id.btn_modify)
    public void onClick(){
        // All three fields must be non-empty; any blank one falls through to the else branch at
        // the end.
        if (!TextUtils.isEmpty (etOldPwd.getText ().toString ()) && !TextUtils.isEmpty (etNewPwd.getText ().toString ()) && !TextUtils.isEmpty (etSureNewPwd.getText ().toString ())){
            // The match is checked before strength. With new "abc123" and confirm "abc124", the
            // mismatch toast shows and isValidPassword never runs, and returning here sends
            // nothing.
            if (!etNewPwd.getText ().toString ().equals (etSureNewPwd.getText ().toString ())){
                ToastUtil.showShortToast (getActivity (), getResources ().getString (R.string.pwd_not_null));
                return;
            }
            // Only the new password is checked by AppUtil; the old one is left for the server to
            // judge.
            if (!AppUtil.isValidPassword (etNewPwd.getText ().toString ())){
                ToastUtil.showShortToast (getActivity (), getResources ().getString (R.string.activity_login_password));
                return;
            }
            HM_ModifyPerson person = new HM_ModifyPerson ();
            person.setUserIDGuid (TOKEN);
            person.setTypeID (1);
            person.setOldPassword (etOldPwd.getText ().toString ());
            person.setPassword (etNewPwd.getText ().toString ());
            HttpRequests.modifyPersonInfo (getActivity (), person, new HttpSubscriber (getActivity (), true) {
                @Override
                protected void _onNext(Object o) {
                    // The response is cast to String, but onSuccess does not use it.
                    String json = (String) o;
                    onSuccess (json);
                }

                protected void onSuccess(String json){
                    ToastUtil.showShortToast (getActivity (), getResources ().getString (R.string.modify_success));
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
}
