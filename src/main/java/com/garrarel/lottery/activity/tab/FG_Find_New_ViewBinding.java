/*
 * Extends the parent binding with the view_ssq field.
 */
package com.garrarel.lottery.activity.tab;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_Find_New_ViewBinding<T extends FG_Find_New> extends FG_Find_ViewBinding<T> {
    @UiThread
    public FG_Find_New_ViewBinding(T target, View source) {
        super(target, source);

        target.view_ssq = Utils.findRequiredView(source, R.id.view_ssq, "field 'view_ssq'");
    }

    @Override
    public void unbind() {
        // Target is read before super.unbind, which sets this.target to null; reading it
        // afterwards would give null.
        T target = (T) this.target;

        super.unbind();

        target.view_ssq = null;
    }
}
