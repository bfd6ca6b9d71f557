/*
 * Renders one football match in the bet list as three tappable options, tagged 0, 1 and 2 for the
 * major, flat and guest sides. Their odds come from a comma-separated string on the item. isRqspf
 * picks the source: the SPRQS string with the rqspf list, or the SPSPF string with the spf list.
 * Taps toggle the option's index in that list and post a bottom-refresh event. The close icon
 * posts a remove event carrying the bound position.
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

public class VH_Lottery_Football_Spf_Bet extends BaseViewHolder<BN_Football_Game_Info> {

    /**
     * Used only to fetch the colour resources for option states and the handicap text.
     */
    protected Context context;

    /**
     * Set once in the constructor, so a holder always reads the same odds string and selection
     * list.
     */
    protected boolean isRqspf;

    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.tv_major_sp)
    TextView tv_major_sp;

    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.tv_guest_sp)
    TextView tv_guest_sp;

    @BindView(R.id.ll_num_0)
    LinearLayout ll_num_0;
    @BindView(R.id.tv_num_0)
    TextView tv_num_0;

    @BindView(R.id.tv_flat_sp)
    TextView tv_flat_sp;
    @BindView(R.id.ll_num_1)
    LinearLayout ll_num_1;
    @BindView(R.id.tv_num_1)
    TextView tv_num_1;

    @BindView(R.id.ll_num_2)
    LinearLayout ll_num_2;
    @BindView(R.id.tv_num_2)
    TextView tv_num_2;

    @BindView(R.id.iv_close)
    ImageView iv_delete;
    @BindView(R.id.tv_rangqiu)
    TextView tv_rangqiu;

    public VH_Lottery_Football_Spf_Bet(Context context, boolean isRqspf) {
        this.context = context;
        this.isRqspf = isRqspf;
    }

    @Override
    public void bindData(final int position, BN_Football_Game_Info item) {

        // Tags are rewritten on every bind and tell a click handler which index to add or remove.
        // They must stay 0, 1 and 2 to match the values bindData checks in the selection lists.
        ll_num_0.setTag(Integer.valueOf(0));
        ll_num_1.setTag(Integer.valueOf(1));
        ll_num_2.setTag(Integer.valueOf(2));

        tv_major_name.setText(item.getHTeam());
        tv_guest_name.setText(item.getVTeam());

        if(isRqspf){
            // Expects four comma-separated parts: major, flat and guest SP, then the handicap text
            // for tv_rangqiu, e.g. "1.85,3.40,3.60,-1". split drops trailing empty parts, so
            // "1.85,3.40,3.60," yields three parts. Any count other than four clears the texts,
            // resets the colours and removes the click handlers instead.
            String[] rqSPs = item.getSPRQS().split(",");
            if (rqSPs.length == 4) {
                tv_major_sp.setText(rqSPs[0]);
                tv_flat_sp.setText(rqSPs[1]);
                tv_guest_sp.setText(rqSPs[2]);
                tv_rangqiu.setText(rqSPs[3]);

                // All three options are reset first, so only indices present in the list end up
                // highlighted.
                setItemState(false, ll_num_0, tv_num_0, tv_major_sp);
                setItemState(false, ll_num_1, tv_num_1, tv_flat_sp);
                setItemState(false, ll_num_2, tv_num_2, tv_guest_sp);

                List<Integer> selectedList = item.getRqspfList();
                // Values other than 0, 1 or 2 are skipped, and a duplicate index just highlights
                // the same option again. An empty list leaves all three unselected.
                for (Integer selected : selectedList) {
                    if (selected == 0) {
                        setItemState(true, ll_num_0, tv_num_0, tv_major_sp);
                    } else if (selected == 1) {
                        setItemState(true, ll_num_1, tv_num_1, tv_flat_sp);
                    } else if (selected == 2) {
                        setItemState(true, ll_num_2, tv_num_2, tv_guest_sp);
                    }
                }

                // A handicap text containing a plus sign, e.g. "+1", gets color_06; anything else,
                // e.g. "-1", gets color_13.
                if (rqSPs[3].contains("+")) {
                    tv_rangqiu.setTextColor(context.getResources().getColor(R.color.color_06));
                } else {
                    tv_rangqiu.setTextColor(context.getResources().getColor(R.color.color_13));
                }
                // The handlers hold the list returned by getRqspfList, so taps edit that list
                // directly and a later bind shows the result.
                bindClickToggle(ll_num_0, tv_num_0, tv_major_sp, item.getRqspfList());
                bindClickToggle(ll_num_1, tv_num_1, tv_flat_sp, item.getRqspfList());
                bindClickToggle(ll_num_2, tv_num_2, tv_guest_sp, item.getRqspfList());
            } else {
                tv_major_sp.setText("");
                tv_flat_sp.setText("");
                tv_guest_sp.setText("");
                tv_rangqiu.setText("");
                setItemState(false, ll_num_0, tv_num_0, tv_major_sp);
                setItemState(false, ll_num_1, tv_num_1, tv_flat_sp);
                setItemState(false, ll_num_2, tv_num_2, tv_guest_sp);
                ll_num_0.setOnClickListener(null);
                ll_num_1.setOnClickListener(null);
                ll_num_2.setOnClickListener(null);
            }

        }else{
            // This branch needs exactly three parts, e.g. "1.60,3.80,4.50". With any other count
            // nothing here runs, so texts, colours and click handlers keep whatever the views last
            // showed.
            String[] spSPs = item.getSPSPF().split(",");
            if (spSPs.length == 3) {
                tv_major_sp.setText(spSPs[0]);
                tv_flat_sp.setText(spSPs[1]);
                tv_guest_sp.setText(spSPs[2]);

                setItemState(false, ll_num_0, tv_num_0, tv_major_sp);
                setItemState(false, ll_num_1, tv_num_1, tv_flat_sp);
                setItemState(false, ll_num_2, tv_num_2, tv_guest_sp);

                List<Integer> selectedList = item.getSpfList();
                for (Integer selected : selectedList) {
                    if (selected == 0) {
                        setItemState(true, ll_num_0, tv_num_0, tv_major_sp);
                    } else if (selected == 1) {
                        setItemState(true, ll_num_1, tv_num_1, tv_flat_sp);
                    } else if (selected == 2) {
                        setItemState(true, ll_num_2, tv_num_2, tv_guest_sp);
                    }
                }
                bindClickToggle(ll_num_0, tv_num_0, tv_major_sp, item.getSpfList());
                bindClickToggle(ll_num_1, tv_num_1, tv_flat_sp, item.getSpfList());
                bindClickToggle(ll_num_2, tv_num_2, tv_guest_sp, item.getSpfList());
            }

        }
        // position is fixed at bind time, so the event carries the index this row had when it was
        // last bound.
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
     * Selected gives a color_06 background with number and odds text in color_05. Unselected gives
     * a color_05 background, the number in color_01 and the odds in color_03.
     */
    private void setItemState(boolean isSelect, LinearLayout linearLayout, TextView num, TextView sp) {
        if (isSelect) {
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.color_06));
            num.setTextColor(context.getResources().getColor(R.color.color_05));
            sp.setTextColor(context.getResources().getColor(R.color.color_05));
        } else {
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.color_05));
            num.setTextColor(context.getResources().getColor(R.color.color_01));
            sp.setTextColor(context.getResources().getColor(R.color.color_03));
        }
    }

    // Toggles the option stored in the layout's tag within the selected list
    private void bindClickToggle(final LinearLayout linearLayout, final TextView num, final TextView sp, final List<Integer> selected) {
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isContained = false;
                // The tag was stored as an Integer in bindData and is unboxed here.
                int numPosition = (Integer) linearLayout.getTag();
                for (int i = 0; i < selected.size(); i++) {
                    // An Integer compared with an int is unboxed, so this is a value comparison.
                    // remove(i) uses the int-index overload and drops only the first match before
                    // the loop stops.
                    if (selected.get(i) == numPosition) {
                        selected.remove(i);
                        setItemState(false, linearLayout, num, sp);
                        isContained = true;
                        break;
                    }
                }
                // Example: with the list [0, 2], a tap on option 1 finds no match, appends 1 to
                // give [0, 2, 1] and marks the option selected. A second tap finds 1 at index 2
                // and removes it.
                if (!isContained) {
                    selected.add(numPosition);
                    setItemState(true, linearLayout, num, sp);
                }
                // Posted after every tap, whether the option was added or removed.
                EventBus.getDefault().post
                        (new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_BOTTOM_REFRESH));
            }
        });

    }

}
