/*
 * Renders one football game in the bet list as a summary of five bet kinds. bindData writes the
 * team names and sorts each of the bean's five selection lists in place. It hands each list to
 * bindSelections together with a local TYPE_ key. bindSelections hides an empty kind, or shows the
 * descriptions of its codes, each looked up in the properties asset that getTitleFile maps from
 * the key. The close icon posts TASKID_REMOVE_ONE_POSITION with the bound position.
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

import java.util.Collections;
import java.util.List;

public class VH_Lottery_Football_Bet extends BaseViewHolder<BN_Football_Game_Info> {
    /**
     * Local keys passed to getTitleFile; they are plain integers, unlike the resource ids the
     * basketball holders use.
     */
    private static final int TYPE_SPF = 1;
    private static final int TYPE_RQSPF = 2;
    private static final int TYPE_TOTAL_SCORE = 3;
    private static final int TYPE_BF = 4;
    private static final int TYPE_BQC = 5;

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

    @BindView(R.id.ll_spf)
    LinearLayout ll_spf;
    @BindView(R.id.tv_spf_result)
    TextView tv_spf_result;
    @BindView(R.id.ll_rqspf)
    LinearLayout ll_rqspf;
    @BindView(R.id.tv_rqspf_result)
    TextView tv_rqspf_result;
    @BindView(R.id.ll_zjq)
    LinearLayout ll_zjq;
    @BindView(R.id.tv_zjq_result)
    TextView tv_zjq_result;
    @BindView(R.id.ll_bf)
    LinearLayout ll_bf;
    @BindView(R.id.tv_bf_result)
    TextView tv_bf_result;
    @BindView(R.id.ll_bqc)
    LinearLayout ll_bqc;
    @BindView(R.id.tv_bqc_result)
    TextView tv_bqc_result;

    private int selectedType = TYPE_SPF;
    protected Context context;

    public VH_Lottery_Football_Bet(Context context) {
        this.context = context;
    }

    /**
     * Empty lists hide the row. Otherwise each code's decimal text is looked up and the results
     * are joined by single spaces. For example, [0, 3] with TYPE_BF yields the entries for "0" and
     * "3" from bf_title.properties. The list must be non-null.
     */
    protected void bindSelections(List<Integer> selection, LinearLayout ll_result, TextView tv_result, int type) {
        if (selection.size() == 0) {
            ll_result.setVisibility(View.GONE);
        } else {
            ll_result.setVisibility(View.VISIBLE);
            String result = "";
            for (Integer integer : selection) {
                String one_desc = AssetConfig.getString(context, integer + "", getTitleFile(type));
                result += one_desc + " ";
            }
            tv_result.setText(result.trim());
        }
    }

    /**
     * TYPE_SPF and TYPE_RQSPF share spf_title.properties, and any other key gives an empty file
     * name.
     */
    protected String getTitleFile(int type) {
        String title_file = "";
        switch (type) {
            case TYPE_SPF:
                title_file = "spf_title.properties";
                break;
            case TYPE_RQSPF:
                title_file = "spf_title.properties";
                break;
            case TYPE_TOTAL_SCORE:
                title_file = "zjq_title.properties";
                break;
            case TYPE_BF:
                title_file = "bf_title.properties";
                break;
            case TYPE_BQC:
                title_file = "bqc_title.properties";
                break;
        }
        return title_file;
    }

    @Override
    public void bindData(final int position, BN_Football_Game_Info bn) {
        // Here getHTeam goes to the major-name view and getVTeam to the guest-name view.
        tv_major_name.setText(bn.getHTeam());
        tv_guest_name.setText(bn.getVTeam());
        List<Integer> spfList = bn.getSpfList();
        List<Integer> rqspfList = bn.getRqspfList();
        List<Integer> totalScoreList = bn.getTotalScore();
        List<Integer> bfList = bn.getBfList();
        List<Integer> bqcList = bn.getBqcList();
        // Sorting changes the bean's own lists, so descriptions appear in ascending code order.
        // For example, [2, 0] becomes [0, 2]. Each list must be non-null and modifiable.
        Collections.sort(spfList);
        Collections.sort(rqspfList);
        Collections.sort(totalScoreList);
        Collections.sort(bfList);
        Collections.sort(bqcList);
        bindSelections(spfList, ll_spf, tv_spf_result, TYPE_SPF);
        bindSelections(rqspfList, ll_rqspf, tv_rqspf_result, TYPE_RQSPF);
        bindSelections(totalScoreList, ll_zjq, tv_zjq_result, TYPE_TOTAL_SCORE);
        bindSelections(bfList, ll_bf, tv_bf_result, TYPE_BF);
        bindSelections(bqcList, ll_bqc, tv_bqc_result, TYPE_BQC);

        // The listener captures the position of this bind, so the removal event names the entry
        // shown at that time.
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
