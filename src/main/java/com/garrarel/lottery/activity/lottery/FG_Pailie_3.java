/*
 * Reuses the FG_Fucai_3D pick screen for Pailie 3, overriding only the parts that differ. Its menu
 * prefix uses a different string. It stores the last play type under its own preference key. It
 * opens a Pailie 3 trend chart page for the current play type and sends the bet to the Pailie 3
 * order confirmation screen.
 */
package com.garrarel.lottery.activity.lottery;

import android.os.Bundle;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_Pailie_3_ConfirmOrder;
import com.garrarel.lottery.activity.trendchart.FG_Pailie3_TrendChart;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.utils.UrlConstants;

/**
 * 排列3选号：与福彩3D同样的直选、组三、组六，另用自己的玩法记录、走势图和投注单。
 * 参数用父类的 newArguments。
 */
public class FG_Pailie_3 extends FG_Fucai_3D {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 菜单前缀不含福彩3D，玩法规则因此打开排列3的页面
        menuPrefix = getResources().getString(R.string.notification_hint_5) + "-";
    }

    @Override
    protected void loadPlayType() {
        // A separate key keeps the Pailie 3 choice apart from Fucai 3D's; with nothing stored the
        // play type is 0.
        playType = appSharedPreferences.getInt("PAILIE_3_TYPE", 0);
    }

    @Override
    protected void savePlayType(int playType) {
        appSharedPreferences.put("PAILIE_3_TYPE", Integer.valueOf(playType));
    }

    @Override
    protected void openTrendChart() {
        // A play type matching none of the three branches leaves the URL empty, and the chart
        // screen is still opened with it.
        String url = "";
        if (playType == PLAY_TYPE_ZHI_XUAN) {
            url = UrlConstants.H5_BASE_URL + "zst/p3/index.html?z1";
        } else if (playType == PLAY_TYPE_ZU_XUAN_6) {
            url = UrlConstants.H5_BASE_URL + "zst/p3/index.html?f6";
        } else if (playType == 1) {
            url = UrlConstants.H5_BASE_URL + "zst/p3/index.html?f3";
        }
        // The play type is passed along with the URL so the chart screen knows which chart it
        // shows.
        Bundle trendArgs = FG_Pailie3_TrendChart.createArguments(url, playType);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Pailie3_TrendChart.class.getName(), "", trendArgs));
    }

    @Override
    protected void openConfirmOrder(BN_Shuangse_Ball_Bet ball) {
        // The bet and this screen's lotteryId go to the Pailie 3 confirmation fragment, opened
        // inside AC_ContainFGBase with an empty title.
        Bundle args = FG_Lottery_Pailie_3_ConfirmOrder.createBetArgs(ball, lotteryId);
        startActivity(AC_ContainFGBase.createIntent(getActivity(),
                FG_Lottery_Pailie_3_ConfirmOrder.class.getName(), "", args));
    }
}
