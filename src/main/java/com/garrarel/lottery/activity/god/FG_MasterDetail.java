/*
 * Master profile page: reads masterId from its arguments, embeds a tabbed child fragment for that
 * master, and fills the header from a master-detail request. For another user's profile a second
 * request loads a red packet, whose dialog opens on its own when it is still unpicked. The profile
 * owner instead gets a description edit button and a header action that opens FG_SendRedPacket.
 * Clicks run follow and unfollow requests that update the cached masterDetail and the follow
 * label. An EventBus event reloads the detail after the description has been edited.
 */
package com.garrarel.lottery.activity.god;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.god.detail.FG_EditMasterDesc;
import com.garrarel.lottery.activity.god.redpacket.FG_MasterHB_Dialog;
import com.garrarel.lottery.activity.god.redpacket.FG_SendRedPacket;
import com.garrarel.lottery.bean.eventtypes.ET_MasterDetailSpecailLogic;
import com.garrarel.lottery.bean.god.BN_FollowResult;
import com.garrarel.lottery.bean.god.BN_MasterDetailBody;
import com.garrarel.lottery.bean.god.BN_Redpacket;
import com.garrarel.lottery.bean.login.hm.HM_UID;
import com.garrarel.lottery.head.HeadViewRelativeLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_MasterDetail extends FG_GarrarelBase {


    @BindView(R.id.iv_master_icon)
    ImageView ivMasterIcon;
    @BindView(R.id.ll_master_content)
    LinearLayout llMasterContent;
    @BindView(R.id.iv_official)
    ImageView ivOfficial;
    @BindView(R.id.iv_free)
    ImageView ivFree;
    @BindView(R.id.tv_god_name)
    TextView tvGodName;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_master_desc)
    TextView tvMasterDesc;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.iv_hb)
    ImageView iv_hb;
    @BindView(R.id.iv_edit_desc)
    ImageView iv_edit_desc;
    @BindView(R.id.ll_transport_view)
    LinearLayout ll_transport_view;

    /**
     * Stays 0 when the fragment has no arguments, and that 0 is still passed to the tab fragment
     * and the requests.
     */
    protected int masterId;
    /**
     * Null until the first detail response arrives; the follow button does nothing while it is
     * null.
     */
    protected BN_MasterDetailBody masterDetail;
    /**
     * Set from the red-packet response and read by the iv_hb click; it stays null for the owner's
     * own profile.
     */
    protected BN_Redpacket redPacket;
    @BindView(R.id.custom_head_view)
    HeadViewRelativeLayout mHeadViewRelativeLayout;

    /**
     * Shared by every dialog shown in onClick; the button listeners read this field when clicked,
     * so they dismiss whichever dialog was shown most recently.
     */
    CustomDialog dialog;

    public static Bundle createArguments(int masterId) {
        Bundle args = new Bundle();
        args.putInt("masterId", masterId);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on EventBus delivery so onEventMainThread receives the description-edited event.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound before the header is used; the @BindView fields are null until this
        // call.
        View view = bindView(R.layout.fg_master_detail, container);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.master_detail));
        Bundle args = getArguments();
        if (args != null) {
            // masterId must be read before setupViews and loadMasterDetail, because both pass it
            // on.
            masterId = args.getInt("masterId");
        }

        setupViews();
        loadMasterDetail();


        return view;
    }

    private void loadMasterDetail() {
        NetworkApi.fetchMasterCount(getActivity(), masterId, new HttpSubscriber<BN_MasterDetailBody>(getActivity()) {
            @Override
            protected void _onNext(BN_MasterDetailBody masterDetailBody) {
                handleDetail(masterDetailBody);
            }

            protected void handleDetail(BN_MasterDetailBody body) {
                // The hint overlay shows by default and stays hidden once a tap on it has stored
                // false under SHOW_MASTER_FOLLOW.
                if (appSharedPreferences.getBoolean("SHOW_MASTER_FOLLOW", true)) {
                    ll_transport_view.setVisibility(View.VISIBLE);
                }
                masterDetail = body;
                ImageLoaderManager.getInstance()
                        .getImageLoader()
                        .loadImage(getActivity(), body.getAvatar(), ivMasterIcon, R.drawable.img_head);
                tvGodName.setText(body.getNick());
                tvFansCount.setText(getResources().getString(R.string.fans_count, body.getFans()));
                // For the profile owner, editing replaces following, and the header's custom text
                // becomes the send-red-packet action handled in onCustomTextEvent.
                if (body.isSelf()) {
                    iv_edit_desc.setVisibility(View.VISIBLE);
                    tvFollow.setVisibility(View.GONE);
                    mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.send_redpacket));
                } else {
                    iv_edit_desc.setVisibility(View.GONE);
                    tvFollow.setVisibility(View.VISIBLE);
                }
                tvMasterDesc.setText(body.getIntro());
                // The label follows the server's followed flag; the click handlers later update
                // the same flag locally.
                if (body.isFollowed()) {
                    tvFollow.setText(getResources().getString(R.string.followed_content));
                } else {
                    tvFollow.setText(getResources().getString(R.string.follow_content));
                }
                if (body.isCertified()) {
                    ivOfficial.setVisibility(View.VISIBLE);
                } else {
                    ivOfficial.setVisibility(View.GONE);
                }
                if (body.isFree()) {
                    ivFree.setVisibility(View.VISIBLE);
                } else {
                    ivFree.setVisibility(View.GONE);
                }
                // The red-packet request is sent only when viewing someone else's profile.
                if(!body.isSelf()){
                    NetworkApi.removeById(getActivity(), masterId, new HttpSubscriber<BN_Redpacket>(getActivity()) {
                        @Override
                        protected void _onNext(BN_Redpacket redpacket) {
                            handleRedpacket(redpacket);
                        }

                        protected void handleRedpacket(BN_Redpacket bean) {
                            redPacket = bean;
                            // The red-packet icon is shown on any successful response, even a null
                            // one, so a tap with a null packet does nothing.
                            iv_hb.setVisibility(View.VISIBLE);
                            if (bean != null) {
                                // An unpicked packet opens its dialog right away; a picked one
                                // only leaves the icon, whose tap shows a toast.
                                if (!bean.isPicked()) {

                                    FG_MasterHB_Dialog dialog = new FG_MasterHB_Dialog();
                                    dialog.setArguments(FG_MasterHB_Dialog.createArguments(bean));
                                    dialog.show(getChildFragmentManager(), "FG_MasterHB_Dialog");
                                }
                            }
                        }

                        @Override
                        protected void _onError(BN_Exception exception) {
                            // If the request fails the icon is hidden, so it can only be tapped
                            // after a successful response.
                            iv_hb.setVisibility(View.GONE);
                        }
                    }, false, mLifeCycleEvents);
                }

            }

            @Override
            protected void _onError(BN_Exception exception) {
            }
        }, false, mLifeCycleEvents);
    }


    private void setupViews() {

        // The tab fragment gets the same masterId and fills ll_master_content.
        FG_MasterDetail_Tab masterDetail_tab = new FG_MasterDetail_Tab();
        masterDetail_tab.setArguments(FG_MasterDetail_Tab.createArguments(masterId));
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.ll_master_content, masterDetail_tab);
        // commitAllowingStateLoss lets the commit go ahead even when the activity's state has
        // already been saved.
        fragmentTransaction.commitAllowingStateLoss();

        // Follow button background: a rounded rectangle with color_05 for both colors, and
        // color_06 text.
        GradientDrawable follow = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 1.0f, 13.0f);
        tvFollow.setBackgroundDrawable(follow);
        tvFollow.setTextColor(getResources().getColor(R.color.color_06));
        // Registering this fragment as the header's handler sends header taps to
        // onCustomTextEvent.
        mHeadViewRelativeLayout.setHeadViewEvent(this);
        mHeadViewRelativeLayout.setMoreItemVisible(View.GONE);
        mHeadViewRelativeLayout.setBgColor(R.color.app_head_color);

    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        startActivity(
                AC_ContainFGBase.createIntent(getActivity(), FG_SendRedPacket.class
                                .getName(),
                        "", FG_SendRedPacket.newArguments(masterId)));
    }

    @OnClick({R.id.iv_free, R.id.tv_follow, R.id.iv_hb, R.id.iv_edit_desc, R.id.ll_transport_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_free:
                // One-button info dialog; the button only dismisses it through the shared dialog
                // field.
                dialog = DialogFactory.getInstance(getActivity()).showDialog(null, null, getResources().getString(R.string.tips_free_info_dialog), null, getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.iv_hb:
                // Before the red-packet response has arrived, redPacket is null and the tap does
                // nothing.
                if (redPacket != null) {
                    if (!redPacket.isPicked()) {
                        FG_MasterHB_Dialog dialog = new FG_MasterHB_Dialog();
                        dialog.setArguments(FG_MasterHB_Dialog.createArguments(redPacket));
                        dialog.show(getChildFragmentManager(), "FG_MasterHB_Dialog");
                    } else {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.you_had_picked));
                    }
                }
                break;
            case R.id.tv_follow:
                // getUserInfo is called first so that ISLOGIN reflects the current login before it
                // is tested.
                getUserInfo();
                if (ISLOGIN) {
                    if (masterDetail != null) {
                        if (masterDetail.isFollowed()) {
                            // Unfollowing asks for confirmation first; cancel only dismisses the
                            // dialog.
                            dialog = DialogFactory.getInstance(getActivity()).showDialog(null, null, getResources().getString(R.string.sure_to_unfollow), getResources().getString(R.string.cancel), getResources().getString(R.string.sure), null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The unfollow request is sent with an HM_UID built from the
                                    // master's uid; on success the local flag goes to false and
                                    // the label switches back to the follow text.
                                    NetworkApi.updateUser(getActivity(), new HM_UID(masterDetail.getUid()), new HttpSubscriber<BN_BaseObj>(getActivity(), true) {
                                        @Override
                                        protected void _onNext(BN_BaseObj BN_BaseObj) {
                                            handleUnfollow(BN_BaseObj);
                                        }

                                        protected void handleUnfollow(BN_BaseObj bean) {
                                            masterDetail.setFollowed(false);
                                            if (masterDetail.isFollowed()) {
                                                tvFollow.setText(getResources().getString(R.string.followed_content));
                                            } else {
                                                tvFollow.setText(getResources().getString(R.string.follow_content));
                                            }
                                            ToastUtil.showShortToast(getActivity(), bean.getMsg());
                                        }

                                        @Override
                                        protected void _onError(BN_Exception exception) {
                                            ToastUtil.showShortToast(getActivity(), exception.getErrorDesc());
                                        }
                                    }, false, mLifeCycleEvents);
                                    // The dialog closes as soon as the request is sent, without
                                    // waiting for the result; errors arrive later as a toast.
                                    dialog.dismiss();

                                }
                            });
                            dialog.show();


                        } else {
                            // Following needs no confirmation; the request goes out with an HM_UID
                            // built from the master's uid.
                            NetworkApi.fetchUser(getActivity(), new HM_UID(masterDetail.getUid()), new HttpSubscriber<BN_FollowResult>(getActivity(), true) {
                                @Override
                                protected void _onNext(BN_FollowResult bn_followResult) {
                                    handleFollow(bn_followResult);
                                }

                                protected void handleFollow(BN_FollowResult bean) {
                                    masterDetail.setFollowed(true);
                                    ToastUtil.showShortToast(getActivity(), bean.getMsg());
                                    if (masterDetail.isFollowed()) {
                                        tvFollow.setText(getResources().getString(R.string.followed_content));
                                    } else {
                                        tvFollow.setText(getResources().getString(R.string.follow_content));
                                    }
                                    // A positive red count from the follow result opens
                                    // FG_Master_Hit_Dialog with that count; 0 or less shows
                                    // nothing more.
                                    if (bean.getRed() > 0) {
                                        FG_Master_Hit_Dialog dialog = new FG_Master_Hit_Dialog();
                                        dialog.setArguments(FG_Master_Hit_Dialog.newArguments(bean.getRed()));
                                        dialog.show(getChildFragmentManager(), "FG_Master_Hit_Dialog");
                                    }
                                }

                                @Override
                                protected void _onError(BN_Exception exception) {
                                    ToastUtil.showShortToast(getActivity(), exception.getErrorDesc());
                                }
                            }, false, mLifeCycleEvents);
                        }
                    }
                } else {
                    // Users who are not logged in are sent to login, and the follow state is not
                    // touched.
                    toLogin();
                }
                break;
            case R.id.iv_edit_desc:
                // The editor gets the description currently on screen plus masterId; after a save,
                // the TASKID_EDIT_MASTER_DESC event reloads this page.
                startActivity(
                        AC_ContainFGBase.createIntent(getActivity(), FG_EditMasterDesc.class
                                        .getName(),
                                getResources().getString(R.string.edit_master_desc), FG_EditMasterDesc
                                        .buildArguments(tvMasterDesc.getText()
                                                .toString(), masterId)));
                break;
            case R.id.ll_transport_view:
                // Storing false keeps the hint hidden in later detail loads, which check this key.
                appSharedPreferences.put("SHOW_MASTER_FOLLOW", false);
                ll_transport_view.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterDetailSpecailLogic event) {
        // Reloads the whole detail, red-packet request included, so the edited description is
        // shown.
        if (event.taskId == ET_MasterDetailSpecailLogic.TASKID_EDIT_MASTER_DESC) {
            loadMasterDetail();
        } else if (event.taskId == ET_MasterDetailSpecailLogic.TASKID_HIDE_HB) {
        }
    }
}
