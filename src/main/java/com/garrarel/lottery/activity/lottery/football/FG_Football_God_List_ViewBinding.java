/*
 * Connects FG_Football_God_List to its layout. The constructor looks up four views by id into the
 * target's fields and routes clicks on tv_more_recommend and tv_query_alldata to target.onClick;
 * unbind undoes all of it. The required lookups throw when an id is missing, so the layout must
 * contain every id.
 */
package com.garrarel.lottery.activity.lottery.football;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_Football_God_List_ViewBinding<T extends FG_Football_God_List> implements Unbinder
{
	protected T target;

	/**
	 * Kept only so unbind can detach its click listener, since tv_query_alldata has no field on
	 * the target.
	 */
	private View viewQueryAlldata;

	private View viewMoreRecommend;

	@UiThread
	public FG_Football_God_List_ViewBinding(final T target, View source)
	{
		this.target = target;

		target.llGod = Utils.findRequiredViewAsType(source, R.id.ll_god, "field 'llGod'", LinearLayout.class);
		target.ll_no_recommend_data = Utils.findRequiredViewAsType(source, R.id.ll_no_recommend_data, "field 'll_no_recommend_data'", LinearLayout.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tv_more_recommend, "field 'tvMoreRecommend' and method 'onClick'");
		target.tvMoreRecommend = Utils.castView(view, R.id.tv_more_recommend, "field 'tvMoreRecommend'", TextView.class);
		viewMoreRecommend = view;
		// DebouncingOnClickListener ignores a click that comes right after another, so a quick
		// double tap fires onClick once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		target.ll_god_content = Utils.findRequiredViewAsType(source, R.id.ll_god_content, "field 'll_god_content'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_query_alldata, "method 'onClick'");
		viewQueryAlldata = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		final T target = this.target;
		// A second call to unbind throws, because target is cleared at the end of the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.llGod = null;
		target.ll_no_recommend_data = null;
		target.tvMoreRecommend = null;
		target.ll_god_content = null;

		viewMoreRecommend.setOnClickListener(null);
		viewMoreRecommend = null;
		viewQueryAlldata.setOnClickListener(null);
		viewQueryAlldata = null;

		this.target = null;
	}
}
