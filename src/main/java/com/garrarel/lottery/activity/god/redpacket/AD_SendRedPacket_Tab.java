/*
 * Pager adapter for the send-red-packet screen. It builds two tab fragments and gives each one the
 * same sendType through that fragment's own newArguments helper.
 */
package com.garrarel.lottery.activity.god.redpacket;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garrarel.lottery.activity.tab.AD_Tab_Base;

public class AD_SendRedPacket_Tab extends AD_Tab_Base {
    /**
     * Fixed at construction and handed unchanged to whichever tab fragment is built.
     */
    protected int sendType;
    public AD_SendRedPacket_Tab(Context context, FragmentManager fragmentManager,int sendType) {
        super(context, fragmentManager);
        this.sendType = sendType;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 produce a fragment; any other position returns null.
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        if(position == 0){
            fragment = new FG_SendRedpacket_Content();
            fragment.setArguments(FG_SendRedpacket_Content.newArguments(sendType));
        }else if(position == 1){
            fragment = new FG_SendRedpacket_Content_2();
            fragment.setArguments(FG_SendRedpacket_Content_2.newArguments(sendType));
        }
        return fragment;
    }
}
