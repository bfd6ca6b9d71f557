/*
 * Attaches FG_Bind_ID_Card to its layout. The constructor finds the name field, ID field and
 * confirm button by id and stores them in the fragment. Clicks on the ID field and the button go
 * through debouncing listeners to the fragment's single onClick. The two clickable views are also
 * kept here so that unbind can detach their listeners after nulling the fragment fields; a second
 * unbind throws.
 */
package com.garrarel.lottery.activity.my.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_Bind_ID_Card_ViewBinding<T extends FG_Bind_ID_Card> implements Unbinder {
  protected T target;

  private View tvIdCardView;

  private View btnCertView;

  @UiThread
  public FG_Bind_ID_Card_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_id_card, "field 'tv_id_card' and method 'onClick'");
    target.tv_id_card = Utils.castView(view, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    tvIdCardView = view;
    // Both listeners forward to the same onClick, which tells the two sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cert, "field 'btnCert' and method 'onClick'");
    target.btnCert = Utils.castView(view, R.id.btn_cert, "field 'btnCert'", Button.class);
    btnCertView = view;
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

    target.etRealName = null;
    target.tv_id_card = null;
    target.btnCert = null;

    // Listeners are removed through the views saved in this binding, because the target's fields
    // were already nulled above.
    tvIdCardView.setOnClickListener(null);
    tvIdCardView = null;
    btnCertView.setOnClickListener(null);
    btnCertView = null;

    this.target = null;
  }
}
