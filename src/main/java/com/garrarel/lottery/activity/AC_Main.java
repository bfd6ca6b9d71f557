/*
 * Builds the main screen's bottom bar and page area from stored flags, then keeps both in step as
 * the user and incoming intents move between tabs. onCreate binds views and calls loadTabs, which
 * turns a comma list of tab types into BN_Tab entries through createTabs and createTab and then
 * has setupFragments build a fragment array indexed like tabs and tabTags. selectTab repaints
 * icons and label colours and hands the slot to showFragment, which hides and shows fragments by
 * tag. handleIntent runs after loadTabs on create and again on each new intent, so tab lookups
 * always see the current tab set. Back presses return to slot 0 before a timed double press exits.
 */
package com.garrarel.lottery.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.log.Logger;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.bean.ET_TokenLogic;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ActivityStack;
import com.common.android.library_common.util_common.NetworkUtil;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.event.EventPoster;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_Base;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.god.FG_GodListTab;
import com.garrarel.lottery.activity.god.FG_MasterDetail;
import com.garrarel.lottery.activity.my.FG_VerifyMy;
import com.garrarel.lottery.activity.tab.FG_DrawNumber_List;
import com.garrarel.lottery.activity.tab.FG_Find_New;
import com.garrarel.lottery.activity.tab.FG_Home_New_2;
import com.garrarel.lottery.activity.tab.FG_Home_New_Verify_1;
import com.garrarel.lottery.activity.tab.FG_InformationTab;
import com.garrarel.lottery.activity.tab.FG_My_New;
import com.garrarel.lottery.activity.tab.FG_My_Verify_New;
import com.garrarel.lottery.activity.tab.FG_RecommondFootball;
import com.garrarel.lottery.activity.tab.FG_RecommondFootball_New;
import com.garrarel.lottery.activity.tab.FG_Score;
import com.garrarel.lottery.activity.tab.FG_Trend_Chart;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.application.LotteryApplication;
import com.garrarel.lottery.bean.ET_AC_Main_SpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.garrarel.lottery.bean.my.news.hm.HM_LogId;
import com.garrarel.lottery.bean.tab.BN_Tab;
import com.garrarel.lottery.upgrade.UpgradeManager;
import com.garrarel.lottery.utils.LotteryBetUtils;
import com.garrarel.lottery.utils.PushJumper;
import com.garrarel.lottery.utils.jpush.Jpush_constants_to_page;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen with five bottom tab slots (ll_tab_1..ll_tab_5) over one fragment container. The tab
 * set comes from three flags in the "garraRel" preferences, read in loadTabs. It also routes push
 * and back-navigation intents to a tab, and reacts to login-token events.
 */
public class AC_Main extends AC_Base{

    /**
     * Boolean intent extras read by handleIntent; each one sends the screen back to a tab or opens
     * a page. keyVerifyTurnNotification suppresses most of those routes and, when it is the only
     * flag set, makes the screen reload its tabs.
     */
    public static final String keyBackToHome = "is_back_to_home";
    public static final String keyBackToScore = "is_back_to_score";
    public static final String keyBackToGodList = "is_back_to_god_list";
    public static final String keyBackToDraw = "is_back_to_draw";
    public static final String keyBackToInformation = "is_back_to_information";
    public static final String keyVerifyTurnNotification = "VERIFY_TURN_NOTIFICATION";

    @BindView(R.id.iv_tab_1)
    ImageView iv_tab_1;
    @BindView(R.id.iv_tab_2)
    ImageView iv_tab_2;
    @BindView(R.id.iv_tab_3)
    ImageView iv_tab_3;
    @BindView(R.id.iv_tab_4)
    ImageView iv_tab_4;
    @BindView(R.id.iv_tab_5)
    ImageView iv_tab_5;

    @BindView(R.id.ll_tab_1)
    LinearLayout ll_tab_1;
    @BindView(R.id.ll_tab_2)
    LinearLayout ll_tab_2;
    @BindView(R.id.ll_tab_3)
    LinearLayout ll_tab_3;
    @BindView(R.id.ll_tab_4)
    LinearLayout ll_tab_4;
    @BindView(R.id.ll_tab_5)
    LinearLayout ll_tab_5;

