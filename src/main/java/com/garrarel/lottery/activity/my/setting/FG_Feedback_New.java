/*
 * Shows the same feedback form as FG_Feedback and also embeds an FG_FeedbackResult list of earlier
 * feedback in ll_feed_result. setupViews adds the counting watcher, sets the list's visibility
 * from two preferences and always attaches the list fragment. The list posts a hide event when its
 * first refreshed page is empty, and onEventMainThread then hides the list and its title, which is
 * why the event bus is turned on in onCreate. Submitting sends non-empty text and finishes the
 * activity on success; the header button always opens the customer-service H5 page.
 */
package com.garrarel.lottery.activity.my.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.eventtypes.ET_FeedbackSpecailLogic;
import com.garrarel.lottery.bean.my.hm.HM_Feedback;
import com.garrarel.lottery.customview.ClearEditText;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 意见反馈
 *
 */
public class FG_Feedback_New extends FG_GarrarelBase {
    @BindView(R.id.rl_content)
    protected RelativeLayout rl_content;
    @BindView(R.id.fontNumTv)
    protected TextView fontNumTv;
    @BindView(R.id.inputTextEt)
    protected ClearEditText contentEt;//输入内容
    @BindView(R.id.btn_submit_feedback)
    protected Button btn_submit_feedback;
    @BindView(R.id.ll_feed_result)
    LinearLayout ll_feed_result;

    @BindView(R.id.tv_feedback_title)
    TextView tv_feedback_title;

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
        // Turned on before the views exist, so the hide event posted by the embedded list can
        // reach onEventMainThread.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_feedback_new, container), getResources().getString(R.string.feedback));
        // Must follow the bind call, since it uses fontNumTv, contentEt and the result views.
        setupViews();
        mHeadViewRelativeLayout.setImageBtn(R.drawable.img_customservice);
        return view;
    }


    @Override
    public void onAvatorEvent() {
        super.onAvatorEvent();

        // Unlike FG_Feedback, no preference is read here; the H5 page is the only route.
        String url = UrlConstants.H5_BASE_URL + UrlConstants.CUSTOM_SERVICE_PATH;
        String contentTitle = getResources().getString(R.string.custom_service_hint, getResources().getString(R.string.app_name));
        H5_PageForward.h5ForwardToH5Page(getActivity(), url, contentTitle, 2023, true);
    }

    protected int maxLength = 200;
    /**
     * 监听意见框当前文本字数
     */
    private int selectionStart;
    /**
     * These hold the caret range and text between the watcher's callbacks, as fields of the
     * fragment rather than of the watcher.
     */
    private int selectionEnd;
    private CharSequence lastText;

    protected void setupViews() {
        fontNumTv.setText(getResources().getString(R.string.font_num_hint, maxLength, maxLength));
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = contentEt.getSelectionStart();
                selectionEnd = contentEt.getSelectionEnd();

                // Below or at the limit this only updates the counter; 150 characters shows 50 of
                // 200.
                int num = maxLength - lastText.length();
                fontNumTv.setText(getResources().getString(R.string.font_num_hint, num, maxLength));
                if (lastText.length() > maxLength) {
                    // One character before the caret is dropped: 201 characters with the caret at
                    // 201 gives delete(200, 201).
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    // setText fires the watcher again with the shortened text, redrawing the
                    // counter.
                    contentEt.setText(s);
                    contentEt.setSelection(tempSelection);
                }
            }
        });

        // Both preferences default to false when absent.
        boolean verifyTurn = appSharedPreferences.getBoolean( "VERIFY_TURN", false);
        boolean submitResult = appSharedPreferences.getBoolean( "VERIFY_TURN_REQUEST_SUCCESS", false);
        // When VERIFY_TURN_REQUEST_SUCCESS is false the layout's own visibility for the list and
        // title is left unchanged.
        if (submitResult) {
            if (verifyTurn) {
                ll_feed_result.setVisibility(View.GONE);
                tv_feedback_title.setVisibility(View.GONE);
            } else {
                ll_feed_result.setVisibility(View.VISIBLE);
                tv_feedback_title.setVisibility(View.VISIBLE);
            }
        }
        // The list fragment is attached whatever the visibility, so it still loads and can post
        // the hide event.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        FG_FeedbackResult fg_feedbackResult = new FG_FeedbackResult();
        ft.replace(R.id.ll_feed_result, fg_feedbackResult);
        // commitAllowingStateLoss lets the commit run even after the fragment's state has been
        // saved, at the cost of losing it on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackEvent() {
        super.onBackEvent();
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
        // Text of only spaces is not empty and is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast(getActivity(), inputFeedback);
            return;
        }

        HM_Feedback hm_submitFeedBack = new HM_Feedback(contentEt.getText().toString());
        // Success toasts and finishes the activity; failure toasts the server's error description
        // and keeps the form.
        NetworkApi.submitFeedback(getActivity(), hm_submitFeedBack, new HttpSubscriber(getActivity(), true) {

            @Override
            protected void _onNext(Object o) {
                BN_BaseObj bn_baseObj = (BN_BaseObj) o;
                onSubmitSuccess(bn_baseObj);
            }

            protected void onSubmitSuccess(BN_BaseObj bn_baseObj) {
                ToastUtil.showShortToast(FG_Feedback_New.this.getActivity(), FG_Feedback_New.this.getResources().getString(R.string.submit_success));
                FG_Feedback_New.this.finishActivity();
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showShortToast(FG_Feedback_New.this.getActivity(), e.getErrorDesc());
            }
        }, false, this.mLifeCycleEvents);
    }


    /**
     * Delivered on the main thread, where the views can be changed; any other taskId is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_FeedbackSpecailLogic eventType) {
        if (eventType.taskId == ET_FeedbackSpecailLogic.TASKID_HIDE_FEEDBACK_RESULT) {
            this.ll_feed_result.setVisibility(View.GONE);
            tv_feedback_title.setVisibility(View.GONE);
        }
    }
}
