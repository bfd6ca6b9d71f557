package com.common.android.library_custom_dialog;

import android.app.Dialog;
import android.content.Context;

import com.common.android.library_common.R;

/**
 * 加载中对话框，显示 loading_dialog_new 布局
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.loading_dialog_new);
    }
}
