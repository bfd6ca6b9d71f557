/*
 * Renders one basketball game in the bet list as a read-only summary. bindData writes the two team
 * names and then fills the three single-list bet kinds through bindSelections. It fills the
 * combined bet kind through bindSelectionsWithTeams, whose entries carry a guest-win or major-win
 * label. Both helpers turn each selected code into a description by looking it up in the
 * properties asset that getTitleFile picks for the bet kind. Tapping the close icon posts a
 * TASKID_REMOVE_ONE_POSITION event with this row's position to the default EventBus.
 */
package com.garrarel.lottery.activity.lottery.bet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.AssetConfig;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class VH_Lottery_Basketball_Bet extends BaseViewHolder<BN_Football_Game_Info> {
    @BindView(R.id.iv_close)
    ImageView iv_delete;

    @BindView(R.id.tv_major_ranking)
    TextView tv_major_ranking;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.tv_guest_ranking)
    TextView tv_guest_ranking;

    @BindView(R.id.ll_sf)
    LinearLayout ll_sf;
    @BindView(R.id.tv_sf_result)
    TextView tv_sf_result;
    @BindView(R.id.ll_rsf)
    LinearLayout ll_rsf;
    @BindView(R.id.tv_rsf_result)
    TextView tv_rsf_result;
    @BindView(R.id.ll_dx)
    LinearLayout ll_dx;
    @BindView(R.id.tv_dx_result)
    TextView tv_dx_result;
    @BindView(R.id.ll_sfc)
    LinearLayout ll_sfc;
    @BindView(R.id.tv_sfc_result)
    TextView tv_sfc_result;

    /**
     * Supplied by the constructor and used for asset lookups and string resources; bind helpers
     * need it set.
     */
    protected Context context;

    public VH_Lottery_Basketball_Bet(Context context) {
        this.context = context;
    }

    /**
     * Hides the row when the list is empty, otherwise joins the description of each code in list
     * order. For example, [0, 1] with basketball_type_2 looks up keys "0" and "1" in
     * basketball_sf_title.properties. The list must be non-null because size() is read first.
     */
    protected void bindSelections(List<Integer> selection, LinearLayout ll_result, TextView tv_result, int type) {
        if (selection.size() == 0) {
            ll_result.setVisibility(View.GONE);
        } else {
            ll_result.setVisibility(View.VISIBLE);
            String result = "";
            for (Integer integer : selection) {
                // The lookup key is the code's decimal text, so code 12 is looked up under "12".
                String one_desc = AssetConfig.getString(context, integer + "", getTitleFile(type));
                result += one_desc + " ";
            }
            // trim drops the space appended after the last description.
            tv_result.setText(result.trim());
        }
    }

    /**
     * The row shows when either list has codes. Guest entries are written before major entries,
     * each as the win label followed by the code's description. Both lists must be non-null.
     */
    protected void bindSelectionsWithTeams(List<Integer> guest_selection, List<Integer> major_selection, LinearLayout ll_result, TextView tv_result, int type) {
        if (guest_selection.size() == 0 && major_selection.size() == 0) {
            ll_result.setVisibility(View.GONE);
        } else {
            ll_result.setVisibility(View.VISIBLE);
            String result = "";
            if (guest_selection.size() != 0) {
                for (Integer integer : guest_selection) {
                    String guest_desc = context.getResources().getString(R.string.guest_win);
                    String guest_teams = AssetConfig.getString(context, integer + "", getTitleFile(type));
                    result += guest_desc + guest_teams + " ";
                }
            }
            if (major_selection.size() != 0) {
                for (Integer integer : major_selection) {
                    String major_desc = context.getResources().getString(R.string.major_win);
                    String major_teams = AssetConfig.getString(context, integer + "", getTitleFile(type));
                    result += major_desc + major_teams + " ";
                }
            }
            tv_result.setText(result.trim());
        }
    }

    /**
     * type is an R.string id used only as a switch key. basketball_type_2 and basketball_type_3
     * share the same file, and any other id yields an empty file name.
     */
    protected String getTitleFile(int type) {
        String title_file = "";
        switch (type) {
            case R.string.basketball_type_2:
                title_file = "basketball_sf_title.properties";
                break;
            case R.string.basketball_type_3:
                title_file = "basketball_sf_title.properties";
                break;
            case R.string.basketball_type_4:
                title_file = "basketball_sfc_title.properties";
                break;
            case R.string.basketball_type_5:
                title_file = "basketball_dx_title.properties";
                break;
        }
        return title_file;
    }

    @Override
    public void bindData(final int position, BN_Football_Game_Info bn) {
        // The major-name view gets getVTeam and the guest-name view gets getHTeam.
        tv_major_name.setText(bn.getVTeam());
        tv_guest_name.setText(bn.getHTeam());
        List<Integer> sfList = bn.getSfList();
        List<Integer> rsfList = bn.getRsfList();
        List<Integer> dxList = bn.getDxList();
        List<Integer> sfcGuestList = bn.getSfcGuestList();
        List<Integer> sfcMajorList = bn.getSfcMajorList();
        bindSelections(sfList, ll_sf, tv_sf_result, R.string.basketball_type_2);
        bindSelections(rsfList, ll_rsf, tv_rsf_result, R.string.basketball_type_3);
        bindSelections(dxList, ll_dx, tv_dx_result, R.string.basketball_type_5);
        bindSelectionsWithTeams(sfcGuestList, sfcMajorList, ll_sfc, tv_sfc_result, R.string.basketball_type_4);

        // The listener is replaced on every bind and captures the position passed to that bind.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_LotteryBetSpecialLogic event = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_REMOVE_ONE_POSITION);
                event.position = position;
                EventBus.getDefault().post(event);
            }
        });
    }
}
