/*
 * Supplies the pages of a news view pager from a list of catalog entries that the adapter holds.
 * Position 0 always yields a hot-information fragment. Position 1 yields one of two list
 * fragments, chosen by an app-type check on the stored context. Every later position yields a list
 * fragment built from that catalog's code. Page count and titles both come from the catalog list,
 * so no pages show until setCatalogs fills it.
 */
package com.garrarel.lottery.activity.tab.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.garrarel.lottery.activity.news.FG_Information_List;
import com.garrarel.lottery.activity.news.qd.FG_QdNewList;
import com.garrarel.lottery.activity.news.qd.FG_QdNewList2;
import com.garrarel.lottery.activity.tab.FG_Hot_Information;
import com.garrarel.lottery.bean.news.BN_New_Catalog;
import com.garrarel.lottery.utils.LotteryBetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @className: AD_Information
 * @classDescription: 资讯 页面 适配器
 */

public class AD_Information extends FragmentStatePagerAdapter {

    /**
     * Index i gives the title of page i; entries 0 and 1 supply titles even though their fragments
     * never read the entry.
     */
    private List<BN_New_Catalog> catalogs;
    private Context context;

    public AD_Information(FragmentActivity context, FragmentManager fm) {
        super(fm);
        this.context = context;
        catalogs = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            return new FG_Hot_Information();
        } else if(position == 1){
            if (LotteryBetUtils.isSpecialAppType(context)) {
                return new FG_QdNewList2();
            }else{
                return new FG_QdNewList();
            }
        } else {
            // Only positions from 2 up read the entry's code, so page i's fragment always matches
            // catalogs[i].
            return FG_Information_List.newInstance(catalogs.get(position).getCode());
        }
    }

    @Override
    public int getCount() {
        return catalogs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        //在notifyDataSetChanged时会调用这个方法来获取Item的新位置，返回POSITION_NONE表示该Item不再存在，将会重新调用getItem()来反映这一更改。
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return catalogs.get(position).getName();
    }

    /**
     * A null list is ignored and the current pages stay; any other list, even an empty one,
     * replaces the contents and triggers a rebuild of every page.
     */
    public void setCatalogs(List<BN_New_Catalog> newSysList) {
        if (newSysList != null) {
            catalogs.clear();
            catalogs.addAll(newSysList);
            notifyDataSetChanged();
        }
    }
}
