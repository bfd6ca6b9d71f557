package com.garrarel.lottery.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrarel.lottery.R;

/**
 * 数字键盘：0-9、删除，左下角为“确定”（身份证键盘 setKeyBoardType(2) 时为 X）
 */
public class KeyBoardView extends LinearLayout {

    /** 身份证号键盘 */
    public static final int TYPE_ID_CARD = 2;

    public interface KeyBoardListener {
        void onDigit(int digit);

        void onBackspace();

        /** 确定键 */
        default void onConfirm() {
        }

        /** 身份证键盘的 X 键 */
        default void onXKey() {
        }
    }

    private KeyBoardListener listener;
    private int keyBoardType;
    private TextView leftBottomKey;

    public KeyBoardView(Context context) {
        this(context, null);
    }

    public KeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int row = 0; row < 3; row++) {
            LinearLayout line = addRow();
            for (int col = 1; col <= 3; col++) {
                final int digit = row * 3 + col;
                addKey(line, String.valueOf(digit)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDigit(digit);
                        }
                    }
                });
            }
        }
        LinearLayout last = addRow();
        leftBottomKey = addKey(last, getResources().getString(R.string.keyboard_confirm));
        leftBottomKey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                if (keyBoardType == TYPE_ID_CARD) {
                    listener.onXKey();
                } else {
                    listener.onConfirm();
                }
            }
        });
        addKey(last, "0").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDigit(0);
                }
            }
        });
        addKey(last, getResources().getString(R.string.keyboard_delete)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackspace();
                }
            }
        });
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView addKey(LinearLayout row, String text) {
        TextView key = new TextView(getContext());
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(20);
        key.setTextColor(getResources().getColor(R.color.color_02));
        key.setBackgroundResource(R.drawable.bg_keyboard_key);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        key.setPadding(0, padding, 0, padding);
        row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return key;
    }

    public void setKeyBoardType(int type) {
        this.keyBoardType = type;
        leftBottomKey.setText(type == TYPE_ID_CARD ? "X" : getResources().getString(R.string.keyboard_confirm));
    }

    public void setListener(KeyBoardListener listener) {
        this.listener = listener;
    }
}
