/*
 * Connects FG_MasterDetailRecord's 24 annotated fields to the views in its inflated layout. The
 * constructor looks up each id in source and assigns the result to the matching target field.
 * unbind sets every one of those fields to null and clears target. A second unbind call throws
 * IllegalStateException, so each binding may be unbound only once.
 */
package com.garrarel.lottery.activity.god.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_MasterDetailRecord_ViewBinding<T extends FG_MasterDetailRecord> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards means the bindings are already
   * cleared.
   */
  protected T target;

  @UiThread
  public FG_MasterDetailRecord_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from source or the view is not the
    // given class. The quoted field description is used in that error message.
    target.tvLastUpdatetime = Utils.findRequiredViewAsType(source, R.id.tv_last_updatetime, "field 'tvLastUpdatetime'", TextView.class);
    target.tvHintRate = Utils.findRequiredViewAsType(source, R.id.tv_hint_rate, "field 'tvHintRate'", TextView.class);
    target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tvWinRate'", TextView.class);
    target.tvRecommendHit = Utils.findRequiredViewAsType(source, R.id.tv_recommend_hit, "field 'tvRecommendHit'", TextView.class);
    target.tvLastestStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_lastest_status_1, "field 'tvLastestStatus1'", TextView.class);
    target.tvLastestStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_lastest_status_2, "field 'tvLastestStatus2'", TextView.class);
    target.tvLastestStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_lastest_status_3, "field 'tvLastestStatus3'", TextView.class);
    target.tvLastestStatus41 = Utils.findRequiredViewAsType(source, R.id.tv_lastest_status_4_1, "field 'tvLastestStatus41'", TextView.class);
    target.tvLastestStatus42 = Utils.findRequiredViewAsType(source, R.id.tv_lastest_status_4_2, "field 'tvLastestStatus42'", TextView.class);
    target.tvLastestStatus43 = Utils.findRequiredViewAsType(source, R.id.tv_lastest_status_4_3, "field 'tvLastestStatus43'", TextView.class);
    target.tvLastestStatus44 = Utils.findRequiredViewAsType(source, R.id.tv_lastest_status_4_4, "field 'tvLastestStatus44'", TextView.class);
    target.tvLastestStatus45 = Utils.findRequiredViewAsType(source, R.id.tv_lastest_status_4_5, "field 'tvLastestStatus45'", TextView.class);
    target.tvLastestStatus46 = Utils.findRequiredViewAsType(source, R.id.tv_lastest_status_4_6, "field 'tvLastestStatus46'", TextView.class);
    target.tvLastestStatus47 = Utils.findRequiredViewAsType(source, R.id.tv_lastest_status_4_7, "field 'tvLastestStatus47'", TextView.class);
    target.tvLastestStatus48 = Utils.findRequiredViewAsType(source, R.id.tv_lastest_status_4_8, "field 'tvLastestStatus48'", TextView.class);
    target.tvLastestStatus49 = Utils.findRequiredViewAsType(source, R.id.tv_lastest_status_4_9, "field 'tvLastestStatus49'", TextView.class);
    target.tvLastestStatus410 = Utils.findRequiredViewAsType(source, R.id.tv_lastest_status_4_10, "field 'tvLastestStatus410'", TextView.class);
    target.tvRecordPreview1 = Utils.findRequiredViewAsType(source, R.id.tv_record_preview_1, "field 'tvRecordPreview1'", TextView.class);
    target.tvRecordPreview2 = Utils.findRequiredViewAsType(source, R.id.tv_record_preview_2, "field 'tvRecordPreview2'", TextView.class);
    target.tvRecordPreview3 = Utils.findRequiredViewAsType(source, R.id.tv_record_preview_3, "field 'tvRecordPreview3'", TextView.class);
    target.tvRecordPreview4 = Utils.findRequiredViewAsType(source, R.id.tv_record_preview_4, "field 'tvRecordPreview4'", TextView.class);
    target.tvRecordPreview5 = Utils.findRequiredViewAsType(source, R.id.tv_record_preview_5, "field 'tvRecordPreview5'", TextView.class);
    // The layout must have a LinearLayout under ll_newest_10_data, or this lookup fails the type
    // check.
    target.ll_newest_10_data = Utils.findRequiredViewAsType(source, R.id.ll_newest_10_data, "field 'll_newest_10_data'", LinearLayout.class);
    target.tv_lastest_status_nodata = Utils.findRequiredViewAsType(source, R.id.tv_lastest_status_nodata, "field 'tv_lastest_status_nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call is caught here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the fragment no longer holds its views, so fillRecord or
    // applyStatusStyle would find null fields if called later.
    target.tvLastUpdatetime = null;
    target.tvHintRate = null;
    target.tvWinRate = null;
    target.tvRecommendHit = null;
    target.tvLastestStatus1 = null;
    target.tvLastestStatus2 = null;
    target.tvLastestStatus3 = null;
    target.tvLastestStatus41 = null;
    target.tvLastestStatus42 = null;
    target.tvLastestStatus43 = null;
    target.tvLastestStatus44 = null;
    target.tvLastestStatus45 = null;
    target.tvLastestStatus46 = null;
    target.tvLastestStatus47 = null;
    target.tvLastestStatus48 = null;
    target.tvLastestStatus49 = null;
    target.tvLastestStatus410 = null;
    target.tvRecordPreview1 = null;
    target.tvRecordPreview2 = null;
    target.tvRecordPreview3 = null;
    target.tvRecordPreview4 = null;
    target.tvRecordPreview5 = null;
    target.ll_newest_10_data = null;
    target.tv_lastest_status_nodata = null;

    // Clearing target here is what makes a second unbind call fail the check above.
    this.target = null;
  }
}
