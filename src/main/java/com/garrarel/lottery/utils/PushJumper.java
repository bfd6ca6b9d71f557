/*
 * Turns a push payload or a home-banner target into an Android Intent and starts it. jumpToPage
 * parses the payload twice with Gson: first an outer bean whose m field holds a second JSON
 * string, then the inner bean that carries type, code, lott and the ids. jumpFromBanner parses the
 * banner's boot content straight into the same inner bean. Both methods branch on the type string
 * to a web page, a fragment container or AC_Main with a boolean extra. For the betting type they
 * read a stored bet from the garraRel preferences to choose between a picker page and a
 * confirm-order page, and when no branch yields an Intent nothing is started.
 */
package com.garrarel.lottery.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.AC_Main;
import com.garrarel.lottery.activity.god.FG_MasterOrderDetail;
import com.garrarel.lottery.activity.lottery.FG_DaLeTou;
import com.garrarel.lottery.activity.lottery.FG_Fucai_3D;
import com.garrarel.lottery.activity.lottery.FG_Lottery_5_of_11;
import com.garrarel.lottery.activity.lottery.FG_Lottery_5_of_11_old;
import com.garrarel.lottery.activity.lottery.FG_Pailie_3;
import com.garrarel.lottery.activity.lottery.FG_Shuangse_Ball;
import com.garrarel.lottery.activity.lottery.basketball.FG_Basketball_Lottery;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryNumberLetouConfirmOrder;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_5_of_11_ConfirmOrder_Contianer;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_Fucai_3D_ConfirmOrder;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_Kuai3_ConfirmOrder_Contianer;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_Pailie_3_ConfirmOrder;
import com.garrarel.lottery.activity.lottery.football.FG_FootballAndGod;
import com.garrarel.lottery.activity.lottery.kuai3.FG_Kuai3;
import com.garrarel.lottery.activity.lottery.renxuan9.FG_RenXuan9;
import com.garrarel.lottery.activity.lottery.renxuan9.FG_WinLoseLottery;
import com.garrarel.lottery.activity.my.login.FG_Register;
import com.garrarel.lottery.activity.my.setting.FG_Feedback_New;
import com.garrarel.lottery.activity.prize.FG_NumLotteryDetailPrize;
import com.garrarel.lottery.activity.tab.FG_InformationTab;
import com.garrarel.lottery.activity.tab.FG_Score;
import com.garrarel.lottery.activity.tab.FG_Trend_Chart;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.garrarel.lottery.h5.ui.activity.home.FG_WebviewPage;
import com.garrarel.lottery.utils.jpush.Jpush_extra_bean;
import com.garrarel.lottery.utils.jpush.Jpush_inner_bean;

/**
 * 极光推送跳转
 */
public class PushJumper {
    /**
     * Log tag for every Log call in jumpToPage; jumpFromBanner logs its content under a separate
     * literal tag instead.
     */
    public static final String MIPUSH_TAG = "MIPUSH";

