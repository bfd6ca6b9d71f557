/*
 * Shows basketball lottery matches grouped by day in a pinned-header expandable list, lets the
 * user pick plays, and forwards the picks as a JSON bet to a confirm-order screen. onCreateView
 * reads the arguments and sets up the header menus, then loads a banner and the match days. The
 * day load fills titles, allGames and the two sale-state lists, then applies the stored basketball
 * type, which builds one of three adapters. Picks live as mutable lists inside the game objects,
 * so clearing, counting, collecting and restoring all walk whichever lists the current adapter
 * shows. EventBus events trigger dialogs, league filtering and count refreshes, and a handler
 * polls SP data every 60 seconds until the view is destroyed.
 */
package com.garrarel.lottery.activity.lottery.basketball;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.lottery.FG_Shuangse_Ball;
import com.garrarel.lottery.activity.lottery.basketball.adapter.BasketballBetAdapter;
import com.garrarel.lottery.activity.lottery.basketball.adapter.BasketballNormalAdapter;
import com.garrarel.lottery.activity.lottery.basketball.adapter.BasketballSfcAdapter;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryBasketBall_ConfirmOrder;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.garrarel.lottery.activity.prize.FG_BasketBallPrize;
import com.garrarel.lottery.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.garrarel.lottery.bean.lottery.BN_Football_SP;
import com.garrarel.lottery.bean.lottery.BN_Score_Bqc_SP;
import com.garrarel.lottery.bean.lottery.BN_Select_Game;
import com.garrarel.lottery.bean.lottery.bet.BN_JC_Bet;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.bean.lottery.blend.BN_Game_Of_Day;
import com.garrarel.lottery.bean.lottery.blend.BN_Title;
import com.garrarel.lottery.customview.PinnedHeaderExpandableListView;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.LotteryBetUtils;
import com.garrarel.lottery.utils.PushJumper;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own group-click and pinned-header listener. createHeaderView supplies the list's
 * header view, while ll_top_head is the view that is actually bound and laid out.
 */
public class FG_Basketball_Lottery extends FG_GarrarelBase implements ExpandableListView.OnGroupClickListener, PinnedHeaderExpandableListView.HeaderUpdateListener {

    /**
     * fromPage values carried in the arguments. When fromPage is absent it reads as 0, which is
     * FROM_DEFAULT.
     */
    public static final int FROM_PAGE_2 = 2;
    public static final int FROM_PAGE_3 = 3;
    public static final int FROM_DEFAULT = 0;

    /**
     * The what code of the self-rescheduling SP refresh message; onDestroyView removes any that
     * are pending.
     */
    public static final int MSG_UPDATE_LIST = 17;

