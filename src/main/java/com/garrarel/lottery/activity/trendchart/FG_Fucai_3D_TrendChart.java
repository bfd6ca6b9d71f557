/*
 * Shows a trend chart in a child web view fragment and lets the user switch between three views,
 * types 0, 1 and 2, from the header's slide-down menu. Arguments built by createArguments supply
 * the first url and type. onCreateView reads them, and initContent loads that url and marks the
 * type in the header. A menu pick arrives in onMessageForward as a string-resource id; selectType
 * maps it back to a type, and loadTrendUrl then loads the matching page into the same fragment.
 * titlePrefix is set in onCreate, so it is ready before any header title is built.
 */
package com.garrarel.lottery.activity.trendchart;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.h5.ui.activity.home.FG_WebviewPage;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：福彩走势图
 */


public class FG_Fucai_3D_TrendChart extends FG_GarrarelBase {

    /**
     * Created in initContent; loadTrendUrl calls into it, so it relies on the view having been
     * created first.
     */
    protected FG_WebviewPage webviewFragment;// web 内容
    /**
     * Holds 0, 1 or 2 and picks both the header item and the page variant.
     */
    protected int selectedType = 0;
    protected String url;
    protected String titlePrefix;

    public FG_Fucai_3D_TrendChart() {

    }

    /**
     * The keys must match those read in onCreateView, and type should be 0, 1 or 2.
     */
    public static Bundle createArguments(String strUrl, int type) {
        Bundle args = new Bundle();
        args.putString("url", strUrl);
        args.putInt("type", type);

        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses overwrite this after calling super.onCreate to put their own title in front
        // of the type name.
        titlePrefix = getResources().getString(R.string.notification_hint_4) + "-";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View contentView = bindView(R.layout.fg_trend_chart_root, container);
        contentView = addChildView(contentView, "");

        Bundle arguments = getArguments();
        if (arguments != null) {
            url = arguments.getString("url");
            // A missing type defaults to 0; with no arguments at all, url stays null and
            // selectedType keeps 0.
            selectedType = arguments.getInt("type", 0);
        }
        // Must run after the arguments are read, because the web view fragment is created with
        // url.
        initContent();

        return contentView;
    }

    private void initContent() {
        FragmentTransaction beginTransaction = getChildFragmentManager()
                .beginTransaction();
        webviewFragment = new FG_WebviewPage();
        Bundle bundle = FG_WebviewPage.createNoTitleBundle(url, "");
        webviewFragment.setArguments(bundle);
        beginTransaction.replace(R.id.ll_root, webviewFragment);
        // Commits even after state has been saved, so no exception is thrown then, though the
        // transaction may be lost when state is restored.
        beginTransaction.commitAllowingStateLoss();

        List<String> items = new ArrayList<String>();
        items.add(String.valueOf(R.string.zhi_xuan));
        items.add(String.valueOf(R.string.zu_xuan_3));
        items.add(String.valueOf(R.string.zu_xuan_6));
        // The order of the three entries matches types 0, 1 and 2.
        mHeadViewRelativeLayout.setSlideDownItems(items);

        // Only marks the type in the header; the first page shown is url itself, not one built by
        // loadTrendUrl.
        selectType(selectedType);

    }

    /**
     * Values other than 0, 1 and 2 change nothing, and selectedType keeps its old value.
     */
    protected void selectType(int type) {
        if (type == 0) {
            mHeadViewRelativeLayout.setSelectedId(R.string.zhi_xuan);
            selectedType = 0;
            mHeadViewRelativeLayout.setTv_slide_down(titlePrefix + getResources().getString(R.string.zhi_xuan));

        } else if (type == 1) {
            mHeadViewRelativeLayout.setSelectedId(R.string.zu_xuan_3);
            selectedType = 1;
            mHeadViewRelativeLayout.setTv_slide_down(titlePrefix + getResources().getString(R.string.zu_xuan_3));
        } else if (type == 2) {
            mHeadViewRelativeLayout.setSelectedId(R.string.zu_xuan_6);
            selectedType = 2;
            mHeadViewRelativeLayout.setTv_slide_down(titlePrefix + getResources().getString(R.string.zu_xuan_6));
        }
    }

    @Override
    public void onMessageForward(int whatAction) {
        super.onMessageForward(whatAction);

        // whatAction is the string-resource id of the picked menu item; other ids reach only the
        // super call.
        switch (whatAction) {
            case R.string.zhi_xuan:
                selectType(0);
                loadTrendUrl(selectedType);
                break;
            case R.string.zu_xuan_3:
                selectType(1);
                loadTrendUrl(selectedType);
                break;
            case R.string.zu_xuan_6:
                selectType(2);
                loadTrendUrl(selectedType);
                break;

        }

    }

    /**
     * Type 1, for example, loads baseUrl followed by the f3 query page; any other type keeps
     * fullUrl empty, and that empty string is passed to loadUrl.
     */
    protected void loadTrendUrl(int type) {
        String fullUrl = "";
        if (type == 0) {
            fullUrl = UrlConstants.baseUrl + "zst/fc3d/index.html?z1";
        } else if (type == 1) {
            fullUrl = UrlConstants.baseUrl + "zst/fc3d/index.html?f3";
        } else if (type == 2) {
            fullUrl = UrlConstants.baseUrl + "zst/fc3d/index.html?f6";
        }
        webviewFragment.loadUrl(fullUrl);
    }
}
