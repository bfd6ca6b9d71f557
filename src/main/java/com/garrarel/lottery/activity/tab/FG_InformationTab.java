/*
 * Shows news as swipeable category tabs. onCreateView reads whether the screen was opened as a
 * back-navigable page, sets up the header and the tab strip around an AD_Information pager
 * adapter, and then loads categories from the network. The category list starts empty. On success
 * it is filled with two fixed tabs, "hot" and "footrecommond", followed by the server's
 * categories; on failure it gets only the fixed tabs. setupTabs must run before loadCatalogs,
 * because loadCatalogs uses the adapter that setupTabs creates.
 */
package com.garrarel.lottery.activity.tab;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.tab.PagerSlidingTab;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.tab.adapter.AD_Information;
import com.garrarel.lottery.bean.news.BN_New_Catalog;
import com.garrarel.lottery.bean.news.BN_New_Catalog_List;

import java.util.ArrayList;
import java.util.List;

public class FG_InformationTab extends FG_Tab {

    @BindView(R.id.title_indicator)
    PagerSlidingTab title_indicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @BindView(R.id.rl_head)
    RelativeLayout rl_head;

    private AD_Information adapter;
    /**
     * Read from the "canGoback" argument in onCreateView. It stays false when there are no
     * arguments.
     */
    public boolean canGoBack;   // true: 隐藏 rl_head，显示带标题的 mHeadViewRelativeLayout

    /**
     * Both factory methods store the flag under "canGoback", the same key that onCreateView reads
     * back.
     */
    public static Bundle createBundle2(boolean canGoBack) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("canGoback", canGoBack);

        return bundle;
    }

    /**
     * Same as createBundle2, plus the given nid stored under "nid".
     */
    public static Bundle createBundleWithNid(boolean canGoBack, String nid) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("canGoback", canGoBack);
        bundle.putString("nid", nid);
        return bundle;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_information_tab_detail, container);
        view = addChildView(view, "");
        Bundle bundle = getArguments();
        // Without arguments, canGoBack keeps its default of false, so the screen shows its own
        // rl_head header.
        if (bundle != null)
            canGoBack = bundle.getBoolean("canGoback");
        // Must come first: it picks the header from canGoBack and creates the adapter that
        // loadCatalogs uses.
        setupTabs();

        loadCatalogs();

        return view;
    }


    private void loadCatalogs() {


        // Shared by both callbacks below. They insert into this same list object that the adapter
        // was just given.
        final List<BN_New_Catalog> catalogs = new ArrayList<>();
        // Starts the pager with no tabs, so the strip and the pager agree before the request
        // returns.
        adapter.setCatalogs(catalogs);
        title_indicator.notifyDataSetChanged();
        // Keeps up to five pages on each side of the current one alive, so switching among nearby
        // tabs does not rebuild their pages.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setCurrentItem(0);
        NetworkApi.fetchNewsLatest(getActivity(), new HttpSubscriber<BN_New_Catalog_List>(getActivity(), true) {
            @Override
            protected void _onNext(BN_New_Catalog_List baseListBean) {
                showCatalogs(baseListBean);
            }

            protected void showCatalogs(BN_New_Catalog_List baseBean) {

                List<BN_New_Catalog> catalogs1 = baseBean.getCategories();

                BN_New_Catalog catalog = new BN_New_Catalog();
                catalog.setCode("hot");
                catalog.setName(getResources().getString(R.string.hot_information));
                // The fixed tabs are inserted at positions 0 and 1 before the server categories
                // are appended. For example, three server categories give five tabs: hot at 0,
                // football recommendation at 1, and the server categories at 2 to 4.
                catalogs.add(0, catalog);
                catalog = new BN_New_Catalog();
                catalog.setCode("footrecommond");
                catalog.setName(getResources().getString(R.string.football_recommond));
                catalogs.add(1, catalog);
                catalogs.addAll(catalogs1);
                // The tab strip is notified after the adapter so its titles match the new page
                // count. The pager then returns to the hot tab.
                adapter.setCatalogs(catalogs);
                title_indicator.notifyDataSetChanged();
                mViewPager.setCurrentItem(0);

            }

            @Override
            protected void _onError(BN_Exception exception) {
                // Skips the UI work when there is no activity or it is finishing, since the toast
                // and getResources need an attached, live activity.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ToastUtil.showShortToast(getActivity(), exception.getErrorDesc());

                    // On failure only the two fixed tabs are shown, so the screen still has
                    // content.
                    BN_New_Catalog catalog = new BN_New_Catalog();
                    catalog.setCode("hot");
                    catalog.setName(getResources().getString(R.string.hot_information));
                    catalogs.add(0, catalog);
                    catalog = new BN_New_Catalog();
                    catalog.setCode("footrecommond");
                    catalog.setName(getResources().getString(R.string.football_recommond));
                    catalogs.add(1, catalog);
                    adapter.setCatalogs(catalogs);
                    title_indicator.notifyDataSetChanged();
                    mViewPager.setCurrentItem(0);
                }
            }
        }, false, mLifeCycleEvents);


    }

    private void setupTabs() {

        // When canGoBack is true, the base title header is shown with the information title. When
        // false, this layout's own rl_head is shown instead.
        if (canGoBack) {
            rl_head.setVisibility(View.GONE);
            mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
            mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.information));
        } else {
            rl_head.setVisibility(View.VISIBLE);
            mHeadViewRelativeLayout.setVisibility(View.GONE);
        }
        rl_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));

        adapter = new AD_Information(getActivity(), getChildFragmentManager());

        if (adapter != null) {
            mViewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            title_indicator.setViewPager(mViewPager);

            // Text size is set in pixels scaled by screen density. For example, density 2.0 gives
            // 14 × 2.0 = 28 pixels.
            final float density = getResources().getDisplayMetrics().density;
            String style = getResources().getString(R.string.app_style);
            // The app_style string resource picks the tab look. Any value other than "black" or
            // "default" leaves the strip's own styling in place.
            if (style.equals("black")) {
                title_indicator.setTabSelectedTextColorResource(R.color.color_05);
                title_indicator.setIndicatorColorResource(R.color.color_01);
                title_indicator.setTypeface(null, 0);
                title_indicator.setTextSize((int) (14 * density));
                // This second indicator colour call replaces the color_01 set a few lines above,
                // so color_06 is the colour that applies.
                title_indicator.setIndicatorColorResource(R.color.color_06);
                // With a zero-height indicator, the selected tab is shown by its background
                // drawable instead.
                title_indicator.setIndicatorHeight(0);
                title_indicator.setSelectTabBg(true);
                title_indicator.setSelectTabBgRes(R.drawable.rectangle_color1_corner_4);
            } else if (style.equals("default")) {
                title_indicator.setTabSelectedTextColorResource(R.color.color_06);
                title_indicator.setIndicatorColorResource(R.color.color_01);
                title_indicator.setTypeface(null, 0);
                title_indicator.setTextSize((int) (14 * density));
                title_indicator.setIndicatorColorResource(R.color.color_06);
            }
        }
    }


}