    /**
     * Opens the page a push message points to; result is the raw payload JSON. isKilled chooses
     * how the Intent is started: true adds FLAG_ACTIVITY_NEW_TASK and starts from the given
     * context, false casts context to Activity, so callers passing false must pass an Activity.
     * The outer parse has no try around it, so JsonSyntaxException from a malformed result reaches
     * the caller, while a malformed inner m string is caught and just ends the call with nothing
     * opened.
     */
    public static void jumpToPage(Context context, String result, boolean isKilled) {
        // The S_isback_key flag in jpushIFBack selects the mode. When it is true the type is
        // ignored and AC_Main opens with the shared extras; when the key is absent it reads as
        // false and the type dispatch runs.
        SharedPreferences sharedPreferences = context.getSharedPreferences("jpushIFBack", Context.MODE_PRIVATE);
        boolean isBack = sharedPreferences.getBoolean("S_isback_key", false);

        Jpush_extra_bean extra_bean = null;
        Jpush_inner_bean inner_bean = null;
        String m = "";
        Gson gson = new Gson();
        // Gson returns null for a null result string, and the check on the next line then turns
        // that into an empty m, which opens nothing.
        extra_bean = gson.fromJson(result, Jpush_extra_bean.class);
        m = extra_bean != null ? extra_bean.getM() : "";
        Log.d(MIPUSH_TAG, "Jump2Page m is " + m);
        // m is a JSON document stored as a string inside the outer payload, so it needs this
        // second parse; an empty or null m skips all of it and the method returns without starting
        // anything.
        if (!TextUtils.isEmpty(m)) {
            try {
                inner_bean = gson.fromJson(m, Jpush_inner_bean.class);
            } catch (JsonSyntaxException e) {
                Log.d(MIPUSH_TAG, "Jump2Page inner_bean is " + e.getMessage());
                e.printStackTrace();
            }
            Log.d(MIPUSH_TAG, "Jump2Page inner_bean is null " + (inner_bean == null));
            // A syntax error caught above leaves inner_bean null, so this guard ends the call with
            // no page opened and only the log lines as a trace.
            if (inner_bean != null) {
                String code = inner_bean.getCode();
                String title = inner_bean.getTitle();
                String type = inner_bean.getType();
                String mid = inner_bean.getMid();
                String msid = inner_bean.getMsid();
                String lott = inner_bean.getLott();  //大盘界面的lotteyId
                String logId = inner_bean.getAbc();
                // logId is turned from null or empty into an empty string, so the abc and nid
                // extras and every page builder below get a non-null value.
                if (TextUtils.isEmpty(logId)) {
                    logId = "";
                }
                Intent intent = null;
                Bundle bundle = null;

                // Shared extras for the destinations that take this bundle as is: the AC_Main
                // targets of types 3, 6, 8 and 10, the feedback and register pages of types 13 and
                // 15, and the isBack path. godId and godOrderId go in as Serializable strings, and
                // the same logId is stored under both abc and nid. Types 2 and 9 overwrite the
                // variable with their own page arguments, so those pages never see these extras.
                bundle = new Bundle();
                bundle.putString("fromPageJPush", "notification");
                bundle.putString("bootCode", code);
                bundle.putString("lotteryId", lott);
                bundle.putString("bootTitle", title);
                bundle.putString("bootType", type);
                bundle.putSerializable("godId", mid);
                bundle.putSerializable("godOrderId", msid);
                bundle.putString("abc", logId);
                bundle.putString("nid", logId);
                // Each type string picks one destination, and a type matching no branch leaves
                // intent null so the call returns quietly. Type 4 needs mid and msid to be
                // integers: they go through Integer.parseInt with no catch, so a missing or
                // non-numeric id throws NumberFormatException out of this method. Type 7 uses code
                // as the web URL and title as the page title, and passes an empty source where the
                // red packet, recharge and activity pages pass "push".
                if (!isBack) {
                    //type 1:订单详情;2:开奖详情;3:竞彩界面;4:跟单;5:我的红包;6:跟单界面;7:H5;8:首页;9:投注;10:选号;11:充值;12:活动 13:用户反馈 14:走势图  15:注册界面
                    if ("1".equals(type)) {
                        String sport = String.valueOf(2);
                        String basket = String.valueOf(1);
                        //订单详情
                        String url = UrlConstants.baseUrl;
                        // "1" or "2" selects the bjdc detail path, and any other value, null
                        // included, selects the zc path. The order code is appended last: for
                        // lott "3" the URL is baseUrl + zc_orderDetail_url + code.
                        if (sport.equals(lott) || basket.equals(lott)) {
                            url += UrlConstants.URL_SPORTS_ORDER_DETAIL;
                        } else {
                            url += UrlConstants.URL_NUMBER_ORDER_DETAIL;
                        }
                        url += code;
                        // The title comes from the order_detail resource. true, 2023, the empty
                        // string, "push" and logId are the same trailing values the red packet,
                        // recharge and activity branches pass to createWithTitleBundleWithJPush,
                        // so only the title and URL differ among them.
                        intent = AC_WebViewContainBase.createWebIntent(context, FG_WebviewPage.class.getName(), "", FG_WebviewPage.createWithTitleBundleWithJPush(context.getResources().getString(R.string.order_detail), url, true, 2023, "", "push", logId), AC_WebViewContainBase.class);
                    } else if ("2".equals(type)) {
                        //开奖详情
                        try {
                            // Lottery ids 7 and 8 have no draw-detail target here, so intent stays
                            // null and nothing opens. A missing or non-numeric lott is caught below
                            // with the same result.
                            if (!String.valueOf(7).equals(lott) && !String.valueOf(8).equals(lott)) {
                                // Integer.parseInt runs only after the 7 and 8 checks. The page
                                // arguments come from createArgumentsWithNid with the parsed id,
                                // code and logId, and they replace the shared bundle.
                                bundle = FG_NumLotteryDetailPrize.createArgumentsWithNid(Integer.parseInt(lott), code, logId);
                                intent = AC_ContainFGBase.createIntent(context, FG_NumLotteryDetailPrize.class.getName(), "", bundle);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else if ("3".equals(type)) {
                        //竞彩跳转
                        if (isNormalAppType(context)) {
                            // Reached only when isNormalAppType is true. With VERIFY_TURN set in
                            // garraRel, AC_Main is brought forward with is_back_to_score and the
                            // shared extras; with it false or missing, FG_Score opens in its own
                            // container with logId. For app types -1, -2 and -3 the else branch
                            // below always goes to AC_Main.
                            SharedPreferences preference = context.getSharedPreferences("garraRel", Context.MODE_PRIVATE);
                            boolean isVerifyTrue = preference.getBoolean("VERIFY_TURN", false);
                            if (isVerifyTrue) {
                                intent = new Intent(context, AC_Main.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("is_back_to_score", true);
                                intent.putExtras(bundle);
                            } else {
                                Bundle scoreArgs = FG_Score.createArgumentsWithNid(true, logId);
                                intent = AC_ContainFGBase.createIntent(context, FG_Score.class.getName(), "", scoreArgs);
                            }
                        } else {
                            intent = new Intent(context, AC_Main.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("is_back_to_score", true);
                            intent.putExtras(bundle);
                        }
                    } else if ("4".equals(type)) {
                        //跟单大神详情
                        intent = AC_ContainFGBase.createIntent(context, FG_MasterOrderDetail.class.getName(), "", FG_MasterOrderDetail.createArguments(Integer.parseInt(mid), Integer.parseInt(msid)));
                    } else if ("5".equals(type)) {
                        // Red packet page: a fixed path appended to baseUrl and a title from the
                        // my_red_packet resource, so of the payload only logId reaches it.
                        String url = UrlConstants.baseUrl;
                        url += UrlConstants.URL_MY_RED_PACKET;
                        intent = AC_WebViewContainBase.createWebIntent(context, FG_WebviewPage.class.getName(), "", FG_WebviewPage.createWithTitleBundleWithJPush(context.getResources().getString(R.string.my_red_packet), url, true, 2023, "", "push", logId), AC_WebViewContainBase.class);
                    } else if ("6".equals(type)) {
                        //跟单界面
                        intent = new Intent(context, AC_Main.class);
                        // CLEAR_TOP with SINGLE_TOP removes activities above an existing AC_Main
                        // and delivers this Intent to that instance rather than creating another.
                        // The boolean extra names the section to show. These flags are overwritten
                        // below when isKilled is true.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("is_back_to_god_list", true);
                        intent.putExtras(bundle);
                    } else if ("7".equals(type)) {
                        //H5通知
                        intent = AC_WebViewContainBase.createWebIntent(context, FG_WebviewPage.class.getName(), "", FG_WebviewPage.createWithTitleBundleWithJPush(title, code, true, 2023, "", "", logId), AC_WebViewContainBase.class);
                    } else if ("8".equals(type)) {
                        //回到首页
                        intent = new Intent(context, AC_Main.class);
                        // Same flag pair as type 6. is_back_to_home marks the home section, and
                        // the shared extras travel with it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("is_back_to_home", true);
                        intent.putExtras(bundle);
                    } else if ("9".equals(type)) {
                        //去投注
                        int lotteryId;
                        // A null or non-numeric lott becomes -1 here, since Integer.parseInt
                        // throws NumberFormatException for null as well. No int branch below
                        // matches -1.
                        try {
                            lotteryId = Integer.parseInt(lott);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            lotteryId = -1;
                        }
                        //投注主页、历史投注判断
                        if (String.valueOf(3).equals(lott)) {
                            // A missing or non-numeric lott matches no branch and nothing opens. A
                            // non-empty stored bet for the lottery opens its confirm-order page in
                            // history mode, and an empty one opens the number-picking page.
                            // Lottery 3 is matched by string, so "03" parses to 3 yet matches no
                            // branch and nothing opens.
                            PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            // The store is opened on BaseApplication.getContext(), not on the
                            // context passed in. Each lottery id reads its own key: 3
                            // shuangse_ball_bet, 4 dalete_bet, 5 FUCAI_3D_BET, 6 PAILIE_3D_BET, 7
                            // XUAN_5_OF_11_BET, 8 XUAN_5_OF_11_OLD_BET, 9 KUAI3_BET, 10
                            // KUAI3_NEW_BET. The true passed to each confirm-order builder is what
                            // sets its history mode.
                            String betCatch = preferenceStore.getString("shuangse_ball_bet", "");
                            if (TextUtils.isEmpty(betCatch)) {
                                bundle = FG_Shuangse_Ball.newArgsWithNid(lotteryId, logId);
                                intent = AC_ContainFGBase.createIntent(context, FG_Shuangse_Ball.class.getName(), "", bundle);
                            } else {
                                bundle = FG_LotteryNumberConfirmOrder.createNidArgs(true, lotteryId, logId);
                                intent = AC_ContainFGBase.createIntent(context, FG_LotteryNumberConfirmOrder.class.getName(), "", bundle);
                            }
                        } else if (lotteryId == 4) {
                            PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            String betCatch = preferenceStore.getString("dalete_bet", "");
                            if (TextUtils.isEmpty(betCatch)) {
                                bundle = FG_DaLeTou.createArgsWithNid(lotteryId, logId);
                                intent = AC_ContainFGBase.createIntent(context, FG_DaLeTou.class.getName(), "", bundle);
                            } else {
                                bundle = FG_LotteryNumberLetouConfirmOrder.createNidArgs(true, lotteryId, logId);
                                intent = AC_ContainFGBase.createIntent(context, FG_LotteryNumberLetouConfirmOrder.class.getName(), "", bundle);
                            }
                        } else if (lotteryId == 1) {
                            // Lottery 1 opens the football page with only logId in its arguments.
                            // Lotteries 12 and 11 further down reuse this same createBundle call
                            // for FG_RenXuan9 and FG_WinLoseLottery. None of 1, 2, 11 or 12 looks
                            // at a stored bet.
                            bundle = FG_FootballAndGod.createBundle(logId);
                            intent = AC_ContainFGBase.createIntent(context, FG_FootballAndGod.class.getName(), "", bundle);
                        } else if (lotteryId == 2) {
                            bundle = FG_Basketball_Lottery.newArgsWithNid(lotteryId, logId);
                            intent = AC_ContainFGBase.createIntent(context, FG_Basketball_Lottery.class.getName(), "", bundle);
                        } else if (lotteryId == 5) {
                            PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            String betCatch = preferenceStore.getString("FUCAI_3D_BET", "");
                            if (TextUtils.isEmpty(betCatch)) {
                                bundle = FG_Fucai_3D.newArguments(lotteryId, logId);
                                intent = AC_ContainFGBase.createIntent(context, FG_Fucai_3D.class.getName(), "", bundle);
                            } else {
                                bundle = FG_Lottery_Fucai_3D_ConfirmOrder.createNidArgs(true, lotteryId, logId);
                                intent = AC_ContainFGBase.createIntent(context, FG_Lottery_Fucai_3D_ConfirmOrder.class.getName(), "", bundle);
                            }
                        } else if (lotteryId == 6) {
                            PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            String betCatch = preferenceStore.getString("PAILIE_3D_BET", "");
                            if (TextUtils.isEmpty(betCatch)) {
                                bundle = FG_Pailie_3.newArguments(lotteryId, logId);
                                intent = AC_ContainFGBase.createIntent(context, FG_Pailie_3.class.getName(), "", bundle);
                            } else {
                                bundle = FG_Lottery_Pailie_3_ConfirmOrder.createNidArgs(true, lotteryId, logId);
                                intent = AC_ContainFGBase.createIntent(context, FG_Lottery_Pailie_3_ConfirmOrder.class.getName(), "", bundle);
                            }
                        } else if (lotteryId == 7) {
                            PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            String betCatch = preferenceStore.getString("XUAN_5_OF_11_BET", "");
                            if (TextUtils.isEmpty(betCatch)) {
                                bundle = FG_Lottery_5_of_11.newArgsWithNid(lotteryId, logId);
                                intent = AC_ContainFGBase.createIntent(context, FG_Lottery_5_of_11.class.getName(), "", bundle);
                            } else {
                                bundle = FG_Lottery_5_of_11_ConfirmOrder_Contianer.createNidArguments(true, lotteryId, logId);
                                intent = AC_ContainFGBase.createIntent(context, FG_Lottery_5_of_11_ConfirmOrder_Contianer.class.getName(), "", bundle);
                            }
                        } else if (lotteryId == 8) {
                            PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            String betCatch = preferenceStore.getString("XUAN_5_OF_11_OLD_BET", "");
                            if (TextUtils.isEmpty(betCatch)) {
                                bundle = FG_Lottery_5_of_11_old.newArgsWithNid(lotteryId, logId);
                                intent = AC_ContainFGBase.createIntent(context, FG_Lottery_5_of_11_old.class.getName(), "", bundle);
                            } else {
                                bundle = FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.createNidArguments(true, lotteryId, logId);
                                intent = AC_ContainFGBase.createIntent(context, FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.class.getName(), "", bundle);
                            }
                        } else if (lotteryId == 9) {
                            PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            String betCatch = preferenceStore.getString("KUAI3_BET", "");
                            if (TextUtils.isEmpty(betCatch)) {
                                bundle = FG_Kuai3.createArgumentsWithNid(lotteryId, logId);
                                intent = AC_ContainFGBase.createIntent(context, FG_Kuai3.class.getName(), "", bundle);
                            } else {
                                bundle = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArgsWithNid(true, lotteryId, logId);
                                intent = AC_ContainFGBase.createIntent(context, FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", bundle);
                            }
                        } else if (lotteryId == 10) {
                            // Ids 9 and 10 share FG_Kuai3 and its confirm container; only the
                            // preference key and the id passed in differ. For example, id 10 with
                            // an empty KUAI3_NEW_BET opens FG_Kuai3 with arguments built from 10
                            // and logId.
                            PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            String betCatch = preferenceStore.getString("KUAI3_NEW_BET", "");
                            if (TextUtils.isEmpty(betCatch)) {
                                bundle = FG_Kuai3.createArgumentsWithNid(lotteryId, logId);
                                intent = AC_ContainFGBase.createIntent(context, FG_Kuai3.class.getName(), "", bundle);
                            } else {
                                bundle = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArgsWithNid(true, lotteryId, logId);
                                intent = AC_ContainFGBase.createIntent(context, FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", bundle);
                            }
                        } else if (lotteryId == 12) {
                            // Ids 12 and 11 have branches only in this push path; from a banner
                            // they open nothing.
                            bundle = FG_FootballAndGod.createBundle(logId);
                            intent = AC_ContainFGBase.createIntent(context, FG_RenXuan9.class.getName(), "", bundle);
                        } else if (lotteryId == 11) {
                            bundle = FG_FootballAndGod.createBundle(logId);
                            intent = AC_ContainFGBase.createIntent(context, FG_WinLoseLottery.class.getName(), "", bundle);
                        }
                    } else if ("10".equals(type)) {
                        //选号
                        intent = new Intent(context, AC_Main.class);
                        // Same AC_Main flag pair as types 6 and 8, with is_back_to_draw marking
                        // the number-picking section.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("is_back_to_draw", true);
                        intent.putExtras(bundle);
                    } else if ("11".equals(type)) {
                        //充值
                        String url = UrlConstants.baseUrl;
                        // Recharge, and activity below, follow the red packet pattern: a fixed
                        // path on baseUrl, a title from a string resource, "push" as source and
                        // logId.
                        url += UrlConstants.URL_RECHARGE;
                        intent = AC_WebViewContainBase.createWebIntent(context, FG_WebviewPage.class.getName(), "", FG_WebviewPage.createWithTitleBundleWithJPush(context.getResources().getString(R.string.recharge), url, true, 2023, "", "push", logId), AC_WebViewContainBase.class);
                    } else if ("12".equals(type)) {
                        //活动
                        String url = UrlConstants.baseUrl;
                        url += UrlConstants.URL_HOME_ACTIVITY;
                        intent = AC_WebViewContainBase.createWebIntent(context, FG_WebviewPage.class.getName(), "", FG_WebviewPage.createWithTitleBundleWithJPush(context.getResources().getString(R.string.home_activity), url, true, 2023, "", "push", logId), AC_WebViewContainBase.class);
                    } else if ("13".equals(type)) {
                        //问题反馈
                        intent = AC_ContainFGBase.createIntent(context, FG_Feedback_New.class.getName(), "", bundle);
                    } else if ("14".equals(type)) {
                        //走势图
                        Bundle chartArgs = FG_Trend_Chart.createArgumentsWithNid(true, logId);
                        // The trend chart gets its own arguments built from true and logId. Types
                        // 13 and 15 pass the shared bundle unchanged, and type 16 builds
                        // FG_InformationTab arguments from true and logId.
                        intent = AC_ContainFGBase.createIntent(context, FG_Trend_Chart.class.getName(), "", chartArgs);
                    } else if ("15".equals(type)) {
                        //注册界面
                        intent = AC_ContainFGBase.createIntent(context, FG_Register.class.getName(), "", bundle);
                    } else if ("16".equals(type)) {
                        //资讯
                        intent = AC_ContainFGBase.createIntent(context, FG_InformationTab.class.getName(), "", FG_InformationTab.createBundleWithNid(true, logId));
                    }
                } else {
                    //处于后台状态时直接打开主界面并带上推送参数
                    intent = new Intent(context, AC_Main.class);
                    // Unlike the AC_Main branches in the dispatch, no CLEAR_TOP or SINGLE_TOP is
                    // set here. When isKilled is true, the flags set below are the only ones this
                    // Intent gets.
                    intent.putExtras(bundle);
                }

                // Reached with null for an unknown type, for type 2 with lottery 7 or 8 or an
                // unparsable lott, and for type 9 with an unmatched id.
                if (intent == null) {
                    return;
                }
                // setFlags replaces every earlier flag, so on this path an AC_Main target loses
                // CLEAR_TOP and keeps only NEW_TASK and SINGLE_TOP. NEW_TASK is what Android
                // requires for startActivity from a context that is not an Activity.
                if (isKilled) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                } else {
                    // When isKilled is false, context must be an Activity. Any other Context
                    // throws ClassCastException here, after the Intent is fully built.
                    Activity curActivity = (Activity) context;
                    curActivity.startActivity(intent);
                }
            }
        }
    }

    /**
     * Returns false when the app_type string resource is exactly "-1", "-2" or "-3", and true for
     * any other value, including an empty string. jumpToPage calls it only for type 3, where true
     * allows the VERIFY_TURN check and FG_Score; jumpFromBanner never calls it.
     */
    protected static boolean isNormalAppType(Context context) {
        String apptype = context.getResources().getString(R.string.app_type);
        if (!apptype.equals("-1")
                && !apptype.equals("-3")
                && !apptype.equals("-2")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens the page a home banner points to, starting it from the given Activity. Compared with
     * jumpToPage, it has no jpushIFBack check and no shared extras bundle. Its web pages use
     * createWithTitleBundle with no source or logId, and no launch flags are added after dispatch.
     * For type 7, the banner's own title is used both as the container title and as the page
     * title, with code as the URL.
     */
    public static void jumpFromBanner(Activity context, BN_HomeBanner banner) {
        Jpush_inner_bean inner_bean = null;
        Gson gson = new Gson();
        // The content must be JSON for Jpush_inner_bean. If an exception is caught below,
        // inner_bean stays null and nothing opens. Unlike the push path, logId is not normalized
        // here and may reach the page builders as null.
        String content = banner.getBootContent();
        Log.i("bannerContent", content);
        try {
            inner_bean = gson.fromJson(content,
                    Jpush_inner_bean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (inner_bean != null) {
            String code = inner_bean.getCode();
            String title = inner_bean.getTitle();
            String type = inner_bean.getType();
            String mid = inner_bean.getMid();
            String msid = inner_bean.getMsid();
            String lott = inner_bean.getLott();//大盘界面的lotteyId
            String logId = inner_bean.getAbc();
            Intent intent = null;
            Bundle bundle = null;
            //type 1:订单详情;2:开奖详情;3:竞彩界面;4:跟单;5:我的红包;6:跟单界面;7:H5;8:首页;9:投注;10:选号;11:充值;12:活动 13:用户反馈 14:走势图  15:注册界面
            if ("1".equals(type)) {
                //订单详情
                String sport = String.valueOf(2);
                // lott is the receiver of equals here, so this type needs lott present in the
                // content: a missing lott throws NullPointerException rather than taking the
                // number-order path as jumpToPage does.
                String basket = String.valueOf(1);
                String url = UrlConstants.baseUrl;
                if (lott.equals(sport) || lott.equals(basket)) {
                    url += UrlConstants.URL_SPORTS_ORDER_DETAIL;
                } else {
                    url += UrlConstants.URL_NUMBER_ORDER_DETAIL;
                }
                url += code;
                // The arguments are the order_detail title, the URL, and the same true, 2023 and
                // empty-string values, with no push source or logId.
                intent = AC_WebViewContainBase.createWebIntent(context,
                        FG_WebviewPage.class.getName(),
                        "",
                        FG_WebviewPage.createWithTitleBundle(context
                                .getResources().getString(R.string.order_detail), url, true,
                                2023, ""),
                        AC_WebViewContainBase.class);
            } else if ("2".equals(type)) {
                //开奖详情
                try {
                    // Only lottery 7 is excluded here, so lottery 8 opens a draw detail from a
                    // banner although it opens nothing from a push. lott must be present, since it
                    // is the receiver of equals; a non-numeric value is caught below and leaves
                    // intent null.
                    if (!lott.equals(String.valueOf(7))) {
                        bundle = FG_NumLotteryDetailPrize
                                .createArguments(Integer.parseInt(lott), code);
                        intent = AC_ContainFGBase.createIntent(context,
                                FG_NumLotteryDetailPrize.class.getName(), "",
                                bundle);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if ("3".equals(type)) {
                //竞彩跳转
                SharedPreferences preference = context.getSharedPreferences("garraRel", Context.MODE_PRIVATE);
                // There is no app-type check here: VERIFY_TURN alone chooses between AC_Main with
                // is_back_to_score and FG_Score with logId, and the AC_Main Intent carries no
                // other payload extras.
                boolean isVerifyTrue = preference.getBoolean("VERIFY_TURN", false);
                if (isVerifyTrue) {
                    intent = new Intent(context, AC_Main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("is_back_to_score", true);
                } else {
                    Bundle scoreArgs = FG_Score.createArgumentsWithNid(true, logId);
                    intent = AC_ContainFGBase.createIntent(context, FG_Score.class.getName(), "", scoreArgs);
                }
            } else if ("4".equals(type)) {
                //跟单大神详情
                try {
                    // Both mid and msid must parse as integers; if either fails, the catch below
                    // leaves intent null and nothing opens.
                    intent = AC_ContainFGBase.createIntent(context,
                            FG_MasterOrderDetail.class.getName(), "",
                            FG_MasterOrderDetail.createArguments(Integer.parseInt(mid),
                                    Integer.parseInt(msid)));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if ("5".equals(type)) {
                // Title from the my_red_packet resource and a fixed path on baseUrl; nothing from
                // the banner content reaches this page.
                String url = UrlConstants.baseUrl;
                url += UrlConstants.URL_MY_RED_PACKET;
                intent = AC_WebViewContainBase.createWebIntent(context,
                        FG_WebviewPage.class.getName(),
                        "",
                        FG_WebviewPage.createWithTitleBundle(context
                                .getResources().getString(R.string.my_red_packet), url, true,
                                2023, ""),
                        AC_WebViewContainBase.class);
            } else if ("6".equals(type)) {
                //跟单界面
                intent = new Intent(context, AC_Main.class);
                // Types 6, 8 and 10 in this method carry only their flag pair and one boolean
                // extra, with no payload fields, since no shared bundle is built here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("is_back_to_god_list", true);
            } else if ("7".equals(type)) {
                //H5通知
                intent = AC_WebViewContainBase.createWebIntent(context,
                        FG_WebviewPage.class.getName(), banner.getTitle(),
                        FG_WebviewPage.createWithTitleBundle(banner.getTitle(), code, true,
                                2023, ""), AC_WebViewContainBase.class);
            } else if ("8".equals(type)) {
                //回到首页
                intent = new Intent(context, AC_Main.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("is_back_to_home", true);
            } else if ("9".equals(type)) {
                //去投注
                int lotteryId = Integer.parseInt(lott);
                //投注主页、历史投注判断
                if (lott.equals(String.valueOf(3))) {
                    // lotteryId was parsed with no catch, so a missing or non-numeric lott throws
                    // NumberFormatException before reaching this point. Lottery 3 is still matched
                    // by string. The builders here are the newArgs, createArgs and
                    // createHistoryArgs forms, which take no logId.
                    PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                    String betCatch = preferenceStore.getString("shuangse_ball_bet", "");
                    if (TextUtils.isEmpty(betCatch)) {
                        bundle = FG_Shuangse_Ball.newArgs(lotteryId);
                        intent = AC_ContainFGBase.createIntent(context, FG_Shuangse_Ball.class.getName(), "", bundle);
                    } else {
                        bundle = FG_LotteryNumberConfirmOrder.createHistoryArgs(true, lotteryId);
                        intent = AC_ContainFGBase.createIntent(context, FG_LotteryNumberConfirmOrder.class.getName(), "", bundle);
                    }
                } else if (lotteryId == 4) {
                    PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                    String betCatch = preferenceStore.getString("dalete_bet", "");
                    if (TextUtils.isEmpty(betCatch)) {
                        bundle = FG_DaLeTou.createArgs(lotteryId);
                        intent = AC_ContainFGBase.createIntent(context, FG_DaLeTou.class.getName(), "", bundle);
                    } else {
                        bundle = FG_LotteryNumberLetouConfirmOrder.createHistoryArgs(true, lotteryId);
                        intent = AC_ContainFGBase.createIntent(context, FG_LotteryNumberLetouConfirmOrder.class.getName(), "", bundle);
                    }
                } else if (lotteryId == 1) {
                    // Lottery 1 opens the football page with no arguments at all. Ids 11 and 12
                    // have no branch in this method, so a banner for them opens nothing.
                    intent = AC_ContainFGBase.createIntent(context, FG_FootballAndGod.class.getName(), "");
                } else if (lotteryId == 2) {
                    bundle = FG_Basketball_Lottery.newArgs(lotteryId);
                    intent = AC_ContainFGBase.createIntent(context, FG_Basketball_Lottery.class.getName(), "", bundle);
                } else if (lotteryId == 5) {
                    PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                    String betCatch = preferenceStore.getString("FUCAI_3D_BET", "");
                    if (TextUtils.isEmpty(betCatch)) {
                        bundle = FG_Fucai_3D.newArguments(lotteryId);
                        intent = AC_ContainFGBase.createIntent(context, FG_Fucai_3D.class.getName(), "", bundle);
                    } else {
                        bundle = FG_Lottery_Fucai_3D_ConfirmOrder.createHistoryArgs(true, lotteryId);
                        intent = AC_ContainFGBase.createIntent(context, FG_Lottery_Fucai_3D_ConfirmOrder.class.getName(), "", bundle);
                    }
                } else if (lotteryId == 6) {
                    PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                    String betCatch = preferenceStore.getString("PAILIE_3D_BET", "");
                    if (TextUtils.isEmpty(betCatch)) {
                        bundle = FG_Pailie_3.newArguments(lotteryId);
                        intent = AC_ContainFGBase.createIntent(context, FG_Pailie_3.class.getName(), "", bundle);
                    } else {
                        bundle = FG_Lottery_Pailie_3_ConfirmOrder.createHistoryArgs(true, lotteryId);
                        intent = AC_ContainFGBase.createIntent(context, FG_Lottery_Pailie_3_ConfirmOrder.class.getName(), "", bundle);
                    }
                } else if (lotteryId == 7) {
                    PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                    String betCatch = preferenceStore.getString("XUAN_5_OF_11_BET", "");
                    if (TextUtils.isEmpty(betCatch)) {
                        bundle = FG_Lottery_5_of_11.newArgs(lotteryId);
                        intent = AC_ContainFGBase.createIntent(context, FG_Lottery_5_of_11.class.getName(), "", bundle);
                    } else {
                        bundle = FG_Lottery_5_of_11_ConfirmOrder_Contianer.createHistoryArguments(true, lotteryId);
                        intent = AC_ContainFGBase.createIntent(context, FG_Lottery_5_of_11_ConfirmOrder_Contianer.class.getName(), "", bundle);
                    }
                } else if (lotteryId == 8) {
                    PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                    String betCatch = preferenceStore.getString("XUAN_5_OF_11_OLD_BET", "");
                    if (TextUtils.isEmpty(betCatch)) {
                        bundle = FG_Lottery_5_of_11_old.newArgs(lotteryId);
                        intent = AC_ContainFGBase.createIntent(context, FG_Lottery_5_of_11_old.class.getName(), "", bundle);
                    } else {
                        bundle = FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.createHistoryArguments(true, lotteryId);
                        intent = AC_ContainFGBase.createIntent(context, FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.class.getName(), "", bundle);
                    }
                } else if (lotteryId == 9) {
                    PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                    String betCatch = preferenceStore.getString("KUAI3_BET", "");
                    if (TextUtils.isEmpty(betCatch)) {
                        bundle = FG_Kuai3.createArguments(lotteryId);
                        intent = AC_ContainFGBase.createIntent(context, FG_Kuai3.class.getName(), "", bundle);
                    } else {
                        bundle = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArgs(true, lotteryId);
                        intent = AC_ContainFGBase.createIntent(context, FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", bundle);
                    }
                } else if (lotteryId == 10) {
                    // As in jumpToPage, ids 9 and 10 differ only in the preference key and the id
                    // passed to the shared FG_Kuai3 and Kuai3 confirm builders.
                    PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                    String betCatch = preferenceStore.getString("KUAI3_NEW_BET", "");
                    if (TextUtils.isEmpty(betCatch)) {
                        bundle = FG_Kuai3.createArguments(lotteryId);
                        intent = AC_ContainFGBase.createIntent(context, FG_Kuai3.class.getName(), "", bundle);
                    } else {
                        bundle = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArgs(true, lotteryId);
                        intent = AC_ContainFGBase.createIntent(context, FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", bundle);
                    }
                }
            } else if ("10".equals(type)) {
                //选号
                intent = new Intent(context, AC_Main.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("is_back_to_draw", true);
            } else if ("11".equals(type)) {
                //充值
                String url = UrlConstants.baseUrl;
                // Recharge, and activity below, use a fixed path on baseUrl and a title from a
                // string resource, with no source or logId.
                url += UrlConstants.URL_RECHARGE;
                intent = AC_WebViewContainBase.createWebIntent(context,
                        FG_WebviewPage.class.getName(),
                        "",
                        FG_WebviewPage.createWithTitleBundle(context
                                .getResources().getString(R.string.recharge), url, true,
                                2023, ""),
                        AC_WebViewContainBase.class);
            } else if ("12".equals(type)) {
                //活动
                String url = UrlConstants.baseUrl;
                url += UrlConstants.URL_HOME_ACTIVITY;
                intent = AC_WebViewContainBase.createWebIntent(context,
                        FG_WebviewPage.class.getName(),
                        "",
                        FG_WebviewPage.createWithTitleBundle(context
                                .getResources().getString(R.string.home_activity), url, true,
                                2023, ""),
                        AC_WebViewContainBase.class);
            } else if ("13".equals(type)) {
                //问题反馈
                intent = AC_ContainFGBase.createIntent(context, FG_Feedback_New.class.getName(), "");
            } else if ("14".equals(type)) {
                //走势图
                Bundle chartArgs = FG_Trend_Chart.createArgumentsWithNid(true, logId);
                // Type 3 when unverified, this type and type 16 are the only banner destinations
                // that pass logId on. Types 13 and 15 open their pages with no arguments.
                intent = AC_ContainFGBase.createIntent(context, FG_Trend_Chart.class.getName(), "", chartArgs);
            } else if ("15".equals(type)) {
                //注册界面
                intent = AC_ContainFGBase.createIntent(context, FG_Register.class.getName(), "");
            } else if ("16".equals(type)) {
                //资讯
                intent = AC_ContainFGBase.createIntent(context, FG_InformationTab.class.getName(), "", FG_InformationTab.createBundleWithNid(true, logId));
            }

            // An unknown type leaves intent null. The start always goes through the Activity
            // passed in, so no NEW_TASK flag is needed and whatever flags each branch set are
            // kept.
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }
}
