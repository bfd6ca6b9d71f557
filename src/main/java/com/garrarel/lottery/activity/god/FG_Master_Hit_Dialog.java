/*
 * Dialog fragment that shows a red-packet amount passed in through its arguments. newArguments
 * stores the amount, createContentView reads it back and inflates the layout, and tapping the
 * red-packet image closes the dialog.
 */
package com.garrarel.lottery.activity.god;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_Dialog_Base;

/**
 * (concrete) 显示红包金额的弹窗
 */
public class FG_Master_Hit_Dialog extends FG_Dialog_Base implements View.OnClickListener {

    /**
     * The key "red" must match the one read in createContentView.
     */
    public static Bundle newArguments(double redPacket) {
        Bundle args = new Bundle();
        args.putDouble("red", redPacket);
        return args;
    }

    TextView tvRedpacketValue;
    ImageView ivRedpacket;
    protected double redPacketValue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which Android runs before onCreateDialog, so the flag is already in
        // place when the base class builds the dialog.
        fullScreen = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Centres the window and stretches it to the full screen width.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    @Override
    protected View createContentView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key or a missing bundle both leave the amount at 0.
            redPacketValue = bundle.getDouble("red", 0);
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_master_order_hint, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        tvRedpacketValue = (TextView) view.findViewById(R.id.tv_redpacket_value);
        ivRedpacket = (ImageView) view.findViewById(R.id.iv_redpacket);
        // String.valueOf on a double always prints a decimal part, for example 5 shows as "5.0"
        // and 12.5 as "12.5".
        tvRedpacketValue.setText(String.valueOf(redPacketValue));
        ivRedpacket.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_redpacket:
                // Only the image closes the dialog; any other clicked view is ignored.
                dismiss();
                break;
            default:
                break;
        }
    }
}
