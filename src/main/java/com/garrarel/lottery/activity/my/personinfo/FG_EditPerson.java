/*
 * Reuses the inherited feedback screen as a nickname editor. The current nickname comes in through
 * the arguments, the view is relabeled and resized, and the submit action sends the typed name to
 * the server instead of feedback. On success the new name is saved to userSharedPreferences, an
 * ET_PersonSpecailLogic event with TASKID_MODIFY_NICKNAME is posted, and the activity closes. On
 * failure only the server's error text is toasted. Open it with arguments from createArguments so
 * the "nickname" key is present.
 */
package com.garrarel.lottery.activity.my.personinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.my.setting.FG_Feedback;
import com.garrarel.lottery.bean.eventtypes.ET_PersonSpecailLogic;
import com.garrarel.lottery.bean.my.hm.HM_ModifyPerson;

import org.greenrobot.eventbus.EventBus;

/**
 * 当前类注释: 编辑昵称
 */
public class FG_EditPerson extends FG_Feedback{

    /**
     * Builds the arguments that onCreateView reads; the key must stay "nickname" on both sides or
     * the field opens empty.
     */
    public static Bundle createArguments(String nickName) {
        Bundle args = new Bundle();
        args.putString("nickname", nickName);
        return args;
    }

    protected String nickName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so any maxLength the superclass sets in its own onCreate
        // is replaced by 12 for this screen.
        maxLength = 12;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments ();
        // Without arguments nickName stays null; a bundle missing the key gives "" instead.
        if (null != bundle){
            nickName = bundle.getString ("nickname", "");
        }
        mHeadViewRelativeLayout.setRightViewVisibility (View.GONE);
        tv_hint_1.setVisibility (View.VISIBLE);
        tv_hint_2.setVisibility (View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_content.getLayoutParams ();
        // The height is 79 times getDensityDpi(), truncated to int; for example, a factor of 2.5
        // gives 197 pixels.
        params.height = (int)(79 * getDensityDpi ());
        rl_content.setLayoutParams (params);
        mHeadViewRelativeLayout.setTitle (getResources ().getString (R.string.edit_person_nickname));
        btn_submit_feedback.setText (getResources ().getString (R.string.sure_modify));
        contentEt.setHint (getResources ().getString (R.string.new_nickname_hint));
        contentEt.setText (nickName);
        // Places the cursor after the prefilled name so typing appends to it.
        AppUtil.moveCursorToEnd (contentEt);
        return contentView;
    }

    @Override
    protected void submitFeedback() {
        // Only zero-length text is rejected; spaces count as a name and are sent as typed.
        if (TextUtils.isEmpty (contentEt.getText ().toString ())){
            ToastUtil.showShortToast (getActivity (), getResources ().getString (R.string.nickname_hint));
        }else {
            HM_ModifyPerson person = new HM_ModifyPerson ();
            person.setNickName (contentEt.getText ().toString ());
            person.setUserIDGuid (TOKEN);
            // Type 2 marks this request as a nickname change; the password screens send 1 and the
            // avatar upload sends 3 through the same call.
            person.setTypeID (2);
            HttpRequests.modifyPersonInfo (getActivity (), person, new HttpSubscriber (getActivity (), true) {
                @Override
                protected void _onNext(Object o) {
                    String json = (String) o;
                    onSuccess (json);
                }

                protected void onSuccess(String json){
                    ToastUtil.showShortToast (getActivity (), getResources ().getString (R.string.modify_success));
                    // The field is read again here instead of reusing the sent value. The write
                    // comes before the post, so listeners of the event run after the stored
                    // nickname has changed.
                    userSharedPreferences.put ("nickName", contentEt.getText ().toString ());
                    EventBus.getDefault ().post (new ET_PersonSpecailLogic (ET_PersonSpecailLogic.TASKID_MODIFY_NICKNAME));
                    finishActivity ();
                }

                @Override
                protected void _onError(BN_Exception e) {
                    ToastUtil.showShortToast (getActivity (), e.getErrorDesc ());
                }
            }, false, mLifeCycleEvents);
        }
    }
}
