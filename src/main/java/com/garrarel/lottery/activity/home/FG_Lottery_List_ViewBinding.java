/*
 * ButterKnife binding for FG_Lottery_List: it sets mygridview and view_hor_line on the target,
 * forwards grid item clicks to the target's onItemClick, and undoes all of this in unbind.
 */
package com.garrarel.lottery.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.garrarel.lottery.R;

public class FG_Lottery_List_ViewBinding<T extends FG_Lottery_List> implements Unbinder
{
    protected T target;

    private View mygridviewView;

    @UiThread
    public FG_Lottery_List_ViewBinding(final T target, View source)
    {
        this.target = target;

        View view;
        // A single lookup serves both the mygridview field and the click listener; the view is
        // kept in mygridviewView so that unbind can remove the listener later.
        view = Utils.findRequiredView(source, R.id.mygridview, "field 'mygridview' and method 'onItemClick'");
        target.mygridview = Utils.castView(view, R.id.mygridview, "field 'mygridview'", MyGridView.class);
        mygridviewView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id)
            {
                // Passes all four arguments through unchanged.
                target.onItemClick(parent, clickedView, position, id);
            }
        });
        target.view_hor_line = Utils.findRequiredView(source, R.id.view_hor_line, "field 'view_hor_line'");
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mygridview = null;
        target.view_hor_line = null;

        ((AdapterView<?>) mygridviewView).setOnItemClickListener(null);
        mygridviewView = null;

        this.target = null;
    }
}
