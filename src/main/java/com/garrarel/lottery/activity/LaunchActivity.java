/*
 * Runs the splash screen. It decides whether a verify-turn request is needed, loads home-screen
 * data into preferences, shows an optional launch advert with a skip countdown, and then opens the
 * main or login screen. onCreate picks the path, and startDataLoading, guarded by
 * dataLoadingStarted, is where verify success, the final verify failure and the 4-second fallback
 * all meet. loadLaunchImage and showLaunchAd can run twice, once from a 1-second delayed post and
 * once when the launch list arrives. jumpToMain and the advert click both finish the activity, and
 * onDestroy drops the timer, pending handler work and the EventBus registration.
 */
package com.garrarel.lottery.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.devDownload.DLFileInfo;
import com.common.android.library_common.devDownload.DLRecordStore;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.AssetConfig;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_ui.AC_Base;
import com.common.android.library_imageloader.ImageLoadListener;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api.system.ApiClient;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.eventtypes.ET_LaunchLogic;
import com.garrarel.lottery.bean.home.BN_Launch;
import com.garrarel.lottery.bean.home.BN_LaunchList;
import com.garrarel.lottery.bean.home.BN_VerifyTurn;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.garrarel.lottery.bean.home.banner.BN_HomeBannerBody;
import com.garrarel.lottery.bean.home.hm.HM_VerifyTurn;
import com.garrarel.lottery.bean.home.lottery.BN_Home_Recommond;
import com.garrarel.lottery.bean.home.lottery.BN_Lottery;
import com.garrarel.lottery.bean.home.notice.BN_NoticesList;
import com.garrarel.lottery.utils.LotteryBetUtils;
import com.garrarel.lottery.utils.jpush.Jpush_inner_bean;
import com.tencent.stat.StatService;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * App首屏
 */

public class LaunchActivity extends AC_Base{

    /**
     * Store named "VERSION". It holds the countdown length ("firsttime"), the stored version code
     * and the cached advert fields PreUrl, connurl, title, type and bootContent.
     */
    private PreferenceStore versionPrefs = null;

    private ImageView firstTopImage;

    private LinearLayout jumpOverLayout;
    private TextView timeText;

    /**
     * Runs on the main thread. It carries the delayed launch-image load and the navigation
     * runnable, and jumpToMain and onDestroy clear it wholesale.
     */
    private Handler mainHandler = new Handler();
    /**
     * startCountdown creates it and cancelCountdown sets it back to null, so a non-null value
     * means a countdown is running.
     */
    private Timer countdownTimer;
    /**
     * Seconds left on the skip button. onCreate overwrites it from the stored "firsttime" value,
     * and each timer tick lowers it by one.
     */
    private int countdownSeconds = 4;
    /**
     * Set once the screen is left through the advert, the skip button or destruction. Ticks
     * already queued on the UI thread check it, so they stop changing the count or navigating.
     */
    private boolean skipped;

    private WebView webView;
    /**
     * sugarPrefs ("garraRel") receives the verify results and the cached home data. userPrefs
     * ("USER_INFO") supplies the user login flag, CAB_BUY and the H5 release time read here.
     */
    private PreferenceStore sugarPrefs,userPrefs;

    /**
     * Set only when a verify-turn response arrives. The 4-second fallback message reads it to
     * decide whether it still has to start loading.
     */
    boolean verifyPassed = false;
    /**
     * Counts the verify-turn requests sent, retries included. The error handler compares it with
     * 3.
     */
    int verifyAttempts = 0;
    /**
     * Lets startDataLoading run at most once, since verify success, the final verify failure and
     * the fallback message can each call it.
     */
    boolean dataLoadingStarted = false;
    /**
     * True only when onCreate opened the guide screen. It stops the launch-list callback from
     * showing the launch image and starting the jump.
     */
    boolean guideShown = false;

