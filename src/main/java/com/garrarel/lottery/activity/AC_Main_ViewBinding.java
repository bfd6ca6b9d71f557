/*
 * Binds the main screen's bottom tab bar, content frame and badge view from an inflated view tree
 * into the activity's fields, and routes clicks on the five tab containers to the activity's
 * single onClick. The constructor resolves every view by id with required lookups, which throw
 * rather than leave a field null, and keeps the five clickable views so that unbind can detach
 * their listeners. unbind may run only once after construction; it clears every field it set and
 * then drops the target, so a second call throws.
 */
package com.garrarel.lottery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class AC_Main_ViewBinding<T extends AC_Main> implements Unbinder {
	protected T target;

	/**
	 * The five tab views are held only so unbind can remove the click listeners it installed; the
	 * activity's own fields are cleared separately.
	 */
	private View tab1View;

	private View tab2View;

	private View tab3View;

	private View tab4View;

	private View tab5View;

	@UiThread
	public AC_Main_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Required lookups throw IllegalStateException with the quoted description if the layout
		// lacks the id, so a missing view fails at bind time instead of later.
		target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.ll_tab_1, "field 'll_tab_1' and method 'onClick'");
		target.ll_tab_1 = Utils.castView(view, R.id.ll_tab_1, "field 'll_tab_1'", LinearLayout.class);
		tab1View = view;
		// Butter Knife's debouncing listener ignores further clicks on any debounced view until
		// the main thread has handled the current one, so rapid taps on two tabs produce one
		// onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// All five tabs share the activity's onClick and pass the clicked view, so the
				// activity must tell the tabs apart by the view's id.
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_tab_2, "field 'll_tab_2' and method 'onClick'");
		target.ll_tab_2 = Utils.castView(view, R.id.ll_tab_2, "field 'll_tab_2'", LinearLayout.class);
		tab2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_tab_3, "field 'll_tab_3' and method 'onClick'");
		target.ll_tab_3 = Utils.castView(view, R.id.ll_tab_3, "field 'll_tab_3'", LinearLayout.class);
		tab3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_tab_4, "field 'll_tab_4' and method 'onClick'");
		target.ll_tab_4 = Utils.castView(view, R.id.ll_tab_4, "field 'll_tab_4'", LinearLayout.class);
		tab4View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_tab_5, "field 'll_tab_5' and method 'onClick'");
		target.ll_tab_5 = Utils.castView(view, R.id.ll_tab_5, "field 'll_tab_5'", LinearLayout.class);
		tab5View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.iv_tab_1 = Utils.findRequiredViewAsType(source, R.id.iv_tab_1, "field 'iv_tab_1'", ImageView.class);
		target.iv_tab_2 = Utils.findRequiredViewAsType(source, R.id.iv_tab_2, "field 'iv_tab_2'", ImageView.class);
		target.iv_tab_3 = Utils.findRequiredViewAsType(source, R.id.iv_tab_3, "field 'iv_tab_3'", ImageView.class);
		target.iv_tab_4 = Utils.findRequiredViewAsType(source, R.id.iv_tab_4, "field 'iv_tab_4'", ImageView.class);
		target.iv_tab_5 = Utils.findRequiredViewAsType(source, R.id.iv_tab_5, "field 'iv_tab_5'", ImageView.class);
		target.tv_tab_1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
		target.tv_tab_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
		target.tv_tab_3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_3, "field 'tv_tab_3'", TextView.class);
		target.tv_tab_4 = Utils.findRequiredViewAsType(source, R.id.tv_tab_4, "field 'tv_tab_4'", TextView.class);
		target.tv_tab_5 = Utils.findRequiredViewAsType(source, R.id.tv_tab_5, "field 'tv_tab_5'", TextView.class);
		target.fl_main = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'fl_main'", FrameLayout.class);
		// The badge view is stored as a plain View with no cast, so any view type in the layout is
		// accepted.
		target.view_red_point = Utils.findRequiredView(source, R.id.view_red_point, "field 'view_red_point'");
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// After a completed unbind, target is null and this guard rejects a second call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ll_bottom = null;
		target.ll_tab_1 = null;
		target.ll_tab_2 = null;
		target.ll_tab_3 = null;
		target.ll_tab_4 = null;
		target.ll_tab_5 = null;
		target.iv_tab_1 = null;
		target.iv_tab_2 = null;
		target.iv_tab_3 = null;
		target.iv_tab_4 = null;
		target.iv_tab_5 = null;
		target.tv_tab_1 = null;
		target.tv_tab_2 = null;
		target.tv_tab_3 = null;
		target.tv_tab_4 = null;
		target.tv_tab_5 = null;
		target.fl_main = null;
		target.view_red_point = null;

		// Removing the listeners drops the anonymous classes that capture the target, so the views
		// no longer reference the activity.
		tab1View.setOnClickListener(null);
		tab1View = null;
		tab2View.setOnClickListener(null);
		tab2View = null;
		tab3View.setOnClickListener(null);
		tab3View = null;
		tab4View.setOnClickListener(null);
		tab4View = null;
		tab5View.setOnClickListener(null);
		tab5View = null;

		// Clearing target last marks the binding as spent for the guard above.
		this.target = null;
	}
}
