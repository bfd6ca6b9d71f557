/*
 * Shows one basketball game as two tappable option rows for the single bet kind given by betType.
 * bindData picks an odds string and a selection list from the bean according to betType and splits
 * the string on commas. It writes the first two parts as the rows' odds and highlights each row
 * whose index is in the list. For the handicap kind the third part is also shown as the handicap,
 * and for the over-under kind it goes into the row labels. A row click adds or removes that row's
 * index in the same bean list in place, then posts TASKID_BOTTOM_REFRESH. The close icon posts
 * TASKID_REMOVE_ONE_POSITION.
 */
package com.garrarel.lottery.activity.lottery.bet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class VH_Lottery_Basketball_SF_Bet extends BaseViewHolder<BN_Football_Game_Info> {
    @BindView(R.id.iv_close)
    ImageView iv_delete;

    @BindView(R.id.tv_vs)
    TextView tv_vs;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.tv_rang_fen)
    TextView tv_rang_fen;
    @BindView(R.id.ll_num_0)
    LinearLayout ll_num_0;
    @BindView(R.id.tv_num_0)
    TextView tv_num_0;
    @BindView(R.id.tv_num_sp_0)
    TextView tv_num_sp_0;
    @BindView(R.id.ll_num_1)
    LinearLayout ll_num_1;
    @BindView(R.id.tv_num_1)
    TextView tv_num_1;
    @BindView(R.id.tv_num_sp_1)
    TextView tv_num_sp_1;

    protected Context context;
    /**
     * Expected to be basketball_type_2, basketball_type_3 or basketball_type_5. It selects both
     * the odds string read in bindData and the list changed by row clicks.
     */
    protected int betType;

    public VH_Lottery_Basketball_SF_Bet(Context context, int betType) {
        this.context = context;
        this.betType = betType;
    }

    @Override
    public void bindData(final int position, BN_Football_Game_Info bn) {
        // The tags are the codes a click toggles: row 0 stands for code 0 and row 1 for code 1.
        ll_num_0.setTag(0);
        ll_num_1.setTag(1);

        tv_major_name.setText(bn.getVTeam());
        tv_guest_name.setText(bn.getHTeam());
        String[] selections = null;
        List<Integer> selected = null;
        if (betType == R.string.basketball_type_2) {
            selections = bn.getSPSF().split(",");
            selected = bn.getSfList();
            tv_rang_fen.setVisibility(View.GONE);
        } else if (betType == R.string.basketball_type_3) {
            // Without a comma the selections stay null, so the odds, highlights and handicap view
            // are left as they were. With a comma at least three parts are expected. For example,
            // "1.70,2.05,-3.5" shows odds 1.70 and 2.05 and handicap -3.5 in color_13, because it
            // is not above zero.
            if (bn.getSPRFSF().contains(",")) {
                selections = bn.getSPRFSF().split(",");
                selected = bn.getRsfList();
                int color = Float.parseFloat(selections[2]) > 0 ?
                        context.getResources().getColor(R.color.color_06) : context.getResources().getColor(R.color.color_13);
                tv_rang_fen.setText(selections[2]);
                tv_rang_fen.setTextColor(color);
                tv_rang_fen.setVisibility(View.VISIBLE);
            }
        } else if (betType == R.string.basketball_type_5) {
            selections = bn.getSPDXF().split(",");
            selected = bn.getDxList();

            // Only with exactly three parts is the third turned into the row labels, with "+"
            // removed first. For example, "+165.5" becomes "165.5" in both greater_score and
            // less_score.
            if (selections != null && selections.length == 3) {
                String dxf = selections[2].replace("+", "");
                tv_num_0.setText(context.getResources().getString(R.string.greater_score, dxf));
                tv_num_1.setText(context.getResources().getString(R.string.less_score, dxf));
            }
            tv_rang_fen.setVisibility(View.GONE);
        }
        // Both rows are first reset to unselected so only codes present in selected stay
        // highlighted. Codes other than 0 and 1 are ignored.
        if (selections != null && selections.length >= 2) {
            tv_num_sp_0.setText(selections[0]);
            tv_num_sp_1.setText(selections[1]);

            setRowState(false, ll_num_0, tv_num_0, tv_num_sp_0);
            setRowState(false, ll_num_1, tv_num_1, tv_num_sp_1);
            for (Integer select : selected) {
                switch (select) {
                    case 0:
                        setRowState(true, ll_num_0, tv_num_0, tv_num_sp_0);
                        break;
                    case 1:
                        setRowState(true, ll_num_1, tv_num_1, tv_num_sp_1);
                        break;
                }
            }
        }

        // 处理点击事件
        bindRowClick(ll_num_0, tv_num_0, tv_num_sp_0, bn);
        bindRowClick(ll_num_1, tv_num_1, tv_num_sp_1, bn);

        // The close listener captures this bind's position and asks the receiver to remove that
        // entry.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_LotteryBetSpecialLogic event = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_REMOVE_ONE_POSITION);
                event.position = position;
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Selected rows get a color_06 background with color_05 text. Unselected rows get a color_05
     * background with color_01 and color_03 text.
     */
    private void setRowState(boolean isSelected, LinearLayout ll, TextView tv_num, TextView tv_sp) {
        if (isSelected) {
            ll.setBackgroundColor(context.getResources().getColor(R.color.color_06));
            tv_num.setTextColor(context.getResources().getColor(R.color.color_05));
            tv_sp.setTextColor(context.getResources().getColor(R.color.color_05));
        } else {
            ll.setBackgroundColor(context.getResources().getColor(R.color.color_05));
            tv_num.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_sp.setTextColor(context.getResources().getColor(R.color.color_03));
        }
    }

    /**
     * Toggles this row's code in the bean's list for betType: a present code is removed, an absent
     * one appended, and the row color follows. A TASKID_BOTTOM_REFRESH event goes to
     * the event bus after every click.
     */
    private void bindRowClick(final LinearLayout ll, final TextView tv_num, final TextView tv_sp, final BN_Football_Game_Info bn) {
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = false;
                // Reads back the index tag set in bindData.
                int pos = (int) ll.getTag();
                List<Integer> sfList = null;
                // If betType is not one of the three ids, sfList stays null and the loop below
                // throws.
                if (betType == R.string.basketball_type_2) {
                    sfList = bn.getSfList();
                } else if (betType == R.string.basketball_type_3) {
                    sfList = bn.getRsfList();
                } else if (betType == R.string.basketball_type_5) {
                    sfList = bn.getDxList();
                }
                for (int i = 0; i < sfList.size(); i++) {
                    // get(i) is unboxed, so == compares values; only the first matching entry is
                    // removed, by index.
                    if (sfList.get(i) == pos) {
                        sfList.remove(i);
                        setRowState(false, ll, tv_num, tv_sp);
                        selected = true;
                        break;
                    }
                }
                if (selected == false) {
                    sfList.add(pos);
                    setRowState(true, ll, tv_num, tv_sp);
                }
                EventBus.getDefault().post(new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_BOTTOM_REFRESH));
            }
        });
    }
}
