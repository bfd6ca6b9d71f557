/*
 * Builds a dialog from dialog_custom and offers with* setters that each change one view and return
 * the same object, so the calls chain. A static field holds one shared instance: getInstance
 * creates it on the first call and returns that same object afterwards, earlier settings included,
 * until clearInstance drops it. onStart fades the content in over the stored duration. A button
 * click goes to its given listener, or dismisses the dialog when none is given.
 */
package com.common.android.library_custom_dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.library_common.R;

/**
 * 通用提示对话框：图标、标题、内容、自定义视图与两个按钮，由 DialogFactory 逐项设置。
 * 同一时间只保留一个实例（getInstance / clearInstance）。
 */
public class CustomDialog extends Dialog {

    /**
     * The shared instance keeps the Context of its first caller until clearInstance runs.
     */
    private static CustomDialog instance;

    private View dialogView;
    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvMessage;
    private FrameLayout customPanel;
    private Button btnPositive;
    private Button btnNegative;
    /**
     * Fade-in length in milliseconds; it stays 0 until withDuration is called, which gives no
     * visible fade.
     */
    private int duration;

    private CustomDialog(Context context) {
        super(context, R.style.custom_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the layout root's layout_ attributes are not applied.
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        ivIcon = (ImageView) dialogView.findViewById(R.id.iv_dialog_icon);
        tvTitle = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
        tvMessage = (TextView) dialogView.findViewById(R.id.tv_dialog_message);
        customPanel = (FrameLayout) dialogView.findViewById(R.id.fl_dialog_custom);
        btnPositive = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        btnNegative = (Button) dialogView.findViewById(R.id.btn_dialog_negative);
        setContentView(dialogView);
    }

    /**
     * The Context is used only on the first call; later calls return the existing dialog and
     * ignore their argument.
     */
    public static CustomDialog getInstance(Context context) {
        if (instance == null) {
            instance = new CustomDialog(context);
        }
        return instance;
    }

    public static void clearInstance() {
        // Only drops the reference; a dialog that is showing is not dismissed.
        instance = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 显示时按 withDuration 的时长淡入
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        // Runs on each show, since onStart is called every time the dialog is shown.
        fadeIn.setDuration(duration);
        dialogView.startAnimation(fadeIn);
    }

    public CustomDialog withCancelable(boolean cancelable) {
        setCancelable(cancelable);
        // One flag covers both the back key and a touch outside.
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public CustomDialog withDialogColor(int color) {
        dialogView.setBackgroundColor(color);
        return this;
    }

    public CustomDialog withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public CustomDialog withTitle(CharSequence title) {
        tvTitle.setText(title);
        // Null or empty text hides the view, so parts left unset take no space.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomDialog withTitleColor(int color) {
        tvTitle.setTextColor(color);
        return this;
    }

    public CustomDialog withMessage(CharSequence message) {
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomDialog withMessageColor(int color) {
        tvMessage.setTextColor(color);
        return this;
    }

    public CustomDialog withButtonColor(int color) {
        btnPositive.setTextColor(color);
        btnNegative.setTextColor(color);
        return this;
    }

    public CustomDialog withIcon(Drawable icon) {
        ivIcon.setImageDrawable(icon);
        ivIcon.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomDialog withPositiveText(CharSequence text) {
        btnPositive.setText(text);
        // Setting the text is what makes a button visible, and no setter hides it again, so on the
        // reused instance a shown button stays shown.
        btnPositive.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomDialog withNegativeText(CharSequence text) {
        btnNegative.setText(text);
        btnNegative.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 点击确定按钮交给 listener；listener 为空时关闭对话框
     */
    public CustomDialog setPositiveClick(View.OnClickListener listener) {
        // A null listener gives a click that only dismisses the dialog.
        btnPositive.setOnClickListener(listener != null ? listener : dismissOnClick());
        return this;
    }

    public CustomDialog setNegativeClick(View.OnClickListener listener) {
        btnNegative.setOnClickListener(listener != null ? listener : dismissOnClick());
        return this;
    }

    public CustomDialog setCustomView(View view, Context context) {
        // Clears any view that an earlier call added to the reused instance.
        customPanel.removeAllViews();
        // A view can have only one parent, so it is detached first; addView would throw otherwise.
        if (view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        customPanel.addView(view);
        customPanel.setVisibility(View.VISIBLE);
        return this;
    }

    private View.OnClickListener dismissOnClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
    }
}
