/*
 * Shows one saved number bet. LotteryBetUtils.showDanTuoText draws the chosen red, dantuo red and
 * blue balls into tv_lottery_number, and a count-and-money line is built into tv_lottery_hint.
 * Both steps are protected methods that read the item's three lists, so a subclass can replace
 * either one. The delete icon posts a remove event carrying the bound position.
 */
package com.garrarel.lottery.activity.lottery.bet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.lottery.BN_LotteryResult;
import com.garrarel.lottery.bean.lottery.BN_Num;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;
import com.garrarel.lottery.utils.LotteryBetUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class VH_Lottery_Num_Bet extends BaseViewHolder<BN_Shuangse_Ball_Bet> {

    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    @BindView(R.id.view_line)
    View view_line;

    @BindView(R.id.tv_lottery_number)
    TextView tv_lottery_number;

    @BindView(R.id.tv_lottery_hint)
    TextView tv_lottery_hint;

    /**
     * Passed to the number formatter and used to load the hint format strings.
     */
    protected Context context;

    public VH_Lottery_Num_Bet(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(int position, final BN_Shuangse_Ball_Bet item) {

        showBallNumbers(tv_lottery_number, item);
        tv_lottery_hint.setText(buildHintText(item));

        // Copied into a final local so the anonymous listener can capture it.
        final int posintion = position;
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_LotteryBetSpecialLogic event = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_REMOVE_ONE_POSITION);
                event.position = posintion;
                EventBus.getDefault().post(event);
            }
        });
    }

    //显示号码
    protected void showBallNumbers(TextView tv, BN_Shuangse_Ball_Bet item) {
        List<BN_Num> redBalls = item.getRedBalls();
        List<BN_Num> dantuoRedBalls = item.getDantuoRedBalls();
        List<BN_Num> blueBalls = item.getBlueBalls();
        LotteryBetUtils.showDanTuoText(context, tv, redBalls, dantuoRedBalls, blueBalls);
    }

    //统计信息
    protected String buildHintText(BN_Shuangse_Ball_Bet item) {
        List<BN_Num> redBalls = item.getRedBalls();
        List<BN_Num> dantuoRedBalls = item.getDantuoRedBalls();
        List<BN_Num> blueBalls = item.getBlueBalls();
        String bottom_hint_one = "";
        // countSelected gives how many entries of each list are chosen; these counts, not the list
        // sizes, feed the calculations.
        int red_ball_selected_count = LotteryBetUtils.countSelected(redBalls);
        int dantuo_red_ball_selected_count = LotteryBetUtils.countSelected(dantuoRedBalls);
        int blue_ball_selected_count = LotteryBetUtils.countSelected(blueBalls);
        // Any selected dantuo red ball switches to the dantuo calculation; only when none is
        // selected does the six-plus-one path run.
        if (dantuo_red_ball_selected_count > 0) {
            BN_LotteryResult result = LotteryBetUtils.calcDanTuoResult(red_ball_selected_count, dantuo_red_ball_selected_count,
                    blue_ball_selected_count, 2);
            bottom_hint_one = context.getResources().getString(R.string.dantuo_count_money, result.getCount(), result.getAccountMoney());
        } else {
            BN_LotteryResult result = LotteryBetUtils.calcSixPlusOneResult(red_ball_selected_count, blue_ball_selected_count, 2);
            // This tests the size of the whole red list, not the selected count. For example,
            // eight red entries with six selected still use the fushi string.
            if (redBalls.size() > 6) {
                bottom_hint_one = context.getResources().getString(R.string.fushi_count_money, result.getCount(), result.getAccountMoney());
            } else {
                bottom_hint_one = context.getResources().getString(R.string.danshi_count_money, result.getCount(), result.getAccountMoney());
            }
        }
        return bottom_hint_one;
    }

}
