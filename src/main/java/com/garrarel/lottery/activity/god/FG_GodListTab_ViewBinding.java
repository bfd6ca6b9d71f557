/*
 * Binds the views and click handlers of FG_GodListTab from a source view. The constructor looks up
 * each required view and stores it in the fragment's fields. For the four clickable ids, it also
 * attaches a listener that forwards to the fragment's onClick. Those four views are kept in
 * private fields, so unbind can detach their listeners after clearing the fragment's fields.
 * unbind then drops the target and throws if it is called a second time.
 */
package com.garrarel.lottery.activity.god;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.garrarel.lottery.R;

/**
 * <p/>
 * 正文view 控件实例化绑定方法类
 */
public class FG_GodListTab_ViewBinding<T extends FG_GodListTab> implements Unbinder {
    /**
     * target is non-null from construction until unbind, and unbind uses null as its
     * already-cleared marker.
     */
    protected T target;

    /**
     * These four views are kept so that unbind can remove their click listeners. The fragment has
     * no field for ll_master_more, so viewMasterMore is the only reference to that view here.
     */
    private View viewApplyOrFollow;
    private View viewGodLeader;
    private View viewMore;
    private View viewMasterMore;

    @UiThread
    public FG_GodListTab_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source view, and the description
        // string names the field and the method in that error.
        view = Utils.findRequiredView(source, R.id.tv_apply_or_follow, "field 'tv_apply_or_follow' and method 'onClick'");
        target.tv_apply_or_follow = Utils.castView(view, R.id.tv_apply_or_follow, "field 'tv_apply_or_follow'", TextView.class);
        viewApplyOrFollow = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive right after a handled one,
        // so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_god_leader, "field 'll_god_leader' and method 'onClick'");
        target.ll_god_leader = Utils.castView(view, R.id.ll_god_leader, "field 'll_god_leader'", LinearLayout.class);
        viewGodLeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.gv_leader_god = Utils.findRequiredViewAsType(source, R.id.gv_leader_god, "field 'gv_leader_god'", GridView.class);
        target.lv_leader_god = Utils.findRequiredViewAsType(source, R.id.lv_leader_god, "field 'lv_leader_god'", MyListView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_god, "field 'scrollView'", XScrollView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);


        target.ll_no_data_recommend = Utils.findRequiredViewAsType(source, R.id.ll_no_data_recommend, "field 'll_no_data_recommend'", LinearLayout.class);
        target.ll_masterbanner = Utils.findRequiredViewAsType(source, R.id.ll_masterbanner, "field 'll_masterbanner'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
        target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // ll_master_more gets only a click listener and no fragment field; the fragment's onClick
        // tells it apart by its view id.
        view = Utils.findRequiredView(source, R.id.ll_master_more, "method 'onClick'");
        viewMasterMore = view;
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
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_apply_or_follow = null;
        target.ll_god_leader = null;
        target.gv_leader_god = null;
        target.lv_leader_god = null;
        target.scrollView = null;
        target.mRefreshLayout = null;

        target.ll_no_data_recommend = null;
        target.ll_masterbanner = null;
        target.iv_more = null;

        // The listeners are removed so that these views no longer reach the fragment through the
        // anonymous listeners that capture target.
        viewApplyOrFollow.setOnClickListener(null);
        viewApplyOrFollow = null;
        viewGodLeader.setOnClickListener(null);
        viewGodLeader = null;

        viewMore.setOnClickListener(null);
        viewMore = null;

        viewMasterMore.setOnClickListener(null);
        viewMasterMore = null;

        this.target = null;
    }
}
