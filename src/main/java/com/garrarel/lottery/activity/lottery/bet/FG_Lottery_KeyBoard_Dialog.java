/*
 * Shows a numeric keypad dialog for entering the count held in beiCount, then publishes that count
 * on the EventBus. createContentView reads the starting text and task id from arguments built by
 * newArgs or newArgsWithTask. It wires the preset views, the close icon and the KeyBoardView to
 * this instance. onDigit, onBackspace and onClick then rewrite the shared beiCount string and
 * mirror it into beiCountView, so createContentView must run before any key callback. onConfirm
 * picks the event type by taskId, substitutes a default for an empty entry, posts the event and
 * dismisses the dialog.
 */
package com.garrarel.lottery.activity.lottery.bet;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_Dialog_Base;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_SmartZhuihaoSpecialLogic;
import com.garrarel.lottery.customview.KeyBoardView;

import org.greenrobot.eventbus.EventBus;

public class FG_Lottery_KeyBoard_Dialog extends FG_Dialog_Base implements View.OnClickListener, KeyBoardView.KeyBoardListener {
    @Override
    protected View createContentView() {
        // With no arguments, the field defaults stay in force: empty text and TASKID_MODIFY_BEI.
        Bundle args = getArguments();
        if (args != null) {
            beiCount = args.getString("beiCount", "");
            taskId = args.getInt("taskId", ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI);
        }

        View container = LayoutInflater.from(getActivity()).inflate(R.layout.fg_modify_beishu_dialog, null);

        ImageView closeIcon = (ImageView) container.findViewById(R.id.iv_close_keyboard);
        beiCountView = (TextView) container.findViewById(R.id.tv_bei_count);
        GradientDrawable beiCountDrawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_14), getResources().getColor(R.color.color_12), 1, 1);
        beiCountView.setBackgroundDrawable(beiCountDrawable);

        TextView tv_5 = (TextView) container.findViewById(R.id.tv_5_bei);
        TextView tv_10 = (TextView) container.findViewById(R.id.tv_10_bei);
        TextView tv_50 = (TextView) container.findViewById(R.id.tv_50_bei);
        TextView tv_100 = (TextView) container.findViewById(R.id.tv_100_bei);
        TextView tv_200 = (TextView) container.findViewById(R.id.tv_200_bei);

        // All five preset views share onClick, which tells them apart by view id.
        tv_5.setOnClickListener(this);
        tv_10.setOnClickListener(this);
        tv_50.setOnClickListener(this);
        tv_100.setOnClickListener(this);
        tv_200.setOnClickListener(this);

        closeIcon.setOnClickListener(this);

        // Keypad presses come back through onDigit, onBackspace and onConfirm.
        KeyBoardView keyBoardView = (KeyBoardView)container.findViewById(R.id.ll_keyboard);
        keyBoardView.setListener(this);

        // hasInput is still false here, so the first digit typed replaces this starting text
        // instead of being appended to it.
        beiCountView.setText(beiCount);
        return container;

    }

    /**
     * Sets no task id, so the dialog keeps TASKID_MODIFY_BEI and onConfirm posts
     * ET_LotteryBetSpecialLogic.
     */
    public static Bundle newArgs(String beiCount) {
        Bundle bundle = new Bundle();
        bundle.putString("beiCount", beiCount);
        return bundle;

    }

    /**
     * Any taskId other than TASKID_MODIFY_BEI makes onConfirm post ET_SmartZhuihaoSpecialLogic
     * instead.
     */
    public static Bundle newArgsWithTask(String beiCount,int taskId){
        Bundle bundle = new Bundle();
        bundle.putString("beiCount",beiCount);
        bundle.putInt("taskId",taskId);
        return bundle;
    }

    protected String beiCount = "";
    protected int taskId = ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI;
    /**
     * False means the next digit starts a fresh entry; true means digits are appended to beiCount.
     */
    protected boolean hasInput;
    TextView beiCountView;

    @Override
    public void onDigit(int digit) {
        if (hasInput) {
            // Caps the entry at five characters. For example, with "12345" a further 6 is ignored.
            if (beiCount.length() < 5) {
                beiCount = beiCount + digit;
                beiCountView.setText(beiCount);
            }
        } else {
            // A leading 0 is turned into 1. hasInput is reset when backspacing to empty, so the
            // next digit starts a new entry here.
            if (digit == 0) {
                digit = 1;
            }
            beiCount = String.valueOf(digit);
            beiCountView.setText(beiCount);
            hasInput = true;
        }
    }

    @Override
    public void onBackspace() {
        // Example: "12" becomes "1" and input continues by appending. "1" becomes "" and hasInput
        // goes back to false, so the next digit replaces the text.
        hasInput = true;
        if (beiCount.length() > 1) {
            beiCount = beiCount.substring(0, beiCount.length() - 1);
            beiCountView.setText(beiCount);
        } else {
            beiCount = "";
            beiCountView.setText("");
            hasInput = false;
        }
    }

    @Override
    public void onConfirm() {
        if (taskId == ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI) {
            ET_LotteryBetSpecialLogic bet = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI);
            // An empty entry is sent as "1".
            bet.beiCount = TextUtils.isEmpty(beiCount) ? "1" : beiCount;
            EventBus.getDefault().post(bet);
        }else{
            ET_SmartZhuihaoSpecialLogic bet = new ET_SmartZhuihaoSpecialLogic(ET_SmartZhuihaoSpecialLogic.TASKID_FETCH_INPUT_VALUE);
            // This event carries an int, so the text is parsed, and an empty entry becomes 1.
            bet.beiCount = TextUtils.isEmpty(beiCount) ? 1 : Integer.parseInt(beiCount);
            EventBus.getDefault().post(bet);
        }
        // Posting happens before dismiss, so subscribers receive the value even though the dialog
        // is closing.
        dismiss();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_keyboard:
                dismiss();
                break;
            // Presets overwrite beiCount but leave hasInput unchanged. If input has already
            // started, a typed 3 after "5" gives "53"; otherwise the next digit replaces "5".
            case R.id.tv_5_bei:
                beiCount = "5";
                beiCountView.setText(beiCount);
                break;
            case R.id.tv_10_bei:
                beiCount = "10";
                beiCountView.setText(beiCount);
                break;
            case R.id.tv_50_bei:
                beiCount = "50";
                beiCountView.setText(beiCount);
                break;
            case R.id.tv_100_bei:
                beiCount = "100";
                beiCountView.setText(beiCount);
                break;
            case R.id.tv_200_bei:
                beiCount = "200";
                beiCountView.setText(beiCount);
                break;
            default:
                break;
        }
    }


}
