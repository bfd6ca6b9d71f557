/*
 * Receives Xiaomi push callbacks: pass-through messages, arrived and clicked notifications, and
 * command results. Arrival and click both parse the "m" extra in two stages with Gson, first into
 * Jpush_extra_bean and then its getM() string into Jpush_inner_bean. Both return quietly on bad
 * JSON or an empty inner string. On arrival the log ID is reported through fetchLog. On click the
 * code checks the top running activity to decide whether the app is in front, then either passes
 * the payload to PushJumper or posts it on EventBus, and reports the log ID through deleteLog. A
 * successful register result stores the regId in the mipushInfo preferences.
 */
package com.garrarel.lottery.utils.mpush;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.common.android.library_common.log.Logger;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_Login;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.common.android.library_cropper.img.AC_PhotoHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.AC_Main;
import com.garrarel.lottery.bean.ET_AC_Main_SpecialLogic;
import com.garrarel.lottery.bean.my.news.hm.HM_LogId;
import com.garrarel.lottery.utils.PushJumper;
import com.garrarel.lottery.utils.jpush.JPush_Constant;
import com.garrarel.lottery.utils.jpush.Jpush_extra_bean;
import com.garrarel.lottery.utils.jpush.Jpush_inner_bean;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 接收小米推送的消息以及命令执行结果
 */
@SuppressWarnings("ALL")
public class MiMessageReceiver extends PushMessageReceiver {
    //onReceiveRegisterResult中所接收到的token或regId
    @SuppressWarnings("unused")
	private String mRegId;
    @SuppressWarnings("unused")
	private long mResultCode = -1;
    @SuppressWarnings("unused")
	private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    @SuppressWarnings("unused")
	private String mUserAccount;
    private String mStartTime;
    private String mEndTime;

