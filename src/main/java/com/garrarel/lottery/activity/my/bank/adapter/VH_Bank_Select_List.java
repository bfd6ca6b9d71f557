/*
 * Fills a bank-picking row from a BN_Select_Bank: the bank name, and a hook image that shows
 * whether this entry is the selected one.
 */
package com.garrarel.lottery.activity.my.bank.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.my.bank.BN_Select_Bank;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_Bank_Select_List extends BaseViewHolder<BN_Select_Bank>{
  @BindView(R.id.iv_selected)
  ImageView iv_selected;
  @BindView(R.id.tv_bank_name)
  TextView tv_bank_name;

  private Context context;

  public VH_Bank_Select_List(Context context) {
    this.context = context;
  }

  @Override
  public void bindData(int position, BN_Select_Bank bankInfo) {
    tv_bank_name.setText(bankInfo.getName());

    // Both branches set an image, so a recycled row always shows icon_hook_5 for a selected bank
    // and icon_hook_4 for any other.
    if (bankInfo.isSelected())
      iv_selected.setImageResource(R.drawable.icon_hook_5);
    else
      iv_selected.setImageResource(R.drawable.icon_hook_4);

  }
}
