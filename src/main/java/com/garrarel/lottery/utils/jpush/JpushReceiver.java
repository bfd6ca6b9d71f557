/*
 * Receives JPush broadcasts, saves and reports the device registration id, and turns each custom
 * push message into a system notification whose tap opens a page chosen from the payload.
 * onReceive stores the context and a background flag from shared preferences in fields, then
 * branches on the action. Only the registration and custom-message actions do more than log.
 * Jump2PageNoti decodes the JSON extra, then decodes the JSON string nested inside it, reports the
 * push id through receivedMsgLog, and maps bootType (plus, for some types, lotteryId and saved bet
 * drafts) to an Intent that it hands to NotificationHelper. notificationClick maps the same
 * payload to largely the same pages but starts the activity itself. selfApp decides whether the
 * two network reports and the self-app score route happen at all.
 */
package com.garrarel.lottery.utils.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.google.gson.Gson;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.api.system.ApiClient;
import com.garrarel.lottery.activity.AC_Main;
import com.garrarel.lottery.activity.god.FG_MasterDetail;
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
import com.garrarel.lottery.activity.my.login.FG_Register;
import com.garrarel.lottery.activity.my.setting.FG_Feedback_New;
import com.garrarel.lottery.activity.prize.FG_NumLotteryDetailPrize;
import com.garrarel.lottery.activity.tab.FG_InformationTab;
import com.garrarel.lottery.activity.tab.FG_Score;
import com.garrarel.lottery.activity.tab.FG_Trend_Chart;
import com.garrarel.lottery.bean.ET_AC_Main_SpecialLogic;
import com.garrarel.lottery.bean.my.news.hm.HM_LogId;
import com.garrarel.lottery.h5.ui.activity.home.FG_WebviewPage;
import com.garrarel.lottery.utils.NotificationHelper;
import com.garrarel.lottery.utils.UrlConstants;

import org.greenrobot.eventbus.EventBus;

