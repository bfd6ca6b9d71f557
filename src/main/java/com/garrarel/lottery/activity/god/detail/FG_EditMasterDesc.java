/*
 * Turns the inherited feedback form into an editor for a short introduction text. onCreateView
 * reads the text and an id from the fragment arguments, hides the parent's extra hints, resizes
 * the input area and prefills it. submitFeedback rejects empty input, then sends the text with
 * NetworkApi.submitIntro. On success it shows a toast, posts an EventBus event and closes the
 * activity; on failure it shows the server's error text and keeps the screen open.
 */
package com.garrarel.lottery.activity.god.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.my.setting.FG_Feedback;
import com.garrarel.lottery.bean.eventtypes.ET_MasterDetailSpecailLogic;
import com.garrarel.lottery.bean.god.hm.HM_Intro;

import org.greenrobot.eventbus.EventBus;

public class FG_EditMasterDesc extends FG_Feedback {

    protected String desc;
    protected int masterId;

    /**
     * The keys "desc" and "masterId" must match the ones read back in onCreateView.
     */
    public static Bundle buildArguments(String masterDesc, int masterId) {
        Bundle args = new Bundle();
        args.putString("desc", masterDesc);
        args.putInt("masterId", masterId);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the inherited limit is already 20 before onCreateView builds the
        // form.
        maxLength = 20;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments both fields keep their defaults; missing keys read as 0 and "".
        if (bundle != null) {
            masterId = bundle.getInt("masterId", 0);
            desc = bundle.getString("desc", "");
        }
        mHeadViewRelativeLayout.setRightViewVisibility(View.GONE);
        tv_hint_1.setVisibility(View.GONE);
        tv_hint_2.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_content.getLayoutParams();
        // The height is 79 times the value from getDensityDpi, cut to an int; a factor of 3 gives
        // 237 pixels.
        layoutParams.height = (int) (79 * getDensityDpi());
        rl_content.setLayoutParams(layoutParams);

        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.edit_master_desc));
        btn_submit_feedback.setText(getResources().getString(R.string.sure_modify));
        contentEt.setHint(getResources().getString(R.string.master_desc_hint));
        contentEt.setText(desc);
        AppUtil.moveCursorToEnd(contentEt);
        return rootView;
    }


    @Override
    protected void submitFeedback() {
        //请输入个人简介
        if (TextUtils.isEmpty(contentEt.getText().toString())) {
            // TextUtils.isEmpty only checks for zero length, so input made only of spaces passes
            // this check and is sent.
            ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.master_input_hint));
            return;
        }
        NetworkApi.submitIntro(getActivity(), new HM_Intro(contentEt.getText().toString()), new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                ToastUtil.showShortToast(FG_EditMasterDesc.this.getActivity(),
                        FG_EditMasterDesc.this.getResources().getString(R.string.modify_success));
                //发送事件  达人信息发送了变化
                EventBus.getDefault().post(new ET_MasterDetailSpecailLogic(ET_MasterDetailSpecailLogic.TASKID_EDIT_MASTER_DESC));
                // The event is posted before the activity finishes, so the change is announced
                // even though this screen closes.
                FG_EditMasterDesc.this.finishActivity();
            }

            @Override
            protected void _onError(BN_Exception exception) {
                // The form is left open with the user's text, so the user can submit again.
                ToastUtil.showShortToast(FG_EditMasterDesc.this.getActivity(), exception.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }
}
