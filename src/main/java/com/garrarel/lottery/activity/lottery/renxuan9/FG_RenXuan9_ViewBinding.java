/*
 * Connects FG_RenXuan9 to its layout. The listed ids are looked up in the source view and cast
 * into the fragment's fields. The clear area, the confirm button and btn_shuangse_ball each get a
 * listener that calls the fragment's onClick. unbind nulls those fields, detaches the three
 * listeners and clears target, so a second call throws.
 */
package com.garrarel.lottery.activity.lottery.renxuan9;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_RenXuan9_ViewBinding<T extends FG_RenXuan9> implements Unbinder
{
    protected T target;
    /**
     * The three clickable views, kept so unbind can remove their listeners.
     */
    private View llCleanView;
    private View btnSureView;
    private View btnShuangseBallView;


    /**
     * A missing id or a view of another widget class makes a lookup throw with the quoted field
     * name, so the layout must contain every id listed here with the matching class.
     */
    @UiThread
    public FG_RenXuan9_ViewBinding(final T target, View source)
    {
        this.target = target;
        View view;
        target.tvQici = Utils.findRequiredViewAsType(source, R.id.tv_qici, "field 'tvQici'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.lvRenXuan9 = Utils.findRequiredViewAsType(source, R.id.lv_ren_xuan_9, "field 'lvRenXuan9'", ListView.class);
        // Fetched once as a View, so the stored instance, the cast field and the listener all
        // refer to the same object.
        view = Utils.findRequiredView(source, R.id.ll_clean, "field 'llClean' and method 'onClick'");
        target.llClean = Utils.castView(view, R.id.ll_clean, "field 'llClean'", LinearLayout.class);
        llCleanView = view;
        // Debounced, so a rapid second tap is ignored instead of calling onClick again. All three
        // listeners pass the clicked view, so onClick can tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.tvBuyResult = Utils.findRequiredViewAsType(source, R.id.tv_buy_result, "field 'tvBuyResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.llLotteryContent = Utils.findRequiredViewAsType(source, R.id.ll_lottery_content, "field 'llLotteryContent'", LinearLayout.class);
        target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
        target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
        target.tvNothingDesc = Utils.findRequiredViewAsType(source, R.id.tv_nothing_desc, "field 'tvNothingDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_shuangse_ball, "field 'btnShuangseBall' and method 'onClick'");
        target.btnShuangseBall = Utils.castView(view, R.id.btn_shuangse_ball, "field 'btnShuangseBall'", Button.class);
        btnShuangseBallView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
        target.tv_buy_count = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tv_buy_count'", TextView.class);
    }


    /**
     * Order matters: target is read and checked first, then the fields are cleared and the
     * listeners detached, and target is nulled last, which is what makes a repeated call fail.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvQici = null;
        target.tvEndTime = null;
        target.lvRenXuan9 = null;
        target.llClean = null;
        target.tvBuyResult = null;
        target.btnSure = null;
        target.llLotteryContent = null;
        target.ivNothing = null;
        target.tvNothing = null;
        target.tvNothingDesc = null;
        target.btnShuangseBall = null;
        target.llNothing = null;
        target.tv_buy_count = null;

        llCleanView.setOnClickListener(null);
        llCleanView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
        btnShuangseBallView.setOnClickListener(null);
        btnShuangseBallView = null;

        this.target = null;
    }
}
