/*
 * Shows the user's bound bank cards so one can be picked, with the card whose bind ID was passed
 * in ticked. onCreateView inflates the layout, creates the adapter and then starts the card
 * request. The success handler marks the matching card and gives the list to the adapter. Tapping
 * a row posts a TASKID_SELECTED_MY_BANK event carrying that card on the default EventBus and
 * closes the hosting activity.
 */
package com.garrarel.lottery.activity.my.bank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.my.bank.adapter.MySelectBankListAdapter;
import com.garrarel.lottery.bean.eventtypes.ET_BankSpecialLogic;
import com.garrarel.lottery.bean.my.bank.BN_Bank;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FG_My_Select_Bank_List extends FG_GarrarelBase {


    @BindView(R.id.lv_bank)
    ListView lvBank;
    protected String bankId;
    MySelectBankListAdapter adapter;

    /**
     * 创建 FG_My_Select_Bank_List 的参数
     *
     * @return 返回传递给下一级Fragment的参数
     */
    public static Bundle createArguments(String id) {
        Bundle args = new Bundle();
        args.putString("bankId", id);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_my_select_bank_list, container);
        view = addChildView(view, getResources().getString(R.string.my_bank_list));

        // The response handler writes into adapter, so the adapter has to exist before the request
        // is sent.
        setupAdapter();
        loadBankList();

        return view;
    }


    private void loadBankList() {
        Bundle args = this.getArguments();
        if (args != null) {
            // Without arguments bankId stays null, so no card matches and none is preselected.
            bankId = args.getString("bankId");
        }
        HttpRequests.loadBankList(getActivity(), TOKEN, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object bn_project_chaseList) {
                // Unchecked cast: the subscriber delivers a plain Object, which for this request
                // is treated as a list of BN_Bank.
                List<BN_Bank> list = (List<BN_Bank>) bn_project_chaseList;
                onBankListLoaded(list);

            }

            @Override
            protected void _onError(BN_Exception error) {
                ToastUtil.showShortToast(getActivity(), error.getErrorDesc());
            }

            // 标记当前选中的银行卡后刷新列表
            protected void onBankListLoaded(List<BN_Bank> list) {
                // Marks only the first card whose bind ID equals bankId and then stops. For
                // example, with bankId "7" and bind IDs "3", "7", "7", only the second card is
                // selected.
                for (BN_Bank member : list) {
                    if (member.getBindID().equals(bankId)) {
                        member.setSelected(true);
                        break;
                    }
                }
                adapter.setData(list);
            }
        }, false, mLifeCycleEvents);
    }

    private void setupAdapter() {
        adapter = new MySelectBankListAdapter(getActivity());
        lvBank.setAdapter(adapter);

    }

    @OnItemClick(R.id.lv_bank)
    protected void onItemClick(int position) {
            // position indexes the adapter's current data, so the card sent on is the one shown in
            // the tapped row.
            BN_Bank project = adapter.getData().get(position);
            ET_BankSpecialLogic et = new ET_BankSpecialLogic(ET_BankSpecialLogic.TASKID_SELECTED_MY_BANK);
            et.bank = project;
            EventBus.getDefault().post(et);
            // Closing right after the post means the choice reaches the rest of the app only
            // through the event.
            finishActivity();
    }

}