    @SuppressWarnings("unchecked")
	@Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // Only the first non-empty routing target is kept, in the order topic, alias, user
        // account. A message with both a topic and an alias updates only mTopic.
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @SuppressWarnings("unchecked")
	@Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // With no running task, the app counts as not in front.
        final List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(1);;
        // getRunningTasks(1) returns at most the single most recent task. When the list is empty
        // the chain of nulls ends with an empty class name.
        ActivityManager.RunningTaskInfo runningTaskInfo = taskInfoList.isEmpty() ? null : taskInfoList.get(0);
        final ComponentName topActivity = runningTaskInfo == null ? null : runningTaskInfo.topActivity;
        final String topActivityClassname = topActivity == null ? "" : topActivity.getClassName();
        Log.i("topActivity", topActivityClassname);
        boolean appIsTopPage = true;
        // AC_ContainFGBase is matched with contains rather than equals, so a name that includes
        // its full name, such as a nested class, also counts as in front. The other four names
        // must match exactly.
        if (topActivityClassname.equals(AC_Main.class.getName()) || topActivityClassname.contains(AC_ContainFGBase.class.getName()) || topActivityClassname.equals(AC_Login.class.getName()) || topActivityClassname.equals(AC_PhotoHandler.class.getName()) || topActivityClassname.equals(AC_WebViewContainBase.class.getName())) {//判断应用是否在前台
            appIsTopPage = true;
        } else {
            appIsTopPage = false;
            // Records that the click arrived while the app was in the background. This is the same
            // file and key that setSPKey in Jpush_constants_to_page writes.
            SharedPreferences settings = context.getSharedPreferences(JPush_Constant.sharePJPushIFBack, 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(JPush_Constant.sp_isback_key, true);
            editor.commit();
        }
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        Log.i("mvalue", message.toString());
        // The "m" value is the whole outer JSON string. This raw string, not the parsed bean, is
        // what later goes to PushJumper or into the event.
        final String mvalue = message.getExtra().get("m");
        Log.i("mvalue", String.valueOf(mvalue));
        Log.i("mvalue", String.valueOf(appIsTopPage));
        Gson gson = new Gson();
        Jpush_extra_bean jpush_extra = null;
        try {
            // Gson returns null for a null or empty input, and the null check below treats that as
            // an abort. Only JsonSyntaxException is caught here.
            jpush_extra = gson.fromJson(mvalue, Jpush_extra_bean.class);
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        if(jpush_extra == null){
            return;
        }
        String message_next = jpush_extra.getM();
        if(TextUtils.isEmpty(message_next)){
            return;
        }
        Jpush_inner_bean jpush_inner_bean = null;
        try {
            // The inner JSON is stored as a string inside the outer payload, so it needs this
            // second parse.
            jpush_inner_bean = gson.fromJson(message_next, Jpush_inner_bean.class);
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        if(jpush_inner_bean == null){
            return;
        }
        // In the background branch the raw payload goes to PushJumper.jumpToPage with true. In the
        // front branch it travels inside an ET_AC_Main_SpecialLogic posted to EventBus
        // subscribers.
        if (!appIsTopPage) {
            PushJumper.jumpToPage(context,mvalue,true);
        } else {
            ET_AC_Main_SpecialLogic eventData = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_NOTIFICATION_CLICK);
            eventData.notificationContent = mvalue;
            EventBus.getDefault().post(eventData);
        }

        // The log ID is sent only after dispatch, and only for payloads that passed both parses.
        // The subscriber ignores both success and error, so a failed call has no effect here.
        HM_LogId logIdParams = new HM_LogId(jpush_inner_bean.getAbc());
        NetworkApi.deleteLog(context, logIdParams, new HttpSubscriber(context) {
            @Override
            protected void _onNext(Object o) {

            }

            @Override
            protected void _onError(BN_Exception ex) {

            }
        }, false, null);
    }

    @SuppressWarnings("unchecked")
	@Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // Uses the same topic, alias, user-account precedence as onReceivePassThroughMessage.
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        //获取消息内容
        final String mvalue = message.getExtra().get("m");
        // Uses the same two-stage parse as onNotificationMessageClicked. Any failure returns
        // before fetchLog, so no log call is made.
        Gson gson = new Gson();
        Jpush_extra_bean jpush_extra = null;
        try {
            jpush_extra = gson.fromJson(mvalue, Jpush_extra_bean.class);
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        if(jpush_extra == null){
            return;
        }
        String message_next = jpush_extra.getM();
        if(TextUtils.isEmpty(message_next)){
            return;
        }
        Jpush_inner_bean jpush_inner_bean = null;
        try {
            jpush_inner_bean = gson.fromJson(message_next, Jpush_inner_bean.class);
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        if(jpush_inner_bean == null){
            return;
        }
        HM_LogId logIdParams = new HM_LogId(jpush_inner_bean.getAbc());
        // fetchLog runs on arrival and deleteLog runs on click, both keyed by the inner abc value.
        NetworkApi.fetchLog(context, logIdParams, new HttpSubscriber(context) {
            @Override
            protected void _onNext(Object o) {

            }

            @Override
            protected void _onError(BN_Exception ex) {
            }
        }, false, null);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A missing or short argument list gives null instead of throwing. For example, a
        // one-element list sets cmdArg1 and leaves cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each branch updates state only when getResultCode() is 0. A nonzero code leaves earlier
        // values in place.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                mRegId = cmdArg1;
                Logger.logInfo("mi register id",mRegId);
                //将mRegId保存到SharedPreferenced中
                SharedPreferences settings = context.getSharedPreferences("mipushInfo", 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("S_REGISTRATION_ID_Mi", mRegId);
                // This writes the same file and key as onReceiveRegisterResult, so the regId from
                // whichever callback runs last is the one stored.
                editor.commit();
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                // Both set-alias and unset-alias store the first argument into mAlias.
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0) {
                // accept-time has two arguments, stored in order as start time and end time.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // Only a successful register command changes anything here; all other commands are
        // ignored.
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                mRegId = cmdArg1;
                //将mRegId保存到SharedPreferenced中
                SharedPreferences settings = context.getSharedPreferences("mipushInfo", 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("S_REGISTRATION_ID_Mi", mRegId);
                editor.commit();
            }
        }
    }
}
