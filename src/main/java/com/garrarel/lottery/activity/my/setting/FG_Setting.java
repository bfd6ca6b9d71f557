/*
 * Settings screen fragment. On creation it asks the server for the app version and marks the
 * version row as new or current. When its view is built, it reads the stored user info to show or
 * hide the password, phone and logout rows, and fills in the version name and cache size. Row
 * clicks all go through onClick, which opens other screens, the app store, an update check, cache
 * clearing or logout. The cache size is measured on the calling thread and clearing runs on a new
 * thread; both report through cacheHandler as messages 22 and 11. EventBus events keep the
 * password and phone rows current, and logout posts events so other listeners reset.
 */
package com.garrarel.lottery.activity.my.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.qiyukf.unicorn.api.Unicorn;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.system.ApiClient;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.my.FG_AboutUs;
import com.garrarel.lottery.activity.my.personinfo.FG_Bind_Mobile;
import com.garrarel.lottery.activity.my.personinfo.FG_Modify_Pwd;
import com.garrarel.lottery.activity.my.personinfo.FG_Setting_Pwd;
import com.garrarel.lottery.application.LotteryApplication;
import com.garrarel.lottery.bean.ET_AC_Main_SpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_MySpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_PersonSpecailLogic;
import com.garrarel.lottery.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.garrarel.lottery.bean.system.BN_AppVersion;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.upgrade.AppVersionHolder;
import com.garrarel.lottery.upgrade.UpgradeManager;
import com.garrarel.lottery.utils.ImageFileCache;
import com.garrarel.lottery.utils.NotificationHelper;
import com.garrarel.lottery.utils.UrlConstants;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置界面
 */
public class FG_Setting extends FG_GarrarelBase {


