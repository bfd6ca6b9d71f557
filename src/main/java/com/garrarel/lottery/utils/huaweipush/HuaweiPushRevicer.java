/*
 * Handles callbacks from the Huawei push library: stores the push token and registers the device
 * with the backend, logs pass-through messages and connection state, and reacts to notification
 * events. For a notification event it cancels the clicked notification and judges from the top
 * running activity whether the app is in the background. It parses the payload as a JSON list
 * whose first element carries a nested JSON string. It then opens the target page through
 * PushJumper in the background case, or posts an event for the main screen in the foreground case,
 * and reports the message's log ID to the backend. The "jpushIFBack" preference flag is written
 * here when the app is judged to be in the background.
 */
package com.garrarel.lottery.utils.huaweipush;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_Login;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.common.android.library_cropper.img.AC_PhotoHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.support.api.push.PushReceiver;
import com.garrarel.lottery.activity.AC_Main;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.api.system.ApiClient;
import com.garrarel.lottery.bean.ET_AC_Main_SpecialLogic;
import com.garrarel.lottery.bean.my.news.hm.HM_LogId;
import com.garrarel.lottery.utils.PushJumper;
import com.garrarel.lottery.utils.jpush.Jpush_extra_bean;
import com.garrarel.lottery.utils.jpush.Jpush_inner_bean;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.List;

public class HuaweiPushRevicer  extends PushReceiver {

    public static final String TAG = "HuaweiPushRevicer";
    public static final String ACTION_UPDATE_UI = "action.updateUI";

    /**
     * Set by onToken and onPushMsg; onEvent uses its own context parameter instead.
     */
    Context context;

    boolean isBack;

    @Override
    public void onToken(Context context, String s, Bundle bundle) {
        this.context=context;

        Log.i(TAG,"belongId为:" + bundle.getString("belongId"));
        Log.i(TAG,"Token为:" + s);

        // Reads the background flag that onEvent writes to the same preference file and key.
        SharedPreferences sp_jpush = context.getSharedPreferences("jpushIFBack", Context.MODE_PRIVATE);
        isBack = sp_jpush.getBoolean("S_isback_key", false);

        //保存REGISTRATION_ID到本地
        SharedPreferences sprefrence = context.getSharedPreferences(
                "huaweipushInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sprefrence.edit();
        // The token is stored under this key so it can be read later from the "huaweipushInfo"
        // preferences.
        editor.putString("S_REGISTRATION_ID_Huawei", s);
        editor.commit(); //提交修改

        // Both callbacks are empty, so the registration result and any error are ignored.
        ApiClient.registerDevice(this.context, new HttpSubscriber(this.context) {
            @Override
            protected void _onError(BN_Exception e) {


            }

            @Override
            protected void _onNext(Object resultBean) {

            }
        },false,null);

    }

    @Override
    public boolean onPushMsg(Context context, byte[] bytes, Bundle bundle) {
        this.context=context;
        // Decoding failures are printed and swallowed; the message is only logged, never acted on.
        try {
            //CP可以自己解析消息内容，然后做相应的处理

            String content = new String(bytes, "UTF-8");
            Log.i(TAG, "收到PUSH透传消息,消息内容为:" + content);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // 这条消息是否被cp处理的返回值
        return false;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle bundle) {
        boolean isInBackground = false;
        // Only open and button-click events cancel the notification; every event still goes on to
        // the payload handling below.
        if(Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)){
            // A missing ID defaults to 0, and no cancel is attempted for it.
            int notifyId = bundle.getInt("pushNotifyId", 0);
            Log.i(TAG,"收到通知栏消息点击事件,notifyId:"+notifyId);
            if(notifyId!=0){
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }
        String pushmsg = bundle.getString("pushMsg");

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is requested; an empty list gives an empty class name.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        ActivityManager.RunningTaskInfo ruinningActivity = list.isEmpty() ? null : list.get(0);
        String topActivity = ruinningActivity == null ? "" : ruinningActivity.topActivity.getClassName();
        Log.i("topActivity", topActivity);

        // The app counts as foreground only when the top class equals AC_Main, AC_Login,
        // AC_PhotoHandler or AC_WebViewContainBase, or its name contains AC_ContainFGBase's name.
        // An empty name matches none of these, so an empty task list is treated as background.
        if(!topActivity.equals(AC_Main.class.getName()) && !topActivity.contains(AC_ContainFGBase.class.getName()) && !topActivity.equals(AC_Login.class.getName()) && !topActivity.equals(AC_PhotoHandler.class.getName()) && !topActivity.equals(AC_WebViewContainBase.class.getName())){
            // 跳出说明是在后台
            isInBackground = true;
            // 是否在后台启动Activity， 存入本地
            SharedPreferences jpush= context.getSharedPreferences("jpushIFBack",Context.MODE_PRIVATE);
            SharedPreferences.Editor jpusheditor = jpush.edit();
            // Nothing in this class sets the flag back to false.
            jpusheditor.putBoolean("S_isback_key", true);
            jpusheditor.commit(); //提交修改
        }

        try {
            Gson gson = new Gson();

            Type type = new TypeToken<List<Jpush_extra_bean>>() {}.getType();
            // A null pushMsg makes Gson return null, so the whole block is skipped.
            List<Jpush_extra_bean> list_jpush = gson.fromJson(pushmsg, type);
            if (list_jpush != null && list_jpush.size() > 0) {
                // Only the first element of the list is used.
                Jpush_extra_bean bean = list_jpush.get(0);
                String M = bean.getM();
                if (TextUtils.isEmpty(M)){

                    // An empty inner field ends handling early, so nothing is opened or posted, no
                    // log ID is reported and the final log line is skipped.
                    return;
                }
                Jpush_inner_bean bean_inner = null;
                try {
                    // The inner field is itself JSON; when it is malformed the error is caught
                    // here, bean_inner stays null and the method returns.
                    bean_inner = gson.fromJson(M, Jpush_inner_bean.class);

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (bean_inner == null){
                    return;
                }
                //如果是在后台
                if (isInBackground) {
                    // The outer bean is re-serialized rather than passing the raw pushMsg, so the
                    // receiver gets a single object instead of the list.
                    String content = gson.toJson(bean);
                    PushJumper.jumpToPage(context, content, true);
                } else {
                    //如果在前台
                    String content = gson.toJson(bean);
                    //首页收到消息后，需要做的特殊处理.
                    ET_AC_Main_SpecialLogic et_ac_main_specialLogic = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_NOTIFICATION_CLICK);
                    et_ac_main_specialLogic.notificationContent = content;
                    // The main screen's EventBus subscriber handles the click instead of a page
                    // being opened from here.
                    EventBus.getDefault().post(et_ac_main_specialLogic);
                }
                // 将日志ID发送到后台
                String webLogNo = bean_inner.getAbc();
                HM_LogId logId = new HM_LogId(webLogNo);
                NetworkApi.deleteLog(context, logId, new HttpSubscriber(context) {
                    @Override
                    protected void _onError(BN_Exception e) {


                    }

                    @Override
                    protected void _onNext(Object resultBean) {


                    }
                }, false, null);

            }

        }catch (JsonSyntaxException e) {
            e.printStackTrace();
            super.onEvent(context, event, bundle);
        }

        // String.valueOf logs "null" when the payload is missing.
        Log.i("huaweimessage",String.valueOf(pushmsg));
    }

    @Override
    public void onPushState(Context context, boolean b) {
        Log.i("TAG","Push连接状态为:" + b);
    }
}