    @BindView(R.id.iv_arrow) ImageView iv_arrow;
    @BindView(R.id.ll_lottery_content) LinearLayout ll_lottery_content;
    @BindView(R.id.btn_shuangse_ball) Button btn_shuangse_ball;
    @BindView(R.id.ll_top_head) LinearLayout ll_top_head;
    @BindView(R.id.ll_normal_head) LinearLayout ll_normal_head;
    @BindView(R.id.tv_title_2) TextView tv_title_2;
    @BindView(R.id.ll_hot_head) LinearLayout ll_hot_head;
    @BindView(R.id.ll_hint) LinearLayout ll_hint;
    @BindView(R.id.view_hint_line) View view_hint_line;
    @BindView(R.id.ll_nothing) LinearLayout ll_nothing;
    @BindView(R.id.iv_nothing) ImageView iv_nothing;
    @BindView(R.id.view_red_line) View redLine;
    @BindView(R.id.tv_buy_result) TextView tvBuyResult;
    @BindView(R.id.btn_sure) Button btnSure;
    @BindView(R.id.ll_clean) LinearLayout llClean;
    @BindView(R.id.elv_football) PinnedHeaderExpandableListView elvFootball;
    @BindView(R.id.tv_hint) TextView tv_hint;
    @BindView(R.id.iv_close) ImageView iv_close;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.iv_hot) ImageView iv_hot;

    /**
     * Set by the banner fetch and read by onImageEvent when the header image is tapped.
     */
    protected BN_HomeBanner banner;

    /**
     * Day headers, index-aligned with allGames: titles.get(i) heads allGames.get(i).
     */
    private List<BN_Title> titles = new ArrayList<BN_Title>();
    /**
     * Every fetched game grouped by day. The day load only appends to it.
     */
    private List<List<BN_Football_Game_Info>> allGames = new ArrayList<List<BN_Football_Game_Info>>();
    /**
     * The result of filterBySaleState(allGames, true). It is either allGames itself, when no game
     * fails the position-0 check, or deep clones with the failing games removed. Picks set on
     * those clones do not reach allGames.
     */
    private List<List<BN_Football_Game_Info>> typeTwoGames = new ArrayList<List<BN_Football_Game_Info>>();
    /**
     * The result of filterBySaleState(allGames, false), built the same way with the position-1
     * check, so it may also be the same list object as allGames.
     */
    private List<List<BN_Football_Game_Info>> typeThreeGames = new ArrayList<List<BN_Football_Game_Info>>();

    protected int fromPage;
    protected int lotteryId;

    /**
     * Bet passed in the arguments. When present, its games seed selectedGames and the stored type
     * is not read.
     */
    protected BN_JC_Bet jcBet;
    /**
     * Earlier picks. mergeGameScores copies their score lists onto freshly fetched games with the
     * same ID.
     */
    protected List<BN_Football_Game_Info> selectedGames = new ArrayList<BN_Football_Game_Info>();

    /**
     * Reset to 0 on every applyBasketballType, then set to 2 for type 2 and to 1 for type 3.
     */
    protected int listMode = 0;

    /**
     * Holds a stored index from 1 to 5 until the first applyBasketballType, then a basketball_type
     * string resource id. getCurrentGameLists and updateEmptyState switch only on the resource
     * ids.
     */
    protected int basketballType = 1;

    protected String nid;

    /**
     * Bundle with only the lottery id. fromPage then reads as FROM_DEFAULT and, with no bet,
     * initViews takes the type from preferences.
     */
    public static Bundle newArgs(int id) {
        Bundle args = new Bundle();
        args.putInt("lotteryId", id);
        return args;
    }

    public static Bundle newArgsWithNid(int id, String nid) {
        Bundle args = new Bundle();
        args.putInt("lotteryId", id);
        args.putString("nid", nid);
        return args;
    }

    public static Bundle newArgsWithPage(int id, int from) {
        Bundle args = new Bundle();
        args.putInt("lotteryId", id);
        args.putInt("fromPage", from);
        return args;
    }

    /**
     * The bet is stored as Serializable and read back in initViews, where its games become
     * selectedGames.
     */
    public static Bundle newArgsWithBet(int id, int from, BN_JC_Bet bet) {
        Bundle args = new Bundle();
        args.putInt("lotteryId", id);
        args.putInt("fromPage", from);
        args.putSerializable("ball_bet", bet);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests EventBus handling from the base class; onEventMainThread is the subscriber
        // here.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_football_lottery, container);
        view = addChildView(view, "");
        // initViews must run before the load. It sets lotteryId, which is the banner key, and
        // basketballType, which is applied when the days arrive.
        initViews();
        loadBannerAndLotteryTime();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the 60-second SP polling; without this the handler would keep re-posting itself
        // after the view is gone.
        refreshHandler.removeMessages(MSG_UPDATE_LIST);
    }

    /**
     * For each earlier pick, finds the first fetched game with the same ID and copies its total
     * score and its bf, bqc, rqspf and spf lists onto that game. Picks with no matching ID have no
     * effect. Cost is picks times games.
     */
    protected void mergeGameScores(List<BN_Football_Game_Info> infos, List<BN_Football_Game_Info> infosFromNetwork) {
        for (BN_Football_Game_Info source : infos) {
            for (BN_Football_Game_Info target : infosFromNetwork) {
                if (source.getID() == target.getID()) {
                    target.setTotalScore(source.getTotalScore());
                    target.setBfList(source.getBfList());
                    target.setBqcList(source.getBqcList());
                    target.setRqspfList(source.getRqspfList());
                    target.setSpfList(source.getSpfList());
                    break;
                }
            }
        }
    }

    /**
     * Starts two independent requests plus the SP polling. The banner result only affects the
     * header image, while the day list drives everything shown in the list.
     */
    private void loadBannerAndLotteryTime() {

        // The lottery id, written as text, is the key for the banner lookup.
        NetworkApi.fetchNewsByKey(getActivity(), String.valueOf(lotteryId), new HttpSubscriber(getActivity()) {

            @Override
            protected void _onNext(Object o) {
                BN_HomeBanner banner = (BN_HomeBanner) o;
                applyBanner(banner);
            }

            @Override
            protected void _onError(BN_Exception e) {
            }

            // Keeps the banner for onImageEvent even when it has no cover; the header image button
            // is shown only when a cover URL exists.
            protected void applyBanner(BN_HomeBanner bn_sugger_banner) {
                banner = bn_sugger_banner;
                if (!TextUtils.isEmpty(bn_sugger_banner.getCover())) {
                    mHeadViewRelativeLayout.showImageButton();
                    ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), bn_sugger_banner.getCover(), mHeadViewRelativeLayout.getIv_image_btn(), 0);
                }
            }

        }, false, mLifeCycleEvents);

        HttpSubscriber subscriber = new HttpSubscriber(getActivity(), true) {

            @Override
            protected void _onNext(Object o) {
                List<BN_Game_Of_Day> gameOfDays = (List<BN_Game_Of_Day>) o;
                applyGameDays(gameOfDays);
            }

            @Override
            protected void _onError(BN_Exception e) {
                // On failure the stored type is still applied to the lists as they stand, so the
                // empty-state view can appear. The activity check covers a fragment that is no
                // longer attached.
                if (getActivity() != null) onMessageForward(mapTypeRes(basketballType));
                ToastUtil.showShortToast(FG_Basketball_Lottery.this.getActivity(), e.getErrorDesc());
            }

            // Each day adds one title and one game list at the same index, which keeps titles and
            // allGames aligned. Earlier picks are merged into a day's games before the list is
            // stored.
            protected void applyGameDays(List<BN_Game_Of_Day> o) {
                for(BN_Game_Of_Day day : o) {
                    BN_Title title = new BN_Title();
                    title.setWeek(day.getWkName());
                    title.setDate(day.getData());
                    title.setCount(day.getMatchCount());
                    titles.add(title);
                    mergeGameScores(selectedGames, day.getItem());
                    allGames.add(day.getItem());
                }
                // Both sale-state lists are computed once from the full list. Either may be
                // allGames itself when nothing needs removing.
                typeTwoGames = filterBySaleState(allGames, true);
                typeThreeGames = filterBySaleState(allGames, false);

                // On a first load basketballType still holds the stored index, which mapTypeRes
                // turns into a resource id; for example, stored 3 gives basketball_type_3.
                onMessageForward(mapTypeRes(basketballType));
            }
        };
        HttpRequests.loadBasketball(getActivity(), subscriber, false, mLifeCycleEvents);

        // The first poll runs 60 000 ms after the load starts; the handler re-arms itself after
        // each poll.
        refreshHandler.sendEmptyMessageDelayed(MSG_UPDATE_LIST, 60000);
    }

    private void initViews() {
        Bundle args = getArguments();
        // Without arguments lotteryId stays 0 and the stored type is not read, so basketballType
        // stays 1.
        if(args != null) {
            lotteryId = args.getInt("lotteryId");
            fromPage = args.getInt("fromPage");
            jcBet = (BN_JC_Bet) args.getSerializable("ball_bet");
            if(jcBet != null) {
                selectedGames = jcBet.getBets();
            } else {
                // Stored index from 1 to 5, written by onMessageForward; defaults to 1.
                basketballType = appSharedPreferences.getInt("BASKETBALL_TYPE", 1);
            }
        }
        iv_nothing.setImageResource(R.drawable.nodata_basketball);
        // 篮球提示
        if(appSharedPreferences.getBoolean("FIRST_BASKETBALL_HINT", true)) {
            // The hint keeps showing until iv_close stores false under FIRST_BASKETBALL_HINT.
            ll_hint.setVisibility(View.VISIBLE);
            view_hint_line.setVisibility(View.VISIBLE);
        } else {
            ll_hint.setVisibility(View.GONE);
            view_hint_line.setVisibility(View.GONE);
        }

        // Button background filled and stroked with color_06.
        GradientDrawable gradientDrawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.0F, 3.0F);
        btn_shuangse_ball.setBackgroundDrawable(gradientDrawable);

        tv_hint.setText(getResources().getString(R.string.basketball_hint_20));

        // 添加滑动头部
        mHeadViewRelativeLayout.setMoreItemVisible(View.VISIBLE);

        List<String> items = new ArrayList<String>();
        // The header menus receive the string resource ids written as decimal text, not the
        // strings themselves. onMessageForward switches on these same ids.
        items.add(String.valueOf(R.string.basketball_type_1));
        items.add(String.valueOf(R.string.basketball_type_2));
        items.add(String.valueOf(R.string.basketball_type_3));
        items.add(String.valueOf(R.string.basketball_type_4));
        items.add(String.valueOf(R.string.basketball_type_5));
        mHeadViewRelativeLayout.setSlideDownItems(items);

        List<String> menuItems = new ArrayList<String>();
        menuItems.add(String.valueOf(R.string.prize_history));
        menuItems.add(String.valueOf(R.string.play_rule));
        mHeadViewRelativeLayout.setMenuDonwItems(menuItems);

        elvFootball.setGroupIndicator(null);
        // Makes this fragment supply and bind the pinned day header.
        elvFootball.setOnHeaderUpdateListener(this);
        elvFootball.setGroupClickExpands(this, true);

        showLotteryHint();
    }

    @OnClick({R.id.iv_close, R.id.btn_shuangse_ball, R.id.ll_clean, R.id.btn_sure})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_close:
                //点击X，不再显示提示
                appSharedPreferences.put("FIRST_BASKETBALL_HINT", Boolean.valueOf(false));
                ll_hint.setVisibility(View.GONE);
                view_hint_line.setVisibility(View.GONE);
                break;

            case R.id.btn_shuangse_ball:
                // A separate PreferenceStore built here shadows the inherited
                // appSharedPreferences. Whether its shuangse_ball_bet string is non-empty decides
                // which screen opens.
                PreferenceStore appSharedPreferences = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                boolean hasSelectNumberRecord = !TextUtils.isEmpty(appSharedPreferences.getString("shuangse_ball_bet", ""));

                if (hasSelectNumberRecord) {
                    // With a stored pick, the confirm-order screen opens in history mode;
                    // otherwise the number picker opens. Both receive 3, and this activity
                    // finishes either way.
                    Bundle args = FG_LotteryNumberConfirmOrder.createHistoryArgs(true, 3);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberConfirmOrder.class.getName(), "", args));
                } else {
                    Bundle args = FG_Shuangse_Ball.newArgs(3);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Shuangse_Ball.class.getName(), "", args));
                }
                finishActivity();
                break;

            case R.id.ll_clean:
                //清空当前投注内容
                clearGameSelections(allGames);
                // Both sale-state lists are cleared as well, because they may hold clones whose
                // picks are separate from allGames.
                clearGameSelections(typeThreeGames);
                clearGameSelections(typeTwoGames);
                // A league filter shows clones that are in none of the three lists above.
                clearGameSelections(getCurrentGameLists());

                // The adapter is null before the first day load applies a type.
                if (adapter != null) adapter.notifyDataSetChanged();
                String str = getResources().getString(R.string.football_hint_4);
                SpannableStringBuilder style = new SpannableStringBuilder(str);
                // Recolors the single characters at length-4 and length-9 with color_06; in a
                // 20-character hint these are indices 16 and 11.
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), str.length() -4, str.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), str.length() - 9, str.length() - 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvBuyResult.setText(style);

                break;

            case R.id.btn_sure:
                if(adapter != null) {

                    // A result of -1 (one game whose picks fail the single check) and a result of
                    // 0 (no picks) both block the order with the same hint toast.
                    int count = computeSelectedCount();
                    if(count == -1) {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.football_hint_4));
                        return;
                    }
                    if(count == 0) {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.football_hint_4));
                        return;
                    }

                    // Only games with at least one pick in any of the five lists go into the bet,
                    // which Gson serializes as JSON.
                    List<BN_Football_Game_Info> alternatives = collectSelectedGames();
                    BN_JC_Bet bet = new BN_JC_Bet();
                    bet.setBets(alternatives);
                    String json = new Gson().toJson(bet);

                    // The header's selected id is a string resource id, so it doubles as the order
                    // screen's title.
                    int resId = mHeadViewRelativeLayout.getSelectedId();
                    String title = getResources().getString(resId);

                    Bundle args = FG_LotteryBasketBall_ConfirmOrder.newArgs(json, lotteryId, basketballType);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryBasketBall_ConfirmOrder.class.getName(), title, args));
                }
                break;
        }
    }

    /**
     * Walks the lists the current adapter shows. After a league filter only the filtered clones
     * are collected, and a game picked in lists outside the current view is not included.
     */
    protected List<BN_Football_Game_Info> collectSelectedGames() {
        List<BN_Football_Game_Info> alternatives = new ArrayList<BN_Football_Game_Info>();
        List<List<BN_Football_Game_Info>> allItems = getCurrentGameLists();
        for (List<BN_Football_Game_Info> items : allItems) {
            for(BN_Football_Game_Info game : items) {
                List<Integer> guestWin = game.getSfList();
                List<Integer> guestShu = game.getRsfList();
                List<Integer> guestFu = game.getDxList();
                List<Integer> guestGo = game.getSfcGuestList();
                List<Integer> homeWin = game.getSfcMajorList();
                if (guestWin.size() <= 0 && guestShu.size() <= 0 && guestFu.size() <= 0 && guestGo.size() <= 0 && homeWin.size() <= 0)
                    continue;
                alternatives.add(game);
            }
        }
        return alternatives;
    }

    /**
     * Clears every pick in the given lists and in both sale-state lists, resets the bottom text,
     * then builds the adapter for the type. Types 1, 4 and 5 show the given lists. Types 2 and 3
     * always show the typeTwoGames or typeThreeGames field, so for them the given lists are only
     * cleared. An unknown type keeps the old adapter. Titles and lists must be index-aligned,
     * since the adapters receive both.
     */
    protected void applyBasketballType(int type, List<BN_Title> titles, List<List<BN_Football_Game_Info>> allGames) {
        clearGameSelections(allGames);
        clearGameSelections(typeThreeGames);
        clearGameSelections(typeTwoGames);

        listMode = 0;

        String str = getResources().getString(R.string.football_hint_4);
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), str.length() -4, str.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), str.length() - 9, str.length() - 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvBuyResult.setText(style);

        // Set before the switch because updateEmptyState and getCurrentGameLists branch on it.
        basketballType = type;
        switch (type) {
            case R.string.basketball_type_1:
                adapter = new BasketballNormalAdapter(getActivity(), titles, allGames);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.basketball_type_1));
                mHeadViewRelativeLayout.setSelectedId(R.string.basketball_type_1);
                break;
            case R.string.basketball_type_2:
                listMode = 2;
                adapter = new BasketballBetAdapter(getActivity(), titles, typeTwoGames, R.string.basketball_type_2);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.basketball_type_2));
                mHeadViewRelativeLayout.setSelectedId(R.string.basketball_type_2);
                break;
            case R.string.basketball_type_3:
                listMode = 1;
                adapter = new BasketballBetAdapter(getActivity(), titles, typeThreeGames, R.string.basketball_type_3);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.basketball_type_3));
                mHeadViewRelativeLayout.setSelectedId(R.string.basketball_type_3);
                break;
            case R.string.basketball_type_4:
                adapter = new BasketballSfcAdapter(getActivity(), titles, allGames);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.basketball_type_4));
                mHeadViewRelativeLayout.setSelectedId(R.string.basketball_type_4);
                break;
            case R.string.basketball_type_5:
                adapter = new BasketballBetAdapter(getActivity(), titles, allGames, R.string.basketball_type_5);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.basketball_type_5));
                mHeadViewRelativeLayout.setSelectedId(R.string.basketball_type_5);
                break;
            default:
                break;
        }

        // 检测是否为空
        updateEmptyState();

        // Expands every day group so all games show at once.
        for(int i = 0; i < adapter.getGroupCount(); ++i) {
            elvFootball.expandGroup(i);
        }
    }

    /**
     * Empty means no day groups at all; a day list that exists but holds no games still counts as
     * content. The casts follow the type the adapter was built for, and type 5 or any other value
     * uses BasketballBetAdapter.
     */
    protected void updateEmptyState() {
        List<List<BN_Football_Game_Info>> gameLists;
        if(basketballType == R.string.basketball_type_1) {
            gameLists = ((BasketballNormalAdapter)adapter).getGameLists();
        } else if(basketballType == R.string.basketball_type_2 || basketballType == R.string.basketball_type_3) {
            gameLists = ((BasketballBetAdapter)adapter).getGameLists();
        } else if(basketballType == R.string.basketball_type_4) {
            gameLists = ((BasketballSfcAdapter)adapter).getGameLists();
        } else {
            gameLists = ((BasketballBetAdapter) adapter).getGameLists();
        }
        if(gameLists == null || gameLists.size() == 0) {
            ll_nothing.setVisibility(View.VISIBLE);
            ll_lottery_content.setVisibility(View.GONE);
        } else {
            ll_nothing.setVisibility(View.GONE);
            ll_lottery_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps a stored index to its resource id. Values 2 to 5 map directly; anything else, including
     * 1 or an already mapped resource id, yields basketball_type_1.
     */
    protected int mapTypeRes(int type) {
        int nextType = R.string.basketball_type_1;
        switch (type) {
            case 2:
                nextType = R.string.basketball_type_2;
                break;
            case 3:
                nextType = R.string.basketball_type_3;
                break;
            case 4:
                nextType = R.string.basketball_type_4;
                break;
            case 5:
                nextType = R.string.basketball_type_5;
                break;
            default:
                break;
        }
        return nextType;
    }

    @Override
    public void onMessageForward(int type) {
        super.onMessageForward(type);
        switch (type) {
            case R.string.basketball_type_1:
                applyBasketballType(type, titles, allGames);
                appSharedPreferences.put("BASKETBALL_TYPE", 1);
                break;
            case R.string.basketball_type_2:
                // Type 2 is handed typeThreeGames and type 3 is handed typeTwoGames.
                // applyBasketballType clears both either way and chooses the displayed list from
                // the type.
                applyBasketballType(type, titles, typeThreeGames);
                appSharedPreferences.put("BASKETBALL_TYPE", 2);
                break;
            case R.string.basketball_type_3:
                applyBasketballType(type, titles, typeTwoGames);
                appSharedPreferences.put("BASKETBALL_TYPE", 3);
                break;
            case R.string.basketball_type_4:
                applyBasketballType(type, titles, allGames);
                appSharedPreferences.put("BASKETBALL_TYPE", 4);
                break;
            case R.string.basketball_type_5:
                applyBasketballType(type, titles, allGames);
                appSharedPreferences.put("BASKETBALL_TYPE", 5);
                break;
            case R.string.play_rule:
                // Opens the play-rule page at a URL built from the UrlConstants host and path plus
                // a fixed suffix.
                H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_HOST + UrlConstants.H5_PLAY_RULE_PATH + "44",
                        getResources().getString(R.string.play_rule), 2023, true);
                break;
            case R.string.prize_history:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_BasketBallPrize.class.getName(), getResources().getString(R.string.prize_detail)));
                break;
            default:
                break;
        }
    }

    /**
     * Empties the five pick lists of every game in place. A list shared between views is cleared
     * for all of them.
     */
    protected void clearGameSelections(List<List<BN_Football_Game_Info>> gameLists) {
        for (List<BN_Football_Game_Info> items : gameLists) {
            for(BN_Football_Game_Info info : items) {
                info.getSfList().clear();
                info.getRsfList().clear();
                info.getDxList().clear();
                info.getSfcGuestList().clear();
                info.getSfcMajorList().clear();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ET_JC_LotteryDetail_SpecialLogic event) {
        if(event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_BLEND || event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_SFC) {
            final BN_Football_Game_Info gameInfo = event.getGame_info();
            // The subscriber reads event.taskId again when the data arrives, so the dialog type
            // follows the event that started the request.
            HttpSubscriber _subscriber = new HttpSubscriber(getActivity(), true) {

                @Override
                protected void _onNext(Object o) {
                    BN_Score_Bqc_SP sp = (BN_Score_Bqc_SP) o;
                    showResultDialog(sp);
                }

                @Override
                protected void _onError(BN_Exception e) {
                }

                protected void showResultDialog(BN_Score_Bqc_SP bn_score_bqc_sp) {
                    if(event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_BLEND) {
                        FG_Lottery_Basketball_All_Dialog dialog = new FG_Lottery_Basketball_All_Dialog();
                        dialog.setArguments(FG_Lottery_Basketball_All_Dialog.newArgs(bn_score_bqc_sp, gameInfo));
                        dialog.show(getChildFragmentManager(), "FG_Lottery_Basketball_All_Dialog");
                    }
                    if(event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_SFC) {
                        FG_Lottery_Basketball_SFC_Dialog dialog = new FG_Lottery_Basketball_SFC_Dialog();
                        dialog.setArguments(FG_Lottery_Basketball_SFC_Dialog.newArgs(bn_score_bqc_sp, gameInfo));
                        dialog.show(getChildFragmentManager(), "FG_Lottery_Basketball_SFC_Dialog");
                    }
                }

            };

            HttpRequests.loadBasketballPlayTypes(getActivity(), gameInfo.getIssueNo(), _subscriber, false, mLifeCycleEvents);

        } else if(event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH) {
            // REFRESH redraws the rows and the count, while REFRESH_BOTTOM_COUNT below only
            // updates the count.
            adapter.notifyDataSetChanged();
            refreshBuyResult();
        } else if(event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT) {
            refreshBuyResult();
        } else if(event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_FILTER) {
            String selectedGames = event.getSelectedGame();
            // The event carries a JSON array of league names; a game is kept when its league name
            // equals one of them.
            List<String> games = new Gson().fromJson(selectedGames, new TypeToken<List<String>>(){}.getType());

            List<List<BN_Football_Game_Info>> gameLists = null;
            // Source lists are cloned so that filtering never removes games from the stored lists.
            if(basketballType == R.string.basketball_type_2) {
                gameLists = cloneGameLists(typeTwoGames);
            } else if(basketballType == R.string.basketball_type_3) {
                gameLists = cloneGameLists(typeThreeGames);
            } else {
                gameLists = cloneGameLists(allGames);
            }
            gameLists = filterByLeague(gameLists, games);
            // Titles are cloned too. Days the filter left empty are then removed from both clones,
            // keeping titles and lists aligned.
            List<BN_Title> titles1 = cloneTitles(this.titles);
            removeEmptyDays(titles1, gameLists);
            // Applying the filtered clones clears the picks of the displayed games, so a filter
            // change starts with no selection.
            applyBasketballType(basketballType, titles1, gameLists);
        } else if(event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_BASKETBALL_MODIFY_REFRESH) {
            // Restores picks edited elsewhere. It clears the lists the current adapter shows
            // first, then copies picks by ID into them.
            String jsonFilters = event.jsonContent;

            // clear previous
            for (List<BN_Football_Game_Info> items : getCurrentGameLists()) {
                for(BN_Football_Game_Info game : items) {
                    game.getSfList().clear();
                    game.getRsfList().clear();
                    game.getDxList().clear();
                    game.getSfcMajorList().clear();
                    game.getSfcGuestList().clear();
                }
            }

            // update last selections
            List<BN_Football_Game_Info> gameInfos = new Gson().fromJson(jsonFilters, new TypeToken<List<BN_Football_Game_Info>>(){}.getType());
            // Each game from the JSON overwrites the five pick lists of every shown game with the
            // same ID, across all days. Games that are not shown are ignored.
            List<List<BN_Football_Game_Info>> gameLists = getCurrentGameLists();
            for (BN_Football_Game_Info game : gameInfos) {
                for (List<BN_Football_Game_Info> items : gameLists) {
                    for (BN_Football_Game_Info info : items) {
                        if(info.getID() == game.getID()) {
                            info.setSfList(game.getSfList());
                            info.setRsfList(game.getRsfList());
                            info.setDxList(game.getDxList());
                            info.setSfcMajorList(game.getSfcMajorList());
                            info.setSfcGuestList(game.getSfcGuestList());
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
            refreshBuyResult();
        }
    }

    /**
     * Returns the adapter's own lists, so changes to them show directly. Before any type is
     * applied, basketballType is still an index, no case matches, and a new empty list is returned
     * without touching the adapter.
     */
    protected List<List<BN_Football_Game_Info>> getCurrentGameLists() {
        List<List<BN_Football_Game_Info>> gameLists = new ArrayList<List<BN_Football_Game_Info>>();
        switch (basketballType) {
            case R.string.basketball_type_1:
                gameLists = ((BasketballNormalAdapter) adapter).getGameLists();
                break;
            case R.string.basketball_type_2:
                gameLists = ((BasketballBetAdapter) adapter).getGameLists();
                break;
            case R.string.basketball_type_3:
                gameLists = ((BasketballBetAdapter) adapter).getGameLists();
                break;

            case R.string.basketball_type_4:
                gameLists = ((BasketballSfcAdapter) adapter).getGameLists();
                break;
            case R.string.basketball_type_5:
                gameLists = ((BasketballBetAdapter) adapter).getGameLists();
                break;
        }
        return gameLists;
    }

    /**
     * Returns the countSelections result: the number of games with a pick, or -1.
     */
    protected int computeSelectedCount() {
        // Counts on the current adapter's lists. allGames keeps every game, so a lifted filter or
        // a switch back from type 2/3 shows them all again.
        return countSelections(getCurrentGameLists());
    }

    /**
     * Both 0 and -1 show the default hint; any other count shows the formatted text containing the
     * count.
     */
    protected void refreshBuyResult() {
        String str;
        SpannableStringBuilder style;
        int count = computeSelectedCount();
        if(count == 0 || count == -1) {
            str = getResources().getString(R.string.football_hint_4);
            style = new SpannableStringBuilder(str);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), str.length() -4, str.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), str.length() - 9, str.length() - 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBuyResult.setText(style);
        } else {
            str = getResources().getString(R.string.football_had_selected_hint_2, count);
            String time = String.valueOf(count);
            style = new SpannableStringBuilder(str);
            // Colors time.length() characters ending three before the end; for count 12 in a
            // 15-character text this covers indices 10 and 11.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), str.length() -3 - time.length(), str.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBuyResult.setText(style);
        }
    }

    /**
     * Counts games, not picks: a game with several picks adds 1. When exactly one game is picked,
     * each non-empty pick list is checked against the game's DGState at positions 0, 1, 2 and 3,
     * with both sfc lists using 3, and the first failing check makes the result -1. For example,
     * one game with only an rsf pick returns -1 when isNotInvalidFour(state, 1) is false, and 1
     * otherwise.
     */
    protected int countSelections(List<List<BN_Football_Game_Info>> gameLists) {
        List<BN_Football_Game_Info> alternatives = new ArrayList<BN_Football_Game_Info>();
        for (List<BN_Football_Game_Info> items : gameLists) {
            for(BN_Football_Game_Info game : items) {
                List<Integer> guestWin = game.getSfList();
                List<Integer> guestShu = game.getRsfList();
                List<Integer> guestFu = game.getDxList();
                List<Integer> guestGo = game.getSfcGuestList();
                List<Integer> homeWin = game.getSfcMajorList();
                int sum = guestWin.size() + guestShu.size() + guestFu.size() + guestGo.size() + homeWin.size();
                if (sum <= 0) continue;
                alternatives.add(game);
            }
        }
        int count = alternatives.size();
        if(count == 1) {
            BN_Football_Game_Info info = alternatives.get(0);
            List<Integer> guestWin = info.getSfList();
            List<Integer> guestShu = info.getRsfList();
            List<Integer> guestFu = info.getDxList();
            List<Integer> guestGo = info.getSfcGuestList();
            List<Integer> homeWin = info.getSfcMajorList();
            String state = info.getDGState();

            if(guestWin.size() > 0 && !LotteryBetUtils.isNotInvalidFour(state, 0)) {
                count = -1;
            } else if(guestShu.size() > 0 && !LotteryBetUtils.isNotInvalidFour(state, 1)) {
                count = -1;
            } else if(guestFu.size() > 0 && !LotteryBetUtils.isNotInvalidFour(state, 2)) {
                count = -1;
            } else if(guestGo.size() > 0 && !LotteryBetUtils.isNotInvalidFour(state, 3)) {
                count = -1;
            } else if(homeWin.size() > 0 && !LotteryBetUtils.isNotInvalidFour(state, 3)) {
                count = -1;
            }
        }
        return count;
    }

    /**
     * isSingle true checks PSState position 0, and false checks position 1. The first pass only
     * detects whether any game fails. If none does, the input list itself is returned and stays
     * shared with the caller. Otherwise every game is cloned, the failing clones are removed, and
     * the clones are returned, so picks on them are separate from the input's games. Days may end
     * up empty but are kept, which preserves alignment with titles.
     */
    public List<List<BN_Football_Game_Info>> filterBySaleState(List<List<BN_Football_Game_Info>> items, boolean isSingle) {
        boolean needFiltered = false;
        for (List<BN_Football_Game_Info> groups : items) {
            for(BN_Football_Game_Info info : groups) {
                if(!LotteryBetUtils.isValidFourPosition(info.getPSState(), isSingle ? 0 : 1)) {
                    needFiltered = true;
                }
            }
        }
        if(needFiltered) {
            List<List<BN_Football_Game_Info>> clone = new ArrayList<List<BN_Football_Game_Info>>();
            for(List<BN_Football_Game_Info> items1 : items) {
                List<BN_Football_Game_Info> item = new ArrayList<BN_Football_Game_Info>();
                for(BN_Football_Game_Info game : items1) {
                    item.add(game.clone());
                }
                clone.add(item);
            }

            for (List<BN_Football_Game_Info> groups : clone) {
                List<BN_Football_Game_Info> toRemoved = new ArrayList<BN_Football_Game_Info>();
                for(BN_Football_Game_Info info : groups) {
                    if(!LotteryBetUtils.isValidFourPosition(info.getPSState(), isSingle ? 0 : 1)) {
                        toRemoved.add(info);
                    }
                }
                groups.removeAll(toRemoved);
            }
            items = clone;
        }
        return items;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if(parent.isGroupExpanded(groupPosition)){
            iv_arrow.setImageResource(R.drawable.img_arrow_above_5);
        } else {
            iv_arrow.setImageResource(R.drawable.img_arrow_above_6);
        }
        return false;
    }

    @Override
    public ViewGroup createHeaderView() {
        // Inflated with a null parent, so the layout params are set explicitly.
        View v = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.expend_list_title_transport, null);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return (ViewGroup) v;
    }

    @Override
    public void onHeaderBound(ViewGroup v, final int group) {
        ll_top_head.setVisibility(View.VISIBLE);
        final BN_Title title = (BN_Title) adapter.getGroup(group);
        getActivity().runOnUiThread(new Runnable(){
            @Override
            public void run() {
                if(title.isTop()) {
                    ll_hot_head.setVisibility(View.VISIBLE);
                    ll_normal_head.setVisibility(View.GONE);
                    tv_title_2.setText(getResources().getString(R.string.hot_game_title, adapter.getChildrenCount(group)));
                } else {
                    ll_hot_head.setVisibility(View.GONE);
                    ll_normal_head.setVisibility(View.VISIBLE);
                    tv_title.setText(title.getWeek() + " " + title.getDate() + " " + getResources().getString(R.string.total_games, adapter.getChildrenCount(group)));
                }
            }
        });

        if(elvFootball.isGroupExpanded(group)){
            iv_arrow.setImageResource(R.drawable.img_arrow_above_5);
        } else {
            iv_arrow.setImageResource(R.drawable.img_arrow_above_6);
        }
    }

    @Override
    public void onHeaderLayout(int left, int top, int right, int bottom) {
        // The pinned header is positioned by laying out ll_top_head at the bounds the list passes
        // in.
        ll_top_head.layout(left, top, right, bottom);
    }

    /**
     * Builds a new list of cloned titles, so removeEmptyDays can drop entries without touching the
     * stored titles.
     */
    protected List<BN_Title> cloneTitles(List<BN_Title> titles) {
        List<BN_Title> clone = new ArrayList<BN_Title>();
        for (BN_Title item : titles) {
            clone.add(item.clone());
        }
        return clone;
    }

    /**
     * Two-level copy: new outer and day lists holding a clone of each game, so removals on the
     * result leave the input's lists unchanged.
     */
    protected List<List<BN_Football_Game_Info>> cloneGameLists(List<List<BN_Football_Game_Info>> items) {
        List<List<BN_Football_Game_Info>> clone = new ArrayList<List<BN_Football_Game_Info>>();
        for(List<BN_Football_Game_Info> items1 : items) {
            List<BN_Football_Game_Info> item = new ArrayList<BN_Football_Game_Info>();
            for(BN_Football_Game_Info game : items1) {
                item.add(game.clone());
            }
            clone.add(item);
        }
        return clone;
    }

    /**
     * Works on a clone of the input and clones each kept game again, so the result shares no game
     * objects with the input. Every day is kept, possibly empty, to stay aligned with titles; an
     * empty league list yields days that are all empty.
     */
    protected List<List<BN_Football_Game_Info>> filterByLeague(List<List<BN_Football_Game_Info>> items, List<String> games) {
        List<List<BN_Football_Game_Info>> clone = new ArrayList<List<BN_Football_Game_Info>>();
        for(List<BN_Football_Game_Info> items1 : items) {
            List<BN_Football_Game_Info> item = new ArrayList<BN_Football_Game_Info>();
            for(BN_Football_Game_Info game : items1) {
                item.add(game.clone());
            }
            clone.add(item);
        }

        items = new ArrayList<List<BN_Football_Game_Info>>();
        for(List<BN_Football_Game_Info> items1 : clone) {
            List<BN_Football_Game_Info> filtered = new ArrayList<BN_Football_Game_Info>();
            for(BN_Football_Game_Info info : items1) {
                for(String game : games) {
                    if(game.equals(info.getLeagueName())) {
                        filtered.add(info.clone());
                        break;
                    }
                }
            }
            items.add(filtered);
        }
        return items;
    }

    /**
     * Copies the state and SP values of a polled SP record onto every game with the same ID in the
     * given lists; the SPRFSF value goes into setSPSPF.
     */
    protected void applySpState(BN_Football_SP sp, List<List<BN_Football_Game_Info>> allGames) {
        for (List<BN_Football_Game_Info> items : allGames) {
            for(BN_Football_Game_Info game : items) {
                if(sp.getID() == game.getID()) {
                    game.setDGState(sp.getDGState());
                    game.setPSState(sp.getPSState());
                    game.setSPSF(sp.getSPSF());
                    game.setSPSPF(sp.getSPRFSF());
                    game.setSPDXF(sp.getSPDXF());
                }
            }
        }
    }

    /**
     * Counts games per league name in first-seen order, which LinkedHashMap preserves; for
     * example, leagues A, B, A give A=2 then B=1.
     */
    private List<BN_Select_Game> buildLeagueSelections(List<List<BN_Football_Game_Info>> items) {
        List<BN_Select_Game> list = new ArrayList<BN_Select_Game>();

        Map<String, Integer> map = new LinkedHashMap<String, Integer>();
        for (List<BN_Football_Game_Info> groups : items) {
            for(BN_Football_Game_Info info : groups) {
                String key = info.getLeagueName();
                int num = 1;
                if(map.containsKey(key)) {
                    num = map.get(key) + 1;
                    map.put(key, num);
                } else {
                    map.put(key, num);
                }
            }
        }

        for(String key : map.keySet()) {
            BN_Select_Game sg = new BN_Select_Game();
            sg.setGameName(key);
            sg.setGameCount(map.get(key));
            list.add(sg);
        }
        return list;
    }

    /**
     * Requires gameInfos to have at least as many entries as titles, with index i of each
     * describing the same day. Days that are null or empty are marked first and then removed from
     * both lists.
     */
    protected void removeEmptyDays(List<BN_Title> titles, List<List<BN_Football_Game_Info>> gameInfos) {
        List<BN_Title> toRemovedTitles = new ArrayList<BN_Title>();
        List<List<BN_Football_Game_Info>> toRemovedGames = new ArrayList<List<BN_Football_Game_Info>>();
        for(int i = 0; i < titles.size(); ++i) {
            if(gameInfos.get(i) == null || gameInfos.get(i).size() == 0) {
                toRemovedTitles.add(titles.get(i));
                toRemovedGames.add(gameInfos.get(i));
            }
        }
        titles.removeAll(toRemovedTitles);
        gameInfos.removeAll(toRemovedGames);
    }

    /**
     * Current list adapter, replaced on each applyBasketballType and null until the first one; its
     * concrete class follows basketballType.
     */
    BaseExpandableListAdapter adapter;
    /**
     * Bound to the looper of the thread that creates the fragment. Each MSG_UPDATE_LIST fetches SP
     * data and posts the next message 60 000 ms later.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_LIST:
                    HttpSubscriber subscriber = new HttpSubscriber(FG_Basketball_Lottery.this.getActivity()) {
                        @Override
                        protected void _onNext(Object o) {
                            List<BN_Football_SP> spList = (List<BN_Football_SP>) o;
                            applySpList(spList);
                        }

                        @Override
                        protected void _onError(BN_Exception e) {
                        }

                        protected void applySpList(List<BN_Football_SP> bn_football_sps) {
                            for(BN_Football_SP item : bn_football_sps) {
                                // SP state goes onto every list that may hold separate game
                                // objects: the full list, both sale-state lists, and the adapter's
                                // lists, which can be league-filter clones.
                                applySpState(item, allGames);
                                applySpState(item, typeTwoGames);
                                applySpState(item, typeThreeGames);
                                applySpState(item, getCurrentGameLists());
                            }
                            adapter.notifyDataSetChanged();
                        }

                    };
                    HttpRequests.loadBasketballSp(FG_Basketball_Lottery.this.getActivity(), subscriber, false, mLifeCycleEvents);
                    // Re-arms before the response arrives, so polling continues even when a
                    // request fails.
                    this.sendEmptyMessageDelayed(MSG_UPDATE_LIST, 60000);
                    break;
            }
        }
    };

    @Override
    public void onImageEvent() {
        super.onImageEvent();
        if(banner.getBootType() == 7 || banner.getBootType() == 0) {
            H5_PageForward.h5ForwardToH5Page(getActivity(), banner.getLink(),  banner.getTitle(), 2023, true);
        } else {
            PushJumper.jumpFromBanner(getActivity(), banner);
        }
    }
}
