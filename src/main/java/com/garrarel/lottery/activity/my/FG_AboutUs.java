package com.garrarel.lottery.activity.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_custom_dialog.CustomDialog;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;

public class FG_AboutUs extends FG_GarrarelBase {
    //fields
    @BindView(R.id.tv_custom_service)
    TextView tv_custom_service;
    @BindView(R.id.tv_copyright)
    TextView tv_copyright;

    CustomDialog dialog;

    //override
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        //layout & find
        View view = bindView(R.layout.fg_about_us, container);
        // addChildView wraps the inflated layout with the about_us title, and the wrapped view,
        // not the bare layout, is what the fragment returns.
        view = addChildView(view, getResources().getString(R.string.about_us));

        setupContactText();
        //return
        return view;

    }
    //private
    private void setupContactText() {
        tv_custom_service.setText(getResources().getString(R.string.custom_service, "400-400-400"));
        // INVISIBLE keeps the line's space in the layout; Android does not dispatch touches to an
        // invisible view, so the dialog below is reachable only if this visibility is changed.
        tv_custom_service.setVisibility(View.INVISIBLE);
        tv_copyright.setText(getResources().getString(R.string.copyright, getResources().getString(R.string.app_name), getResources().getString(R.string.app_name)));

    }
    //on click methods
    @OnClick({R.id.tv_custom_service})
    public void onClick() {
        // The dialog is kept in a field so both listeners can dismiss it; the first listener goes
        // with the cancel text and only closes, the second goes with the call text.
        dialog = DialogFactory.getInstance(getActivity()).showDialog(null, null, "400-400-400"
                , getResources().getString(R.string.cancel)
                , getResources().getString(R.string.dialog_tel)
                , null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A failed dial attempt is only logged; the dialog is dismissed in both
                        // cases.
                        try {
                            AppUtil.callPhone(getActivity(), "400-400-400");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }
}
