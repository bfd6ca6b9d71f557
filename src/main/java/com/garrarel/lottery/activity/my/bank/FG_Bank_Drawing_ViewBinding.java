/*
 * Connects FG_Bank_Drawing to its layout under ButterKnife's Unbinder contract. The constructor
 * finds each required view by id and assigns it to the matching fragment field. For the three
 * clickable views it also installs a debouncing listener that forwards every accepted click to the
 * fragment's single onClick, which tells the views apart by id. unbind reverses this: it nulls the
 * fragment's view fields, detaches the listeners and drops the target, so a second call throws.
 */
package com.garrarel.lottery.activity.my.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_Bank_Drawing_ViewBinding<T extends FG_Bank_Drawing> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener; the same holds for the next two fields.
   */
  private View viewTvAllDrawing;

  private View viewLlBankNumber;

  private View viewBtnDrawing;

  @UiThread
  public FG_Bank_Drawing_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails, naming the quoted field, if the id is missing or the view has
    // another type.
    target.tvBankAvaliableMoney = Utils.findRequiredViewAsType(source, R.id.tv_bank_avaliable_money, "field 'tvBankAvaliableMoney'", TextView.class);
    target.etBankDrawingMoney = Utils.findRequiredViewAsType(source, R.id.et_bank_drawing_money, "field 'etBankDrawingMoney'", EditText.class);
    // Each clickable view is looked up once as a plain View, cast for the fragment field, and kept
    // for removing its listener later.
    view = Utils.findRequiredView(source, R.id.tv_all_drawing, "field 'tvAllDrawing' and method 'onClick'");
    target.tvAllDrawing = Utils.castView(view, R.id.tv_all_drawing, "field 'tvAllDrawing'", TextView.class);
    viewTvAllDrawing = view;
    // The debouncing listener ignores clicks that follow too closely on an accepted one, which
    // limits repeated taps before the fragment's own button disabling takes effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank_number, "field 'llBankNumber' and method 'onClick'");
    target.llBankNumber = Utils.castView(view, R.id.ll_bank_number, "field 'llBankNumber'", LinearLayout.class);
    viewLlBankNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_drawing, "field 'btnDrawing' and method 'onClick'");
    target.btnDrawing = Utils.castView(view, R.id.btn_drawing, "field 'btnDrawing'", Button.class);
    viewBtnDrawing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_no_money = Utils.findRequiredViewAsType(source, R.id.tv_no_money, "field 'tv_no_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as already cleared, which is why it is set to null only as
    // the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBankAvaliableMoney = null;
    target.etBankDrawingMoney = null;
    target.tvAllDrawing = null;
    target.tvBankNumber = null;
    target.llBankNumber = null;
    target.btnDrawing = null;
    target.tv_hint = null;
    target.tv_no_money = null;

    viewTvAllDrawing.setOnClickListener(null);
    viewTvAllDrawing = null;
    viewLlBankNumber.setOnClickListener(null);
    viewLlBankNumber = null;
    viewBtnDrawing.setOnClickListener(null);
    viewBtnDrawing = null;

    this.target = null;
  }
}
