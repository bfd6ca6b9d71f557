/*
 * Runs the real-name verification screen: the user types a name, enters an ID number through a
 * separate keypad dialog, confirms both in a dialog, and the pair is sent to the server as a
 * personal-info update. The ID field is not typed into directly; tapping it opens
 * FG_KeyBoard_Dialog, and key presses arrive as ET_PersonSpecailLogic events that
 * onEventMainThread turns into appended or removed characters. On success the name and number are
 * saved in userSharedPreferences and a completion event is posted. When the screen was opened from
 * the bank flow, the bank-card binding page is launched before this one closes.
 */
package com.garrarel.lottery.activity.my.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.my.FG_KeyBoard_Dialog;
import com.garrarel.lottery.activity.my.bank.FG_Bind_Bank;
import com.garrarel.lottery.bean.eventtypes.ET_PersonSpecailLogic;
import com.garrarel.lottery.bean.my.hm.HM_ModifyPerson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 身份证&实名认证页面
 */
public class FG_Bind_ID_Card extends FG_GarrarelBase {

    /**
     * fromPage value meaning the screen was opened from the bank-card flow; only this value
     * triggers the FG_Bind_Bank launch after a successful bind.
     */
    public static final int FROM_PAGE_BANK = 1;
    /**
     * Read from the arguments in onCreateView; it stays 0 when no arguments were given, so no
     * follow-up page is opened.
     */
    protected int fromPage;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.btn_cert)
    Button btnCert;
    @BindView(R.id.tv_id_card)
    TextView tv_id_card;
    /**
     * Kept as a field because the two dialog button listeners dismiss it; it is assigned from
     * showDialog's return value before any button can be clicked.
     */
    CustomDialog dialog;

    /**
     * Builds the arguments bundle that onCreateView reads back; newArguments(FROM_PAGE_BANK)
     * chains into bank-card binding.
     */
    public static Bundle newArguments(int _fromPage) {
        Bundle arg = new Bundle();
        arg.putInt("fromPage", _fromPage);
        return arg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Event-bus delivery is requested here because onEventMainThread is the only way the ID
        // number reaches tv_id_card.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View childView = bindView(R.layout.fg_id_cert, container);
        View view = addChildView(childView, getResources().getString(R.string.id_cert));
        Bundle arg = getArguments();
        if (null != arg) {
            fromPage = arg.getInt("fromPage");
        }
        initData();
        return view;
    }

    private void initData() {
    }

    @OnClick({R.id.btn_cert, R.id.tv_id_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cert:
                // Both fields must be non-empty before the confirmation dialog is built; each
                // check shows its own hint and returns without contacting the server.
                if (TextUtils.isEmpty(etRealName.getText().toString())) {
                    ToastUtil.showShortToastRes(getContext(), R.string.hint_account_name);
                    return;
                }
                if (TextUtils.isEmpty(tv_id_card.getText().toString())) {
                    ToastUtil.showShortToastRes(getContext(), R.string.hint_identify);
                    return;
                }

                // The dialog body repeats the entered name and ID number so the user can check
                // them before the request is sent.
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.bind_idcard_dialog, null);
                TextView tv_sure_name = (TextView) dialogView.findViewById(R.id.tv_sure_name);
                TextView tv_idcard = (TextView) dialogView.findViewById(R.id.tv_idcard);
                tv_sure_name.setText(etRealName.getText().toString());
                tv_idcard.setText(tv_id_card.getText().toString());
                dialog = DialogFactory.getInstance(getActivity()).showDialog(getResources().getString(R.string.sure_info),
                        null,
                        null,
                        getResources().getString(R.string.cancel),
                        getResources().getString(R.string.sure),
                        dialogView,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirm button builds the update request: type
                                // TYPE_MODIFY_REAL_NAME plus name, ID number and the user TOKEN
                                // inherited from the base fragment.
                                HM_ModifyPerson hm_modifyPerson = new HM_ModifyPerson();
                                hm_modifyPerson.setTypeID(HM_ModifyPerson.TYPE_MODIFY_REAL_NAME);
                                hm_modifyPerson.setRealityName(etRealName.getText().toString());
                                hm_modifyPerson.setUserIDGuid(TOKEN);
                                hm_modifyPerson.setIDCardNumber(tv_id_card.getText().toString());
                                HttpRequests.modifyPersonInfo(getActivity(), hm_modifyPerson, new HttpSubscriber<String>(getActivity(), true) {
                                    @Override
                                    protected void _onNext(String info) {
                                        handleBindSuccess(info);
                                    }

                                    protected void handleBindSuccess(String info) {
                                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.bind_id_card_success));
                                        // The values are cached locally under REAL_NAME and
                                        // ID_CARD_NUM only after the server accepts them.
                                        userSharedPreferences.put("REAL_NAME", etRealName.getText().toString());
                                        userSharedPreferences.put("ID_CARD_NUM", tv_id_card.getText().toString());
                                        // 完成实名认证
                                        ET_PersonSpecailLogic personSpecailLogic = new ET_PersonSpecailLogic(ET_PersonSpecailLogic.TASKID_BIND_IDCARD);
                                        // onEventMainThread in this class ignores
                                        // TASKID_BIND_IDCARD, so posting it does not change
                                        // tv_id_card.
                                        EventBus.getDefault().post(personSpecailLogic);
                                        // From the bank flow, the bank-card page is started with
                                        // createArguments(2) before this screen finishes, so the
                                        // user goes on to bank binding instead of back to the
                                        // previous page.
                                        if (fromPage == FROM_PAGE_BANK) {
                                            //跳转绑定银行卡页面
                                            Bundle arg = FG_Bind_Bank.createArguments(2);
                                            Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Bind_Bank.class.getName(), "", arg);
                                            startActivity(intent);
                                        }
                                        finishActivity();
                                    }

                                    @Override
                                    protected void _onError(BN_Exception exception) {
                                        ToastUtil.showShortToast(getActivity(), exception.getErrorDesc());
                                    }
                                }, false, mLifeCycleEvents);
                                // The dialog closes as soon as the request is issued; the
                                // subscriber reports success or failure later by toast.
                                dialog.dismiss();
                            }
                        });
                dialog.show();
                break;
            case R.id.tv_id_card:
                // The keypad opens as a child fragment; its input comes back through
                // onEventMainThread rather than through a return value.
                FG_KeyBoard_Dialog fg_keyBorad_dialog = new FG_KeyBoard_Dialog();
                fg_keyBorad_dialog.show(getChildFragmentManager(), "FG_KeyBoard_Dialog");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PersonSpecailLogic event) {
        // Keypad input event: params1 is concatenated onto the current text, e.g. "1101" plus "5"
        // gives "11015".
        if (event.taskId == ET_PersonSpecailLogic.TASKID_UPDATE_IDCARD_INPUT) {
            String prevText = tv_id_card.getText().toString() + event.params1;
            tv_id_card.setText(prevText);
        } else if (event.taskId == ET_PersonSpecailLogic.TASKID_DELETE_IDCARD) {
            String prevText = tv_id_card.getText().toString();
            // A delete on an empty field does nothing; without this check, substring(0, -1) would
            // throw. With "11015" the result is "1101".
            if (!TextUtils.isEmpty(prevText)) {
                String text = prevText.substring(0, prevText.length() - 1);
                tv_id_card.setText(text);
            }
        }
    }

}
