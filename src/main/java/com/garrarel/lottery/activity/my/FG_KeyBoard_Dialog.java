/*
 * Shows a keyboard dialog anchored to the bottom of the screen and turns each key press into an
 * ET_PersonSpecailLogic event on the default EventBus; the dialog holds no text itself, so
 * whichever subscriber owns the id-card field applies each edit. Digits and the X key share one
 * task id with the character carried in params1, backspace uses a separate task id, and every
 * dismissal posts a close event. createArguments packs an id-card string under the key "idcard".
 */
package com.garrarel.lottery.activity.my;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_Dialog_Base;
import com.garrarel.lottery.bean.eventtypes.ET_PersonSpecailLogic;
import com.garrarel.lottery.customview.KeyBoardView;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 输入身份证键盘
 */
public class FG_KeyBoard_Dialog extends FG_Dialog_Base implements KeyBoardView.KeyBoardListener {

    public static Bundle createArguments(String idCard) {
        Bundle bundle = new Bundle();
        bundle.putString("idcard", idCard);
        return bundle;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Bottom gravity plus MATCH_PARENT width below make the dialog span the full width along
        // the bottom edge.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContentView());
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.BottomDialogAnimation;
        // The edited attributes take effect only once written back to the window.
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Posted before the base dismissal so subscribers learn of the close however the dialog
        // was dismissed, including a touch outside.
        EventBus.getDefault().post(new ET_PersonSpecailLogic(ET_PersonSpecailLogic.TASKID_ID_CARD_CLOSE));
        super.onDismiss(dialog);
    }

    @Override
    protected View createContentView() {
        // Inflated without a parent because setContentView attaches the view to the dialog.
        View root = LayoutInflater.from(getActivity()).inflate(
                R.layout.fg_keyboard_dialog, null);

        KeyBoardView keyBoardView = (KeyBoardView) root.findViewById(R.id.ll_keyboard);
        keyBoardView.setKeyBoardType(2);
        keyBoardView.setListener(this);
        return root;
    }

    @Override
    public void onDigit(int number) {
        ET_PersonSpecailLogic persionLogic = new ET_PersonSpecailLogic(ET_PersonSpecailLogic.TASKID_UPDATE_IDCARD_INPUT);
        // The digit becomes a string so digits and "X" travel through the same params1 field; for
        // example pressing 7 posts "7".
        persionLogic.params1 = String.valueOf(number);
        EventBus.getDefault().post(persionLogic);
    }

    @Override
    public void onBackspace() {
        ET_PersonSpecailLogic persionLogic = new ET_PersonSpecailLogic(ET_PersonSpecailLogic.TASKID_DELETE_IDCARD);
        EventBus.getDefault().post(persionLogic);
    }

    @Override
    public void onXKey() {
        ET_PersonSpecailLogic persionLogic = new ET_PersonSpecailLogic(ET_PersonSpecailLogic.TASKID_UPDATE_IDCARD_INPUT);
        persionLogic.params1 = "X";
        EventBus.getDefault().post(persionLogic);
    }
}
