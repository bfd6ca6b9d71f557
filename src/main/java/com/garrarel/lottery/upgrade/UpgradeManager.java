/*
 * Asks the server for a newer version and, on success, records it in AppVersionHolder and in the
 * garraRel preferences before optionally showing a dialog whose confirm button starts
 * NotificationService. The preferences are written before the dialog appears, so they are already
 * stored when the service starts. Errors, including the up-to-date answer, are dropped without any
 * message.
 */
package com.garrarel.lottery.upgrade;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_custom_dialog.CustomDialog;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.system.ApiClient;
import com.garrarel.lottery.bean.system.BN_AppVersion;

/**
 * 应用升级：向服务器查询新版本（请求头带着本机版本，只有更新的版本才会返回，否则以错误答复），
 * 记下新版本并询问是否更新；确定后由 NotificationService 下载安装。强制更新不能取消。
 */
public class UpgradeManager {

    private Context context;
    private CustomDialog upgradeDialog;

    private UpgradeManager() {
    }

    /**
     * Nothing is shared between calls: each call builds a fresh manager bound to the given
     * context, so a dialog held by one instance cannot be reached through another.
     */
    public static UpgradeManager getInstance(Context context) {
        UpgradeManager manager = new UpgradeManager();
        manager.context = context;
        return manager;
    }

    /**
     * @param showDialog 有新版本时是否询问更新
     */
    public void checkUpgrade(final boolean showDialog) {
        ApiClient.loadAppVersion(context, new HttpSubscriber(context) {
            @Override
            protected void _onNext(Object o) {
                // The subscriber hands over an untyped object, and the cast relies on
                // loadAppVersion delivering a BN_AppVersion.
                BN_AppVersion appVersion = (BN_AppVersion) o;
                AppVersionHolder.setCurrentVersion(appVersion);
                // The version is saved even when no dialog is shown, so a later start of the
                // service still finds the newest version.
                saveVersion(appVersion);
                if (showDialog) {
                    showUpgradeDialog(appVersion);
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
                // 已是最新版本或查询失败：不提示
            }
        }, false, null);
    }

    /**
     * NotificationService 从 garraRel 中读取要下载的版本
     */
    private void saveVersion(BN_AppVersion appVersion) {
        SharedPreferences.Editor editor = context.getSharedPreferences("garraRel", Context.MODE_PRIVATE).edit();
        editor.putString("versionName_v", appVersion.getVersionName());
        editor.putString("updateLog_v", appVersion.getDesc());
        editor.putString("downloadUrl_v", appVersion.getDownloadUrl());
        editor.putBoolean("updateInstall_v", appVersion.isForce());
        // commit writes synchronously, so the keys are stored before the dialog's confirm button
        // can start the service.
        editor.commit();
    }

    private void showUpgradeDialog(BN_AppVersion appVersion) {
        // For a forced update, the text of the later button is null and the final flag is false;
        // otherwise both are set.
        final boolean compel = appVersion.isForce();
        upgradeDialog = DialogFactory.getInstance(context).showCancelableDialog(
                context.getString(R.string.upgrade_new_version, appVersion.getVersionName()), null, appVersion.getDesc(),
                context.getString(R.string.upgrade_now), compel ? null : context.getString(R.string.upgrade_later), null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listeners read the field at click time, after showCancelableDialog
                        // has returned and the field has been assigned.
                        upgradeDialog.dismiss();
                        // The download itself runs in NotificationService, which reads the version
                        // entries saved above.
                        context.startService(new Intent(context, NotificationService.class));
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        upgradeDialog.dismiss();
                    }
                }, !compel);
        upgradeDialog.show();
    }
}
