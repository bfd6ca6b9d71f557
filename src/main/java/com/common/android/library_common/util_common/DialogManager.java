/*
 * Keeps two static dialog slots. currentDialog holds the loading and payment-check dialogs, and
 * alertDialog holds item lists. Each show method first dismisses what sits in its own slot, then
 * builds a new dialog, stores it in that slot and shows it. The loading dialog can be cancelled
 * and reports cancellation to an optional CancelProgressListener. The payment-check dialog cannot
 * be cancelled and closes only through dismissDialog or dismissCurrentDialog.
 */
package com.common.android.library_common.util_common;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnShowListener;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.R;
import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.http.CancelProgressListener;

import pl.droidsonroids.gif.GifDrawable;

import java.io.IOException;

public class DialogManager
{
	/**
	 * 当前显示的dialog
	 */
	public static Dialog currentDialog = null;
	
	private static AlertDialog alertDialog;
	
	/**
	 * 关闭当前对话框
	 */
	public static void dismissCurrentDialog()
	{
		if(currentDialog != null)
		{
			if(currentDialog.isShowing())
			{
				currentDialog.dismiss();
			}
		}
	}

	/**
	 * 
	 * @param ctx
	 */
	public static void showLoading(final Context ctx)
	{
		DialogManager.showLoadingWithCallback(ctx, null);
	}
	
	/**
	 * 
	 * @param ctx
	 */
	public static void showLoadingWithCallback(final Context ctx,final CancelProgressListener listener)
	{
		// Dismissal runs before the null check, so a null context still closes the previous dialog
		// but shows nothing.
		DialogManager.dismissCurrentDialog();
		
		if (ctx == null){ return; }
		
		// The layout is inflated with the application context, while the Dialog itself is created
		// from ctx.
		View view = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.loading_dialog_new, null);
		ImageView iv_rotate = (ImageView) view.findViewById(R.id.iv_rotate);
		
		GifDrawable gifDrawable = null;
		try
		{
			// If the GIF fails to load, the IOException is only logged and the image view keeps
			// its layout state. The dismiss listener then has no GIF to stop.
			gifDrawable = new GifDrawable(ctx.getResources(),R.drawable.load);
			iv_rotate.setVisibility(View.VISIBLE);
			iv_rotate.setImageDrawable(gifDrawable);
			
			gifDrawable.setSpeed(0.8f);
			gifDrawable.setLoopCount(1800);
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		currentDialog = new Dialog(ctx, R.style.loading_dialog);
		currentDialog.setCanceledOnTouchOutside(true);
		currentDialog.setCancelable(true);
		currentDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

		final GifDrawable loadingGif = gifDrawable;
		// Runs on every close, including cancel, so the GIF stops whenever the dialog goes away.
		currentDialog.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				if(loadingGif != null)
				{
					loadingGif.pause();
					loadingGif.stop();
				}
				
			}
		});
		
		// Fires only when the user cancels, by the back key or an outside touch. Closing through
		// dismiss() never calls onCancelProgress.
		currentDialog.setOnCancelListener(new OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				if(listener != null)
				{
					listener.onCancelProgress();
				}
			}
		});

		if(currentDialog != null)
		{
			if(!currentDialog.isShowing())
			{
				try
				{
					// Showing against a finished activity throws a window-token exception, which
					// is caught and logged.
					currentDialog.show();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	
	public static void showDefaultPayCheckDialog(Context ctx)
	{
		String msg = ctx.getResources().getString(R.string.check_pay_state);
		showPayCheckDialog(ctx, msg);
	}
	
	/**
	 * 通用读取对话框
	 * @param ctx
	 */
	public static void showPayCheckDialog(Context ctx,String msg)
	{
		dismissDialog();
		
		View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_pay_check_state, null);
		ImageView iv_rotate2 = (ImageView)view.findViewById(R.id.iv_rotate2);
		TextView tv_content = (TextView)view.findViewById(R.id.tv_content);
		tv_content.setText(msg);
		// The layout's ImageView must hold an AnimationDrawable, or this cast throws
		// ClassCastException. The animation starts before the dialog is shown.
		AnimationDrawable anim = (AnimationDrawable)iv_rotate2.getDrawable();
		// 开始动画
		anim.start();
		currentDialog = new Dialog(ctx, R.style.loading_dialog);
		currentDialog.setCanceledOnTouchOutside(false);
		currentDialog.setCancelable(false);
		
		// Sized to the width and height reported by ScreenUtil.Size.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.Size.getWidth(ctx),ScreenUtil.Size.getHeight(ctx));
		currentDialog.setContentView(view, layoutParams);
		
		showCurrentDialog();
	}
	
	/**
	 * 关闭当前对话框
	 */
	public static void dismissDialog()
	{
		if (currentDialog != null)
		{
			if (currentDialog.isShowing())
			{
				try
				{
					currentDialog.dismiss();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}


	/**
	 * 显示当前dialog
	 */
	private static void showCurrentDialog()
	{
		if (currentDialog != null)
		{
			if (!currentDialog.isShowing())
			{
				try
				{
					// Only BadTokenException is caught here, while showLoadingWithCallback catches
					// every Exception.
					currentDialog.show();
				}
				catch (WindowManager.BadTokenException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 当前的弹出的对话框是否显示在屏幕上
	 * 
	 * @return true:在屏幕上显示 false:未在屏幕上显示
	 */
	public static boolean isDialogShowing()
	{
		// Checks only currentDialog; a list dialog held in alertDialog does not count.
		if (currentDialog != null)
			return currentDialog.isShowing();
		else
			return false;
	}
	
	/**
	 * 
	 * @param ctx
	 * @param items 操作项数组
	 * @param onClick 条目点击监听器
	 */
	public static void showListDialog(final Context ctx, String[] items, OnClickListener onClick)
	{
		dismissAlertDialog();
		
		android.app.AlertDialog.Builder builder;
		// The themed Builder constructor exists from HONEYCOMB on; older platforms get the default
		// theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			builder = new android.app.AlertDialog.Builder(ctx, android.app.AlertDialog.THEME_HOLO_LIGHT);
		}
		else
		{
			builder = new android.app.AlertDialog.Builder(ctx);
		}
		
		alertDialog = builder.setItems(items, onClick).create();
		
		alertDialog.setOnShowListener(new OnShowListener()
		{
			
			@Override
			public void onShow(DialogInterface dialog)
			{
				alertDialog.setInverseBackgroundForced(true);
				alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ctx.getResources().getColor(R.color.color_02));
				alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ctx.getResources().getColor(R.color.color_02));
				alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
			}
		});
		alertDialog.setCanceledOnTouchOutside(true);
		alertDialog.show();
	}
	
	/**
	 * Builders returned here are not stored in alertDialog, so dismissAlertDialog does not close
	 * dialogs built from them.
	 */
	@SuppressLint("NewApi")
	public static android.app.AlertDialog.Builder createAlertBuilder(final Context ctx)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			return new android.app.AlertDialog.Builder(ctx, android.app.AlertDialog.THEME_HOLO_LIGHT);
		}
		else
		{
			return new android.app.AlertDialog.Builder(ctx);
		}
	}
	
	/**
	 * 关闭列表对话框
	 */
	public static void dismissAlertDialog()
	{
		if(alertDialog != null)
		{
			if(alertDialog.isShowing())
			{
				try
				{
					alertDialog.dismiss();
				}
				catch(IllegalArgumentException e)
				{
					// Thrown when the dialog's window is no longer attached, for example after its
					// activity is gone; it is only logged.
					e.printStackTrace();
				}
			}
		}
	}

}
