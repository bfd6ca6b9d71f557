/*
 * Dialog form of the same hint, showing fg_lottery_hint over the whole window. onCreate sets
 * fullScreen before the dialog is built, so onCreateDialog picks the TransparentDialog style.
 * onCreateDialog then inflates the content, binds the image and stretches the window to fill its
 * parent, centred. Tapping the image stores SHOW_LOTTREY_HINT as false and dismisses the dialog.
 */
package com.garrarel.lottery.activity.hint;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.common.android.library_common.util_common.PreferenceStore;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_Dialog_Base;

public class FG_Lottery_Hit_Dialog extends FG_Dialog_Base implements View.OnClickListener {

    ImageView ivRedpacket;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be set here, before onCreateDialog runs, because the dialog style is chosen
        // from it.
        fullScreen = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), (fullScreen ? R.style.TransparentDialog : R.style.BottomTransparentDialog));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContentView());
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // MATCH_PARENT for both width and height makes the window fill the screen instead of
        // wrapping its content.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    protected View createContentView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.fg_lottery_hint, null);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        // The view is looked up by hand instead of through annotations, so the click listener is
        // attached right after the lookup.
        ivRedpacket = (ImageView) view.findViewById(R.id.iv_redpacket);
        ivRedpacket.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_redpacket:
                new PreferenceStore(getActivity(), "garraRel").put("SHOW_LOTTREY_HINT",false);
                dismiss();
                break;
        }
    }
}
