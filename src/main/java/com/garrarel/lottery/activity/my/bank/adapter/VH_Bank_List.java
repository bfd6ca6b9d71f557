/*
 * Fills one row of the bound-card list from a BN_Bank: the card number, the bank name, a fixed
 * debit_card label, the default-card state and a bank-specific icon and background. The @BindView
 * fields are filled by VH_Bank_List_ViewBinding. BankListAdapter attaches the click handlers for
 * ll_set_default and tv_delete separately.
 */
package com.garrarel.lottery.activity.my.bank.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.my.bank.BN_Bank;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_Bank_List extends BaseViewHolder<BN_Bank>{
  @BindView(R.id.iv_bank_icon)
  ImageView iv_bank_icon;
  @BindView(R.id.iv_bg)
  ImageView iv_bg;
  @BindView(R.id.iv_default)
  ImageView iv_default;
  @BindView(R.id.iv_selected)
  ImageView iv_selected;
  @BindView(R.id.ll_set_default)
  LinearLayout ll_set_default;
  @BindView(R.id.tv_bank_card_type)
  TextView tv_bank_card_type;
  @BindView(R.id.tv_bank_name)
  TextView tv_bank_name;
  @BindView(R.id.tv_bank_number)
  TextView tv_bank_number;
  @BindView(R.id.tv_default)
  TextView tv_default;
  @BindView(R.id.tv_delete)
  TextView tv_delete;

  private Context context;

  public VH_Bank_List(Context context) {
    this.context = context;
  }

  @Override
  public void bindData(int position, BN_Bank bankInfo) {
    tv_bank_number.setText(bankInfo.getCardNumber());
    tv_bank_name.setText(bankInfo.getBankName());
    tv_bank_card_type.setText(context.getResources().getString(R.string.debit_card));

    // A default card gets a disabled set-default row, a visible marker and the default_hint text.
    // Any other card gets an enabled row, a hidden marker and the set_default text. Both branches
    // set all three, so a recycled row never keeps the previous card's state.
    if (bankInfo.getIsDefault()){
      ll_set_default.setEnabled(false);
      iv_default.setVisibility(View.VISIBLE);
      tv_default.setText(context.getResources().getString(R.string.default_hint));
    }
    else {
      ll_set_default.setEnabled(true);
      iv_default.setVisibility(View.GONE);
      tv_default.setText(context.getResources().getString(R.string.set_default));
    }

    // Bank IDs are compared as strings. "1", "2", "3", "8" and "4" each pick their own icon and
    // background pair. Any other ID, for example "5", falls through to other_icon and other_bg.
    if (bankInfo.getBankID().equals("1")) {
      iv_bank_icon.setImageResource(R.drawable.icbc_icon);
      iv_bg.setImageResource(R.drawable.icbc_bg);
    }
    else if (bankInfo.getBankID().equals("2")) {
      iv_bank_icon.setImageResource(R.drawable.abc_icon);
      iv_bg.setImageResource(R.drawable.abc_bg);
    }
    else if (bankInfo.getBankID().equals("3")) {
      iv_bank_icon.setImageResource(R.drawable.bc_icon);
      iv_bg.setImageResource(R.drawable.bc_bg);
    }
    else if (bankInfo.getBankID().equals("8")) {
      iv_bank_icon.setImageResource(R.drawable.cmb_icon);
      iv_bg.setImageResource(R.drawable.cmb_bg);
    }
    else if (bankInfo.getBankID().equals("4")) {
      iv_bank_icon.setImageResource(R.drawable.cbc_icon);
      iv_bg.setImageResource(R.drawable.cbc_bg);
    }
    else {
      iv_bank_icon.setImageResource(R.drawable.other_icon);
      iv_bg.setImageResource(R.drawable.other_bg);
    }

  }
}