    @BindView(R.id.tv_tab_1)
    TextView tv_tab_1;
    @BindView(R.id.tv_tab_2)
    TextView tv_tab_2;
    @BindView(R.id.tv_tab_3)
    TextView tv_tab_3;
    @BindView(R.id.tv_tab_4)
    TextView tv_tab_4;
    @BindView(R.id.tv_tab_5)
    TextView tv_tab_5;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.fl_main)
    FrameLayout fl_main;

    @BindView(R.id.view_red_point)
    View view_red_point;

    /**
     * Callbacks for the deleteOauth call in the ET_AC_Main_SpecialLogic handler; all four are
     * empty, so the outcome of that call is not acted on here.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };


    /**
     * Refreshed from getSupportFragmentManager in setupFragments and showFragment before each use.
     */
    private FragmentManager fragmentManager;
    /**
     * Time in milliseconds of the first back press in exitApp; a second press within 2000 ms of it
     * exits.
     */
    private long lastBackPressTime;
    /**
     * Pages for the tab slots, indexed like tabs and tabTags. A slot may be null when
     * setupFragments has no branch for a tab type, and the array stays null if loadTabs returns
     * early on first load.
     */
    private Fragment[] fragments;
    /**
     * Fragment tags, one per slot; showFragment looks fragments up by these, so they must differ
     * from each other and cover every index of fragments.
     */
    private String[] tabTags = null;

    Unbinder unbinder;

    UMShareAPI shareApi;


    /**
     * Slot the back key treats as current: clicks and some intent routes update it, but selectTab
     * does not, so a route that only calls selectTab leaves it at its old value.
     */
    int selectedTab = 0;


    /**
     * Tab descriptors filled by createTabs in audit and offline modes; in the normal configured
     * mode it is not rebuilt and stays as it was.
     */
    List<BN_Tab> tabs = new ArrayList<>();

    /**
     * Slot of the "Score" tab inside the last list parsed by createTabs, used by handleIntent for
     * push type "3". If a list has no "Score" entry the field keeps its earlier value, which
     * starts at 0.
     */
    int scoreTabIndex=0;

    private int currentTab = 0;

    /**
     * Maps a tab type to its two icons and label for the style in R.string.app_style. Each call
     * also repaints ll_bottom for that style. A style other than "black" or "default", or an
     * unknown type, yields a tab that carries only its type, with zero icon ids and no name.
     */
    protected BN_Tab createTab(String type){
        BN_Tab result = new BN_Tab();
        result.setType(type);

        String style = getResources().getString(R.string.app_style);

        if(style.equals("black")){
            ll_bottom.setBackgroundColor(getResources().getColor(R.color.color_01));
            if("Score".equals(type)){
                result.setTabUnselected(R.drawable.ico3);
                result.setTabSelected(R.drawable.ico3a);
                result.setTabName(getResources().getString(R.string.main_tab4));
            }else if("OpenAward".equals(type)){
                result.setTabUnselected(R.drawable.ico2);
                result.setTabSelected(R.drawable.ico2a);
                result.setTabName(getResources().getString(R.string.main_tab2));
            }else if("News".equals(type)){
                result.setTabUnselected(R.drawable.ico6);
                result.setTabSelected(R.drawable.ico6a);
                result.setTabName(getResources().getString(R.string.information));
            } else if("Trend".equals(type)){
                result.setTabUnselected(R.drawable.ico7);
                result.setTabSelected(R.drawable.ico7a);
                result.setTabName(getResources().getString(R.string.trend_chart));
            } else if("My".equals(type)){
                result.setTabUnselected(R.drawable.ico4);
                result.setTabSelected(R.drawable.ico4a);
                result.setTabName(getResources().getString(R.string.main_tab5));
            }else if("Recommend".equals(type)){
                result.setTabUnselected(R.drawable.bticon6);
                result.setTabSelected(R.drawable.bticon6a);
                result.setTabName(getResources().getString(R.string.main_tab6));
            }else if("LotteryHome".equals(type)){
                result.setTabUnselected(R.drawable.ico1);
                result.setTabSelected(R.drawable.ico1a);
                result.setTabName(getResources().getString(R.string.main_tab1));
            }else if("Home".equals(type)){
                result.setTabUnselected(R.drawable.ico1);
                result.setTabSelected(R.drawable.ico1a);
                result.setTabName(getResources().getString(R.string.main_tab1));
            }else if("Live".equals(type)){
                result.setTabUnselected(R.drawable.icon_kj);
                result.setTabSelected(R.drawable.icon_kj_2);
                result.setTabName(getResources().getString(R.string.live));
            }
        }else if(style.equals("default")){
            ll_bottom.setBackgroundColor(getResources().getColor(R.color.color_05));
            if("Score".equals(type)){
                result.setTabUnselected(R.drawable.icon_cell_common_homepage_bf_disable);
                result.setTabSelected(R.drawable.icon_cell_common_homepage_bf_pressed);
                result.setTabName(getResources().getString(R.string.main_tab4));
            }else if("OpenAward".equals(type)){
                result.setTabUnselected(R.drawable.icon_cell_common_homepage_jb_disable);
                result.setTabSelected(R.drawable.icon_cell_common_homepage_jb_pressed);
                result.setTabName(getResources().getString(R.string.main_tab2));
            }else if("News".equals(type)){
                result.setTabUnselected(R.drawable.icon_cell_common_homepage_zx_disable);
                result.setTabSelected(R.drawable.icon_cell_common_homepage_zx_pressed);
                result.setTabName(getResources().getString(R.string.information));
            } else if("Trend".equals(type)){
                result.setTabUnselected(R.drawable.icon_zs_01);
                result.setTabSelected(R.drawable.icon_zs_01a);
                result.setTabName(getResources().getString(R.string.trend_chart));
            }  else if("My".equals(type)){
                result.setTabUnselected(R.drawable.icon_cell_common_homepage_wd_disable);
                result.setTabSelected(R.drawable.icon_cell_common_homepage_wd_pressed);
                result.setTabName(getResources().getString(R.string.main_tab5));
            }else if("LotteryHome".equals(type)){
                result.setTabUnselected(R.drawable.icon_goucai);
                result.setTabSelected(R.drawable.icon_goucai_2);
                result.setTabName(getResources().getString(R.string.main_tab1));
            }else if("Home".equals(type)){
                result.setTabUnselected(R.drawable.icon_cell_common_homepage_sy_disable);
                result.setTabSelected(R.drawable.icon_cell_common_homepage_sy_selected);
                result.setTabName(getResources().getString(R.string.main_tab1));
            }else if("Live".equals(type)){
                result.setTabUnselected(R.drawable.icon_cell_common_homepage_jb_disable);
                result.setTabSelected(R.drawable.icon_cell_common_homepage_jb_pressed);
                result.setTabName(getResources().getString(R.string.live));
            }else if("Recommend".equals(type)){
                result.setTabUnselected(R.drawable.icon_cell_common_homepage_jb_pressed005a);
                result.setTabSelected(R.drawable.icon_cell_common_homepage_jb_pressed005);
                result.setTabName(getResources().getString(R.string.main_tab6));
            }
        }
        return result;
    }


    /**
     * Splits a comma list of tab types into BN_Tab entries, capped at maxCount. For example
     * "News,Score,Trend,My,OpenAward" with maxCount 4 yields News, Score, Trend and My, and sets
     * scoreTabIndex to 1. A null or empty list yields an empty result, and a list without commas
     * yields one tab.
     */
    protected List<BN_Tab> createTabs(String tabs,int maxCount){

        List<BN_Tab> result = new ArrayList<>();

        if(!TextUtils.isEmpty(tabs)){
            if(tabs.contains(",")){
                // String.split drops trailing empty strings, so "Score," gives one entry; an empty
                // middle entry such as in "News,,My" still becomes a tab with no icons.
                String[] tabTypes = tabs.split(",");

                int size = tabTypes.length;
                if(size>maxCount){
                    size = maxCount;
                }

                for(int i=0;i<size;i++){
                    if(tabTypes[i].equals("Score")){
                        scoreTabIndex = i;
                    }
                    BN_Tab tab = createTab(tabTypes[i]);
                    result.add(tab);
                }
            }else {
                if(tabs.equals("Score")){
                    scoreTabIndex=0;
                }
                BN_Tab singleTab = createTab(tabs);
                result.add(singleTab);
            }
        }
        return result;
    }

    /**
     * Chooses one of three modes from the stored flags: audit mode (request succeeded, VERIFY_TURN
     * set) builds up to four tabs from VERIFY_TURN_MODULE plus a fixed "My" tab; normal mode
     * (request succeeded, flag clear) takes tags from a resource array; offline mode (request not
     * recorded as successful) builds up to five tabs from R.string.no_network_tabs. Each mode then
     * runs setupFragments, except an empty audit module.
     */
    protected void loadTabs(){

        PreferenceStore preferenceStore = new PreferenceStore(this, "garraRel");
        verifyTurn = preferenceStore.getBoolean("VERIFY_TURN",false);
        verifyTurnModule = preferenceStore.getString("VERIFY_TURN_MODULE","");
        verifyTurnRequestSuccess = preferenceStore.getBoolean("VERIFY_TURN_REQUEST_SUCCESS",false);

        if(verifyTurnRequestSuccess){
            if(verifyTurn){
                // The cap of 4 leaves room for the "My" tab appended below, so the bar never
                // exceeds its five slots.
                tabs = createTabs(verifyTurnModule,4);
                // With no module list the page area is hidden and setupFragments is skipped, so
                // fragments keeps whatever it held before and tabs is already empty.
                if (TextUtils.isEmpty(verifyTurnModule)){
                    fl_main.setVisibility(View.GONE);
                    ToastUtil.showShortToast(this,getResources().getString(R.string.tab_setting));
                    return;
                }

                // The closing "My" tab always uses the default-style icons, whatever app_style
                // says.
                BN_Tab endTab = new BN_Tab();
                endTab.setTabUnselected(R.drawable.icon_cell_common_homepage_wd_disable);
                endTab.setTabSelected(R.drawable.icon_cell_common_homepage_wd_pressed);
                endTab.setType("My");
                endTab.setTabName(getResources().getString(R.string.main_tab5));

                tabs.add(endTab);
                // All slots are hidden first and then shown again only for indexes below
                // tabs.size(), so a bar of three tabs shows ll_tab_1 to ll_tab_3.
                ll_tab_1.setVisibility(View.GONE);
                ll_tab_2.setVisibility(View.GONE);
                ll_tab_3.setVisibility(View.GONE);
                ll_tab_4.setVisibility(View.GONE);
                ll_tab_5.setVisibility(View.GONE);

                tabTags = new String[tabs.size()];
                for(int i=0;i<tabs.size();i++){
                    // Tab names double as fragment tags, so two tabs with the same name (for
                    // example "Home" and "LotteryHome", which share main_tab1) would share one tag
                    // in showFragment.
                    tabTags[i] = tabs.get(i).getTabName();
                    if(i==0){
                        ll_tab_1.setVisibility(View.VISIBLE);
                    }else if(i==1){
                        ll_tab_2.setVisibility(View.VISIBLE);
                    }else if(i==2){
                        ll_tab_3.setVisibility(View.VISIBLE);
                    }else if(i==3){
                        ll_tab_4.setVisibility(View.VISIBLE);
                    }else if(i==4){
                        ll_tab_5.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                // In this mode tabs is not rebuilt; setupFragments fills five fixed fragments, so
                // this array needs at least five tags in that order.
                tabTags = getResources().getStringArray(R.array.tab_fragment_tag);
            }
        }else {
            // Offline mode shows all five slots even when the list yields fewer tabs, so slots
            // past tabs.size() stay visible.
            ll_tab_1.setVisibility(View.VISIBLE);
            ll_tab_2.setVisibility(View.VISIBLE);
            ll_tab_3.setVisibility(View.VISIBLE);
            ll_tab_4.setVisibility(View.VISIBLE);
            ll_tab_5.setVisibility(View.VISIBLE);
            tabs = createTabs(getResources().getString(R.string.no_network_tabs),5);
            tabTags = new String[tabs.size()];
            for(int i=0;i<tabs.size();i++){
                tabTags[i] = tabs.get(i).getTabName();
            }
        }
        setupFragments();
    }

    /**
     * Cached copies of the three preference flags, written by loadTabs and read by setupFragments,
     * selectTab, handleIntent and the red-point check.
     */
    String verifyTurnModule;
    boolean verifyTurn;
    boolean verifyTurnRequestSuccess;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundResource(R.color.color_01);
        // Registers for the @Subscribe handlers below before any view exists, so events posted
        // during start-up reach this screen, which touches view_red_point only after binding.
        EventPoster.register(this);
        setContentView(R.layout.ac_main);
        // Views must be bound before loadTabs, which changes their visibility and text.
        unbinder = ButterKnife.bind(this);

        //第三方分享
        shareApi = UMShareAPI.get(this);

        PreferenceStore preferenceStore = new PreferenceStore(this, "garraRel");

        boolean isLogin = new PreferenceStore(this, "USER_INFO").getBoolean("isLogin", false);

        GradientDrawable drawable = ShapeHelper.createRoundedDrawable(this, ShapeHelper.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 3);
        view_red_point.setBackgroundDrawable(drawable);

        // 加载配置

        loadTabs();

        Jpush_constants_to_page.setSPKey(this, false);

        // Guest number: nextInt gives 0 to 999999, the modulo maps it to 0 to 900000 and the
        // offset to 100000 to 1000000; for example 950000 becomes 49999 and then 149999. It is
        // rewritten on every create.
        preferenceStore.put("GUEST_NAME", new Random().nextInt(1000000)%900001+100000);

        // Runs after loadTabs so that tab indexes and scoreTabIndex refer to the tab set just
        // built.
        handleIntent(getIntent());
        //检测升级
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UpgradeManager.getInstance(AC_Main.this).checkUpgrade(true);
            }
        },1000);

        // The red-point request runs only for a logged-in user; loadTabs has already set
        // verifyTurn, which keeps the dot hidden in audit mode even when the server returns 1.
        if(isLogin){
            HttpRequests.fetchRedPoint(this, new HttpSubscriber(this) {
                @Override
                protected void _onNext(Object o) {
                    Integer point = (Integer) o;
                    handleRedPoint(point);
                }

                protected void handleRedPoint(Integer point) {
                    if (point!=null && point == 1) {
                        if(!verifyTurn) {
                            view_red_point.setVisibility(View.VISIBLE);
                        }else {
                            view_red_point.setVisibility(View.GONE);
                        }
                    } else {
                        view_red_point.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void _onError(BN_Exception e) {

                }
            }, false, lifecycleProvider);
        }else {
            view_red_point.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.logInfo("TCLog", "mainactivity onstart");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 初始化fragment
     */
    private void setupFragments() {
        fragmentManager = getSupportFragmentManager();
        if (fragments != null && fragments.length > 0) {
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    ft.remove(fragment);
                }
            }
            ft.commitAllowingStateLoss();
        }

        // The fragment set follows the same three modes as loadTabs, and each branch ends by
        // selecting a slot so one page is visible.
        if(verifyTurnRequestSuccess){
            if(verifyTurn){
                // An empty audit tab list leaves fragments as it was and selects nothing.
                if(tabs.size()!=0){
                    fragments= new Fragment[tabs.size()];
                    // Each tab type needs a branch here to get a fragment; slot i of fragments
                    // matches slot i of tabs and tabTags. A type without one (such as "Home" or
                    // "Live") keeps a null slot, and its tab shows no page.
                    for(int i=0;i<tabs.size();i++){
                        BN_Tab tab = tabs.get(i);
                        if(tab.getType().equals("News")){
                            fragments[i] = new FG_InformationTab();
                        }else if(tab.getType().equals("OpenAward")){
                            fragments[i] = new FG_DrawNumber_List();
                        }else if(tab.getType().equals("Score")){
                            fragments[i] = new FG_Score();
                        }else if (tab.getType().equals("Trend")){
                            fragments[i] = new FG_Trend_Chart();
                        }else if(tab.getType().equals("My")){
                            fragments[i] = new FG_My_Verify_New();
                        }else if(tab.getType().equals("LotteryHome")){
                            fragments[i] = new FG_Home_New_Verify_1();
                        }else if(tab.getType().equals("Recommend")){
                            if(LotteryBetUtils.isSpecialAppType(this)){
                                fragments[i] = new FG_RecommondFootball_New();
                            }else {
                                fragments[i] = new FG_RecommondFootball();
                            }
                        }
                    }
                    selectTab(0);
                }
            }else {
                ll_tab_1.setVisibility(View.VISIBLE);
                ll_tab_2.setVisibility(View.VISIBLE);
                ll_tab_3.setVisibility(View.VISIBLE);
                ll_tab_4.setVisibility(View.VISIBLE);
                ll_tab_5.setVisibility(View.VISIBLE);
                // The five fixed pages line up with the five tags from R.array.tab_fragment_tag
                // and with the fixed icons painted in selectTab.
                fragments = new Fragment[]{new FG_Home_New_2(),new FG_Score(),new FG_GodListTab(),new FG_Find_New(),new FG_My_New()};
                tv_tab_1.setText(getResources().getString(R.string.main_tab1));
                tv_tab_2.setText(getResources().getString(R.string.main_tab4));
                tv_tab_3.setText(getResources().getString(R.string.main_tab3));
                tv_tab_4.setText(getResources().getString(R.string.find));
                tv_tab_5.setText(getResources().getString(R.string.main_tab5));
                // Selecting slot 2 first adds the god-list fragment; executePendingTransactions in
                // showFragment makes it findable by tag at once, so selecting slot 0 next hides it
                // and leaves the home page shown.
                selectTab(2);
                selectTab(0);
            }
        }else { //请求配置失败
            // Offline mode uses the same type mapping as audit mode, except that "My" opens
            // FG_VerifyMy.
            fragments = new Fragment[tabs.size()];
            for(int i=0;i<tabs.size();i++){
                BN_Tab tab = tabs.get(i);
                if(tab.getType().equals("News")){
                    fragments[i] = new FG_InformationTab();
                }else if(tab.getType().equals("OpenAward")){
                    fragments[i] = new FG_DrawNumber_List();
                }else if(tab.getType().equals("Score")){
                    fragments[i] = new FG_Score();
                }else if (tab.getType().equals("Trend")){
                    fragments[i] = new FG_Trend_Chart();
                }else if(tab.getType().equals("My")){
                    fragments[i] = new FG_VerifyMy();
                }else if(tab.getType().equals("Recommend")){
                    if(LotteryBetUtils.isSpecialAppType(this)){
                        fragments[i] = new FG_RecommondFootball_New();
                    }else {
                        fragments[i] = new FG_RecommondFootball();
                    }
                }else if(tab.getType().equals("LotteryHome")){
                    fragments[i] = new FG_Home_New_Verify_1();
                }
            }
            selectTab(0);
        }
    }

    /**
     * 切换fragment选项卡
     * @param view
     */
    @OnClick({R.id.ll_tab_1, R.id.ll_tab_2, R.id.ll_tab_3, R.id.ll_tab_4 , R.id.ll_tab_5})
    void onClick(View view) {
        // Each bottom slot maps to index 0 to 4 and records it in selectedTab, so a later back
        // press knows whether to return to slot 0 or to start the exit check.
        switch (view.getId()) {
            case R.id.ll_tab_1:
                selectedTab = 0;
                selectTab(selectedTab);
                break;
            case R.id.ll_tab_2:
                selectedTab = 1;
                selectTab(selectedTab);
                break;
            case R.id.ll_tab_3:
                selectedTab = 2;
                selectTab(selectedTab);
                break;
            case R.id.ll_tab_4:
                selectedTab = 3;
                selectTab(selectedTab);
                break;
            case R.id.ll_tab_5:
                selectedTab = 4;
                selectTab(selectedTab);
                break;
            default:
                break;
        }

    }


    /**
     * Paints icon and label for every slot that has a tab, using the selected icon only at
     * selectedIndex. Only the first five tabs are drawn, and slots without a tab keep their
     * previous image and text.
     */
    protected void updateTabIcons(int selectedIndex){
        for(int i=0;i<tabs.size();i++){
            BN_Tab tab = tabs.get(i);
            if(i==0){
                if(i==selectedIndex){
                    iv_tab_1.setImageResource(tab.getTabSelected());
                }else {
                    iv_tab_1.setImageResource(tab.getTabUnselected());
                }
                tv_tab_1.setText(tab.getTabName());
            }else if(i==1){
                if(i==selectedIndex){
                    iv_tab_2.setImageResource(tab.getTabSelected());
                }else {
                    iv_tab_2.setImageResource(tab.getTabUnselected());
                }
                tv_tab_2.setText(tab.getTabName());
            }else if(i==2){
                if(i==selectedIndex){
                    iv_tab_3.setImageResource(tab.getTabSelected());
                }else {
                    iv_tab_3.setImageResource(tab.getTabUnselected());
                }
                tv_tab_3.setText(tab.getTabName());
            }else if(i==3){
                if(i==selectedIndex){
                    iv_tab_4.setImageResource(tab.getTabSelected());
                }else {
                    iv_tab_4.setImageResource(tab.getTabUnselected());
                }
                tv_tab_4.setText(tab.getTabName());
            }else if(i==4){
                if(i==selectedIndex){
                    iv_tab_5.setImageResource(tab.getTabSelected());
                }else {
                    iv_tab_5.setImageResource(tab.getTabUnselected());
                }
                tv_tab_5.setText(tab.getTabName());
            }
        }
    }

    /**
     * 选择布局
     * @param tag 选项卡下标
     */
    protected void selectTab(int tag) {

        // In normal mode icons are fixed drawables for the five fixed pages; in audit and offline
        // modes they come from the tab list. In every case the chosen label uses color_06 and the
        // others color_03. A tag outside 0 to 4 changes nothing.
        if(tag==0){
            if(!verifyTurn && verifyTurnRequestSuccess) {
                iv_tab_1.setImageResource(R.drawable.icon_cell_common_homepage_sy_selected);
                iv_tab_2.setImageResource(R.drawable.icon_cell_common_homepage_bf_disable);
                iv_tab_3.setImageResource(R.drawable.icon_cd_01);
                iv_tab_4.setImageResource(R.drawable.icon_fx_02);
                iv_tab_5.setImageResource(R.drawable.icon_cell_common_homepage_wd_disable);
            }else {
                updateTabIcons(tag);
            }
            tv_tab_1.setTextColor(getResources().getColor(R.color.color_06));
            tv_tab_2.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_3.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_4.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_5.setTextColor(getResources().getColor(R.color.color_03));

            showFragment(0);

        }else if(tag==1){
            if(!verifyTurn && verifyTurnRequestSuccess) {
                iv_tab_1.setImageResource(R.drawable.icon_cell_common_homepage_sy_disable);
                iv_tab_2.setImageResource(R.drawable.icon_cell_common_homepage_bf_pressed);
                iv_tab_3.setImageResource(R.drawable.icon_cd_01);
                iv_tab_4.setImageResource(R.drawable.icon_fx_02);
                iv_tab_5.setImageResource(R.drawable.icon_cell_common_homepage_wd_disable);

            }else {
               updateTabIcons(tag);
            }
            tv_tab_1.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_2.setTextColor(getResources().getColor(R.color.color_06));
            tv_tab_3.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_4.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_5.setTextColor(getResources().getColor(R.color.color_03));

            showFragment(1);

        }else if(tag==2){
            if(!verifyTurn && verifyTurnRequestSuccess) {
                iv_tab_1.setImageResource(R.drawable.icon_cell_common_homepage_sy_disable);
                iv_tab_2.setImageResource(R.drawable.icon_cell_common_homepage_bf_disable);
                iv_tab_3.setImageResource(R.drawable.icon_cd_01a);
                iv_tab_4.setImageResource(R.drawable.icon_fx_02);
                iv_tab_5.setImageResource(R.drawable.icon_cell_common_homepage_wd_disable);

            }else {
                updateTabIcons(tag);
            }
            tv_tab_1.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_2.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_3.setTextColor(getResources().getColor(R.color.color_06));
            tv_tab_4.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_5.setTextColor(getResources().getColor(R.color.color_03));

            showFragment(2);

        }else if(tag==3){
            if(!verifyTurn && verifyTurnRequestSuccess) {
                iv_tab_1.setImageResource(R.drawable.icon_cell_common_homepage_sy_disable);
                iv_tab_2.setImageResource(R.drawable.icon_cell_common_homepage_bf_disable);
                iv_tab_3.setImageResource(R.drawable.icon_cd_01);
                iv_tab_4.setImageResource(R.drawable.icon_fx_01a);
                iv_tab_5.setImageResource(R.drawable.icon_cell_common_homepage_wd_disable);
            }else {
                updateTabIcons(tag);
            }
            tv_tab_1.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_2.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_3.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_4.setTextColor(getResources().getColor(R.color.color_06));
            tv_tab_5.setTextColor(getResources().getColor(R.color.color_03));

            showFragment(3);

        }else if(tag==4){
            if(!verifyTurn && verifyTurnRequestSuccess) {
                iv_tab_1.setImageResource(R.drawable.icon_cell_common_homepage_sy_disable);
                iv_tab_2.setImageResource(R.drawable.icon_cell_common_homepage_bf_disable);
                iv_tab_3.setImageResource(R.drawable.icon_cd_01);
                iv_tab_4.setImageResource(R.drawable.icon_fx_02);
                iv_tab_5.setImageResource(R.drawable.icon_cell_common_homepage_wd_pressed);
            }else {
                updateTabIcons(tag);
            }
            tv_tab_1.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_2.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_3.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_4.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_5.setTextColor(getResources().getColor(R.color.color_06));

            showFragment(4);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent means later calls to getIntent see this one and not the launch
        // intent.
        setIntent(intent);
        handleIntent(getIntent());
    }

    /**
     * Runs push routing first: a non-empty "bootType" extra decides the action and the
     * back-navigation flags are then ignored. needLogin is handled on its own, before either path.
     * The log id for the push is read from the "abc" extra.
     */
    private void handleIntent(Intent intent) {
        if (intent != null) {

            boolean isChecked = intent.getBooleanExtra(keyVerifyTurnNotification,false);
            boolean needLogin = intent.getBooleanExtra("needLogin", false);

            boolean needBackToInformation = intent.getBooleanExtra(keyBackToInformation,false);
            boolean needBackToGodList = intent.getBooleanExtra(keyBackToGodList,false);
            boolean needBackToScore = intent.getBooleanExtra(keyBackToScore,false);
            boolean needBackToDraw = intent.getBooleanExtra(keyBackToDraw,false);
            boolean needBackToHome = intent.getBooleanExtra(keyBackToHome,false);

            if (needLogin) {
                LotteryBetUtils.showLoginPage(this);
            }
            String bootType = intent.getStringExtra("bootType");
            String bootTitle = intent.getStringExtra("bootTitle");
            String bootCode = intent.getStringExtra("bootCode");
            String lotteryId = intent.getStringExtra("lotteryId");
            String godId = intent.getStringExtra("godId");
            String godOrderId = intent.getStringExtra("godOrderId");
            String logId = intent.getStringExtra("abc");
            String fromPageJPush = intent.getStringExtra("fromPageJPush");

            if (!TextUtils.isEmpty(bootType)) {
                if ("3".equals(bootType)) {
                    // With tabs from a list (audit or offline mode, or keyVerifyTurnNotification
                    // set), the score tab sits wherever the list put it. Otherwise it is slot 1,
                    // except for app types rejected by isValidAppType, where slot 3 is used.
                    if(isChecked || verifyTurn || !verifyTurnRequestSuccess){
                        selectedTab = scoreTabIndex;
                        selectTab(selectedTab);
                    }else {
                        if(isValidAppType(this)){
                            selectedTab = 1;
                            selectTab(selectedTab);
                        }else {
                            selectedTab = 3;
                            selectTab(selectedTab);
                        }
                    }
                    // reportLogId passes a null id along when the intent has no "abc" extra.
                    reportLogId(logId);
                } else if ("6".equals(bootType)) {
                    // godId must parse as an int; a non-numeric value is caught and nothing opens,
                    // but the log id is still reported.
                    if (!TextUtils.isEmpty(godId)) {
                        try {
                            startActivity(AC_ContainFGBase.createIntent(this, FG_MasterDetail.class.getName(), "", FG_MasterDetail.createArguments(Integer.parseInt(godId))));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        selectedTab = 2;
                        selectTab(selectedTab);
                    }
                    reportLogId(logId);
                } else if ("8".equals(bootType)) {
                    // Type "8" switches to the first tab and "10" opens the draw list, as
                    // keyBackToDraw does; both act and report only when keyVerifyTurnNotification
                    // is not set. Unlike types "3" and "6", they leave selectedTab unchanged.
                    if (!isChecked) {
                        selectTab(0);
                        reportLogId(logId);
                    }
                } else if ("10".equals(bootType)) {
                    if (!isChecked) {
                        startActivity(AC_ContainFGBase.createIntent(this, FG_DrawNumber_List.class.getName(), "", FG_InformationTab.createBundle2(true)));
                        reportLogId(logId);
                    }
                }else {
                    // Any other push type is passed to LotteryBetUtils.handleJPushIntent and its
                    // log id is not reported here.
                    LotteryBetUtils.handleJPushIntent(this, intent);
                }

            } else if (needBackToInformation) {
                if (!isChecked) {
                    startActivity(AC_ContainFGBase.createIntent(this, FG_InformationTab.class.getName(), "", FG_InformationTab.createBundle2(true)));
                }
            } else if (needBackToGodList) {
                if (!isChecked) {
                    selectTab(2);
                }
            } else if (needBackToScore) {
                if (!isChecked) {
                    selectTab(1);
                }
            }  else if (needBackToHome) {
                selectTab(0);
            } else if (needBackToDraw) {
                startActivity(AC_ContainFGBase.createIntent(this, FG_DrawNumber_List.class.getName(), "", FG_InformationTab.createBundle2(true)));
            } else if(isChecked){
                loadTabs();
                selectTab(0);
            }
        }

    }

    /**
     * Hides every fragment already registered under a tag in tabTags, then shows the one for this
     * slot, or adds it to R.id.ll_fragment under tabTags[tag] on first use. A slot with no fragment
     * (a tab type setupFragments has no branch for) shows nothing. tabTags and fragments
     * must be index-aligned and hold at least tag+1 entries, or the lookups throw
     * ArrayIndexOutOfBoundsException.
     */
    protected void showFragment(int tag) {
        if (fragments == null) {
            return;
        }
        // Every stored tag is hidden first, so exactly one page is visible after the commit.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        for (int i = 0; i < fragments.length; i++) {
            Fragment oldFragment = fragmentManager
                    .findFragmentByTag(tabTags[i]);
            if (oldFragment != null) {
                ft.hide(oldFragment);
            }
        }

        Fragment newFragment = fragmentManager.findFragmentByTag(tabTags[tag]);
        if (newFragment == null) {
            if (fragments[tag] != null) {
                ft.add(R.id.ll_fragment, fragments[tag], tabTags[tag]);
            }
        } else {
            ft.show(newFragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state was
        // saved; executePendingTransactions then applies it at once so the next call can find the
        // added fragment by its tag.
        ft.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        currentTab = tag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMShareAPI instance so third-party login and share flows started
        // from this screen receive their callbacks.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key press is always consumed, so the default handling that would finish the
        // activity never runs here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return handleBackPress();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * From any other slot back returns to slot 0; only on slot 0 does it go on to the exit check.
     */
    private boolean handleBackPress() {
        if (selectedTab == 0) {
            exitApp();
        } else {
            selectedTab = 0;
            selectTab(selectedTab);

        }
        return true;
    }

    /**
     * 退出程序
     */
    private void exitApp() {
        // Double-press exit: a first press at 10000 ms shows the toast and stores the time; a
        // second press at 11500 ms is 1500 ms later, within 2000, so the app exits. A press more
        // than 2000 ms after the stored time restarts the wait.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast
                    .makeText(this, "再按一次退出", Toast.LENGTH_SHORT)
                    .show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            //移除所有通知
            NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nManager.cancelAll();

            ActivityStack.getInstance().exitApp(true);

            // Sets the JPush key to true on exit, where onCreate sets it to false.
            Jpush_constants_to_page.setSPKey(this, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_AC_Main_SpecialLogic et) {
        // Platform code 1 maps to QQ, 2 to WeChat and any other value to Sina, whose OAuth grant
        // UMShareAPI is asked to delete.
        if (et.taskId == ET_AC_Main_SpecialLogic.TASKID_THIRD_LOGIN) {
            shareApi.deleteOauth(this,
                    et.platform == 1 ? SHARE_MEDIA.QQ :
                            (et.platform == 2 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.SINA), authListener);
        } else if (et.taskId == et.TASKID_HONGBAO_POINT) {
            if (et.isShowRedPoint()) {
                // The dot shows only while the stored login flag is set, so a logged-out user
                // never sees it even when the event asks for it.
                boolean isLogin = new PreferenceStore(this, "USER_INFO").getBoolean("isLogin", false);
                if (view_red_point != null) {
                    if(isLogin){
                        view_red_point.setVisibility(View.VISIBLE);
                    }else {
                        view_red_point.setVisibility(View.GONE);
                    }
                }
            } else {
                if (view_red_point != null) {
                    view_red_point.setVisibility(View.GONE);
                }
            }
        } else if (et.taskId == et.TASKID_NOTIFICATION_CLICK) {
            PushJumper.jumpToPage(this, et.notificationContent, false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_TokenLogic event) {
        // isLogin is read before USER_INFO is cleared, since the clear drops the login flag; the
        // refresh event lets other screens update their red point.
        if (event.taskId == event.TASKID_TOKEN_INVALIDE) {
            boolean isLogin = new PreferenceStore(this, "USER_INFO").getBoolean("isLogin", false);
            if(!isLogin){
                LotteryApplication.getInstance().setInBackground(false);
            }
            new PreferenceStore(this, "USER_INFO").clear();
            EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_RED_POINT));
            LotteryBetUtils.showLoginPage(this);
            view_red_point.setVisibility(View.GONE);
        } else if (event.taskId == event.TASKID_NETWORK_INVALIDE) {
            // The error description is appended to the toast only when a network is available;
            // without one the bare server-error text is shown.
            if(NetworkUtil.isNetworkAvailable(this)){
                ToastUtil.showShortToast(BaseApplication.getContext(),BaseApplication.getContext().getResources().getString(R.string.server_error)+event.getErrorDesc());
            }else {
                ToastUtil.showShortToast(BaseApplication.getContext(),BaseApplication.getContext().getResources().getString(R.string.server_error));
            }
        } else if(event.taskId == event.TASKID_TOKEN_LESS){
            boolean isLogin = new PreferenceStore(this, "USER_INFO").getBoolean("isLogin", false);
            if(!isLogin){
                LotteryApplication.getInstance().setInBackground(false);
            }
            new PreferenceStore(this, "USER_INFO").clear();
            EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_RED_POINT));
            // Relaunching with CLEAR_TOP and SINGLE_TOP brings the existing instance back through
            // onNewIntent; the literal extras match keyBackToHome and needLogin, so handleIntent
            // shows the login page and then slot 0.
            Intent intent = new Intent(this,AC_Main.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("is_back_to_home",true);
            intent.putExtra("needLogin",true);
            startActivity(intent);
            view_red_point.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false for app types "-1", "-2" and "-3" and true for all others; handleIntent uses
     * it to put push type "3" on slot 1 or slot 3.
     */
    protected boolean isValidAppType(Context context){
        String type = context.getResources().getString(R.string.app_type);

        if("-1".equals(type)||"-3".equals(type)||"-2".equals(type)){
            return false;
        }else {
            return true;
        }
    }


    /**
     * Sends the push log id to NetworkApi.deleteLog; both callbacks are empty, so success and
     * failure are not acted on.
     */
    protected void reportLogId(String logId){
        HM_LogId hm = new HM_LogId(logId);
        NetworkApi.deleteLog(this, hm, new HttpSubscriber(this){
            @Override
            protected void _onNext(Object o) {

            }

            @Override
            protected void _onError(BN_Exception e) {

            }
        },false,lifecycleProvider);
    }
}
