/*
 * Adapts the inherited order-confirmation screen to the fourteen-game variant by requiring 14
 * games and using its own title and hint. postMaxPrizeRequest works out the bet count from
 * per-game picks, stores it and the cost in totalCount and totalMoney, then calls updatePriceText
 * to format them with the multiple typed in etBei.
 */
package com.garrarel.lottery.activity.lottery.renxuan9;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.ren9.BN_Ren9Game;
import com.garrarel.lottery.utils.DecimalUtils;

import java.util.List;

/**
 * @描述 胜负彩（14场）确认投注订单
 */
public class FG_RenXuan14_OrderConfirm extends FG_RenXuan9_OrderConfirm {

	@Override
	protected void initStrings()
	{
		minCount = 14;
		title = getResources().getString(R.string.win_lose_cai);
		hintText = getResources().getString(R.string.ren_xuan_14_hint_1);
	}


	@Override
	protected void updatePriceText()
	{
		int count = getSelectableCount();
		if (count == -1 || count == 0)
		{
			SpannableStringBuilder ssb = new SpannableStringBuilder(hintText);
			ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hintText.length() - 5, hintText.length() - 3, Spanned
					.SPAN_INCLUSIVE_EXCLUSIVE);
			tvPriceNum.setText(ssb);

			totalMoney = 0;
			totalCount = 0;
		}
		else
		{
			String unitPrice = DecimalUtils.formatLongGrouped(totalMoney,false);
			// etBei must hold a plain decimal integer, or Integer.parseInt throws; with totalMoney
			// 12 and multiple 3, num formats 36.
			String num = DecimalUtils.formatLongGrouped(totalMoney * Integer.parseInt(etBei.getText().toString()),false);
			String price = getResources().getString(R.string.ren9_price, unitPrice, (Integer.parseInt(etBei.getText().toString())) + "", num);
			SpannableStringBuilder ssb = new SpannableStringBuilder(price);
			// These offsets assume ren9_price starts with the unit price, has one character before
			// the multiple, and ends with the total followed by one character.
			ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 0, unitPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), unitPrice.length() + 1, unitPrice.length() + 1 + etBei.getText().toString().length(),
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), price.length() - 1 - num.length(),
					price.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			tvPriceNum.setText(ssb);

		}
		String count2 = getResources().getString(R.string.count_games, countSpfGames());
		tvCount.setText(count2);
	}

	@Override
	protected void postMaxPrizeRequest()
	{
		if (getSelectableCount() != -1)
		{
			List<BN_Ren9Game> lists = adapter.getData();
			// Product of every game's pick count, so picks of 2 and 3 on two games and 1 on the
			// rest give 6 bets costing 12; any game left empty makes it 0.
			int tiem = 1;
			for (BN_Ren9Game game : lists)
			{
				tiem = tiem * game.getSpfList().size();
			}
			totalCount = tiem;
			totalMoney = 2 * totalCount;
			updatePriceText();
		}
	}
}
