/*
 * Full-screen host activity for the guide screen: onCreate removes the title bar, goes full screen
 * and places an FG_Guide fragment into ll_guide. loadVerifyTurn sends a verify-turn request with
 * the app version, channel, app type and saved city. It stores the returned switch in preferences
 * and shows the guide whether the request succeeds or fails. The first press of the back key is
 * swallowed, and resume and pause are reported to PushManager.
 */
package com.garrarel.lottery.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.PushManager;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_ui.AC_Base;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.bean.home.BN_VerifyTurn;
import com.garrarel.lottery.bean.home.hm.HM_VerifyTurn;

/**
 * 引导页
 */

public class GuideActivity extends AC_Base {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.ac_guide);
        FG_Guide guide = new FG_Guide();
        FragmentTransaction selectionTransaction = getSupportFragmentManager().beginTransaction();
        selectionTransaction.replace(R.id.ll_guide, guide);
        // commitAllowingStateLoss lets the commit go through even if state was already saved, at
        // the cost of that change being lost on restore.
        selectionTransaction.commitAllowingStateLoss();
    }

    private void loadVerifyTurn() {
        PreferenceStore preferenceStore = new PreferenceStore(this, "USER_INFO");
        // Read from the same USER_INFO store that FG_GarrarelBase loads; an empty string is sent
        // when no city was saved.
        String CITY_NAME = preferenceStore.getString("CITY_NAME", "");
        HttpRequests.verifyTurn(this, new HM_VerifyTurn(1, AppUtil.getVersionName(this), AppUtil.getMetaDataString(this, "UMENG_CHANNEL"), getResources().getString(R.string.app_type),CITY_NAME), new HttpSubscriber(this) {
            @Override
            protected void _onNext(Object o) {
                handleVerifyTurn((BN_VerifyTurn) o);
            }

            protected void handleVerifyTurn(BN_VerifyTurn bean) {
                PreferenceStore store = new PreferenceStore(GuideActivity.this, "garraRel");
                // Stored in "garraRel", the store fragments open as appSharedPreferences.
                store.put("VERIFY_TURN", Boolean.valueOf(bean.isOpen()));
                store.put("VERIFY_TURN_MODULE", bean.getModule());

                FG_Guide guide = new FG_Guide();
                FragmentTransaction selectionTransaction = GuideActivity.this.getSupportFragmentManager().beginTransaction();
                selectionTransaction.replace(R.id.ll_guide, guide);
                selectionTransaction.commitAllowingStateLoss();
            }

            @Override
            protected void _onError(BN_Exception bn) {
                // On failure the guide is still shown, only without updating the stored values.
                FG_Guide guide = new FG_Guide();
                FragmentTransaction selectionTransaction = GuideActivity.this.getSupportFragmentManager().beginTransaction();
                selectionTransaction.replace(R.id.ll_guide, guide);
                selectionTransaction.commitAllowingStateLoss();
            }
        }, false, null);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 is the initial press, which is consumed; repeats of a held key fall
        // through to default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        PushManager.reportResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        PushManager.reportPause(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
