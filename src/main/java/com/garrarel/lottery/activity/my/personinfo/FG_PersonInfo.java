/*
 * Shows the user's avatar, nickname, phone and ID card, and sends taps on each row to the screen
 * that edits it. refreshUserInfo fills the rows once when the view is built. Later changes arrive
 * as ET_PersonSpecailLogic events, and each handled event updates one row. A new avatar takes two
 * steps: the cropped file is uploaded with uploadFileWithText, then the string it returns is sent
 * as the face URL by uploadFaceUrl. uploadFaceUrl stores that URL on success or restores the
 * stored image on failure.
 */
package com.garrarel.lottery.activity.my.personinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.log.Logger;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_PhotoSelectBase;
import com.garrarel.lottery.bean.eventtypes.ET_PersonSpecailLogic;
import com.garrarel.lottery.bean.my.hm.HM_ModifyPerson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 当前类注释: 个人信息
 */
public class FG_PersonInfo extends FG_PhotoSelectBase {


    @BindView (R.id.iv_arrow_0)
    ImageView iv_arrow_0;

    @BindView (R.id.iv_arrow_1)
    ImageView iv_arrow_1;

    @BindView (R.id.iv_arrow_2)
    ImageView iv_arrow_2;

    @BindView (R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView (R.id.ll_change_icon)
    LinearLayout llChangeIcon;
    @BindView (R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView (R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView (R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView (R.id.ll_phone_cert)
    LinearLayout llPhoneCert;
    @BindView (R.id.tv_user_idcard)
    TextView tvUserIdcard;
    @BindView (R.id.ll_id_cert)
    LinearLayout llIdCert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // Set before the view exists; the @Subscribe method below only receives events while the
        // fragment is registered with EventBus.
        setNeedEventBus (true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView (inflater, container, savedInstanceState);
        View view = bindView (R.layout.fg_person_info, container);
        View contentV = addChildView (view, getResources ().getString (R.string.person_info));
        refreshUserInfo ();
        return contentV;
    }

    private void refreshUserInfo() {
        // Runs before NICKNAME, MOBILE, REAL_NAME, ID_CARD_NUM and HAV_NICKNAME are read below, so
        // the rows show whatever it loads.
        getUserInfo ();
        ImageLoaderManager.getInstance ().getImageLoader ().loadImage (getActivity (), HEAD_IMG, ivUserIcon, R.drawable.img_head);
        tvUserNickname.setText (NICKNAME);
        // The nickname row stays tappable only while HAV_NICKNAME is false; once a nickname
        // exists, the arrow hides and the row is disabled.
        if (!HAV_NICKNAME){
            iv_arrow_0.setVisibility (View.VISIBLE);
            llNickname.setEnabled (true);
        }else {
            iv_arrow_0.setVisibility (View.GONE);
            llNickname.setEnabled (false);
        }
        // With no phone, the row shows the bind hint and keeps the arrow and enabled state the
        // layout gave it. With a phone, the number shows and the row locks.
        if (TextUtils.isEmpty (MOBILE)){
            tvUserPhone.setText (getResources ().getString (R.string.bind_hint));
        }else {
            tvUserPhone.setText (MOBILE);
            iv_arrow_1.setVisibility (View.GONE);
            llPhoneCert.setEnabled (false);
        }
        if (TextUtils.isEmpty (ID_CARD_NUM)){
            tvUserIdcard.setText (getResources ().getString (R.string.bind_hint));
        }else {
            // Shown as name followed by the number in parentheses; for example, REAL_NAME "A" and
            // ID_CARD_NUM "123" display as "A(123)".
            tvUserIdcard.setText (REAL_NAME + "(" + ID_CARD_NUM + ")");
            iv_arrow_2.setVisibility (View.GONE);
            llIdCert.setEnabled (false);
        }
    }

    @OnClick ({R.id.ll_phone_cert, R.id.ll_change_icon, R.id.ll_nickname, R.id.ll_id_cert})
    public void onClick(View view){
        // Only enabled rows deliver clicks, so locked rows never reach this switch.
        switch (view.getId ()){
            case R.id.ll_phone_cert:
                startActivity (AC_ContainFGBase.createIntent(getActivity (), FG_Bind_Mobile.class.getName (), ""));
                break;
            case R.id.ll_change_icon:
                showPhotoSelectDialog ();
                break;
            case R.id.ll_nickname:
                // Passes the current nickname so the edit field opens prefilled.
                Bundle bundle = FG_EditPerson.createArguments (NICKNAME);
                startActivity (AC_ContainFGBase.createIntent(getActivity (), FG_EditPerson.class.getName (), "", bundle));
                break;
            case R.id.ll_id_cert:
                startActivity (AC_ContainFGBase.createIntent(getActivity (), FG_Bind_ID_Card.class.getName (), ""));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PersonSpecailLogic event) {
        // Each branch reloads user info and then locks its row the same way the filled case of
        // refreshUserInfo does, without checking that the new values are non-empty. Other task
        // ids, such as TASKID_RESET_PWD, are ignored.
        if (event.taskId == ET_PersonSpecailLogic.TASKID_MODIFY_NICKNAME){
            getUserInfo ();
            tvUserNickname.setText (NICKNAME);
            iv_arrow_0.setVisibility (View.GONE);
            llNickname.setEnabled (false);
        }else if (event.taskId == ET_PersonSpecailLogic.TASKID_BIND_IDCARD){
            getUserInfo ();
            tvUserIdcard.setText (REAL_NAME + "(" + ID_CARD_NUM + ")");
            iv_arrow_2.setVisibility (View.GONE);
            llIdCert.setEnabled (false);
        }else if (event.taskId == ET_PersonSpecailLogic.TASKID_BIND_MOBILE_COMPLETE){
            getUserInfo ();
            tvUserPhone.setText (MOBILE);
            iv_arrow_1.setVisibility (View.GONE);
            llPhoneCert.setEnabled (false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        Logger.info (cropperPath + "\n" + photoPath);
        // Any OK result is treated as a finished crop, whatever requestCode is. The crop is shown
        // at once, before the upload, so if the upload fails the preview stays and only a toast
        // appears.
        if (resultCode == Activity.RESULT_OK){
            ImageLoaderManager.getInstance ().getImageLoader ().loadImage (getActivity (), cropperPath, ivUserIcon, R.drawable.img_head);
            HttpRequests.uploadFileWithText (getActivity (), ACCOUNT_NAME, cropperPath, new HttpSubscriber (getActivity ()) {
                @Override
                protected void _onNext(Object o) {
                    String json = (String) o;
                    onSuccess (json);
                }

                protected void onSuccess(String json) {
                    // The upload's string result is used unchanged as the face URL for the second
                    // request.
                    uploadFaceUrl (json);
                }

                @Override
                protected void _onError(BN_Exception e) {
                    ToastUtil.showShortToast (getActivity (), e.getErrorDesc ());
                }
            }, false, mLifeCycleEvents);
        }
    }

    protected void uploadFaceUrl(final String json) {
        HM_ModifyPerson person = new HM_ModifyPerson ();
        person.setTypeID (3);
        person.setUserIDGuid (TOKEN);
        person.setFaceUrl (json);
        HttpRequests.modifyPersonInfo (getActivity (), person, new HttpSubscriber (getActivity (), true) {
            @Override
            protected void _onNext(Object o) {
                ToastUtil.showShortToast (getActivity (), getResources ().getString (R.string.modify_success));
                // Stored only after the server accepts it, so "headImageUrl" holds the last
                // accepted avatar.
                userSharedPreferences.put ("headImageUrl", json);
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showShortToast (getActivity (), e.getErrorDesc ());
                // Reloads the last accepted avatar over the preview shown earlier; with nothing
                // stored, it passes an empty URL.
                ImageLoaderManager.getInstance ().getImageLoader ().loadImage (getActivity (), userSharedPreferences.getString ("headImageUrl", ""), ivUserIcon, R.drawable.img_head);
            }
        }, false, mLifeCycleEvents);
    }


}
