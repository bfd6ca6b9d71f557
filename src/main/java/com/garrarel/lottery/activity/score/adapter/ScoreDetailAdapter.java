/*
 * Lists score details in item_football_score rows through VH_Football_Score_Detail holders,
 * handing each holder the flag chosen at construction.
 */
package com.garrarel.lottery.activity.score.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.score.BN_Score_Detail;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class ScoreDetailAdapter extends BaseItemAdapter<BN_Score_Detail> {

    /**
     * Set once in the constructor and passed to every holder created; subclasses read it too.
     */
    protected boolean football;

    VH_Football_Score_Detail footballHolder;

    public ScoreDetailAdapter(Context context, boolean football) {
        super(context);
        this.football = football;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        footballHolder = new VH_Football_Score_Detail(context, football);
        return footballHolder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_football_score;
    }

}
