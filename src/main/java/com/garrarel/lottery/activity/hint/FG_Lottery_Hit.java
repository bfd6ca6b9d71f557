/*
 * Full-screen fragment form of the lottery hint. It inflates fg_lottery_hint and hides the base
 * header, and a tap on the red-packet image stores SHOW_LOTTREY_HINT as false in the garraRel
 * store before closing the hosting activity.
 */
package com.garrarel.lottery.activity.hint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.common.android.library_common.util_common.PreferenceStore;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;

public class FG_Lottery_Hit extends FG_GarrarelBase implements View.OnClickListener{

    @BindView(R.id.iv_redpacket)
    ImageView iv_redpacket;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // bindView inflates the layout and fills iv_redpacket, so setupViews must run after it.
        View view = bindView(R.layout.fg_lottery_hint, container);
        setupViews();
        return view;
    }

    private void setupViews(){
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        iv_redpacket.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_redpacket:
                // The flag is written before finishActivity, so it is saved even though the screen
                // closes right after.
                new PreferenceStore(getActivity(), "garraRel").put("SHOW_LOTTREY_HINT",false);
                finishActivity();
                break;
            default:
                break;
        }
    }
}
