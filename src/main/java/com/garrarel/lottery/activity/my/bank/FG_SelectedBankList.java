/*
 * Lists the banks a card can belong to, built on the FG_RefreshListview base, with the bank whose
 * ID was passed in shown as selected. onCreate reads that ID from the arguments. onCreateView
 * turns off pull and automatic loading and shows a titled header. requestData fetches the list,
 * marks the matching entries and passes the list to updateData. Tapping an entry posts a
 * TASKID_SELECTED_BANK event carrying it on the default EventBus and closes the activity.
 */
package com.garrarel.lottery.activity.my.bank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_RefreshListview;
import com.garrarel.lottery.activity.my.bank.adapter.SelectBankListAdapter;
import com.garrarel.lottery.bean.eventtypes.ET_BankSpecialLogic;
import com.garrarel.lottery.bean.my.bank.BN_Select_Bank;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FG_SelectedBankList extends FG_RefreshListview<BN_Select_Bank> {

    /**
     * Stays 0 when no arguments were given, so only a bank whose ID is 0 would be marked.
     */
    protected int bankId;

    /**
     * 创建 FG_SelectedBankList 的参数
     * @return 返回传递给下一级Fragment的参数
     */
    public static Bundle createArguments(int id) {
        Bundle args = new Bundle();
        args.putInt("bankId", id);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle args = this.getArguments();
        if (args != null) {
            bankId = args.getInt("bankId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // fetchBankList is called without any page parameter, so there is no further page to pull
        // or auto-load.
        lv_refresh.setPullLoadEnable(false);
        lv_refresh.setAutoLoadEnable(false);

        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.bank_hint_8));

        return view;
    }

    @Override
    protected void initAdapter() {
        adapter = new SelectBankListAdapter(getActivity());
    }

    @Override
    protected void requestData(boolean showDialog) {
        HttpRequests.fetchBankList(getActivity(), new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object object) {
                List<BN_Select_Bank> list = (List<BN_Select_Bank>) object;
                onBankListLoaded(list);
            }

            // 标记当前选中的银行后刷新列表
            protected void onBankListLoaded(List<BN_Select_Bank> list) {
                // Unlike the card picker, this loop does not stop at the first match: every bank
                // whose ID equals bankId is marked.
                for (BN_Select_Bank info : list) {
                    if (info.getID() == bankId) {
                        info.setSelected(true);
                    }
                }
                updateData(list, false);
            }

            @Override
            protected void _onError(BN_Exception exception) {
                ToastUtil.showShortToast(getActivity(), exception.getErrorDesc());
            }
        }, false, mLifeCycleEvents);

    }

    @Override
    protected void onItemClicked(BN_Select_Bank project) {
        ET_BankSpecialLogic et = new ET_BankSpecialLogic(ET_BankSpecialLogic.TASKID_SELECTED_BANK);
        et.select_bank = project;
        EventBus.getDefault().post(et);
        finishActivity();
    }

}
