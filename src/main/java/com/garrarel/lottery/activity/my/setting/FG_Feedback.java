/*
 * Shows a feedback form whose text box is capped at maxLength characters with a live remaining
 * count, and sends non-empty text to the server. setupCounter runs once the layout is bound and
 * attaches a watcher that updates the counter and trims any excess. A submit click sends the text
 * through NetworkApi.submitFeedback; success shows a toast and finishes the activity, failure
 * shows the server's error text. The header image button opens customer service, either in the
 * Unicorn service activity or on an H5 page, chosen by the VERIFY_TURN preference.
 */
package com.garrarel.lottery.activity.my.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.my.hm.HM_Feedback;
import com.garrarel.lottery.customview.ClearEditText;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

/**
 * 意见反馈
 *
 */
public class FG_Feedback extends FG_GarrarelBase {


    /**
     * These fields are filled by the view binding when the layout is bound, and are only usable
     * after that.
     */
    @BindView(R.id.rl_content)
    protected RelativeLayout rl_content;
    @BindView(R.id.fontNumTv)
    protected TextView fontNumTv;
    @BindView(R.id.tv_hint_1)
    protected TextView tv_hint_1;
    @BindView(R.id.tv_hint_2)
    protected TextView tv_hint_2;
    @BindView(R.id.inputTextEt)
    protected ClearEditText contentEt;//输入内容
    @BindView(R.id.btn_submit_feedback)
    protected Button btn_submit_feedback;


    /**
     * Of these strings, submitFeedback reads inputFeedback as the toast for empty input.
     */
    @BindString(R.string.fg_about_ask_hkysr)
    String wellInput;

    @BindString(R.string.fg_about_ask_gz)
    String word;

    @BindString(R.string.fg_about_ask_qsrfhnr)
    String inputFeedback;

    @BindString(R.string.fg_about_ask_tjcg)
    String submitOk;

    @BindString(R.string.submit)
    String submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_feedback, container), getResources().getString(R.string.feedback));
        // Must follow the bind call, because setupCounter dereferences fontNumTv and contentEt.
        setupCounter();

        mHeadViewRelativeLayout.setImageBtn(R.drawable.img_customservice);
        return view;
    }


    @Override
    public void onAvatorEvent() {
        super.onAvatorEvent();
        // When VERIFY_TURN is true the Unicorn service activity opens; when it is false or absent
        // an H5 page opens instead.
        boolean verifyTurn = appSharedPreferences.getBoolean("VERIFY_TURN", false);
        appSharedPreferences.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);
        if (verifyTurn) {
            String contentTitle = getResources().getString(R.string.custom_service_hint, getResources().getString(R.string.app_name));
            // The app name fills all three ConsultSource arguments, and robotFirst is set true
            // before the activity is opened.
            ConsultSource source = new ConsultSource(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), getResources().getString(R.string.app_name));
            source.robotFirst = true;
            Unicorn.openServiceActivity(getActivity(), contentTitle, source);
        } else {

            // The page address is the H5 base address joined with the customer-service path.
            String url = UrlConstants.H5_BASE_URL + UrlConstants.CUSTOM_SERVICE_PATH;
            String contentTitle = getResources().getString(R.string.custom_service_hint, getResources().getString(R.string.app_name));
            H5_PageForward.h5ForwardToH5Page(getActivity(), url, contentTitle, 2023, true);
        }
    }

    /**
     * Shared by the counter text and the trim check, so changing it moves both the limit and the
     * displayed total.
     */
    protected int maxLength = 200;

    /**
     * 监听意见框当前文本字数
     */
    protected void setupCounter() {
        // Starts at the full allowance, for example 200 of 200, before anything is typed.
        fontNumTv.setText(getResources().getString(R.string.font_num_hint, maxLength, maxLength));

        contentEt.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the text seen in onTextChanged so afterTextChanged can measure it.
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = contentEt.getSelectionStart();
                selectionEnd = contentEt.getSelectionEnd();

                // The count can go below zero for a moment, as -1 at 201 characters, until the
                // trim below redraws it.
                int num = maxLength - lastText.length();
                fontNumTv.setText(getResources().getString(R.string.font_num_hint, num, maxLength));
                // Over the limit, the excess characters before the caret, through the selection
                // end, are removed, and then the caret is placed where the removal began. With 201
                // characters typed and the caret at 201, delete(200, 201) drops the last character.
                if (lastText.length() > maxLength) {
                    int excess = lastText.length() - maxLength;
                    // If the caret sits before the excess, as 205 characters with the caret at 3,
                    // the tail is cut instead: delete(200, 205).
                    int deleteStart = selectionStart >= excess ? selectionStart - excess : maxLength;
                    int deleteEnd = selectionStart >= excess ? selectionEnd : lastText.length();
                    Editable trimmed = contentEt.getText().delete(deleteStart, deleteEnd);
                    int tempSelection = deleteStart;
                    // setText fires this watcher again; on that pass the length is at most
                    // maxLength, so the counter is redrawn and no second trim happens.
                    contentEt.setText(trimmed);
                    // setText moves the caret, so it is put back where the removal began.
                    contentEt.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    public void onBackEvent() {
        super.onBackEvent();
        // After the base back handling, the whole host activity is finished, not just this
        // fragment.
        getActivity().finish();
    }

    @OnClick({R.id.btn_submit_feedback})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit_feedback:
                submitFeedback();
                break;
        }
    }

    /**
     * 提交反馈内容
     */
    protected void submitFeedback() {
        String content = contentEt.getText().toString();
        // isEmpty checks only length, so text made of spaces still passes and is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast(getActivity(), inputFeedback);
            return;
        }

        HM_Feedback hm_submitFeedBack = new HM_Feedback(contentEt.getText().toString());
        // On success the toast shows and the activity finishes; on error only the server's error
        // description is toasted and the text stays for a retry.
        NetworkApi.submitFeedback(getActivity(), hm_submitFeedBack, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                BN_BaseObj bn_baseObj = (BN_BaseObj) o;
                onSubmitSuccess(bn_baseObj);
            }

            protected void onSubmitSuccess(BN_BaseObj bn_baseObj) {
                ToastUtil.showShortToast(FG_Feedback.this.getActivity(), FG_Feedback.this.getResources().getString(R.string.submit_success));
                FG_Feedback.this.finishActivity();
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showShortToast(FG_Feedback.this.getActivity(), e.getErrorDesc());
            }
        }, false, this.mLifeCycleEvents);
    }
}
