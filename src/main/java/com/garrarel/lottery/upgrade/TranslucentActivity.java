/*
 * Shows a horizontal progress dialog that cannot be cancelled, with its value set by broadcasts on
 * ACTION_FORCE_UPDATE. The receiver is registered in onCreate after the dialog exists and is
 * unregistered in onDestroy, and the activity closes itself once a broadcast reports 100 or more.
 */
package com.garrarel.lottery.upgrade;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.garrarel.lottery.R;

/**
 * 强制更新时盖在应用上的透明页面：显示 NotificationService 广播的下载进度，不可取消，下载完成后关闭
 */
public class TranslucentActivity extends Activity {

    /** NotificationService 强制更新时发出的进度广播 */
    public static final String ACTION_FORCE_UPDATE = "com.android.qiangzhi_update";

    /**
     * This is created before the receiver is registered, so onReceive always finds it set.
     */
    private ProgressDialog progressDialog;

    private final BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Progress is a percentage in the int extra "result"; a missing extra reads as 0.
            int progress = intent.getIntExtra("result", 0);
            progressDialog.setProgress(progress);
            if (progress >= 100) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage(getString(R.string.upgrade_downloading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The overload that takes an export flag exists from API 33; NOT_EXPORTED keeps broadcasts
        // from other apps out.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(progressReceiver, new IntentFilter(ACTION_FORCE_UPDATE), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(progressReceiver, new IntentFilter(ACTION_FORCE_UPDATE));
        }
    }

    @Override
    public void onBackPressed() {
        // 强制更新，下载完成前不能返回
    }

    @Override
    protected void onDestroy() {
        // This undoes the registration from onCreate, and the dialog is dismissed before the
        // window goes away so it is not leaked.
        unregisterReceiver(progressReceiver);
        progressDialog.dismiss();
        super.onDestroy();
    }
}
