/*
 * Pager adapter whose page count and tab labels both come from one title array. setTitles swaps in
 * a new array and notifies the pager, and it ignores null.
 */
package com.garrarel.lottery.activity.tab;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class AD_Tab_Base extends FragmentPagerAdapter {

    public Context context;
    protected String[] titles;

    public AD_Tab_Base(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        // Starts with an empty array, so getCount reports zero pages until setTitles is called.
        titles = new String[0];
    }

    public void setTitles(String[] titles) {
        if (titles != null) {
            this.titles = titles;
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Wraps the position by the array length, e.g. position 4 with three titles gives
        // titles[1].
        return titles[position % titles.length];
    }
}
