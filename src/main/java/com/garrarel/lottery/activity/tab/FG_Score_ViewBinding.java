/*
 * Binds FG_Score's view fields from the inflated layout and routes clicks on the two sport labels
 * and the back icon to FG_Score.onClick. The constructor looks up each required view and keeps the
 * three clickable ones, so that unbind can later detach their listeners. unbind clears every field
 * the constructor set, and it may run only once.
 */
package com.garrarel.lottery.activity.tab;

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

public class FG_Score_ViewBinding<T extends FG_Score>
        implements Unbinder
{
    /**
     * Fragment being bound; unbind sets it to null, which marks the binding as cleared.
     */
    protected T target;
    /**
     * These three references are kept only so unbind can remove the click listeners from the
     * views.
     */
    private View footballView;
    private View basketballView;
    private View backView;

    @UiThread
    public FG_Score_ViewBinding(final T target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws, with this string naming the field and method, if the id is
        // absent from the layout, so the layout ids and these lookups must stay in step.
        view = Utils.findRequiredView(source, R.id.tv_footabll, "field 'tvFootabll' and method 'onClick'");
        target.tvFootabll = Utils.castView(view, R.id.tv_footabll, "field 'tvFootabll'", TextView.class);
        footballView = view;
        // The debouncing listener drops clicks that arrive in quick succession and forwards the
        // rest to onClick with the clicked view, whose id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_baksetball, "field 'tvBaksetball' and method 'onClick'");
        target.tvBaksetball = Utils.castView(view, R.id.tv_baksetball, "field 'tvBaksetball'", TextView.class);
        basketballView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        // These views are only fields with no listener, so no reference to them is kept here.
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.llScoreFootball = Utils.findRequiredViewAsType(source, R.id.ll_score_football, "field 'llScoreFootball'", LinearLayout.class);
        target.llScoreBasketball = Utils.findRequiredViewAsType(source, R.id.ll_score_basketball, "field 'llScoreBasketball'", LinearLayout.class);
        target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A second unbind call fails here instead of nulling references that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the fragment from holding onto views after they are gone.
        target.tvFootabll = null;
        target.tvBaksetball = null;
        target.llTitle = null;
        target.llScoreFootball = null;
        target.llScoreBasketball = null;
        target.rl_head = null;
        target.iv_back = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // back into the fragment.
        footballView.setOnClickListener(null);
        footballView = null;
        basketballView.setOnClickListener(null);
        basketballView = null;
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
