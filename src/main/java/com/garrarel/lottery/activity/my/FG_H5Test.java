/*
 * A debug screen with a URL field and two buttons. Load passes the typed URL to H5_PageForward to
 * open it as an H5 page and then empties the field. Clear only empties the field. The views are
 * bound and their clicks are wired by FG_H5Test_ViewBinding, which calls onClick for both buttons.
 */
package com.garrarel.lottery.activity.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.h5.utils.H5_PageForward;

public class FG_H5Test extends FG_GarrarelBase {

    /**
     * Package-private so FG_H5Test_ViewBinding can assign it directly. It stays null until the
     * layout is bound and is nulled again by unbind.
     */
    @BindView(R.id.et_url)
    EditText et_url;

    @BindView(R.id.btn_load)
    Button btn_load;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The fragment returns the view that addChildView gives back, not the bare inflated
        // layout.
        View rootView = bindView(R.layout.fg_h5_test, container);
        rootView = addChildView(rootView, "H5 Test");
        // initView dereferences et_url, so it has to run after bindView has bound the layout.
        initView();
        return rootView;
    }

    public void initView() {
        mHeadViewRelativeLayout.setTitle("h5test");
        mHeadViewRelativeLayout.setHeadViewEvent(this);
        mHeadViewRelativeLayout.setShowMessageItem(false);
        mHeadViewRelativeLayout.setMoreItemVisible(View.GONE);

        // Prefills the field so Load can be tapped without typing.
        et_url.setText("http://203.0.113.10:8000/#/activeties/invite?_k=wr3zp8");
    }

    /**
     * Both buttons route here and are told apart by view id. The binding class wraps each one in a
     * debouncing listener, so rapid double taps reach this method only once.
     */
    @OnClick({R.id.btn_load, R.id.btn_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_load: {
                // The text is read before the next line clears it. Swapping the two lines would
                // forward an empty string.
                H5_PageForward.h5ForwardToH5Page(getActivity(), et_url.getText().toString(), "", 2023, true);
                et_url.setText("");
                break;
            }

            case R.id.btn_clear: {
                et_url.setText("");
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onBackEvent() {
        super.onBackEvent();
    }
}
