/*
 * Fills one match row from a BN_Ren9Game: team names, match name, date and time, issue number, the
 * three odds, and three outcome cells that can be picked. The cells ll_num_0, ll_num_1 and
 * ll_num_2 carry tags 0, 1 and 2, and these are the values kept in the game's spf list. bindData
 * first paints all three cells unselected and then highlights each value it finds in the list. A
 * click adds or removes the cell's value in the list object that getSpfList returned at bind time.
 * It then posts an ET_JC_LotteryDetail_SpecialLogic event with TASKID_REFRESH_BOTTOM_COUNT on the
 * default EventBus.
 */
package com.garrarel.lottery.activity.lottery.renxuan9.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.garrarel.lottery.bean.lottery.ren9.BN_Ren9Game;
import com.garrarel.lottery.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VH_Lottery_Ren_Xuan9 extends com.garrarel.lottery.customview.adapter.BaseViewHolder<BN_Ren9Game> {


    @BindView(R.id.rl_game_detail)
    RelativeLayout rl_game_detail;

    @BindView(R.id.ll_game_headinfo)
    LinearLayout ll_game_headinfo;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    @BindView(R.id.tv_history_result)
    TextView tv_history_result;
    @BindView(R.id.tv_newstmajor_result)
    TextView tv_newstmajor_result;
    @BindView(R.id.tv_newestguest_result)
    TextView tv_newestguest_result;
    @BindView(R.id.tv_middlemajor_result)
    TextView tv_middlemajor_result;
    @BindView(R.id.tv_middlemiddle_result)
    TextView tv_middlemiddle_result;
    @BindView(R.id.tv_middleguest_result)
    TextView tv_middleguest_result;
    @BindView(R.id.ll_game_detail_data)
    LinearLayout ll_game_detail_data;

    @BindView(R.id.tv_major_ranking)
    TextView tv_major_ranking;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.tv_guest_ranking)
    TextView tv_guest_ranking;

    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.tv_game_date)
    TextView tv_game_date;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.tv_issue_no)
    TextView tv_issue_no;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.tv_rangqiu)
    TextView tv_rangqiu;

    @BindView(R.id.tv_major_sp)
    TextView tv_major_sp;
    @BindView(R.id.tv_flat_sp)
    TextView tv_flat_sp;
    @BindView(R.id.tv_guest_sp)
    TextView tv_guest_sp;

    /**
     * These are the three clickable outcome cells. Their tags, set in bindData, give the value
     * that a click adds to or removes from the spf list.
     */
    @BindView(R.id.ll_num_0)
    LinearLayout ll_num_0;
    @BindView(R.id.ll_num_1)
    LinearLayout ll_num_1;
    @BindView(R.id.ll_num_2)
    LinearLayout ll_num_2;
    @BindView(R.id.tv_num_0)
    TextView tv_num_0;
    @BindView(R.id.tv_num_1)
    TextView tv_num_1;
    @BindView(R.id.tv_num_2)
    TextView tv_num_2;
    @BindView(R.id.tv_not_sale)
    TextView tv_not_sale;

    @BindView(R.id.ll_spf)
    LinearLayout ll_spf;

    /**
     * Used only to look up colour resources in updateSpfColors.
     */
    private Context context;

    public VH_Lottery_Ren_Xuan9(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(int position, final BN_Ren9Game game) {
        // The click handler reads the outcome value from the cell's tag, so the tags must be set
        // before any click. As the calls below show, tag 0 pairs with tv_major_sp, 1 with
        // tv_flat_sp and 2 with tv_guest_sp.
        ll_num_0.setTag(0);
        ll_num_1.setTag(1);
        ll_num_2.setTag(2);

        tv_major_name.setText(game.getHTeam());
        tv_guest_name.setText(game.getVTeam());

        Date date = DateUtils.formatSimpleDate(game.getMatchTime(), DateUtils.slashDateTimePattern);
        String time = DateUtils.formatMonthDay(date);
        String end_time = DateUtils.formatTimeWithHourMinute(date);

        tv_game_name.setText(game.getMatchName());
        tv_game_date.setText(time);
        tv_time_end.setText(end_time);
        tv_issue_no.setText(String.valueOf(game.getIssueNo()));

        /**
         * spf
         */
        String[] spfs = game.getOdds().split(",");
        // The odds arrive as one comma-separated string and exactly three parts are needed;
        // otherwise all three labels show "--". String.split drops trailing empty parts, so
        // "1.5,3.2," gives two parts and every label shows "--". "1.5,,2.8" keeps three parts, and
        // only the middle label shows "--".
        if (spfs.length == 3) {
            tv_major_sp.setText(TextUtils.isEmpty(spfs[0]) ? "--" : spfs[0]);
            tv_flat_sp.setText(TextUtils.isEmpty(spfs[1]) ? "--" : spfs[1]);
            tv_guest_sp.setText(TextUtils.isEmpty(spfs[2]) ? "--" : spfs[2]);
        } else {
            tv_major_sp.setText("--");
            tv_flat_sp.setText("--");
            tv_guest_sp.setText("--");
        }


        // All three cells are reset first because the holder is reused for other games, and the
        // loop below only ever turns cells on.
        updateSpfColors(false, ll_num_0, tv_num_0, tv_major_sp);
        updateSpfColors(false, ll_num_1, tv_num_1, tv_flat_sp);
        updateSpfColors(false, ll_num_2, tv_num_2, tv_guest_sp);
        List<Integer> choosedspfs = game.getSpfList();
        // Values other than 0, 1 and 2 are skipped. A value that appears twice just highlights the
        // same cell again.
        for (Integer spf : choosedspfs) {
            if (spf == 0) {
                updateSpfColors(true, ll_num_0, tv_num_0, tv_major_sp);
            } else if (spf == 1) {
                updateSpfColors(true, ll_num_1, tv_num_1, tv_flat_sp);
            } else if (spf == 2) {
                updateSpfColors(true, ll_num_2, tv_num_2, tv_guest_sp);
            }
        }
        // The listeners are replaced on each bind so that they capture this game's list, not the
        // list of a game shown earlier in this row.
        setSpfClickListener(ll_num_0, tv_num_0, tv_major_sp, game.getSpfList());
        setSpfClickListener(ll_num_1, tv_num_1, tv_flat_sp, game.getSpfList());
        setSpfClickListener(ll_num_2, tv_num_2, tv_guest_sp, game.getSpfList());
    }

    /**
     * The background, the number colour and the odds colour change together. A colour_06
     * background with colour_05 text marks a picked outcome.
     */
    private void updateSpfColors(boolean isSelected, LinearLayout ll, TextView tv, TextView sp) {
        if (isSelected) {
            ll.setBackgroundColor(context.getResources().getColor(R.color.color_06));
            tv.setTextColor(context.getResources().getColor(R.color.color_05));
            sp.setTextColor(context.getResources().getColor(R.color.color_05));
        } else {
            ll.setBackgroundColor(context.getResources().getColor(R.color.color_05));
            tv.setTextColor(context.getResources().getColor(R.color.color_01));
            sp.setTextColor(context.getResources().getColor(R.color.color_03));
        }
    }

    /**
     * 胜平负点击监听事件
     */
    private void setSpfClickListener(final LinearLayout ll, final TextView tv, final TextView sp, final List<Integer> list) {
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the cell's value is in the list, its first occurrence is removed; otherwise
                // the value is appended, so the list keeps picks in click order. With the list
                // [2], tapping cell 0 gives [2, 0], and then tapping cell 2 gives [0].
                boolean isRemove = false;
                int spf = (int) ll.getTag();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).intValue() == spf) {
                        // The argument is the int index i, so remove(int) removes by position, not
                        // by value.
                        list.remove(i);
                        updateSpfColors(false, ll, tv, sp);
                        isRemove = true;
                        break;
                    }
                }
                if (!isRemove) {
                    list.add(spf);
                    updateSpfColors(true, ll, tv, sp);
                }
                // The event is posted after every toggle, whether a pick was added or removed.
                EventBus.getDefault().post(new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT));
            }
        });
    }


}
