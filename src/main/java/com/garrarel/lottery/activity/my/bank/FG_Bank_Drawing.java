/*
 * Lets the user withdraw part of the balance in DIST_BALANCE to a bank card. onCreateView builds
 * the views, then loadBankData sends two requests: one sets minDrawingMoney and the amount hint,
 * and the other puts the default card (or else the first) into selectedBank and shows its name
 * with the last nine characters of its number. A text watcher keeps the typed amount nonzero and
 * no larger than the balance. The withdraw button checks the minimum, sends selectedBank's bind ID
 * with the amount, and on success opens the order detail page and closes the screen. Card choices
 * made on other screens arrive as events that either replace selectedBank or reload the card list.
 */
package com.garrarel.lottery.activity.my.bank;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.NetworkUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.bean.eventtypes.ET_BankSpecialLogic;
import com.garrarel.lottery.bean.my.bank.BN_Bank;
import com.garrarel.lottery.bean.my.bank.hm.HM_Bind_Bank;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.LotteryBetUtils;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Bank_Drawing extends FG_GarrarelBase
{
	@BindView(R.id.tv_bank_avaliable_money)
	TextView tvBankAvaliableMoney;
	@BindView(R.id.et_bank_drawing_money)
	EditText etBankDrawingMoney;
	@BindView(R.id.tv_all_drawing)
	TextView tvAllDrawing;
	@BindView(R.id.tv_bank_number)
	TextView tvBankNumber;
	@BindView(R.id.ll_bank_number)
	LinearLayout llBankNumber;
	@BindView(R.id.btn_drawing)
	Button btnDrawing;
	@BindView(R.id.tv_hint)
	TextView tv_hint;
	@BindView(R.id.tv_no_money)
	TextView tv_no_money;

	/**
	 * Card the withdrawal goes to. It stays null until the card list loads or an event sets it,
	 * and while it is null the withdraw button sends nothing.
	 */
	protected BN_Bank selectedBank;

	/**
	 * Lower limit for a withdrawal, 1 until the server's minimum arrives. The button rejects
	 * amounts below it, e.g. 0.5 when the limit is 1.
	 */
	protected double minDrawingMoney = 1;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Asked for so that onEventMainThread can receive card selections and refresh requests.
		setNeedEventBus(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		View contentView = bindView(R.layout.fg_bank_drawing, container);
		String titlePart = getResources().getString(R.string.bank_drawing_hint_7);
		contentView = addChildView(contentView, titlePart);
		// 2.1初始化各个布局
		initViews();
		// 2.2加载当前银行的数据
		loadBankData();
		return contentView;
	}

	/**
	 * The two requests are independent, so either may finish first. Both error handlers are empty,
	 * so a failed request leaves its state as it was: a minimum of 1, or the previous card.
	 */
	private void loadBankData()
	{
		/*** 2.2.1 加载最小提现额度 ***/
		HttpRequests.loadMinDrawMoney(getActivity(),
			new HttpSubscriber<Double>(getActivity())
			{
				@Override
				protected void _onNext(Double minMoney)
				{
					applyMinDrawing(minMoney);
				}

				@Override
				protected void _onError(final BN_Exception e)
				{
				}

				protected void applyMinDrawing(Double minMoney)
				{
					// Stores the server minimum for the check in onClick, then shows it in the
					// input hint, e.g. 50.0 is passed to bank_drawing_hint_6 as the text "50.0".
					minDrawingMoney = minMoney;
					String hint = getResources().getString(R.string.bank_drawing_hint_6, String.valueOf(minMoney.doubleValue()));
					etBankDrawingMoney.setHint(hint);
				}

			}, false, mLifeCycleEvents);
		/*** 2.2.2加载当前默认选着的银行 ***/
		HttpRequests.loadBankList(getActivity(), TOKEN,
			new HttpSubscriber<List<BN_Bank>>(getActivity(), true)
			{
				@Override
				protected void _onNext(List<BN_Bank> resultEntityList)
				{
					applyBankList(resultEntityList);
				}

				@Override
				protected void _onError(final BN_Exception e)
				{
				}

				protected void applyBankList(List<BN_Bank> list)
				{
					BN_Bank bankItem = null;
					// The first card flagged as default wins, and the loop stops there.
					for (BN_Bank bank : list)
					{
						if (bank.getIsDefault())
						{
							bankItem = bank;
							break;
						}
					}
					// 没有默认银行卡时取第一张
					if (bankItem == null)
					{
						// With no cards at all selectedBank stays as it is.
						if (list.isEmpty())
						{
							return;
						}
						bankItem = list.get(0);
					}
					selectedBank = bankItem;
					String cardNumber = bankItem.getCardNumber();
					// Keeps the last nine characters, e.g. indexes 7 to 15 of a 16-character
					// number.
					String endXXNumber = cardNumber.substring(cardNumber.length() - 9, cardNumber.length());
					tvBankNumber.setText(bankItem.getBankName() + "(" + endXXNumber + ")");
				}

			}, false, mLifeCycleEvents);
	}


	/**
	 * 1 初始化各子布局
	 */
	private void initViews()
	{
		// 1.1 设置最顶头全部的Button的背景
		GradientDrawable drawable = ShapeHelper.createRoundedDrawable(
			getActivity(),
			ShapeHelper.ShapeType.RECTANGLE,
			getResources().getColor(R.color.color_05),
			getResources().getColor(R.color.color_06),
			1.0F,
			0.0F);
		tvAllDrawing.setBackgroundDrawable(drawable);

		// 1.2 右上角文字：我的银行卡
		mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.my_bank));

		// 1.3 设置zero值对应的两个布局
		if (Double.parseDouble(DIST_BALANCE) <= 0)
		{
			tv_no_money.setVisibility(View.VISIBLE);
			btnDrawing.setBackgroundResource(R.drawable.btall1);
			btnDrawing.setEnabled(false);
		}
		else
		{
			tv_no_money.setVisibility(View.GONE);
		}

		// 1.4 设置余额
		String money = LotteryBetUtils.formatNumber(Double.parseDouble(DIST_BALANCE));
		String moneyDesc = getResources().getString(R.string.yuan_hint, money);
		SpannableStringBuilder amountSSB = new SpannableStringBuilder(moneyDesc);
		// Colours every character except the final one of the formatted text.
		amountSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 0, moneyDesc.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tvBankAvaliableMoney.setText(amountSSB);

		// 1.5 设置数字输入对应的限制
		etBankDrawingMoney.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Reads the whole field rather than s. An empty field or "0" becomes "1", a
				// leading zero is dropped (e.g. "05" becomes "5"), and an amount above the balance
				// is replaced by the balance with a toast. Each setText fires this watcher again,
				// so every rewrite returns at once and a single rule applies per change.
				String editStr = etBankDrawingMoney.getText().toString();
				if (editStr.equals("0") || TextUtils.isEmpty(editStr))
				{
					etBankDrawingMoney.setText("1");
					AppUtil.moveCursorToEnd(etBankDrawingMoney);
					return;
				}
				if (editStr.startsWith("0"))
				{
					etBankDrawingMoney.setText(editStr.substring(1, editStr.length()));
					AppUtil.moveCursorToEnd(etBankDrawingMoney);
					return;
				}
				// Compares as doubles, so with a balance of 100 an input of 150 is rewritten to
				// the balance text.
				if (Double.parseDouble(DIST_BALANCE) < Double.parseDouble(editStr))
				{
					etBankDrawingMoney.setText(String.valueOf(DIST_BALANCE));
					AppUtil.moveCursorToEnd(etBankDrawingMoney);
					ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.drawing_hint_9));
					return;
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});
		// Puts the cursor after any text already in the field before typing starts.
		AppUtil.moveCursorToEnd(etBankDrawingMoney);

		String part = getResources().getString(R.string.bank_drawing_hint_8);
		tv_hint.setText(part);

	}

	@Override
	public void onCustomTextEvent()
	{
		super.onCustomTextEvent();
		// Tapping the header's custom text opens the card list screen.
		startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_My_Bank_List.class.getName(), ""));
	}

	@OnClick({ R.id.tv_all_drawing, R.id.ll_bank_number, R.id.btn_drawing })
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.tv_all_drawing:
			// a 全部提现
			etBankDrawingMoney.setText(String.valueOf(new Double(DIST_BALANCE).intValue()));
			AppUtil.moveCursorToEnd(etBankDrawingMoney);
			break;
		case R.id.ll_bank_number:
			// b 跳转到选着银行的Activity
			Bundle arguments = null;
			// With no selected card the picker opens with empty arguments; otherwise it receives
			// the current bind ID.
			if (selectedBank == null)
			{
				arguments = new Bundle();
			}
			else
			{
				arguments = FG_My_Select_Bank_List.createArguments(selectedBank.getBindID());
			}
			startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_My_Select_Bank_List.class.getName(), "", arguments));
			break;
		case R.id.btn_drawing:
			// c 发送提现请求
			if (TextUtils.isEmpty(etBankDrawingMoney.getText().toString()))
			{
				ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.drawing_not_null));
				return;
			}
			// The watcher keeps the field from being empty or "0", but the server minimum can
			// still reject small amounts, e.g. 5 when the minimum is 10.
			double money = Double.parseDouble(etBankDrawingMoney.getText().toString());
			if (money < minDrawingMoney)
			{
				ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.drawing_less_1, String.valueOf(minDrawingMoney)));
				return;
			}
			// With no card or no network the click ends without a message. The button stays
			// disabled until the request answers, which blocks repeated withdrawals.
			if (selectedBank != null && NetworkUtil.checkNetwork(getActivity()))
			{
				HM_Bind_Bank hm = new HM_Bind_Bank();
				hm.setUserIDGuid(TOKEN);
				hm.setMoney(etBankDrawingMoney.getText().toString());
				hm.setBindID(selectedBank.getBindID());
				btnDrawing.setEnabled(false);
				HttpRequests.withdraw(
					getActivity(),
					hm,
					new HttpSubscriber<String>(getActivity(), true)
					{
						@Override
						protected void _onNext(String billgGuid)
						{
							onWithdrawSuccess(billgGuid);
						}

						@Override
						protected void _onError(final BN_Exception e)
						{
							ToastUtil.showShortToast(getActivity(), e.getErrorDesc());
							btnDrawing.setEnabled(true);
						}

						// Re-enables the button, then builds the order detail URL from the base
						// URL, the detail path and the returned bill ID, opens that page, and
						// closes this screen.
						protected void onWithdrawSuccess(String billgGuid)
						{
							btnDrawing.setEnabled(true);
							// 提现一次成功跳转到订单详情中
							ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.drawing_success));
							String orderGUID = billgGuid;
							String url = UrlConstants.H5_ORDER_BASE_URL;
							url += UrlConstants.ORDER_DETAIL_PATH;
							url += orderGUID;
							H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.money_order_detail), 2023, true);
							finishActivity();
						}
					},
					false,
					mLifeCycleEvents);
			}
			break;
		default:
			break;
		}

	}

	/** 我选着了一张银行卡 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_BankSpecialLogic event)
	{
		// A selection replaces selectedBank and redraws the label the same way applyBankList does.
		// A refresh request reloads both the minimum and the card list.
		if (event.taskId == ET_BankSpecialLogic.TASKID_SELECTED_MY_BANK)
		{
			selectedBank = event.bank;
			String digitalEnd;
			String cardNumber = selectedBank.getCardNumber();
			digitalEnd = cardNumber.substring(cardNumber.length() - 9, cardNumber.length());
			tvBankNumber.setText(selectedBank.getBankName() + "(" + digitalEnd + ")");
		}
		else if (event.taskId == ET_BankSpecialLogic.TASKID_REFRESH_DRAWING_BANK)
		{
			loadBankData();
		}
	}
}