public class JpushReceiver extends BroadcastReceiver
{
    /**
     * Set at the start of every onReceive call and read later by Jump2PageNoti and
     * notificationClick, which use it in many branches instead of their own context parameter.
     * Those methods therefore depend on onReceive having run on this instance first.
     */
    Context ctx;
    /**
     * Cached once per broadcast by onReceive. Both routing methods check it before bootType. When
     * true, every push goes to AC_Main with the raw payload extras, whatever its type.
     */
    boolean isBackground;
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The extras are logged in full through printBundle before any branching, so each
        // broadcast leaves a trace even when its action is not handled.
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        ctx = context;
        // Falls back to the application-wide context so the preference reads below always have a
        // Context to work on.
        if (ctx == null) ctx = BaseApplication.getContext();
        // Re-read on every broadcast rather than kept between calls, so it reflects the flag as
        // last stored under S_isback_key in "jpushIFBack". A missing file or key reads as false,
        // which sends pushes down the foreground routing.
        isBackground = ctx.getSharedPreferences("jpushIFBack", Context.MODE_PRIVATE).getBoolean("S_isback_key", false); //判断应用是否在后台

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) //获得注册ID
        {
            // JPush delivers the registration id as a String extra under EXTRA_REGISTRATION_ID.
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            // 保存注册ID
            SharedPreferences spf = ctx.getSharedPreferences("jpushInfo", Context.MODE_PRIVATE);
            // commit writes synchronously and returns only after the preference file is updated,
            // so the id is on disk before the registerDevice request below is issued.
            SharedPreferences.Editor spfd = spf.edit();
            spfd.putString("S_REGISTRATION_ID", regId);
            spfd.commit();

            // Skipped when selfApp returns false, that is, when app_type is "-1", "-2" or "-3".
            // Both callbacks are empty, so success or failure of the request changes nothing in
            // this receiver.
            if (selfApp(ctx)) {
                ApiClient.registerDevice(ctx, new HttpSubscriber(ctx) {
                    @Override
                    protected void _onNext(Object object) {

                    }

                    @Override
                    protected void _onError(BN_Exception e) {

                    }
                }, false, null);
            }
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()))
        {
            // Custom messages are the only action that produces a notification from this class.
            // Jump2PageNoti receives the broadcast bundle itself.
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            Jump2PageNoti(ctx, bundle);


        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) //收到通知，不跳转
        {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // getInt returns 0 when the id extra is absent. The value is only logged.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction()))
        {
            // Taps on notifications that JPush displayed are only logged here. The notifications
            // built by Jump2PageNoti carry their own intent.
            Log.e(TAG, "[MyReceiver] 用户点击打开了通知");

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction()))
        {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction()))
        {
            // Defaults to false when the extra is missing, so an absent flag is logged as
            // disconnected.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else
        {
            // Any other action, including JPush actions not listed above, is logged and otherwise
            // ignored.
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle)
    {
        // Builds one "\nkey:..., value:..." line per extra. The output starts with a newline, so
        // it reads as a block after the log prefix.
        StringBuilder sb = new StringBuilder();
        if (bundle != null)
        {
            for (String key : bundle.keySet())
            {
                // The notification id is stored as an int and the connection flag as a boolean.
                // Both are read with their own typed getter, because Bundle.getString returns null
                // for a value that is not a String.
                if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID))
                {
                    sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
                } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE))
                {
                    sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
                } else
                {
                    // Every other key is read as a String. A non-string value under any other key
                    // therefore prints as null rather than its real content.
                    sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
                }
            }
        }
        // An absent bundle yields an empty string, so the log line in onReceive still prints.
        return sb.toString();
    }

    /**
     * 解析推送的附加数据，按通知类型构建跳转的 Intent 并显示通知
     */
    public void Jump2PageNoti(Context context, Bundle bundle)
    {
        // Posted before any parsing, so subscribers hear of a new message even when the payload
        // below is empty or malformed and no notification is shown.
        EventBus.getDefault().post(new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_NEW_MESSAGE));
        final String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        final String title = bundle.getString(JPushInterface.EXTRA_TITLE);
        Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息message= " + message);
        // m is the raw JSON text of EXTRA_EXTRA. Its field read through getM holds a second JSON
        // document as a string, which is decoded separately below.
        String m = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.d(TAG, "[MyReceiver] Jump2Page  onReceive - EXTRA_EXTRA= " + m);
        Gson gson = new Gson();
        Jpush_extra_bean jpush_extra_bean = null;
        try
        {
            // Only JsonSyntaxException is caught. On a syntax error the bean stays null and the
            // method falls through without showing anything.
            jpush_extra_bean = gson.fromJson(m, Jpush_extra_bean.class);
        } catch (com.google.gson.JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        // The null check keeps a missing or unparsable outer extra from reaching getM. In that
        // case m1 is null and the TextUtils guard below ends the method.
        String m1 = jpush_extra_bean == null ? null : jpush_extra_bean.getM();
        Log.d(TAG, "Jump2Page m is " + m1);

        // Both null and "" stop here, so pushes without an inner document produce the EventBus
        // post and log lines but no notification.
        if (!TextUtils.isEmpty(m1))
        {
            Jpush_inner_bean inner_bean = null;
            try
            {
                // Second decode step. The inner string is parsed as its own JSON object into
                // Jpush_inner_bean, which supplies every routing field below.
                inner_bean = gson.fromJson(m1, Jpush_inner_bean.class);
            } catch (com.google.gson.JsonSyntaxException e)
            {
                Log.d(TAG, "Jump2Page inner_bean is " + e.getMessage());
                e.printStackTrace();
            }
            Log.d(TAG, "Jump2Page inner_bean is null " + (inner_bean == null));
            if (inner_bean != null)
            {
                // bootCode is used differently per type: appended to an order-detail URL for type
                // 1, passed as the draw code for type 2, and used as the whole URL for type 7.
                final String bootCode = inner_bean.getCode();
                String bootTitle = inner_bean.getTitle();
                String bootType = inner_bean.getType();
                String godId = inner_bean.getMid();
                String godOrderId = inner_bean.getMsid();
                String lotteryId = inner_bean.getLott();
                String nid = inner_bean.getAbc();
                // Normalising a missing value to "" means nid, and the jpushIdStr copy below, is
                // never null when it is put into bundles or wrapped in HM_LogId.
                if (TextUtils.isEmpty(nid))
                {
                    nid = "";
                }
                Bundle argumentsBundle = new Bundle();
                String jpushIdStr = nid;
                // The receipt is reported before routing, so it happens even when no destination
                // intent is built. It is still subject to the selfApp check inside receivedMsgLog.
                receivedMsgLog(context, nid);

                // This bundle reaches the destination only on routes that attach it: the
                // background path, the AC_Main routes for types 3, 6 (no godId), 8 and 10, and the
                // fragment arguments for types 13 and 15. Other routes build their own arguments
                // carrying jpushIdStr.
                argumentsBundle.putString("fromPageJPush", "notification"); //从推送进入
                argumentsBundle.putString("bootCode", bootCode); //跳转的CODE
                argumentsBundle.putString("lotteryId", lotteryId); //跳转的彩种ID
                argumentsBundle.putString("bootTitle", bootTitle); //跳转的TITLE
                argumentsBundle.putString("bootType", bootType); //通知类型值
                // godId and godOrderId are Strings, which are Serializable, so putSerializable
                // stores them unchanged. A reader must fetch them with getSerializable or
                // getString.
                argumentsBundle.putSerializable("godId", godId);
                argumentsBundle.putSerializable("godOrderId", godOrderId);
                // The same push id is stored under both "abc" and "nid", so readers using either
                // key find it.
                argumentsBundle.putString("abc", nid);

                argumentsBundle.putString("nid", nid);
                // Stays null unless a branch below assigns it. The null value is passed on to
                // NotificationHelper as is.
                Intent intent = null;

                // In the background case, bootType is not inspected here. AC_Main gets no flags
                // and only the extras bundle, which carries bootType, lotteryId and the ids for
                // whatever reads them there.
                if (isBackground)
                { //如果是退到后台
                    intent = new Intent(context, AC_Main.class);
                    intent.putExtras(argumentsBundle);
                } else
                { //如果在前台
                    // In the foreground, each bootType value from "1" to "16" selects one
                    // destination. A value outside that set leaves intent null.
                    if ("1".equals(bootType))
                    { //打开订单详情网页
                        String url;
                        // String.valueOf(2) is "2", so lotteryId "1" or "2" picks the sports path
                        // and everything else, null included, picks the number path. For example,
                        // lotteryId "2" with bootCode "42" gives H5_BASE_URL +
                        // URL_SPORTS_ORDER_DETAIL + "42".
                        if (String.valueOf(2).equals(lotteryId) || String.valueOf(1).equals(lotteryId))
                        {
                            url = UrlConstants.H5_BASE_URL + UrlConstants.URL_SPORTS_ORDER_DETAIL + bootCode;
                        } else
                        {
                            url = UrlConstants.H5_BASE_URL + UrlConstants.URL_NUMBER_ORDER_DETAIL + bootCode;
                        }
                        // The WithJPush variant of the bundle factory also receives jpushIdStr, so
                        // the web page gets the push id. The same factory and fixed arguments are
                        // reused for types 5, 7, 11 and 12.
                        intent = AC_WebViewContainBase.createIntent(ctx, FG_WebviewPage.class.getName(), "",
                                FG_WebviewPage.createWithTitleBundleWithJPush(ctx.getResources().getString(R.string.order_detail), url, true, 2023, "jpush", "", jpushIdStr), AC_WebViewContainBase.class);

                    } else if ("2".equals(bootType))
                    { //跳转开奖页面 数字彩
                        try
                        {
                            // Lottery ids "7" and "8" leave intent null for this type. For any
                            // other id, a null or non-numeric value makes parseInt throw
                            // NumberFormatException, which is caught below and also leaves intent
                            // null.
                            if (!String.valueOf(7).equals(lotteryId) && !String.valueOf(8).equals(lotteryId))
                            {
                                Bundle arguments = FG_NumLotteryDetailPrize.createArgumentsWithNid(Integer.parseInt(lotteryId), bootCode, jpushIdStr);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_NumLotteryDetailPrize.class.getName(), "", arguments);
                            }
                        } catch (NumberFormatException e)
                        {
                            e.printStackTrace();
                        }
                    } else if ("3".equals(bootType))
                    { //跳转积分榜

                        // Three outcomes: not a self app goes to AC_Main with is_back_to_score; a
                        // self app with VERIFY_TURN set in the "garraRel" preferences does the
                        // same; otherwise the FG_Score container opens directly.
                        if (selfApp(context))
                        {
                            SharedPreferences shared = context.getSharedPreferences("garraRel", Context.MODE_PRIVATE);// 判断是否是审核状态
                            // VERIFY_TURN defaults to false, so a missing preference leads to the
                            // direct FG_Score route.
                            if (shared.getBoolean("VERIFY_TURN", false))
                            {// 审核状态  也走通知页
                                intent = new Intent(context, AC_Main.class);
                                // CLEAR_TOP together with SINGLE_TOP reuses an AC_Main already in
                                // the task: it finishes the activities above it and hands this
                                // intent to that instance instead of creating a second one.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("is_back_to_score", true);
                                intent.putExtras(argumentsBundle);
                            } else
                            { // 正常状态 直接去积分榜
                                // The true flag and the push id go to the FG_Score factory. The
                                // payload bundle is not attached on this route.
                                Bundle argument = FG_Score.createArgumentsWithNid(true, jpushIdStr);
                                intent = AC_ContainFGBase.createIntent(context, FG_Score.class.getName(), "", argument);
                            }
                        } else
                        { // 其他版本 也走通知页
                            intent = new Intent(context, AC_Main.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("is_back_to_score", true);
                            intent.putExtras(argumentsBundle);
                        }
                    } else if ("4".equals(bootType))
                    {
                        //跳转牛人的实时战报
                        try
                        {
                            // Both ids must parse as ints. If either is null or non-numeric,
                            // NumberFormatException is caught below and no intent is built.
                            intent = AC_ContainFGBase.createIntent(ctx, FG_MasterOrderDetail.class.getName(), "", FG_MasterOrderDetail.createArguments(Integer.parseInt(godId), Integer.parseInt(godOrderId)));
                        } catch (NumberFormatException e)
                        {
                            e.printStackTrace();
                        }

                    } else if ("5".equals(bootType))
                    { //打开红包
                        // The red packet page URL is fixed. Nothing from the payload except
                        // jpushIdStr reaches it.
                        String url = UrlConstants.H5_BASE_URL + UrlConstants.URL_MY_RED_PACKET;
                        intent = AC_WebViewContainBase.createIntent(ctx, FG_WebviewPage.class.getName(), "",
                                FG_WebviewPage.createWithTitleBundleWithJPush(ctx.getResources().getString(R.string.my_red_packet), url, true, 2023, "jpush", "", jpushIdStr), AC_WebViewContainBase.class);
                    } else if ("6".equals(bootType))
                    { //跳转牛人首页


                        // An empty or missing godId opens AC_Main with is_back_to_god_list instead
                        // of one detail page. A non-empty but non-numeric godId ends in the catch
                        // below with intent null.
                        if (TextUtils.isEmpty(godId))
                        {
                            intent = new Intent(context, AC_Main.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("is_back_to_god_list", true);
                            intent.putExtras(argumentsBundle);
                        } else
                        {

                            try
                            {
                                intent = AC_ContainFGBase.createIntent(ctx, FG_MasterDetail.class.getName(), "",
                                        FG_MasterDetail.createArguments(Integer.parseInt(godId)));
                            } catch (NumberFormatException e)
                            {
                                e.printStackTrace();

                            }

                        }
                    } else if ("7".equals(bootType))
                    { //跳转活动页面 H5
                        // For type 7, bootCode is used as the whole URL, not a path suffix. The
                        // push title from EXTRA_TITLE serves as both the container title and the
                        // page title.
                        intent = AC_WebViewContainBase.createIntent(ctx, FG_WebviewPage.class.getName(), title,
                                FG_WebviewPage.createWithTitleBundleWithJPush(title, bootCode, true, 2023, "jpush", "", jpushIdStr), AC_WebViewContainBase.class);

                    } else if ("8".equals(bootType))
                    { //跳转首页

                        // Home, draw (type 10) and the list fallbacks all use the same AC_Main
                        // pattern. Only the boolean extra key differs.
                        intent = new Intent(context, AC_Main.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("is_back_to_home", true);
                        intent.putExtras(argumentsBundle);
                    } else if ("9".equals(bootType))
                    {  //跳转彩种投注页面

                        int lottery_id_int;
                        try
                        {
                            // Parsed once up front so the branches below can compare ints. Lottery
                            // "3" is the exception and is matched on the original string.
                            lottery_id_int = Integer.parseInt(lotteryId);
                        } catch (NumberFormatException e)
                        {
                            e.printStackTrace();
                            // -1 marks a null or unparsable id. No branch tests -1, so such a push
                            // gets no intent.
                            lottery_id_int = -1;
                        }

                        // The string test does not use the parsed value. For example, "03" parses
                        // to 3 but fails "3".equals and matches no int branch, leaving intent
                        // null.
                        if ("3".equals(lotteryId))
                        {// 双色球

                            // Each lottery checks its own key in the "garraRel" store. A non-empty
                            // saved value opens the confirm-order page with true as its first
                            // argument; an empty or missing value opens the lottery's own
                            // fragment. Both receive lottery_id_int and jpushIdStr.
                            PreferenceStore ps = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            String shuangseBall = ps.getString("shuangse_ball_bet", "");
                            if (TextUtils.isEmpty(shuangseBall))
                            {
                                Bundle arguments = FG_Shuangse_Ball.newArgsWithNid(lottery_id_int, jpushIdStr);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Shuangse_Ball.class.getName(), "", arguments);
                            } else
                            {
                                Bundle argument = FG_LotteryNumberConfirmOrder.createNidArgs(true, lottery_id_int, jpushIdStr);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_LotteryNumberConfirmOrder.class.getName(), "", argument);
                            }
                        } else if (lottery_id_int == 4)
                        {// 大乐透
                            PreferenceStore ps = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            String shuangseBall = ps.getString("dalete_bet", "");
                            if (TextUtils.isEmpty(shuangseBall))
                            {
                                Bundle arguments = FG_DaLeTou.createArgsWithNid(lottery_id_int, jpushIdStr);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_DaLeTou.class.getName(), "", arguments);
                            } else
                            {
                                Bundle argument = FG_LotteryNumberLetouConfirmOrder.createNidArgs(true, lottery_id_int, jpushIdStr);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_LotteryNumberLetouConfirmOrder.class.getName(), "", argument);
                            }
                        } else if (lottery_id_int == 1)
                        {// 竞彩足球
                            // Football has no saved-bet check, and only the push id is passed to
                            // its factory, not the lottery id.
                            Bundle arguments = FG_FootballAndGod.createBundle(jpushIdStr);
                            intent = AC_ContainFGBase.createIntent(ctx, FG_FootballAndGod.class.getName(), "", arguments);
                        } else if (lottery_id_int == 2)
                        {// 竞彩篮球

                            // Basketball also skips the saved-bet check and always opens
                            // FG_Basketball_Lottery with the id and push id.
                            Bundle argument = FG_Basketball_Lottery.newArgsWithNid(lottery_id_int, jpushIdStr);
                            intent = AC_ContainFGBase.createIntent(ctx, FG_Basketball_Lottery.class.getName(), "", argument);
                        } else if (lottery_id_int == 5)
                        {// 福彩3D

                            PreferenceStore ps = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            String fucaiData = ps.getString("FUCAI_3D_BET", "");
                            if (TextUtils.isEmpty(fucaiData))
                            {
                                Bundle arguments = FG_Fucai_3D.newArguments(lottery_id_int, jpushIdStr);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Fucai_3D.class.getName(), "", arguments);
                            } else
                            {
                                Bundle argument = FG_Lottery_Fucai_3D_ConfirmOrder.createNidArgs(true, lottery_id_int, jpushIdStr);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Lottery_Fucai_3D_ConfirmOrder.class.getName(), "", argument);
                            }
                        } else if (lottery_id_int == 6)
                        {//排列3

                            PreferenceStore ps = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            String pailie3Data = ps.getString("PAILIE_3D_BET", "");
                            if (TextUtils.isEmpty(pailie3Data))
                            {
                                Bundle arguments = FG_Pailie_3.newArguments(lottery_id_int, jpushIdStr);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Pailie_3.class.getName(), "", arguments);
                            } else
                            {
                                Bundle argument = FG_Lottery_Pailie_3_ConfirmOrder.createNidArgs(true, lottery_id_int, jpushIdStr);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Lottery_Pailie_3_ConfirmOrder.class.getName(), "", argument);
                            }
                        } else if (lottery_id_int == 7)
                        {//十一选五

                            PreferenceStore ps = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            String data = ps.getString("XUAN_5_OF_11_BET", "");
                            if (TextUtils.isEmpty(data))
                            {
                                Bundle arguments = FG_Lottery_5_of_11.newArgsWithNid(lottery_id_int, jpushIdStr);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Lottery_5_of_11.class.getName(), "", arguments);
                            } else
                            {
                                Bundle argument = FG_Lottery_5_of_11_ConfirmOrder_Contianer.createNidArguments(true, lottery_id_int, jpushIdStr);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Lottery_5_of_11_ConfirmOrder_Contianer.class.getName(), "", argument);
                            }
                        } else if (lottery_id_int == 8)
                        {//老十一选五

                            PreferenceStore ps = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            String data = ps.getString("XUAN_5_OF_11_OLD_BET", "");
                            if (TextUtils.isEmpty(data))
                            {
                                Bundle arguments = FG_Lottery_5_of_11_old.newArgsWithNid(lottery_id_int, jpushIdStr);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Lottery_5_of_11_old.class.getName(), "", arguments);
                            } else
                            {
                                Bundle argument = FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.createNidArguments(true, lottery_id_int, jpushIdStr);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.class.getName(), "", argument);
                            }
                        } else if (lottery_id_int == 9)
                        {//快三

                            PreferenceStore ps = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            String data = ps.getString("KUAI3_BET", "");
                            if (TextUtils.isEmpty(data))
                            {
                                Bundle arguments = FG_Kuai3.createArgumentsWithNid(lottery_id_int, jpushIdStr);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Kuai3.class.getName(), "", arguments);
                            } else
                            {
                                Bundle argument = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArgsWithNid(true, lottery_id_int, jpushIdStr);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", argument);
                            }
                        } else if (lottery_id_int == 10)
                        {//新快三

                            // Id 10 reuses the same FG_Kuai3 fragment and Kuai3 confirm container
                            // as id 9. It differs only in reading "KUAI3_NEW_BET", and the
                            // fragments receive 10 rather than 9.
                            PreferenceStore ps = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            String data = ps.getString("KUAI3_NEW_BET", "");
                            if (TextUtils.isEmpty(data))
                            {
                                Bundle arguments = FG_Kuai3.createArgumentsWithNid(lottery_id_int, jpushIdStr);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Kuai3.class.getName(), "", arguments);
                            } else
                            {
                                Bundle argument = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArgsWithNid(true, lottery_id_int, jpushIdStr);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", argument);
                            }
                        }
                    } else if ("10".equals(bootType))
                    { //跳转开奖首页

                        // Same AC_Main pattern as the home route, with is_back_to_draw set
                        // instead.
                        intent = new Intent(context, AC_Main.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("is_back_to_draw", true);
                        intent.putExtras(argumentsBundle);

                    } else if ("11".equals(bootType))
                    { //打开充值 H5
                        // The recharge page URL is fixed, and its title comes from the string
                        // resource R.string.recharge.
                        String url = UrlConstants.H5_BASE_URL + UrlConstants.URL_RECHARGE;
                        intent = AC_WebViewContainBase.createIntent(ctx, FG_WebviewPage.class.getName(), "",
                                FG_WebviewPage.createWithTitleBundleWithJPush(ctx.getResources().getString(R.string.recharge), url, true, 2023, "jpush", "", jpushIdStr), AC_WebViewContainBase.class);

                    } else if ("12".equals(bootType))
                    { //打开首页活动页面  H5
                        // The home activity page URL is fixed, and its title comes from
                        // R.string.home_activity.
                        String url = UrlConstants.H5_BASE_URL + UrlConstants.URL_HOME_ACTIVITY;
                        intent = AC_WebViewContainBase.createIntent(ctx, FG_WebviewPage.class.getName(), "",
                                FG_WebviewPage.createWithTitleBundleWithJPush(ctx.getResources().getString(R.string.home_activity), url, true, 2023, "jpush", "", jpushIdStr), AC_WebViewContainBase.class);
                    } else if ("13".equals(bootType))
                    {
                        //意见反馈
                        intent = AC_ContainFGBase.createIntent(ctx, FG_Feedback_New.class.getName(), "", argumentsBundle);
                    } else if ("14".equals(bootType))
                    {
                        //走势图
                        Bundle argument = FG_Trend_Chart.createArgumentsWithNid(true, jpushIdStr);
                        // The true flag and jpushIdStr are handed to the FG_Trend_Chart factory.
                        // The payload bundle is not attached.
                        intent = AC_ContainFGBase.createIntent(ctx, FG_Trend_Chart.class.getName(), "", argument);
                    } else if ("15".equals(bootType))
                    {
                        //注册页面

                        intent = AC_ContainFGBase.createIntent(ctx, FG_Register.class.getName(), "", argumentsBundle);

                    } else if ("16".equals(bootType))
                    {
                        //资讯页面

                        intent = AC_ContainFGBase.createIntent(ctx, FG_InformationTab.class.getName(), "", FG_InformationTab.createBundleWithNid(true, jpushIdStr));
                    }
                }


                // title and message are the raw push fields, not bootTitle. The intent is non-null
                // on the background path. In the foreground it is null when bootType matched no
                // branch, a numeric id failed to parse, type 2 carried lottery 7 or 8, or type 9
                // carried an id no branch matched.
                NotificationHelper.getInstance(context).showNotification(NotificationHelper.sessionId, title, message, intent);
            }
        }
    }

    // 上报收到的推送消息ID
    private void receivedMsgLog(Context context, String pushId) {

        // Skipped entirely for the app_type values that selfApp rejects, so those builds never
        // report receipts.
        if (selfApp(context)) {

            // Both callbacks are empty, so a failed report is neither retried nor surfaced.
            // Receipt reporting never affects whether the notification is shown.
            HttpSubscriber subscriber = new HttpSubscriber(context) {
                @Override
                protected void _onNext(Object object) {

                }

                @Override
                protected void _onError(BN_Exception e) {

                }
            };

            // pushId is "" rather than null when the push carried no value, because Jump2PageNoti
            // normalises it before calling.
            HM_LogId hm_logId = new HM_LogId(pushId);

            // The payload object and subscriber are passed together with false and null. Their
            // meaning is defined by NetworkApi.fetchLog.
            NetworkApi.fetchLog(context, hm_logId, subscriber, false, null);
        }
    }


    /**
     * Decodes the same two-level payload as Jump2PageNoti but opens the destination immediately
     * instead of attaching it to a notification. It reads no push id, sends no receipt report, and
     * uses the bundle factories without push id arguments.
     */
    public void notificationClick(Context context, Bundle bundle)
    { //jpush点击处理代码
        // As in Jump2PageNoti, the new-message event is posted before the payload is examined.
        EventBus.getDefault().post(new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_NEW_MESSAGE));
        final String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        bundle.getString(JPushInterface.EXTRA_TITLE);

        Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息message= " + message);
        String m = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.d(TAG, "[MyReceiver] Jump2Page  onReceive - EXTRA_EXTRA= " + m);
        Gson gson = new Gson();
        Jpush_extra_bean jpush_extra_bean = gson.fromJson(m, Jpush_extra_bean.class);
        String m1 = jpush_extra_bean.getM();
        Log.d(TAG, "Jump2Page m is " + m1);
        // An empty or missing inner string ends the method, so nothing is started.
        if (!TextUtils.isEmpty(m1))
        {
            Jpush_inner_bean inner_bean = null;
            try
            {
                inner_bean = gson.fromJson(m1, Jpush_inner_bean.class);
            } catch (com.google.gson.JsonSyntaxException e)
            {
                Log.d(TAG, "Jump2Page inner_bean is " + e.getMessage());
                e.printStackTrace();
            }

            Log.d(TAG, "Jump2Page inner_bean is null " + (inner_bean == null));
            if (inner_bean != null)
            {
                final String bootCode = inner_bean.getCode();
                String bootTitle = inner_bean.getTitle();
                String bootType = inner_bean.getType();
                String lotteryId = inner_bean.getLott();

                String godId = inner_bean.getMid();
                String godOrderId = inner_bean.getMsid();

                // Same keys as the Jump2PageNoti bundle minus "abc" and "nid", since no push id is
                // read on this path.
                Bundle argumentsBundle = new Bundle();

                argumentsBundle.putString("fromPageJPush", "notification"); //从推送进入
                argumentsBundle.putString("bootCode", bootCode); //跳转的CODE
                argumentsBundle.putString("lotteryId", lotteryId); //跳转的彩种ID
                argumentsBundle.putString("bootTitle", bootTitle); //跳转的TITLE
                argumentsBundle.putString("bootType", bootType); //通知类型值
                argumentsBundle.putSerializable("godId", godId);
                argumentsBundle.putSerializable("godOrderId", godOrderId);


                Intent intent = null;


                // In the background, AC_Main receives only the payload extras. The flag set at the
                // end still applies before it is started.
                if (isBackground)
                {
                    //如果是退到后台
                    intent = new Intent(context, AC_Main.class);
                    intent.putExtras(argumentsBundle);
                } else
                { //如果在前台
                    if ("1".equals(bootType))
                    { //打开订单详情网页
                        String url;
                        // For example, lotteryId "1" with bootCode "42" gives H5_BASE_URL +
                        // URL_SPORTS_ORDER_DETAIL + "42". Any other id selects the number order
                        // detail path.
                        if (lotteryId.equals(String.valueOf(2)) || lotteryId.equals(String.valueOf(1)))
                        {
                            url = UrlConstants.H5_BASE_URL + UrlConstants.URL_SPORTS_ORDER_DETAIL + bootCode;
                        } else
                        {
                            url = UrlConstants.H5_BASE_URL + UrlConstants.URL_NUMBER_ORDER_DETAIL + bootCode;
                        }
                        intent = AC_WebViewContainBase.createIntent(ctx, FG_WebviewPage.class.getName(), "",
                                FG_WebviewPage.createWithTitleBundle(ctx.getResources().getString(R.string.order_detail), url, true, 2023, ""), AC_WebViewContainBase.class);

                    } else if ("2".equals(bootType))
                    { //跳转开奖页面 数字彩
                        try
                        {
                            // Lottery ids "7" and "8" leave intent null. Any other id goes through
                            // parseInt, and a NumberFormatException is caught below with intent
                            // still null.
                            if (!lotteryId.equals(String.valueOf(7)) && !lotteryId.equals(String.valueOf(8)))
                            {
                                Bundle arguments = FG_NumLotteryDetailPrize.createArguments(Integer.parseInt(lotteryId), bootCode);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_NumLotteryDetailPrize.class.getName(), "", arguments);
                            }

                        } catch (NumberFormatException e)
                        {
                            e.printStackTrace();
                        }
                    } else if ("3".equals(bootType))
                    { //跳转积分榜


                        // Same three-way choice as in Jump2PageNoti, except that the direct route
                        // uses FG_Score.createArguments without a push id.
                        if (selfApp(context))
                        {

                            SharedPreferences shared = context.getSharedPreferences("garraRel", Context.MODE_PRIVATE);

                            // 判断是否是审核状态
                            if (shared.getBoolean("VERIFY_TURN", false))
                            {// 审核状态
                                intent = new Intent(context, AC_Main.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("is_back_to_score", true);
                                intent.putExtras(argumentsBundle);
                            } else
                            { // 正常状态
                                Bundle argument = FG_Score.createArguments(true);
                                intent = AC_ContainFGBase.createIntent(context, FG_Score.class.getName(), "", argument);
                            }

                        } else
                        {// 其他版本
                            intent = new Intent(context, AC_Main.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("is_back_to_score", true);
                            intent.putExtras(argumentsBundle);

                        }


                    } else if ("4".equals(bootType))
                    {
                        //跳转牛人的实时战报
                        String url = UrlConstants.H5_BASE_URL + UrlConstants.URL_MASTER_ORDER_DETAIL + godId + "/" + godOrderId;
                        // Here type 4 opens a web page instead of the native detail fragment. For
                        // example, godId "12" and godOrderId "34" give H5_BASE_URL +
                        // URL_MASTER_ORDER_DETAIL + "12/34".
                        intent = AC_WebViewContainBase.createIntent(ctx, FG_WebviewPage.class.getName(), "",
                                FG_WebviewPage.createWithTitleBundle(ctx.getResources().getString(R.string.gold_order_detail), url, true, 2023, ""), AC_WebViewContainBase.class);

                    } else if ("5".equals(bootType))
                    { //打开红包
                        String url = UrlConstants.H5_BASE_URL + UrlConstants.URL_MY_RED_PACKET;
                        intent = AC_WebViewContainBase.createIntent(ctx, FG_WebviewPage.class.getName(), "",
                                FG_WebviewPage.createWithTitleBundle(ctx.getResources().getString(R.string.my_red_packet), url, true, 2023, ""), AC_WebViewContainBase.class);
                    } else if ("6".equals(bootType))
                    { //跳转牛人首页


                        // Type 6 goes to AC_Main with is_back_to_god_list whether or not godId is
                        // present.
                        intent = new Intent(context, AC_Main.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("is_back_to_god_list", true);
                        intent.putExtras(argumentsBundle);
                    } else if ("7".equals(bootType))
                    { //跳转活动页面 H5
                        // For type 7, bootCode is the URL and bootTitle from the inner payload is
                        // the page title. The container title is left empty.
                        intent = AC_WebViewContainBase.createIntent(ctx, FG_WebviewPage.class.getName(), "",
                                FG_WebviewPage.createWithTitleBundle(bootTitle, bootCode, true, 2023, ""), AC_WebViewContainBase.class);

                    } else if ("8".equals(bootType))
                    { //跳转首页

                        intent = new Intent(context, AC_Main.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("is_back_to_home", true);
                        intent.putExtras(argumentsBundle);
                    } else if ("9".equals(bootType))
                    {  //跳转彩种投注页面

                        // On this path, lottery ids 1 to 9 are handled, 10 has no branch and
                        // leaves intent null, and 3 is again matched on the string.
                        int lottery_id_int = Integer.parseInt(lotteryId);
                        if (lotteryId.equals("3"))
                        {// 双色球

                            PreferenceStore ps = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            String shuangseBall = ps.getString("shuangse_ball_bet", "");
                            if (TextUtils.isEmpty(shuangseBall))
                            {
                                Bundle arguments = FG_Shuangse_Ball.newArgs(lottery_id_int);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Shuangse_Ball.class.getName(), "", arguments);
                            } else
                            {
                                Bundle argument = FG_LotteryNumberConfirmOrder.createHistoryArgs(true, lottery_id_int);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_LotteryNumberConfirmOrder.class.getName(), "", argument);
                            }


                        } else if (lottery_id_int == 4)
                        {// 大乐透
                            PreferenceStore ps = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            String shuangseBall = ps.getString("dalete_bet", "");
                            if (TextUtils.isEmpty(shuangseBall))
                            {
                                Bundle arguments = FG_DaLeTou.createArgs(lottery_id_int);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_DaLeTou.class.getName(), "", arguments);
                            } else
                            {
                                Bundle argument = FG_LotteryNumberLetouConfirmOrder.createHistoryArgs(true, lottery_id_int);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_LotteryNumberLetouConfirmOrder.class.getName(), "", argument);
                            }
                        } else if (lottery_id_int == 1)
                        {// 竞彩足球
                            // Football is opened through the createIntent overload that takes no
                            // argument bundle.
                            intent = AC_ContainFGBase.createIntent(ctx, FG_FootballAndGod.class.getName(), "");
                        } else if (lottery_id_int == 2)
                        {// 竞彩篮球
                            Bundle argument = FG_Basketball_Lottery.newArgs(lottery_id_int);
                            intent = AC_ContainFGBase.createIntent(ctx, FG_Basketball_Lottery.class.getName(), "", argument);
                        } else if (lottery_id_int == 5)
                        {// 福彩3D

                            PreferenceStore ps = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            String fucaiData = ps.getString("FUCAI_3D_BET", "");
                            if (TextUtils.isEmpty(fucaiData))
                            {
                                Bundle arguments = FG_Fucai_3D.newArguments(lottery_id_int);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Fucai_3D.class.getName(), "", arguments);
                            } else
                            {
                                Bundle argument = FG_Lottery_Fucai_3D_ConfirmOrder.createHistoryArgs(true, lottery_id_int);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Lottery_Fucai_3D_ConfirmOrder.class.getName(), "", argument);
                            }
                        } else if (lottery_id_int == 6)
                        {//排列3
                            PreferenceStore ps = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                            String pailie3Data = ps.getString("PAILIE_3D_BET", "");
                            if (TextUtils.isEmpty(pailie3Data))
                            {
                                Bundle arguments = FG_Pailie_3.newArguments(lottery_id_int);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Pailie_3.class.getName(), "", arguments);
                            } else
                            {
                                Bundle argument = FG_Lottery_Pailie_3_ConfirmOrder.createHistoryArgs(true, lottery_id_int);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Lottery_Pailie_3_ConfirmOrder.class.getName(), "", argument);
                            }
                        } else if (lottery_id_int == 7)
                        {//十一选五
                            PreferenceStore ps = new PreferenceStore(BaseApplication.getContext(), "garraRel");

                            String data = ps.getString("XUAN_5_OF_11_BET", "");
                            if (TextUtils.isEmpty(data))
                            {
                                Bundle arguments = FG_Lottery_5_of_11.newArgs(lottery_id_int);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Lottery_5_of_11.class.getName(), "", arguments);
                            } else
                            {
                                Bundle argument = FG_Lottery_5_of_11_ConfirmOrder_Contianer.createHistoryArguments(true, lottery_id_int);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Lottery_5_of_11_ConfirmOrder_Contianer.class.getName(), "", argument);
                            }

                        } else if (lottery_id_int == 8)
                        {//老十一选五

                            PreferenceStore ps = new PreferenceStore(BaseApplication.getContext(), "garraRel");

                            String data = ps.getString("XUAN_5_OF_11_OLD_BET", "");
                            if (TextUtils.isEmpty(data))
                            {
                                Bundle arguments = FG_Lottery_5_of_11_old.newArgs(lottery_id_int);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Lottery_5_of_11_old.class.getName(), "", arguments);
                            } else
                            {
                                Bundle argument = FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.createHistoryArguments(true, lottery_id_int);
                                intent = AC_ContainFGBase.createIntent(ctx, FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.class.getName(), "", argument);
                            }


                        } else if (lottery_id_int == 9)
                        {//快三

                            // Kuai3 ignores any saved bet here and always opens FG_Kuai3, unlike
                            // the Jump2PageNoti route that checks "KUAI3_BET".
                            Bundle arguments = FG_Kuai3.createArguments(lottery_id_int);
                            intent = AC_ContainFGBase.createIntent(ctx, FG_Kuai3.class.getName(), "", arguments);
                        }
                    } else if ("10".equals(bootType))
                    { //跳转开奖首页

                        intent = new Intent(context, AC_Main.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("is_back_to_draw", true);
                        intent.putExtras(argumentsBundle);

                    } else if ("11".equals(bootType))
                    { //打开充值 H5
                        String url = UrlConstants.H5_BASE_URL + UrlConstants.URL_RECHARGE;
                        intent = AC_WebViewContainBase.createIntent(ctx, FG_WebviewPage.class.getName(), "",
                                FG_WebviewPage.createWithTitleBundle(ctx.getResources().getString(R.string.recharge), url, true, 2023, ""), AC_WebViewContainBase.class);

                    } else if ("12".equals(bootType))
                    { //打开首页活动页面  H5
                        String url = UrlConstants.H5_BASE_URL + UrlConstants.URL_HOME_ACTIVITY;
                        intent = AC_WebViewContainBase.createIntent(ctx, FG_WebviewPage.class.getName(), "",
                                FG_WebviewPage.createWithTitleBundle(ctx.getResources().getString(R.string.home_activity), url, true, 2023, ""), AC_WebViewContainBase.class);
                    }
                }
                // 未匹配到可跳转的页面时不启动
                if (intent != null)
                {
                    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
                    // broadcast receiver's Context, which is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }

    }


    /**
     * Reads the string resource R.string.app_type, which is fixed per build, so every call in one
     * build returns the same answer. Protected, so a subclass can change which builds count as
     * self apps.
     */
    protected boolean selfApp(Context ctx)
    {
        // 这几种 app_type 不算自有应用
        if (ctx.getResources().getString(R.string.app_type).equals("-1") || ctx.getResources().getString(R.string.app_type).equals("-3") || ctx.getResources().getString(R.string.app_type).equals("-2"))
        {
            // Any of the three values "-1", "-3" or "-2" disables device registration, receipt
            // reporting and the direct FG_Score route.
            return false;
        } else
        { //其他版本
            // Every other app_type value counts as a self app, including values not listed
            // anywhere in this class.
            return true;
        }
    }
}
