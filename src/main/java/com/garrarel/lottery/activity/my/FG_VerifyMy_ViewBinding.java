/*
 * Binds FG_VerifyMy's views and clicks. The constructor looks up each required view by id in the
 * source view, casts it into the target's field, and gives every clickable view a
 * DebouncingOnClickListener that forwards to target.onClick. unbind undoes this by nulling the
 * target's fields and detaching the listeners, and it can succeed only once per binding. Views
 * that only take clicks have no field on the target but are kept here so their listeners can be
 * removed.
 */
package com.garrarel.lottery.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_VerifyMy_ViewBinding<T extends FG_VerifyMy> implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    protected T target;
    /**
     * These references exist only so that unbind can detach the click listener from each clickable
     * view.
     */
    private View viewNickname;
    private View viewHead;
    private View viewLogout;
    private View viewCustom;
    private View viewPhoneCert;
    private View viewFeedback;
    private View viewPwd;
    private View viewComment;
    private View viewCollection;

    @UiThread
    public FG_VerifyMy_ViewBinding(final T target, View source) {
        this.target = target;

        // A required lookup fails with an exception naming the quoted description if the id is not
        // in the inflated layout.
        target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
        View view;
        // A view that is both a field and a click target is looked up once, then cast to the field
        // type and also stored for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'onClick'");
        target.tv_nickname = Utils.castView(view, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        viewNickname = view;
        // The debouncing listener ignores a repeat click that comes in quick succession, so a
        // double tap calls target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
        target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
        viewHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_head_shadow = Utils.findRequiredViewAsType(source, R.id.iv_head_shadow, "field 'iv_head_shadow'", ImageView.class);
        target.ll_bottom_part = Utils.findRequiredViewAsType(source, R.id.ll_bottom_part, "field 'll_bottom_part'", LinearLayout.class);
        target.iv_bottom_shadow = Utils.findRequiredViewAsType(source, R.id.iv_bottom_shadow, "field 'iv_bottom_shadow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onClick'");
        target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
        // view_head is declared as a plain View, so it is stored without a cast.
        target.view_head = Utils.findRequiredView(source, R.id.view_head, "field 'view_head'");
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.iv_mobile_arr = Utils.findRequiredViewAsType(source, R.id.iv_mobile_arr, "field 'iv_mobile_arr'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_custom, "field 'iv_custom' and method 'onClick'");
        target.iv_custom = Utils.castView(view, R.id.iv_custom, "field 'iv_custom'", ImageView.class);
        viewCustom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These five ids only feed onClick, so no target field is set and the description names
        // the method alone.
        view = Utils.findRequiredView(source, R.id.ll_phone_cert, "method 'onClick'");
        viewPhoneCert = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pwd, "method 'onClick'");
        viewPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onClick'");
        viewComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
        viewCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // Rejects a second call once target has been cleared.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        // Fields are nulled first, then listeners are removed from the stored views, and target is
        // cleared last so the guard above trips on any later call.
        t.ll_head = null;
        t.tv_nickname = null;
        t.iv_head = null;
        t.iv_head_shadow = null;
        t.ll_bottom_part = null;
        t.iv_bottom_shadow = null;
        t.tv_logout = null;
        t.rl_head = null;
        t.view_head = null;
        t.tv_mobile = null;
        t.iv_mobile_arr = null;
        t.iv_custom = null;
        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the target fragment.
        this.viewNickname.setOnClickListener(null);
        this.viewNickname = null;
        this.viewHead.setOnClickListener(null);
        this.viewHead = null;
        this.viewLogout.setOnClickListener(null);
        this.viewLogout = null;
        this.viewCustom.setOnClickListener(null);
        this.viewCustom = null;
        this.viewPhoneCert.setOnClickListener(null);
        this.viewPhoneCert = null;
        this.viewFeedback.setOnClickListener(null);
        this.viewFeedback = null;
        this.viewPwd.setOnClickListener(null);
        this.viewPwd = null;
        this.viewComment.setOnClickListener(null);
        this.viewComment = null;
        this.viewCollection.setOnClickListener(null);
        this.viewCollection = null;
        this.target = null;
    }
}
