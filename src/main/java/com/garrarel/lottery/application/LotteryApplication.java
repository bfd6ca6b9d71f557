/*
 * Sets up sharing, analytics, customer chat, push and dialog styling once per process, and exposes
 * the running instance through a static getter. Share-platform keys are set in an instance
 * initializer, so they are in place before onCreate runs. onCreate stores the instance first, then
 * runs the setup steps in order inside one try block, so an exception in any step skips all later
 * ones and is only printed. A background listener records the background state in shared
 * preferences, while the inBackground field changes only through its setter.
 */
package com.garrarel.lottery.application;

import android.content.pm.ApplicationInfo;

import cn.jpush.android.api.JPushInterface;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.DialogConfig;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.PreferenceStore;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.garrarel.lottery.R;
import com.garrarel.lottery.utils.UrlConstants;
import com.garrarel.lottery.utils.image.GlideImageLoader;
import com.tencent.mta.track.StatisticsDataAPI;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;

public class LotteryApplication extends BaseApplication {

    /**
     * Changed only through setInBackground; the background listener in onCreate does not touch it.
     */
    private boolean inBackground = false;
    {
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        //新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
    }

    private static LotteryApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before the setup steps, so getInstance already returns this object while they run.
        instance = this;
        // All steps share this block: if initQiYuChat throws, for example, tracking, statistics,
        // push and dialog setup never run.
        try {
            initUmSocial();
            initQiYuChat();
            initTrack();
            initTencentStats();
            AppInitializer.init(this);
            BackgroundMonitor.register(this);
            BackgroundMonitor.getInstance().addListener(new BackgroundMonitor.Listener() {
                @Override
                public void onForeground() {
                }
                @Override
                public void onBackground() {
                    // Persisted in the "garraRel" preferences, separate from the inBackground
                    // field.
                    new PreferenceStore(LotteryApplication.this, "garraRel").put("isBackground", true);
                }
            });

            // Resets the stored server time stamp to 0 on each process start.
            new PreferenceStore(this, "garraRel").put("server_time_stamp", 0L);
            UrlConstants.init();
            // 设置开启日志,发布时请关闭日志
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);
            DialogConfig config = new DialogConfig.DialogConfigBuilder(this)
                    .setBackgroundColor(android.R.color.white)
                    .setMessageColor(R.color.color_01)
                    .setAlertIcon(android.R.drawable.ic_dialog_alert)
                    .setInfoIcon(android.R.drawable.ic_dialog_info)
                    .setButtonColor(R.color.color_02)
                    .setTitleColor(R.color.color_01).build();
            // Applied once to the shared dialog factory, so later dialogs use these colours and
            // icons.
            DialogFactory.getInstance(this).setConfig(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTencentStats () {
        //腾讯统计
        String metaDataString = AppUtil.getMetaDataString(this, "UMENG_CHANNEL");
        StatService.setContext(this);
        // The debuggable flag of the installed build chooses between the debug and release
        // statistics settings.
        initStatistics((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0, metaDataString);
        StatService.registerActivityLifecycleCallbacks(this);
    }

    private void initTrack () {
        // 初始化TA
        StatisticsDataAPI.instance(this);
    }

    private void initUmSocial () {
        String key = getResources().getString(R.string.umeng_app_key);
        String metaDataString = AppUtil.getMetaDataString(this, "UMENG_CHANNEL");
        MobclickAgent.startWithConfigure(
                new MobclickAgent.UMAnalyticsConfig(LotteryApplication.this, key, metaDataString));
    }

    private void initQiYuChat () {
        Unicorn.init(this, getResources().getString(R.string.unicorn_key), createChatOptions(), new GlideImageLoader(this));
    }

    /**
     * Debug builds only turn on debug logging; release builds also catch uncaught exceptions
     * automatically and send reports on a 10-minute period.
     */
    private void initStatistics(boolean isDebug, String channelId) {

        StatConfig.setInstallChannel(channelId);

        if (isDebug) {
            StatConfig.setDebugEnable(true);
        } else {
            StatConfig.setDebugEnable(false);

            StatConfig.setAutoExceptionCaught(true);

            StatConfig.setStatSendStrategy(StatReportStrategy.PERIOD);
            StatConfig.setSendPeriodMinutes(10);
        }
    }

    private YSFOptions createChatOptions() {
        YSFOptions options = new YSFOptions();

        // 配置是否保存离线消息至系统通知栏
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = ServiceMessageActivity.class;
        options.statusBarNotificationConfig = config;

        options.savePowerConfig = new SavePowerConfig();

        UICustomization uiCustomization = new UICustomization();
        // Read once at startup; when no value is stored, the avatar url is an empty string.
        String url = new PreferenceStore(this, "USER_INFO").getString("headImageUrl", "");
        uiCustomization.rightAvatar = url;
        uiCustomization.titleBackgroundColor = getResources().getColor(R.color.color_06);
        uiCustomization.titleBarStyle = 1;
        options.uiCustomization = uiCustomization;

        return options;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static LotteryApplication getInstance() {
        return instance;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }
}
