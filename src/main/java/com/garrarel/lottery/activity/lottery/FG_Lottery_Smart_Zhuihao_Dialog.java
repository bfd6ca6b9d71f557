/*
 * Edits a smart chase-number plan in a dialog. createArguments packs a BN_Schema into a Bundle.
 * createContentView reads it back, using a new default schema when none is given, and fills the
 * four number fields and the two mode radio buttons. On confirm, the entered values are written
 * into that same schema object, which is posted on EventBus before the dialog is dismissed. Cancel
 * only dismisses.
 */
package com.garrarel.lottery.activity.lottery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_Dialog_Base;
import com.garrarel.lottery.bean.lottery.BN_Schema;

import org.greenrobot.eventbus.EventBus;

/**
 * 智能追号方案设置：追号期数、起始倍数，以及按最低收益率或最低盈利生成方案。
 * 确定后把新方案作为 BN_Schema 事件发回 FG_SmartZhuihao。
 */
public class FG_Lottery_Smart_Zhuihao_Dialog extends FG_Dialog_Base implements View.OnClickListener {

    /**
     * The object both shown and posted; confirm changes its fields directly rather than building a
     * new schema.
     */
    BN_Schema schema;
    EditText etZhuijiaCount;
    EditText etBeiCount;
    EditText etWinRate;
    EditText etWinMoney;
    RadioButton rbWinRate;
    RadioButton rbWinMoney;

    public static Bundle createArguments(BN_Schema schema) {
        Bundle args = new Bundle();
        args.putSerializable("schema", schema);
        return args;
    }

    @Override
    protected View createContentView() {
        Bundle args = getArguments();
        if (args != null) {
            schema = (BN_Schema) args.getSerializable("schema");
        }
        // Without arguments or a schema the dialog starts from a freshly constructed BN_Schema's
        // values.
        if (schema == null) {
            schema = new BN_Schema();
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_smart_zhuihao_dialog, null);
        etZhuijiaCount = (EditText) view.findViewById(R.id.et_zhuijia_count);
        etBeiCount = (EditText) view.findViewById(R.id.et_bei_count);
        etWinRate = (EditText) view.findViewById(R.id.et_win_rate);
        etWinMoney = (EditText) view.findViewById(R.id.et_win_money);
        rbWinRate = (RadioButton) view.findViewById(R.id.rb_win_rate);
        rbWinMoney = (RadioButton) view.findViewById(R.id.rb_win_money);
        etZhuijiaCount.setText(String.valueOf(schema.getZhuijiaCount()));
        etBeiCount.setText(String.valueOf(schema.getBeiCount()));
        etWinRate.setText(String.valueOf(schema.getWinRate()));
        etWinMoney.setText(String.valueOf(schema.getWinMoney()));
        // The two buttons are set to opposite states, so exactly one mode shows as chosen when the
        // dialog opens.
        rbWinRate.setChecked(schema.isWinRateFlag());
        rbWinMoney.setChecked(!schema.isWinRateFlag());
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // 空着的项保留原值
                schema.setZhuijiaCount(readInt(etZhuijiaCount, schema.getZhuijiaCount()));
                // Each field goes through readInt with the schema's current value as the fallback,
                // e.g. a cleared multiple field keeps the old multiple.
                schema.setBeiCount(readInt(etBeiCount, schema.getBeiCount()));
                schema.setWinRate(readInt(etWinRate, schema.getWinRate()));
                schema.setWinMoney(readInt(etWinMoney, schema.getWinMoney()));
                // true selects the minimum-return-rate mode and false the minimum-profit mode;
                // only the checked state of the rate button is read.
                schema.setWinRateFlag(rbWinRate.isChecked());
                // Posted by its own type, so any subscriber taking BN_Schema receives this object.
                EventBus.getDefault().post(schema);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Trims the text first, so spaces alone also count as empty. Text that is not a whole number,
     * such as "1.5", makes Integer.parseInt throw NumberFormatException.
     */
    private int readInt(EditText editText, int defaultValue) {
        String text = editText.getText().toString().trim();
        return TextUtils.isEmpty(text) ? defaultValue : Integer.parseInt(text);
    }
}
