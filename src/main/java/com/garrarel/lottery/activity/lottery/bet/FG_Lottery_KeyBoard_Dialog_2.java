/*
 * Shows the same keypad dialog, but for the value held in numCount, using layout
 * fg_modify_num_dialog and without preset buttons. createContentView reads the starting text and
 * task id from the arguments and routes keypad callbacks to this instance. onDigit and onBackspace
 * edit numCount and mirror it into beiCountView. onConfirm always posts ET_LotteryNumSpecialLogic
 * with TASKID_MODIFY_NUM, sending "2" when the entry is empty, and then dismisses.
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
import com.garrarel.lottery.bean.eventtypes.ET_LotteryNumSpecialLogic;
import com.garrarel.lottery.customview.KeyBoardView;

import org.greenrobot.eventbus.EventBus;

public class FG_Lottery_KeyBoard_Dialog_2 extends FG_Dialog_Base implements View.OnClickListener, KeyBoardView.KeyBoardListener {
    @Override
    protected View createContentView() {
        Bundle args = getArguments();
        if (args != null) {
            numCount = args.getString("numCount", "");
            taskId = args.getInt("taskId", ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI);
        }

        View container = LayoutInflater.from(getActivity()).inflate(R.layout.fg_modify_num_dialog, null);

        // Only the close icon gets a click listener; onClick handles no other id.
        ImageView closeIcon = (ImageView) container.findViewById(R.id.iv_close_keyboard);
        beiCountView = (TextView) container.findViewById(R.id.tv_bei_count);
        GradientDrawable beiCountDrawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_14), getResources().getColor(R.color.color_12), 1, 1);
        beiCountView.setBackgroundDrawable(beiCountDrawable);


        closeIcon.setOnClickListener(this);

        KeyBoardView keyBoardView = (KeyBoardView) container.findViewById(R.id.ll_keyboard);
        keyBoardView.setListener(this);

        // hasInput starts false, so the first typed digit replaces this starting value.
        beiCountView.setText(numCount);
        return container;

    }

    public static Bundle newArgs(String numCount) {
        Bundle bundle = new Bundle();
        bundle.putString("numCount", numCount);
        return bundle;

    }

    /**
     * Stores numCount and taskId under the same keys that createContentView reads back.
     */
    public static Bundle newArgsWithTask(String numCount,int taskId){
        Bundle bundle = new Bundle();
        bundle.putString("numCount", numCount);
        bundle.putInt("taskId", taskId);
        return bundle;
    }

    protected String numCount = "";
    protected int taskId = ET_LotteryNumSpecialLogic.TASKID_MODIFY_NUM;
    /**
     * False means the next digit starts a new entry; true means digits are appended.
     */
    protected boolean hasInput;
    TextView beiCountView;

    @Override
    public void onDigit(int digit) {
        if (hasInput) {
            // At most five characters are accepted, so "99999" is the largest entry.
            if (numCount.length() < 5) {
                numCount = numCount + digit;
                beiCountView.setText(numCount);
            }
        } else {
            // A leading 0 is turned into 1. hasInput is reset when backspacing to empty, so the
            // next digit starts a new entry here.
            if (digit == 0) {
                digit = 1;
            }
            numCount = String.valueOf(digit);
            beiCountView.setText(numCount);
            hasInput = true;
        }
    }

    @Override
    public void onBackspace() {
        // Example: "25" shortens to "2". "2" clears to "" and resets hasInput, so the next digit
        // starts over.
        hasInput = true;
        if (numCount.length() > 1) {
            numCount = numCount.substring(0, numCount.length() - 1);
            beiCountView.setText(numCount);
        } else {
            numCount = "";
            beiCountView.setText("");
            hasInput = false;
        }
    }

    @Override
    public void onConfirm() {
        ET_LotteryNumSpecialLogic num = new ET_LotteryNumSpecialLogic(ET_LotteryNumSpecialLogic.TASKID_MODIFY_NUM);
        // An empty entry is sent as "2" in moneyCount.
        num.moneyCount = TextUtils.isEmpty(numCount) ? "2" : numCount;
        EventBus.getDefault().post(num);
        dismiss();
    }


    @Override
    public void onClick(View v) {
        // Tapping the close icon dismisses the dialog without posting any value.
        switch (v.getId()) {
            case R.id.iv_close_keyboard:
                dismiss();
                break;
        }
    }


}
