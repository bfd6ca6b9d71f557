/*
 * Lists BN_Master_MatchInfo rows in item_master_game_detail layouts bound by VH_Match_Info. After
 * binding, it hides the view_line divider under the last row only, so the list ends without a
 * trailing separator.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.god.BN_Master_MatchInfo;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * 描述：比赛详情adapter.
 */
public class MatchInfoAdapter extends BaseItemAdapter<BN_Master_MatchInfo> {


    public MatchInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_master_game_detail;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        return new VH_Match_Info(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        View lineView = view.findViewById(R.id.view_line);
        // With 4 items, position 3 equals size - 1 and loses its line; positions 0 to 2 keep it.
        if (position == getData().size() - 1) {
            lineView.setVisibility(View.GONE);
        } else {
            // Needed because a reused view that was last before may still have its line hidden.
            lineView.setVisibility(View.VISIBLE);
        }

        return view;
    }

}
