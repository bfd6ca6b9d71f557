/*
 * Shows the user's bound bank cards in a list and keeps it in step with events. Cards load from
 * HttpRequests.loadBankList into BankListAdapter. Set-default, delete and add requests arrive as
 * ET_BankSpecialLogic events on the main thread. Set-default and delete call the server and then
 * patch the adapter's list in place, while an add reloads the whole list. After the list changes,
 * the add row is hidden once three or more cards are shown. Going back posts a refresh event for
 * the drawing page.
 */
package com.garrarel.lottery.activity.my.bank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.my.bank.adapter.BankListAdapter;
import com.garrarel.lottery.bean.eventtypes.ET_BankSpecialLogic;
import com.garrarel.lottery.bean.my.bank.BN_Bank;
import com.garrarel.lottery.bean.my.bank.hm.HM_Bind_Bank;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的银行卡列表
 */


public class FG_My_Bank_List extends FG_GarrarelBase {
    @BindView(R.id.lv_bank)
    ListView lvBank;
    @BindView(R.id.rl_add_bank)
    RelativeLayout rlAddBank;

    BankListAdapter bankAdapter;
    CustomDialog confirmDialog;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_my_bank_list, container);
        view = addChildView(view, getResources().getString(R.string.my_bank_list));
        // 初始化Adapter
        initAdapter();
        // 加载列表
        loadBankList();
        return view;
    }


    /**
     * Replaces the adapter's whole list with the server response; used at view creation and again
     * on each add event.
     */
    private void loadBankList() {
        HttpRequests.loadBankList(getActivity(), TOKEN, new HttpSubscriber(getActivity(), true) {

            @Override
            protected void _onError(BN_Exception be) {
                ToastUtil.showShortToast(getActivity(),be.getErrorDesc());
            }

            @Override
            protected void _onNext(Object o) {
                onBankListLoaded((List<BN_Bank>) o);
            }

            protected void onBankListLoaded(List<BN_Bank> bn) {
                // Sets the adapter data before the visibility check, because that check reads the
                // adapter's list size.
                bankAdapter.setData(bn);

                // 显示添加按钮(3张银行卡时隐藏添加按钮)
                updateAddButtonVisibility();

            }
        }, false, mLifeCycleEvents);
    }


    private void initAdapter() {
        bankAdapter = new BankListAdapter(getActivity());
        lvBank.setAdapter(bankAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_BankSpecialLogic logic) {
        int taskId = logic.taskId;
        // Set-default: the list is only changed after the server accepts the change.
        if(taskId == ET_BankSpecialLogic.TASKID_SET_DEFALUT){
            BN_Bank bank = logic.bank;
            final BN_Bank selected = bank;
            HM_Bind_Bank bind = new HM_Bind_Bank();
            bind.setUserIDGuid(TOKEN);
            bind.setBindID(bank.getBindID());
            HttpRequests.setDefaultBank(getActivity(), bind, new HttpSubscriber(getActivity(), true) {

                @Override
                protected void _onError(BN_Exception be) {
                    ToastUtil.showShortToast(getActivity(),be.getErrorDesc());
                }

                @Override
                protected void _onNext(Object object) {
                    //设置默认银行卡
                    for (BN_Bank bn_bank : bankAdapter.getData()) {
                        bn_bank.setIsDefault(false);
                    }
                    // Every flag is cleared first, so exactly one card is marked as default
                    // afterwards.
                    selected.setIsDefault(true);
                    bankAdapter.notifyDataSetChanged();

                    // 显示添加按钮(3张银行卡时隐藏添加按钮)
                    updateAddButtonVisibility();
                }

            }, false, mLifeCycleEvents);

        }else if(taskId == ET_BankSpecialLogic.TASKID_DELETE){
            // 至少要保留一张银行卡
            if (bankAdapter.getData().size() == 1) {
                // Refused when one card is left, so the user always keeps at least one bound card.
                ToastUtil.showShortToast(getActivity(),getResources().getString(R.string.save_less_one_bank_card));
            } else {
                // Deletion waits for the user to press OK in this dialog; cancel only closes it.
                confirmDialog = DialogFactory.getInstance(getContext()).showDialog(null, DialogFactory.DialogType.INFO,
                        getResources().getString(R.string.sure_to_delete),
                        getResources().getString(R.string.str_ok), getResources().getString(R.string.cancel),
                        null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final BN_Bank bank = logic.bank;
                                HM_Bind_Bank bind = new HM_Bind_Bank();
                                bind.setUserIDGuid(TOKEN);
                                bind.setBindID(bank.getBindID());

                                HttpRequests.deleteBank(getActivity(), bind, new HttpSubscriber(getActivity(), true) {

                                    @Override
                                    protected void _onError(BN_Exception be) {
                                        ToastUtil.showShortToast(getActivity(),be.getErrorDesc());
                                    }

                                    @Override
                                    protected void _onNext(Object object) {
                                        //删除列表中条目
                                        bankAdapter.getData().remove(bank);
                                        // Removes the event's own card object from the adapter
                                        // list, then redraws and checks the card count again.
                                        bankAdapter.notifyDataSetChanged();

                                        // 显示添加按钮(3张银行卡时隐藏添加按钮)
                                        updateAddButtonVisibility();
                                    }

                                }, false, mLifeCycleEvents);

                                // The dialog closes right after the request is sent, without
                                // waiting for its result.
                                confirmDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                            }
                        });
                confirmDialog.show();
            }
        }else if(taskId == ET_BankSpecialLogic.TASKID_ADD){
            // Posted by the bind page after a bind from the default flow; the list is reloaded
            // from the server.
            loadBankList();
        }
    }





    /**
     * Example: with three cards the add row is hidden, and after one is deleted two remain, so it
     * shows again.
     */
    protected void updateAddButtonVisibility() {
        // 显示添加按钮(3张银行卡时隐藏添加按钮)
        if (bankAdapter.getData().size() >= 3) {
            rlAddBank.setVisibility(View.GONE);
        } else {
            rlAddBank.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.rl_add_bank)
    public void onClick() {
        // Opens the bind page without arguments.
        startActivity(AC_ContainFGBase.createIntent(getActivity(),FG_Bind_Bank.class.getName(),""));
    }

    @Override
    public void onBackEvent() {
        // The refresh event is posted before the base back handling, so the drawing page can
        // reload its bank.
        EventBus.getDefault().post(new ET_BankSpecialLogic(ET_BankSpecialLogic.TASKID_REFRESH_DRAWING_BANK));
        super.onBackEvent();
    }
}
