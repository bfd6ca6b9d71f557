/*
 * Fills a compact row from a BN_Ren9Game: the two team names and three outcome cells tagged 0, 1
 * and 2. It clears all cells, highlights each value in the game's spf list, and on a click adds or
 * removes the tagged value in that list. After each toggle it posts ET_Ren9_SpecialLogic with
 * TASKID_REFRESH_BOTTOM_COUNT. It has no odds labels, so each cell changes only its background and
 * number colour.
 */
package com.garrarel.lottery.activity.lottery.renxuan9.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.eventtypes.ET_Ren9_SpecialLogic;
import com.garrarel.lottery.bean.lottery.ren9.BN_Ren9Game;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VH_Lottery_Ren_Xuan9_Order extends com.garrarel.lottery.customview.adapter.BaseViewHolder<BN_Ren9Game> {

    @BindView(R.id.tv_major_name)
    TextView tv_major_name;

    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;

    @BindView(R.id.tv_num_0)
    TextView tv_num_0;
    @BindView(R.id.tv_num_1)
    TextView tv_num_1;
    @BindView(R.id.tv_num_2)
    TextView tv_num_2;

    @BindView(R.id.ll_num_0)
    LinearLayout ll_num_0;
    @BindView(R.id.ll_num_1)
    LinearLayout ll_num_1;
    @BindView(R.id.ll_num_2)
    LinearLayout ll_num_2;


    @BindView(R.id.ll_spf)
    LinearLayout ll_spf;

    /**
     * Used only to look up colour resources.
     */
    private Context context;

    public VH_Lottery_Ren_Xuan9_Order(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(int position, final BN_Ren9Game game) {

        // The click handler reads the value to add or remove from these tags.
        ll_num_0.setTag(0);
        ll_num_1.setTag(1);
        ll_num_2.setTag(2);

        tv_major_name.setText(game.getHTeam());
        tv_guest_name.setText(game.getVTeam());

        // Every cell is cleared before highlighting, because a reused holder may still show
        // another game's picks.
        updateSpfColors(false, ll_num_0, tv_num_0);
        updateSpfColors(false, ll_num_1, tv_num_1);
        updateSpfColors(false, ll_num_2, tv_num_2);
        List<Integer> choosedspfs = game.getSpfList();
        for (Integer spf : choosedspfs) {
            if (spf == 0) {
                updateSpfColors(true, ll_num_0, tv_num_0);
            } else if (spf == 1) {
                updateSpfColors(true, ll_num_1, tv_num_1);
            } else if (spf == 2) {
                updateSpfColors(true, ll_num_2, tv_num_2);
            }
        }
        // Each bind replaces the listeners so they edit the current game's list.
        setSpfClickListener(ll_num_0, tv_num_0, game.getSpfList());
        setSpfClickListener(ll_num_1, tv_num_1, game.getSpfList());
        setSpfClickListener(ll_num_2, tv_num_2, game.getSpfList());
    }

    /**
     * A colour_06 background with colour_05 text marks a picked cell, and colour_05 with colour_01
     * marks an unpicked one.
     */
    private void updateSpfColors(boolean isSelected, LinearLayout ll, TextView tv) {
        if (isSelected) {
            ll.setBackgroundColor(context.getResources().getColor(R.color.color_06));
            tv.setTextColor(context.getResources().getColor(R.color.color_05));
        } else {
            ll.setBackgroundColor(context.getResources().getColor(R.color.color_05));
            tv.setTextColor(context.getResources().getColor(R.color.color_01));
        }
    }

    /**
     * 胜平负点击监听事件
     */
    private void setSpfClickListener(final LinearLayout ll, final TextView tv, final List<Integer> list) {
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first match is removed by index; if there is none, the value is appended.
                // For example, [1] becomes [] when cell 1 is tapped and [1, 2] when cell 2 is
                // tapped.
                boolean isRemove = false;
                int spf = (int) ll.getTag();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).intValue() == spf) {
                        list.remove(i);
                        updateSpfColors(false, ll, tv);
                        isRemove = true;
                        break;
                    }
                }
                if (!isRemove) {
                    list.add(spf);
                    updateSpfColors(true, ll, tv);
                }
                // Posted after every add or remove.
                EventBus.getDefault().post(new ET_Ren9_SpecialLogic(ET_Ren9_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT));
            }
        });
    }


}
