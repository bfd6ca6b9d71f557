/*
 * Variant of the smart chase screen for Kuai3: it reads an extra totalValue argument in onCreate
 * and overrides toRandomValue to use Kuai3 odds for that total. Loading, countdown, plan building
 * and purchase are inherited unchanged.
 */
package com.garrarel.lottery.activity.lottery;

import android.os.Bundle;

import com.common.android.library_common.util_ui.OnKeyDownListener;
import com.garrarel.lottery.utils.LotteryBetUtils;

public class FG_SmartZhuihao_Kuai3 extends FG_SmartZhuihao implements OnKeyDownListener {

    /**
     * Defaults to 0 when the arguments lack the "totalValue" key.
     */
    protected int totalValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
        Bundle args = this.getArguments();
        if (args != null) {
            totalValue = args.getInt("totalValue");
        }
    }

    /**
     * Same keys as the parent's createArguments plus "totalValue", which onCreate reads.
     */
    public static Bundle createKuai3Arguments(int lotteryId, int randomType, String requestContent, int totalValue) {
        Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        args.putInt("randomType", randomType);
        args.putString("requestContent", requestContent);
        args.putInt("totalValue", totalValue);
        return args;
    }

    @Override
    protected int toRandomValue(int inputValue) {
        return LotteryBetUtils.getKuai3Odds(inputValue, totalValue);
    }
}