    /**
     * These views are injected by FG_Setting_ViewBinding, which fails if the layout lacks any id.
     * unbind sets them all back to null, so callbacks that can arrive later check for null before
     * touching a view.
     */
    @BindView(R.id.ll_change_pwd)
    LinearLayout llChangePwd;
    @BindView(R.id.tv_pwd_title) // 我要设置密码和修改密码
    TextView tv_pwd_title;

    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;
    @BindView(R.id.ll_notification_set)
    LinearLayout llNotificationSet;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_pingjia)
    LinearLayout llPingjia;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;

    @BindView(R.id.tv_version) // 版本号
    TextView tv_version_name;
    @BindView(R.id.ll_check_update)
    LinearLayout llCheckUpdate;
    @BindView(R.id.ll_clean_cache)
    LinearLayout llCleanCache;
    @BindView(R.id.tv_cache) // 清理缓存
    TextView tv_cache_size;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_newest_version) // 最新版本
    TextView tv_newest_version;


    /**
     * This block is hidden as a whole when no user is logged in.
     */
    @BindView(R.id.ll_login_part) // 登录后的整体部分
    LinearLayout ll_login_part;

    @BindView(R.id.tv_bind_phone_num) // 绑定过的手机号
    TextView tv_bind_phone_num;
    @BindView(R.id.iv_arrow_phone) // 绑定手机号的箭头
    ImageView iv_arrow_phone;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the base class to register for EventBus, so onEventMainThread receives the password
        // and phone events.
        setNeedEventBus(true);
        /*检测最新版本*/
        ApiClient.loadAppVersion(getActivity(), new HttpSubscriber(getActivity()) {
            // A successful response stores the returned version in AppVersionHolder and shows the
            // check_new_version text in color_06.
            @Override
            protected void _onNext(Object t) {
                BN_AppVersion appVersion = (BN_AppVersion) t;
                onVersionReceived(appVersion);
            }

            protected void onVersionReceived(BN_AppVersion appVersion) {
                AppVersionHolder.setCurrentVersion(appVersion);
                // The response can arrive before the view is bound or after unbind has cleared
                // this field, so the label is only touched while it is still bound.
                if (null != tv_newest_version) {
                    tv_newest_version.setText(getResources().getString(R.string.check_new_version));
                    tv_newest_version.setTextColor(getResources().getColor(R.color.color_06));
                    tv_newest_version.setVisibility(View.VISIBLE);
                }


            }

            @Override
            protected void _onError(BN_Exception exp) {
                int errCode = exp.getErrorCode();
                // Only error code 17041211 changes the label, to the is_newest_version text in
                // color_03; any other error leaves the label hidden or unchanged.
                if (errCode == 17041211) {
                    if (null != tv_newest_version) {
                        tv_newest_version.setText(getResources().getString(R.string.is_newest_version));
                        tv_newest_version.setTextColor(getResources().getColor(R.color.color_03));
                        tv_newest_version.setVisibility(View.VISIBLE);
                    }

                }
            }
        }, false, mLifeCycleEvents);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = bindView(R.layout.fg_setting, container);
        // The inflated layout is handed to addChildView with the setting title, and the view it
        // returns is what the fragment shows.
        view = addChildView(view, getResources().getString(R.string.setting));

        // 修改密码 ， 清理缓存
        refreshLoginState();
        return view;

    }

    /**
     * getUserInfo reloads ISLOGIN, THIRD_LOGIN, MOBILE and PWD_LOGIN first, because every branch
     * below reads them. Example: a third-party login with a mobile number and PWD_LOGIN false
     * shows the password row titled setting_pwd, while a third-party login with no mobile hides
     * that row.
     */
    private void refreshLoginState() {
        getUserInfo();
        if (ISLOGIN) {
            if (THIRD_LOGIN) {
                if (TextUtils.isEmpty(MOBILE)) {
                    llChangePwd.setVisibility(View.GONE);
                } else {
                    if (!PWD_LOGIN) {
                        llChangePwd.setVisibility(View.VISIBLE);
                        tv_pwd_title.setText(getResources().getString(R.string.setting_pwd));
                    } else {
                        llChangePwd.setVisibility(View.VISIBLE);
                        tv_pwd_title.setText(getResources().getString(R.string.change_pwd));
                    }
                }

            } else {
                if (!PWD_LOGIN) {
                    llChangePwd.setVisibility(View.VISIBLE);
                    tv_pwd_title.setText(getResources().getString(R.string.setting_pwd));
                } else {
                    llChangePwd.setVisibility(View.VISIBLE);
                    tv_pwd_title.setText(getResources().getString(R.string.change_pwd));
                }
            }

            // A bound number is shown as plain text and the row is disabled so it can't be
            // clicked. With no number, the row keeps the arrow and shows the not_bind text.
            if (!TextUtils.isEmpty(MOBILE)) {
                tv_bind_phone_num.setText(MOBILE);
                iv_arrow_phone.setVisibility(View.GONE);
                llBindPhone.setEnabled(false);
            } else {
                tv_bind_phone_num.setText(getResources().getString(R.string.not_bind));
                iv_arrow_phone.setVisibility(View.VISIBLE);
            }
        } else {
            // When logged out, the account block and the logout button are hidden.
            ll_login_part.setVisibility(View.GONE);
            tvLogout.setVisibility(View.GONE);
        }

        // The version name and cache size are filled in whether or not a user is logged in.
        tv_version_name.setText(getResources().getString(R.string.version_hint, AppUtil.getVersionName(getActivity())));
        calculateCacheSize();
    }


    @OnClick({R.id.ll_change_pwd, R.id.ll_bind_phone, R.id.ll_notification_set, R.id.ll_feedback, R.id.ll_pingjia,
            R.id.ll_about_us, R.id.ll_check_update, R.id.ll_clean_cache,R.id.tv_logout,R.id.ll_help})
    public void onClick(View view) {
        // One handler serves every clickable row and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.ll_change_pwd:
                // User info is re-read because PWD_LOGIN may have changed since the view was
                // built. If it is false, FG_Setting_Pwd opens; if true, FG_Modify_Pwd opens.
                getUserInfo();

                if (!PWD_LOGIN) {// 3rd登录并且没有密码
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Setting_Pwd.class.getName(), ""));
                } else {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Modify_Pwd.class.getName(), ""));
                }

                break;
            case R.id.ll_bind_phone: // 跳转绑定手机界面
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Bind_Mobile.class.getName(), ""));
                break;
            case R.id.ll_notification_set: // 消息通知
										   // 跳转消息通知界面
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NotificationSetting.class.getName(), ""));
                break;
            case R.id.ll_help: // 帮助中心
                // The help URL is the H5 base URL plus the help-center path, opened under the
                // help_center title.
                String helpUrl = UrlConstants.H5_BASE_URL + UrlConstants.HELP_CENTER_PATH;
                H5_PageForward.h5ForwardToH5Page(getActivity(), helpUrl, getResources().getString(R.string.help_center), 2023, true);
                break;
            case R.id.ll_feedback: // 意见反馈
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Feedback_New.class.getName(), ""));
                break;
            case R.id.ll_pingjia:
                // Opens this app's page through the market scheme. If no installed activity
                // handles that intent, startActivity throws, and the catch shows the fg_about_wfpf
                // toast instead.
                try {
                    Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.fg_about_wfpf));
                    e.printStackTrace();
                }
                break;
            case R.id.ll_about_us: // 关于我们
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_AboutUs.class.getName(), ""));
                break;
            case R.id.ll_check_update: // 检测更新
                UpgradeManager.getInstance(getActivity()).checkUpgrade(true);

                break;
            case R.id.ll_clean_cache: // 清理缓存
                // Sizes are whole kilobytes, so the label reads exactly 0KB or something like
                // 5.0KB. Only the 0KB text skips clearing and shows the no-cache toast.
                if (tv_cache_size.getText().equals("0" + "KB")) {
                    ToastUtil.showShortToastRes(getActivity(), R.string.my_account_no_cache);

                } else {
                    clearCache();
                }
                break;
			case R.id.tv_logout: // 退出登录
				// 消掉小红点
				EventBus.getDefault().post(new ET_MySpecialLogic(ET_MySpecialLogic.TASKID_HIDE_REDPOINT));
				// Both callbacks are empty, so the server's logout result is ignored, and the
				// local logout steps below run without waiting for it.
				HttpSubscriber subscriber = new HttpSubscriber(getActivity(), true) {
					@Override
					protected void _onNext(Object t) {
						String user_id = (String) t;
						onLogoutSuccess(user_id);
					}

					protected void onLogoutSuccess(String user_id) {

					}

					@Override
					protected void _onError(BN_Exception exp) {

					}
				};

				HttpRequests.logout(getActivity(), TOKEN, subscriber, false, mLifeCycleEvents);

				// Unicorn.logout runs only when the app_type string resource is -1.
				if (getResources().getString(R.string.app_type).equals("-1")) {
					Unicorn.logout();
				}

				//第3方登录退出
				if (LOGIN_TYPE.equals("WX")) {
					// For a WX, QQ or WB login, a new thread posts an event carrying that
					// platform's code. LOGIN_TYPE must be non-null here, or equals throws.
					loginWithWeixin();
				} else if (LOGIN_TYPE.equals("QQ")) {
					loginWithQq();
				} else if (LOGIN_TYPE.equals("WB")) {
					loginWithSina();
				}
				// 清空sharedPreferences数据
				userSharedPreferences.clear();
				// Preferences are cleared before the logout event is posted, so any subscriber
				// that reads them on delivery finds them empty.
				EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_LOGOUT));
				NotificationHelper.getInstance(getActivity()).cancelAll();
				finishActivity(); // 不弹出登录界面，退回前一个界面
				break;
        }
    }


    /**
     * Measures the image_cache folder under the app cache dir and turns bytes into whole KB by
     * integer division: 5000 bytes becomes 4. The value is sent as message 22 so cacheHandler sets
     * the label. If anything throws, the error is only logged and the label keeps its old text.
     */
    protected void calculateCacheSize() {
        try {
            long cacheSize = ImageFileCache.getDirectorySize(new File(LotteryApplication.getInstance().getCacheDir(), "image_cache")) / 1024;

            Message message = new Message();
            message.what = 22;
            message.obj = cacheSize;
            cacheHandler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 清理图片缓存相关
     */
    private Handler cacheHandler = new Handler() {

        // The no-argument Handler is tied to the looper of the thread that constructs the
        // fragment. That lets clearCache's worker thread send its result back here.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 22:
                    long cacheSize;
                    // The view may already be unbound when the message arrives, so nothing is
                    // written then.
                    if (null != tv_cache_size) {
                        cacheSize = (Long) msg.obj;

                        // Below 1024 KB the size prints with one decimal: 300 becomes 300.0KB.
                        if ((int) cacheSize < 1024) {
                            double size = new BigDecimal(cacheSize).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                            // A zero size becomes 0.0, which is shown as the bare 0KB that the
                            // clean-cache click compares against.
                            if (String.valueOf(size).equals("0.0")) {
                                tv_cache_size.setText("0KB");
                            } else {
                                tv_cache_size.setText(String.valueOf(size + "KB"));
                            }
                        } else {
                            // Above that, the size is shown in MB, rounded half-up to one decimal:
                            // 1536 KB gives 1.5MB, and 2000 KB gives 1.953…, shown as 2.0MB.
                            double size = new BigDecimal(cacheSize / 1024.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                            tv_cache_size.setText(String.valueOf(size + "MB"));
                        }
                    }

                    break;
                case 11: // 清理完毕
                    if (null != tv_cache_size) {
                        tv_cache_size.setText("0" + "KB");
                    }
                    // The finished toast shows even if the label was already unbound.
                    ToastUtil.showShortToastRes(getActivity(), R.string.my_account_clear_local_cache_finished);
                    break;
            }
        }
    };


    /**
     * 清理缓存
     */
    private void clearCache() {
        // Deletes the app cache directory recursively on a new thread, then sends message 11 so
        // that the label reset and toast happen through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageFileCache.deleteRecursively(LotteryApplication.getInstance().getCacheDir());
                cacheHandler.sendEmptyMessage(11);
            }
        }).start();
    }


    /**
     * Delivered on the main thread because it updates views. TASKID_RESET_PWD retitles the row to
     * change_pwd and reloads user info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PersonSpecailLogic et) {
        if (et.taskId == ET_PersonSpecailLogic.TASKID_RESET_PWD) {   // 重新设置密码

            tv_pwd_title.setText(getResources().getString(R.string.change_pwd)); // 设置更改密码
            getUserInfo();

        }else if (et.taskId== ET_PersonSpecailLogic.TASKID_BIND_MOBILE_COMPLETE){
            // User info is reloaded first so MOBILE holds the newly bound number. Then the number
            // is shown, the phone row is disabled, and the password row appears titled
            // setting_pwd.
            getUserInfo();
            tv_bind_phone_num.setText(MOBILE);
            iv_arrow_phone.setVisibility(View.GONE);
            llBindPhone.setEnabled(false);
            llChangePwd.setVisibility(View.VISIBLE);
            tv_pwd_title.setText(getResources().getString(R.string.setting_pwd)); // 设置密码标题
        }
    }


    /**
     * 在子线程中发送新浪微博的第三方登录事件
     */
    public void loginWithSina() {
        // The event is posted from a new thread; EventBus then delivers it to each subscriber
        // according to that subscriber's thread mode.
        new Thread() {
            @Override
            public void run() {
                postThirdLoginType(SHARE_MEDIA.SINA);
            }
        }.start();
    }

    /**
     * 在子线程中发送QQ的第三方登录事件
     */
    public void loginWithQq() {
        new Thread() {
            @Override
            public void run() {
                postThirdLoginType(SHARE_MEDIA.QQ);
            }
        }.start();
    }

    /**
     * 在子线程中发送微信的第三方登录事件
     */
    public void loginWithWeixin() {
        new Thread() {
            @Override
            public void run() {
                postThirdLoginType(SHARE_MEDIA.WEIXIN);
            }
        }.start();
    }


    /**
     * Maps the platform to the code the event carries: QQ → 1, WEIXIN → 2, SINA → 3, anything else
     * → -1. It then posts TASKID_THIRD_LOGIN with that code as an ET_AC_Main_SpecialLogic event.
     */
    private void postThirdLoginType(SHARE_MEDIA share_media) {
        int third_login_type = -1;
        if (share_media == SHARE_MEDIA.QQ) {
            third_login_type = 1;
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            third_login_type = 2;
        } else if (share_media == SHARE_MEDIA.SINA) {
            third_login_type = 3;
        }

		EventBus.getDefault().post(new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_THIRD_LOGIN, third_login_type));
	}
}
