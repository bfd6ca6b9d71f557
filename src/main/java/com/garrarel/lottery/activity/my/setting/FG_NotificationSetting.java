/*
 * Shows seven push-notification switches as icons, loads their state from the server and sends a
 * changed state back when one is tapped. onCreateView inflates the layout and starts
 * loadSystemSet, whose reply is kept in systemSet and drawn on the icons. onClick copies systemSet
 * into an HM_SystemSet, flips the tapped flag in both objects, redraws that icon and submits the
 * full copy; a failed submit reloads the set. Taps before the first successful load do nothing,
 * because systemSet is still null.
 */
package com.garrarel.lottery.activity.my.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.my.BN_SystemSet;
import com.garrarel.lottery.bean.my.hm.HM_SystemSet;

/**
 * Description: 消息推送
 */
public class FG_NotificationSetting extends FG_GarrarelBase {
    /**
     * Each icon shows one flag of systemSet: bth_2 when the flag is 1, bth_1 otherwise.
     */
    @BindView(R.id.iv_prize_notif) ImageView ivPrizeNotif;
    @BindView(R.id.iv_shuangseball_notif) ImageView ivShuangseballNotif;
    @BindView(R.id.iv_letou_notif) ImageView ivLetouNotif;
    @BindView(R.id.iv_fucai_3d_notif) ImageView ivFucai3dNotif;
    @BindView(R.id.iv_pailie_3_notif) ImageView ivPailie3Notif;
    @BindView(R.id.iv_jinqiu_notif) ImageView ivJinqiuNotif;
    @BindView(R.id.iv_fadan_notif) ImageView ivFadanNotif;

