/*
 * Event payload for bank-card and withdrawal events. The task id, one of the constants below,
 * names the action, and the public bank or select_bank field carries the card or bank involved.
 * The constructor sets only the task id, so senders fill these fields directly and both stay null
 * otherwise.
 */
package com.garrarel.lottery.bean.eventtypes;

import com.common.android.library_common.util_common.event.TaskInfo;
import com.garrarel.lottery.bean.my.bank.BN_Bank;
import com.garrarel.lottery.bean.my.bank.BN_Select_Bank;

import java.util.UUID;

public class ET_BankSpecialLogic extends TaskInfo {
    /**
     * Ids come from random UUID hashes at class load, so compare only against these constants,
     * never against stored numbers.
     */
    public static final int TASKID_ADD = UUID.randomUUID().hashCode();              // 银行卡添加
    public static final int TASKID_MODIFY = UUID.randomUUID().hashCode();           // 银行卡修改
    public static final int TASKID_DELETE = UUID.randomUUID().hashCode();           // 银行卡删除
    public static final int TASKID_SET_DEFALUT = UUID.randomUUID().hashCode();      // 银行卡设置默认
    public static final int TASKID_DRAWAING = UUID.randomUUID().hashCode();         // 提现
    public static final int TASKID_DRAWAING_CANCEL = UUID.randomUUID().hashCode();  // 提现撤销
    public static final int TASKID_SELECTED_MY_BANK = UUID.randomUUID().hashCode();// 选择银行卡
    public static final int TASKID_SELECTED_BANK = UUID.randomUUID().hashCode();    // 选择银行
    public static final int TASKID_REFRESH_DRAWING_BANK = UUID.randomUUID().hashCode();    // 更新提现银行卡


    public BN_Bank bank;
    public BN_Select_Bank select_bank;

    public ET_BankSpecialLogic(int taskId) {
        this.taskId = taskId;
    }


}