    /**
     * First entry of the latest launch list. loadLaunchImage reads it once launchListLoaded is
     * true.
     */
    protected BN_Launch  launchBean;
    /**
     * Switches loadLaunchImage from the cached fields in versionPrefs to launchBean. It is set
     * even when the list came back empty.
     */
    protected boolean launchListLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is set, which is why this comes
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_launch);

        // Registered here and unregistered in onDestroy, so ET_LaunchLogic events reach
        // onEventMainThread for the whole life of the screen.
        EventBus.getDefault().register(this);

        sugarPrefs = new PreferenceStore(this, "garraRel");
        userPrefs = new PreferenceStore(this, "USER_INFO");
        String mta_key = getResources().getString(R.string.mta_key);
        // A failed statistics start is only logged, so the launch carries on without it.
        try {
            StatService.startStatService(this, mta_key, "3.1.4");
        } catch (Exception e) {
            Log.e("mta","MTA start failed.");
            Log.e("mta","e");
        }
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        versionPrefs = new PreferenceStore(this,"VERSION");
        // The countdown defaults to 4 seconds when the store has no "firsttime" entry.
        countdownSeconds = versionPrefs.getInt("firsttime", 4);
        webView = (WebView) findViewById(R.id.webView);
        firstTopImage = (ImageView) findViewById(R.id.im_first_top);
        jumpOverLayout = (LinearLayout)findViewById(R.id.ll_jump_over);
        timeText = (TextView)findViewById(R.id.tv_time);
        // The skip button stays hidden until showLaunchAd decides an advert is shown.
        jumpOverLayout.setVisibility(View.GONE);

        // Compares the server's H5 release time with the one stored in USER_INFO. When they
        // differ, the WebView's cache, history and form data are cleared before the new time is
        // stored. On a first run nothing is stored yet, so any non-empty time clears the cache.
        HttpRequests.loadH5ReleaseTime(LaunchActivity.this, new HttpSubscriber(LaunchActivity.this) {
            @Override
            protected void _onNext(Object o) {
                String time = (String)o;
                if(!userPrefs.getString("H5_RELEASE_TIME", "").equals(time)) {
                    if(null != webView) {
                        webView.clearCache(true);
                        webView.clearHistory();
                        webView.clearFormData();
                    }
                }
                userPrefs.put("H5_RELEASE_TIME", time);

            }

            @Override
            protected void _onError(BN_Exception BN_Exception) {

            }
        }, false, lifecycleProvider);

        // The whitelist is the "channel" value of the asset file whitelist.properties. The match
        // below is a substring test with contains, not an exact comparison.
        String channel = AppUtil.getMetaDataString(BaseApplication.getContext(), "UMENG_CHANNEL");
        String channels = AssetConfig.getString(this, "channel", "whitelist.properties");
        // There are three paths. Unsupported app types start loading at once. Supported ones with
        // CAB_BUY equal to 1 or a whitelisted channel skip the verify-turn request and record it
        // as closed and successful. All others send the request.
        if(isAppTypeSupported()) {
            if(userPrefs.getInt("CAB_BUY", 0) == 1 || channels.contains(channel)){
                sugarPrefs.put("VERIFY_TURN", false);
                sugarPrefs.put("VERIFY_TURN_REQUEST_SUCCESS", true);
                // When the guide opens, requestHomeData is called instead of startDataLoading, so
                // no launch image, countdown or skip listener is set up on this path. The
                // ET_LaunchLogic finish event is then the shown way this screen closes.
                guideShown = showGuideIfNewVersion();
                if (guideShown) {
                    requestHomeData();
                } else {
                    startDataLoading();
                }
            } else {
                requestVerifyTurn();
                // Fallback: if no verify-turn response has come within 4 seconds, message 2 starts
                // loading anyway. A later success still writes the prefs, but startDataLoading
                // then returns early.
                messageHandler.sendEmptyMessageDelayed(2, 4000);
            }
        } else {
            startDataLoading();
        }
    }

    /**
     * Opens GuideActivity when the installed version code is greater than the stored "versionCode"
     * (default 0) and reports whether it did. A failed package lookup is printed and counts as no
     * guide.
     */
    private boolean showGuideIfNewVersion(){
        boolean showGuide = false;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = versionPrefs.getInt("versionCode", 0);
            if (info.versionCode > versionCode) {
                Intent guideIntent = new Intent(this, GuideActivity.class);
                startActivity(guideIntent);
                showGuide = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return showGuide;
    }

    protected void requestVerifyTurn(){
        verifyAttempts ++;
        PreferenceStore preferenceStore = new PreferenceStore(this,"USER_INFO");
        String cityName = preferenceStore.getString("CITY_NAME","");
        HM_VerifyTurn hm_verifyTurn = new HM_VerifyTurn(1, AppUtil.getVersionName(this),AppUtil.getMetaDataString(this, "UMENG_CHANNEL"),getResources().getString(R.string.app_type),cityName);
        // Reset before each attempt so the flag stays false unless this attempt succeeds.
        sugarPrefs.put("VERIFY_TURN_REQUEST_SUCCESS", false);
        HttpRequests.verifyTurn(this, hm_verifyTurn, new HttpSubscriber(this) {
            @Override
            protected void _onNext(Object o) {
                handleVerifyTurn((BN_VerifyTurn) o);
            }

            // Stores the open flag, the module and the login requirement. jumpToMain and the
            // advert click later read "isLogin" from sugarPrefs.
            protected void handleVerifyTurn(BN_VerifyTurn verifyTurn) {
                verifyPassed = true;
                sugarPrefs.put("VERIFY_TURN_REQUEST_SUCCESS", true);
                sugarPrefs.put("VERIFY_TURN", verifyTurn.isOpen());
                sugarPrefs.put("VERIFY_TURN_MODULE", verifyTurn.getModule());
                sugarPrefs.put("isLogin", verifyTurn.getIsLogin());
                startDataLoading();
            }

            @Override
            protected void _onError(BN_Exception BN_Exception) {
                // 失败后1秒重试，最多请求3次，之后直接继续启动
                try{
                    sugarPrefs.put("VERIFY_TURN_REQUEST_SUCCESS", false);
                    // verifyAttempts is raised before each send. With repeated failures, attempt 1
                    // retries, attempt 2 retries, and at attempt 3 the test 3 < 3 is false, so
                    // loading starts without a result.
                    if(verifyAttempts < 3) {
                        // onDestroy sets messageHandler to null, so an error that arrives after
                        // the screen is gone posts no retry.
                        if(messageHandler != null)
                            messageHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        startDataLoading();
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        },false,lifecycleProvider);
    }

    /**
     * Navigates after 500 ms when delayed, otherwise at once. Cancelling the countdown first stops
     * its tick from calling here again. Clearing mainHandler drops any earlier navigation runnable
     * or pending launch-image load, so only the latest call navigates.
     */
    private void jumpToMain(boolean delayed) {
        int delayMs = delayed ? 500 : 0;
        cancelCountdown();
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Order of checks: a true "isLogin" in USER_INFO goes to AC_Main; otherwise a true
                // "isLogin" from the verify-turn result opens the login page; otherwise AC_Main.
                // The activity finishes in every case.
                if(userPrefs.getBoolean("isLogin",false)){
                    Intent intent = new Intent();
                    intent.setClass(LaunchActivity.this, AC_Main.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, an AC_Main already in the task has the
                    // activities above it closed instead of gaining a second copy on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    LaunchActivity.this.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                }else if(sugarPrefs.getBoolean("isLogin",false)) {
                    LotteryBetUtils.showLoginPage(LaunchActivity.this);
                }else {
                    Intent intent = new Intent();
                    intent.setClass(LaunchActivity.this, AC_Main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    LaunchActivity.this.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                }
                finish();
            }
        }, delayMs);
    }

    /**
     * Drops a queued verify retry (message 1) and the 4-second fallback (message 2), so neither
     * fires after the user has chosen the advert.
     */
    private void cancelPendingMessages() {
        if(messageHandler != null) {
            messageHandler.removeMessages(1);
            messageHandler.removeMessages(2);
        }
    }

    /**
     * launchListLoaded decides the data source: before the list arrives it is the cached fields in
     * versionPrefs, afterwards launchBean. Each branch ends in showLaunchAd, either directly or
     * from the image callback.
     */
    protected void loadLaunchImage() {
        try {
            if(!launchListLoaded) {
                String imgUrl = versionPrefs.getString("PreUrl", "");
                // The downloaded file's record is looked up under the hex form of the cached URL's
                // hashCode. When there is no record, Gson returns null and the bundled launch_bg
                // image is used.
                String json = DLRecordStore
                .getRecord(this, Integer.toHexString(imgUrl.hashCode()));
                DLFileInfo dlFileInfo = new Gson().fromJson(json, DLFileInfo.class);
                if (null != dlFileInfo) {
                    String filePath = dlFileInfo.getSavePath() + File.separator + dlFileInfo.getFileName();
                    // This callback only swaps in the bitmap. showLaunchAd below runs straight
                    // away and does not wait for it.
                    ImageLoaderManager.getInstance().getImageLoader().loadImage(this, filePath, firstTopImage, new ImageLoadListener() {
                        @Override
                        public void onLoadFailed() {
                        }

                        @Override
                        public void onLoadSuccess(Bitmap bitmap) {
                            if (null != bitmap) {
                                firstTopImage.setImageBitmap(bitmap);
                            }
                        }
                    });
                } else {
                    firstTopImage.setImageResource(R.drawable.launch_bg);
                    firstTopImage.setClickable(false);
                }

                // An empty cached PreUrl reaches showLaunchAd as an empty picture URL, which hides
                // the skip button and jumps on after 500 ms.
                showLaunchAd(
                        imgUrl,
                        versionPrefs.getString("connurl", ""),
                        versionPrefs.getString("title",""),
                        versionPrefs.getInt("type", 0),
                        versionPrefs.getString("bootContent", "")
                );
            } else {
                String imgUrl = "";
                String link = "";
                String title = "";
                String bootContent = "";
                int type = 0;
                // The fields stay empty when launchBean is null, as after an empty list. The else
                // branch below then passes an empty URL, and showLaunchAd moves on without an
                // advert.
                if(launchBean != null) {
                    imgUrl = launchBean.getCover();
                    title = launchBean.getTitle();
                    type = launchBean.getBootType();
                    bootContent = launchBean.getBootContent();
                    link = launchBean.getLink();
                }
                Log.i("finalImgUrl",imgUrl);
                if (!TextUtils.isEmpty(imgUrl)) {
                    final String finalImgUrl = imgUrl;
                    final String finalLink = link;
                    final String finalTitle = title;
                    final int finalType = type;
                    final String finalBootContent = bootContent;
                    // Here showLaunchAd waits for the image and runs from both callbacks. A failed
                    // download therefore still starts the countdown, over whatever picture was
                    // already showing.
                    ImageLoaderManager.getInstance().getImageLoader().loadImage(this, imgUrl, firstTopImage,new ImageLoadListener() {
                        @Override
                        public void onLoadFailed() {
                            showLaunchAd(finalImgUrl,finalLink, finalTitle,finalType, finalBootContent);
                        }

                        @Override
                        public void onLoadSuccess(Bitmap bitmap) {
                            firstTopImage.setImageBitmap(bitmap);
                            showLaunchAd(finalImgUrl,finalLink, finalTitle,finalType, finalBootContent);
                        }
                    });
                } else {
                    showLaunchAd(imgUrl,link, title,type, bootContent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Either skips the advert or shows it with a countdown. A count of exactly 1 or an empty
     * picture URL hides the skip button and jumps after 500 ms. Otherwise the button shows, the
     * image becomes a click-through and startCountdown begins. On a second call it shows the count
     * still remaining, not the initial one.
     */
    protected void showLaunchAd(String picUrl, String link, String title, int type, String bootContent){
        timeText.setText(countdownSeconds + "s");
        if(1 == countdownSeconds || TextUtils.isEmpty(picUrl)) {
            jumpOverLayout.setVisibility(View.GONE);
            jumpToMain(true);
        } else {
            jumpOverLayout.setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(picUrl)) {
                firstTopImage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        //如果点击引导页，应立即隐藏button
                        jumpOverLayout.setVisibility(View.GONE);
                        // Supported app types pass the advert's target to AC_Main as extras; other
                        // app types just open AC_Main.
                        if(isAppTypeSupported()){
                            cancelPendingMessages();
                            boolean isLogin = sugarPrefs.getBoolean("isLogin",false);
                            boolean loginType = userPrefs.getBoolean("isLogin",false);
                            BN_HomeBanner banenr = new BN_HomeBanner();
                            banenr.setTitle(title);
                            banenr.setBootContent(bootContent);
                            String typeStr = "";
                            String linkStr = "";
                            String titleStr = "";
                            String lotteryIdStr = "";
                            String godIdStr = "";
                            String godOrderStr = "";
                            String abc = "";
                            // Types 0 and 7 take the link and title as given. Every other type
                            // reads its target fields from bootContent as JSON, and if parsing
                            // fails or yields null, every extra is sent as an empty string.
                            if(type == 0 || type == 7){
                                typeStr = type + "";
                                linkStr = link;
                                titleStr = title;
                            }else{
                                Gson gson = new Gson();
                                Jpush_inner_bean innerBean = null;
                                try {
                                    innerBean = gson.fromJson(banenr.getBootContent(), Jpush_inner_bean.class);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                                if(innerBean != null){
                                    linkStr = innerBean.getCode();
                                    titleStr = innerBean.getTitle();
                                    typeStr = innerBean.getType();
                                    godIdStr = innerBean.getMid();
                                    godOrderStr = innerBean.getMsid();
                                    lotteryIdStr = innerBean.getLott();
                                    abc = innerBean.getAbc();
                                }
                            }
                            // Uses the same login order as jumpToMain, but both AC_Main branches
                            // carry the advert extras and the login page gets none.
                            if(loginType){
                                Intent intent = new Intent();
                                intent.putExtra("bootType", typeStr);
                                intent.putExtra("bootTitle", titleStr);
                                intent.putExtra("bootCode", linkStr);
                                intent.putExtra("lotteryId",lotteryIdStr);
                                intent.putExtra("godId",godIdStr);
                                intent.putExtra("godOrderId",godOrderStr);
                                intent.putExtra("abc",abc);
                                intent.setClass(LaunchActivity.this, AC_Main.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                LaunchActivity.this.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                            }else if(isLogin) {
                                LotteryBetUtils.showLoginPage(LaunchActivity.this);
                            }else {
                                Intent intent = new Intent();
                                intent.putExtra("bootType", typeStr);
                                intent.putExtra("bootTitle", titleStr);
                                intent.putExtra("bootCode", linkStr);
                                intent.putExtra("lotteryId",lotteryIdStr);
                                intent.putExtra("godId",godIdStr);
                                intent.putExtra("godOrderId",godOrderStr);
                                intent.putExtra("abc",abc);
                                intent.setClass(LaunchActivity.this, AC_Main.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                LaunchActivity.this.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                            }
                        }else{
                            Intent intent = new Intent();
                            intent.setClass(LaunchActivity.this, AC_Main.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            LaunchActivity.this.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                        }
                        // skipped and cancelCountdown stop any queued tick from calling jumpToMain
                        // after this screen has already chosen its target.
                        skipped = true;
                        cancelCountdown();
                        finish();
                    }
                });
            }
            startCountdown();
        }
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
    }

    /**
     * Any running timer is cancelled first, so a second showLaunchAd call leaves one timer. The
     * first tick comes after 1000 ms and each later one 1100 ms apart. With a count of 4, the
     * ticks show 3s, 2s and 1s, and the fourth tick, at about 4300 ms, reaches 0 and calls
     * jumpToMain.
     */
    private void startCountdown() {
        if(null != countdownTimer) {
            cancelCountdown();
        }
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer runs on its own thread, so the view update and navigation are posted to
                // the UI thread. skipped is checked there because a tick can be queued before the
                // timer is cancelled.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(!skipped) {
                            countdownSeconds --;
                            if (countdownSeconds > 0) {
                                timeText.setText(countdownSeconds + "s");
                            } else {
                                jumpToMain(false);
                            }
                        }
                    }
                });
            }
        }, 1000, 1100);
    }

    /**
     * Can be called repeatedly, because setting the field to null makes later calls do nothing.
     * startCountdown relies on null meaning that no timer is running.
     */
    private void cancelCountdown() {
        if(null != countdownTimer) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the Back key-down keeps the user from leaving the splash with Back; all other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
        return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume(){
        super.onResume();

        getWindow().getDecorView();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Setting messageHandler to null also stops late verify errors from scheduling retries.
        if(messageHandler != null) {
            messageHandler.removeMessages(1);
            messageHandler.removeMessages(2);
            messageHandler = null;
        }
        // Marks the screen skipped and cancels the timer so no queued tick navigates. Clearing
        // mainHandler drops the delayed image load and the navigation runnable.
        skipped = true;
        cancelCountdown();
        mainHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);//注销事件接收器
        super.onDestroy();
    }

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it runs
     * on the main looper. Message 1 repeats the verify-turn request. Message 2 is the 4-second
     * fallback, which starts loading unless a verify response has already arrived.
     */
    private Handler messageHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        requestVerifyTurn();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        if (!verifyPassed) {
                            startDataLoading();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Sends the home requests, then after 1 s shows the launch image from whatever data is
     * available by then. The launch-list callback may call loadLaunchImage again, and each run
     * restarts the countdown.
     */
    protected void startDataLoading() {
        if (dataLoadingStarted) {
            return;
        }
        dataLoadingStarted = true;
        requestHomeData();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadLaunchImage();
            }
        },1000);
        jumpOverLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Navigates at once. skipped is set afterwards, but jumpToMain has already
                // cancelled the timer by then.
                jumpToMain(false);
                skipped = true;
            }
        });
    }

    /**
     * Requests run in parallel and cache their JSON in the garraRel prefs for later screens. Only
     * a launch list failure is shown to the user; the others are ignored.
     */
    protected void requestHomeData(){
        HttpRequests.loadH5ReleaseTime(LaunchActivity.this,new HttpSubscriber(LaunchActivity.this) {
            @Override
            protected void _onNext(Object o) {
                handleReleaseTime((String)o);
            }

            protected void handleReleaseTime(String time) {
                // Written to the garraRel store. The cache check in onCreate reads USER_INFO.
                sugarPrefs.put("H5_RELEASE_TIME", time);
            }

            @Override
            protected void _onError(BN_Exception BN_Exception) {

            }
        },false,lifecycleProvider);
        ApiClient.loadLaunchList(this, new HttpSubscriber(this) {
            @Override
            protected void _onNext(Object o) {
                handleLaunchList((BN_LaunchList) o);
            }

            protected void handleLaunchList(BN_LaunchList bn_launchList_launchList) {
                // Only the first entry is used. A cover URL different from the cached PreUrl, or
                // an empty or null list, clears every cached advert field in versionPrefs.
                List<BN_Launch> launchList = bn_launchList_launchList.getNewses();
                launchListLoaded = true;
                if (null != launchList && launchList.size() > 0) {
                    BN_Launch topLaunch = launchList.get(0);
                    launchBean = topLaunch;
                    boolean needRefresh = !versionPrefs.getString("PreUrl", "").equals(topLaunch.getCover());
                    if (needRefresh) {
                        versionPrefs.put("PreUrl", "");
                        versionPrefs.put("connurl","");
                        versionPrefs.put("title","");
                        versionPrefs.put("type", 0);
                        versionPrefs.put("bootContent", "");
                    }
                } else {
                    versionPrefs.put("PreUrl", "");
                    versionPrefs.put("connurl","");
                    versionPrefs.put("title","");
                    versionPrefs.put("type", 0);
                    versionPrefs.put("bootContent", "");

                }
                // While the guide is open, no launch image or jump is started from here, which
                // matches the guide path in onCreate.
                if (!guideShown) {
                    loadLaunchImage();
                }
            }

            @Override
            protected void _onError(BN_Exception exception) {
                if (null != LaunchActivity.this) {
                    ToastUtil.showShortToast(LaunchActivity.this, exception.getErrorDesc());
                }
            }
        },false,lifecycleProvider);

        // initDevice is sent only for supported app types and, unlike the other requests, is given
        // null rather than lifecycleProvider.
        if(isAppTypeSupported()) {
            ApiClient.initDevice(this, new HttpSubscriber(this) {
                @Override
                protected void _onNext(Object o) {
                }

                @Override
                protected void _onError(BN_Exception BN_Exception) {
                }
            },false,null);
        }
        NetworkApi.fetchNews(this, new HttpSubscriber(this) {
            @Override
            protected void _onNext(Object o) {
                handleHomeBanner((BN_HomeBannerBody) o);
            }

            protected void handleHomeBanner(BN_HomeBannerBody bn_homeBannerBody) {
                // Each cached value is the Gson re-serialisation of the parsed response, stored
                // under its own key in sugarPrefs.
                String json = new Gson().toJson(bn_homeBannerBody);
                sugarPrefs.put("BANNER_JSON", json);
            }

            @Override
            protected void _onError(BN_Exception BN_Exception) {
            }
        },false,lifecycleProvider);
        NetworkApi.fetchNewsById(this, 0, new HttpSubscriber(this) {
            @Override
            protected void _onNext(Object o) {
                handleNotices((BN_NoticesList) o);
            }

            protected void handleNotices(BN_NoticesList bn_noticesList) {
                String json = new Gson().toJson(bn_noticesList);
                sugarPrefs.put("NOTICE_JSON", json);
            }

            @Override
            protected void _onError(BN_Exception BN_Exception) {

            }
        },false,lifecycleProvider);

        HttpRequests.loadRecommendedLotteries(this, new HttpSubscriber(this) {
            @Override
            protected void _onNext(Object o) {
                handleRecommended((BN_Home_Recommond) o);
            }

            protected void handleRecommended(BN_Home_Recommond bn_recommond) {
                String json = new Gson().toJson(bn_recommond);
                sugarPrefs.put("RECOMMOND_JSON", json);
            }

            @Override
            protected void _onError(BN_Exception BN_Exception) {
            }
        },false,lifecycleProvider);
        HttpRequests.loadLotteryList(this, new HttpSubscriber(this) {
            @Override
            protected void _onNext(Object o) {
                handleLotteryList((List<BN_Lottery>) o);
            }

            protected void handleLotteryList(List<BN_Lottery> lotteryList) {
                String json = new Gson().toJson(lotteryList);
                sugarPrefs.put("LOTTERY_JSON", json);
            }

            @Override
            protected void _onError(BN_Exception BN_Exception) {
            }
        },false,lifecycleProvider);
    }

    /**
     * Reads app_type from resources. "-1", "-2" and "-3" count as unsupported and any other value
     * as supported. The result gates the verify-turn path, the advert extras and initDevice.
     */
    protected boolean isAppTypeSupported(){
        String appType = getResources().getString(R.string.app_type);
        return !appType.equals("-1")
                && !appType.equals("-3")
                && !appType.equals("-2");
    }

    /**
     * 事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LaunchLogic event) {
        // Lets another screen close this splash (the task id is not a compile-time constant, so no switch).
        if (event.taskId == ET_LaunchLogic.TASKID_FINISH_PAGE) {
                finish();
        }
    }
}
