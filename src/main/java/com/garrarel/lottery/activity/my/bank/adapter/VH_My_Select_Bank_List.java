/*
 * Fills one row of the card-picking list from a BN_Bank: the card number, the bank name, a tick
 * image for the preselected card and a bank-specific icon and background. It is the picker version
 * of VH_Bank_List, without the default-card and delete controls.
 */
package com.garrarel.lottery.activity.my.bank.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.my.bank.BN_Bank;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_My_Select_Bank_List extends BaseViewHolder<BN_Bank>{
  @BindView(R.id.iv_bank_icon)
  ImageView iv_bank_icon;
  @BindView(R.id.iv_bg)
  ImageView iv_bg;
  @BindView(R.id.iv_selected)
  ImageView iv_selected;
  @BindView(R.id.tv_bank_name)
  TextView tv_bank_name;
  @BindView(R.id.tv_bank_number)
  TextView tv_bank_number;

  private Context context;

  public VH_My_Select_Bank_List(Context context) {
    this.context = context;
  }

  @Override
  public void bindData(int position, BN_Bank bankInfo) {
    tv_bank_number.setText(bankInfo.getCardNumber());
    tv_bank_name.setText(bankInfo.getBankName());

    // isSelected is set by FG_My_Select_Bank_List for the card matching its bankId, and that card
    // shows righttk4; every other card shows righttk3.
    if (bankInfo.isSelected())
      iv_selected.setImageResource(R.drawable.righttk4);
    else
      iv_selected.setImageResource(R.drawable.righttk3);

    // Uses the same string ID mapping as VH_Bank_List. "1", "2", "3", "8" and "4" pick their own
    // drawable pairs, and any other ID gets other_icon and other_bg.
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
