/*
 * Base for dialog fragments that slide up from the bottom. Subclasses supply only the content
 * view; this class builds a title-less dialog that fills the screen width, sits at the bottom and
 * closes on an outside touch. fullScreen chooses between two themes and must be set before
 * onCreateDialog runs.
 */
package com.garrarel.lottery.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.common.android.library_custom_dialog.CustomDialog;
import com.garrarel.lottery.R;

public abstract class FG_Dialog_Base extends DialogFragment {

	private CustomDialog customDialog;

	protected boolean fullScreen = false;

	protected abstract View createContentView();

	/**
	 * Packs an author id under the key "authorId" for use with setArguments.
	 */
	public static Bundle createArgs(int authorId) {
		Bundle args = new Bundle();
		args.putInt("authorId", authorId);
		return args;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), fullScreen ? R.style.TransparentDialog : R.style.BottomTransparentDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(createContentView());
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		// Gravity is bottom for both themes, so fullScreen changes only the style, not the
		// placement.
		wl.gravity = Gravity.BOTTOM;
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.windowAnimations = R.style.BottomDialogAnimation;
		window.setAttributes(wl);

		return dialog;
	}

	@Override
	public void onResume() {
		// Width and height are re-applied on every resume, with height wrapping the content; the
		// cast is valid because a window's attributes are WindowManager.LayoutParams.
		ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
		params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
		super.onResume();
	}
}