    /**
     * Null until the first successful load; onClick changes its flags in place, so it stays in
     * step with the icons between loads.
     */
    BN_SystemSet systemSet; // 消息推送状态

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // loadSystemSet runs last, after the layout is in place, since its reply draws onto the
        // icon fields.
        View message = bindView(R.layout.fg_notification_setting, container);
        message = addChildView(message, getResources().getString(R.string.notification_hint_0));
        loadSystemSet(); // 获取消息推送状态
        return message;
    }

    private void loadSystemSet() {
        NetworkApi.fetchNewsSummary(getActivity(), new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object result) {
                // The cast assumes the reply is a BN_SystemSet; any other type throws
                // ClassCastException.
                BN_SystemSet systemSet = (BN_SystemSet) result;
                applySystemSet(systemSet);
            }

            protected void applySystemSet(BN_SystemSet systemSet) {
                // The reply replaces systemSet, so a reload after a failed submit overwrites local
                // toggles with the server's values. Each flag below maps 1 to bth_2 and any other
                // value to bth_1; for example dlt 1 draws bth_2 on ivLetouNotif, while dlt 0 draws
                // bth_1.
                FG_NotificationSetting.this.systemSet = systemSet;
                int dlt = systemSet.getDlt();
                int fc3d = systemSet.getFc3d();
                int goal = systemSet.getGoal();
                int master = systemSet.getMaster();
                int hit = systemSet.getHit();
                int pl3 = systemSet.getPl3();
                int ssq = systemSet.getSsq();
                if (dlt == 1) {
                    FG_NotificationSetting.this.ivLetouNotif.setImageResource(R.drawable.bth_2);
                } else {
                    FG_NotificationSetting.this.ivLetouNotif.setImageResource(R.drawable.bth_1);
                }
                if (fc3d == 1) {
                    FG_NotificationSetting.this.ivFucai3dNotif.setImageResource(R.drawable.bth_2);
                } else {
                    FG_NotificationSetting.this.ivFucai3dNotif.setImageResource(R.drawable.bth_1);
                }
                if (goal == 1) {
                    FG_NotificationSetting.this.ivJinqiuNotif.setImageResource(R.drawable.bth_2);
                } else {
                    FG_NotificationSetting.this.ivJinqiuNotif.setImageResource(R.drawable.bth_1);
                }
                if (master == 1) {
                    FG_NotificationSetting.this.ivFadanNotif.setImageResource(R.drawable.bth_2);
                } else {
                    FG_NotificationSetting.this.ivFadanNotif.setImageResource(R.drawable.bth_1);
                }
                if (hit == 1) {
                    FG_NotificationSetting.this.ivPrizeNotif.setImageResource(R.drawable.bth_2);
                } else {
                    FG_NotificationSetting.this.ivPrizeNotif.setImageResource(R.drawable.bth_1);
                }
                if (pl3 == 1) {
                    FG_NotificationSetting.this.ivPailie3Notif.setImageResource(R.drawable.bth_2);
                } else {
                    FG_NotificationSetting.this.ivPailie3Notif.setImageResource(R.drawable.bth_1);
                }
                if (ssq == 1) {
                    FG_NotificationSetting.this.ivShuangseballNotif.setImageResource(R.drawable.bth_2);
                } else {
                    FG_NotificationSetting.this.ivShuangseballNotif.setImageResource(R.drawable.bth_1);
                }
            }

            // A failed load leaves systemSet as it was; on the first load that is null, so every
            // tap is ignored until a later load succeeds.
            @Override
            protected void _onError(BN_Exception exception) {
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Copies the seven flags field by field into a new HM_SystemSet; a null input yields a new
     * object with none of them copied, and the source is not changed.
     */
    protected HM_SystemSet toHmSystemSet(BN_SystemSet bnSystemSet) {
        HM_SystemSet hmSystemSet = new HM_SystemSet();
        if (bnSystemSet != null) {
            hmSystemSet.setMaster(bnSystemSet.getMaster());
            hmSystemSet.setGoal(bnSystemSet.getGoal());
            hmSystemSet.setDlt(bnSystemSet.getDlt());
            hmSystemSet.setPl3(bnSystemSet.getPl3());
            hmSystemSet.setFc3d(bnSystemSet.getFc3d());
            hmSystemSet.setHit(bnSystemSet.getHit());
            hmSystemSet.setSsq(bnSystemSet.getSsq());
        }
        return hmSystemSet;
    }

    /**
     * Same mapping as the load: 1 gives bth_2, any other value bth_1.
     */
    protected void setToggleImage(int enabledValue, ImageView imageView) {
        if (enabledValue == 1) {
            imageView.setImageResource(R.drawable.bth_2);
        } else {
            imageView.setImageResource(R.drawable.bth_1);
        }
    }

    @OnClick({R.id.iv_prize_notif, R.id.iv_shuangseball_notif, R.id.iv_letou_notif, R.id.iv_fucai_3d_notif
            , R.id.iv_pailie_3_notif, R.id.iv_jinqiu_notif, R.id.iv_fadan_notif
    })
    public void onClick(View v) {
        // Nothing to toggle before the state is known.
        if (systemSet == null) {
            return;
        }

        // Working on a copy keeps the request body and systemSet as separate objects, so each case
        // writes the flipped value into both.
        HM_SystemSet hmSystemSet = toHmSystemSet(systemSet);
        switch (v.getId()) {
            case R.id.iv_prize_notif:
                // Flips 1 to 0 and any other value to 1; for example hit 1 becomes 0 and the icon
                // turns bth_1, while hit 0 or 2 becomes 1 and turns bth_2.
                hmSystemSet.setHit(hmSystemSet.getHit() == 1 ? 0 : 1);
                systemSet.setHit(hmSystemSet.getHit());
                setToggleImage(hmSystemSet.getHit(), ivPrizeNotif);
                break;
            case R.id.iv_shuangseball_notif:
                hmSystemSet.setSsq(hmSystemSet.getSsq() == 1 ? 0 : 1);
                systemSet.setSsq(hmSystemSet.getSsq());
                setToggleImage(hmSystemSet.getSsq(), ivShuangseballNotif);
                break;
            case R.id.iv_letou_notif:
                hmSystemSet.setDlt(hmSystemSet.getDlt() == 1 ? 0 : 1);
                systemSet.setDlt(hmSystemSet.getDlt());
                setToggleImage(hmSystemSet.getDlt(), ivLetouNotif);
                break;
            case R.id.iv_fucai_3d_notif:
                hmSystemSet.setFc3d(hmSystemSet.getFc3d() == 1 ? 0 : 1);
                systemSet.setFc3d(hmSystemSet.getFc3d());
                setToggleImage(hmSystemSet.getFc3d(), ivFucai3dNotif);
                break;
            case R.id.iv_pailie_3_notif:
                hmSystemSet.setPl3(hmSystemSet.getPl3() == 1 ? 0 : 1);
                systemSet.setPl3(hmSystemSet.getPl3());
                setToggleImage(hmSystemSet.getPl3(), ivPailie3Notif);
                break;
            case R.id.iv_jinqiu_notif:
                hmSystemSet.setGoal(hmSystemSet.getGoal() == 1 ? 0 : 1);
                systemSet.setGoal(hmSystemSet.getGoal());
                setToggleImage(hmSystemSet.getGoal(), ivJinqiuNotif);
                break;
            case R.id.iv_fadan_notif:
                hmSystemSet.setMaster(hmSystemSet.getMaster() == 1 ? 0 : 1);
                systemSet.setMaster(hmSystemSet.getMaster());
                setToggleImage(hmSystemSet.getMaster(), ivFadanNotif);
                break;
            // An id outside the seven leaves the copy unchanged, and it is still submitted.
            default:
                break;
        }
        // The reply is not handled. On error the set is loaded again, so systemSet and the icons
        // show what the server keeps.
        NetworkApi.submitSystemSettings(getActivity(), hmSystemSet
                , new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object result) {
            }

            @Override
            protected void _onError(BN_Exception exception) {
                loadSystemSet();
            }
        }, false, mLifeCycleEvents);
    }
}
