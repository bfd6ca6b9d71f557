/*
 * Configures CustomDialog instances from a title, message, button texts, click listeners and an
 * optional custom view. The single shared instance comes from getInstance, which stores the latest
 * context in a static field. A DialogConfig given through setConfig supplies colors and icons to
 * every method except showCustomDialog, which takes its config per call. The simple, view and
 * plain variants all route into showCancelableDialog. Both builder methods call
 * CustomDialog.clearInstance before CustomDialog.getInstance.
 */
package com.common.android.library_common.util_common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;

import com.common.android.library_custom_dialog.CustomDialog;

public class DialogFactory {
    /**
     * Overwritten on every getInstance call, so dialogs use the context from the most recent call,
     * not the one in effect when the instance was created.
     */
    private static Context context;
    private DialogConfig config;
    private static DialogFactory instance;
    public enum DialogType {
        INFO,ALERT,SYSTEM_ALERT
    }
    private DialogFactory(){}
    /**
     * The creation check is double-locked, but the context assignment runs outside the lock on
     * every call.
     */
    public static DialogFactory getInstance(Context cxt) {
        if (instance == null) {
            synchronized (DialogFactory.class) {
                if (instance == null) {
                    instance = new DialogFactory();
                }
            }
        }
        context = cxt;
        return instance;
    }
    /**
     * Must be called before showDialog, showCancelableDialog or the simple and view variants,
     * because they read config without a null check.
     */
    public void setConfig(DialogConfig config) {
        this.config = config;
    }
    public CustomDialog showDialog(String title, DialogType type, String message,
                               String positiveButtonText, String navagateButtonText, View layout, OnClickListener doPositiveMethod,
                               OnClickListener doNegativeMethod) {
        return showCancelableDialog(title, type, message, positiveButtonText, navagateButtonText, layout,
                doPositiveMethod, doNegativeMethod, true);
    }
    /**
     * Always cancelable, and uses the config given here instead of the one set through setConfig.
     */
    public CustomDialog showDialogWithConfig(String title, DialogType type, String message,
                                         String positiveButtonText, String navagateButtonText, View layout, OnClickListener doPositiveMethod,
                                         OnClickListener doNegativeMethod,DialogConfig config) {
        return showCustomDialog(title, type, message, positiveButtonText, navagateButtonText, layout,
                doPositiveMethod, doNegativeMethod, true,config);
    }
    public CustomDialog showCustomDialog(String title, DialogType type, String message,
                                     String positiveButtonText, String navagateButtonText, View layout, OnClickListener doPositiveMethod,
                                     OnClickListener doNegativeMethod, boolean isCancel,DialogConfig config) {
        CustomDialog.clearInstance();
        CustomDialog alerter = CustomDialog.getInstance(context);
        alerter.withCancelable(isCancel);
        alerter.withDialogColor(config.getBackgroundColor());
        alerter.withTitle((CharSequence) title);
        alerter.withDuration(200);
        alerter.withTitleColor(config.getTitleColor());
        alerter.withMessageColor(config.getMessageColor());
        alerter.withMessage((CharSequence) message);
        alerter.withButtonColor(config.getButtonColor());
        // A button is added only when its text is non-empty. If the text is missing, that button's
        // listener is ignored.
        if (!TextUtils.isEmpty(positiveButtonText)) {
            alerter.withPositiveText(positiveButtonText);
            alerter.setPositiveClick(doPositiveMethod);
        }
        if (!TextUtils.isEmpty(navagateButtonText)) {
            alerter.withNegativeText(navagateButtonText);
            alerter.setNegativeClick(doNegativeMethod);
        }
        if (layout != null) {
            alerter.setCustomView(layout, layout.getContext());
        }
        // A null type leaves the dialog without an icon. SYSTEM_ALERT also switches the window to
        // TYPE_SYSTEM_ALERT, which the platform allows only with the system-alert-window
        // permission.
        if (type != null) {
            switch (type) {
                case INFO:
                    alerter.withIcon(config.getInfoIcon());
                    break;
                case ALERT:
                    alerter.withIcon(config.getAlertIcon());
                    break;
                case SYSTEM_ALERT:
                    alerter.withIcon(config.getInfoIcon());
                    alerter.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    break;
                default:
                    alerter.withIcon(config.getInfoIcon());
                    break;
            }
        }
        return alerter;
    }
    public CustomDialog showCancelableDialog(String title, DialogType type, String message,
                                         String positiveButtonText, String navagateButtonText, View layout, OnClickListener doPositiveMethod,
                                         OnClickListener doNegativeMethod, boolean isCancel) {
        // Same steps as showCustomDialog but with the factory's config. There is no SYSTEM_ALERT
        // case, so that type gets the info icon and keeps a normal window.
        CustomDialog.clearInstance();
        CustomDialog alerter = CustomDialog.getInstance(context);
        alerter.withCancelable(isCancel);
        alerter.withDialogColor(config.getBackgroundColor());
        alerter.withTitle((CharSequence) title);
        alerter.withDuration(200);
        alerter.withTitleColor(config.getTitleColor());
        alerter.withMessageColor(config.getMessageColor());
        alerter.withMessage((CharSequence) message);
        alerter.withButtonColor(config.getButtonColor());
        if (!TextUtils.isEmpty(positiveButtonText)) {
            alerter.withPositiveText(positiveButtonText);
            alerter.setPositiveClick(doPositiveMethod);
        }
        if (!TextUtils.isEmpty(navagateButtonText)) {
            alerter.withNegativeText(navagateButtonText);
            alerter.setNegativeClick(doNegativeMethod);
        }
        if (layout != null) {
            alerter.setCustomView(layout, layout.getContext());
        }
        if (type != null) {
            switch (type) {
                case INFO:
                    alerter.withIcon(config.getInfoIcon());
                    break;
                case ALERT:
                    alerter.withIcon(config.getAlertIcon());
                    break;
                default:
                    alerter.withIcon(config.getInfoIcon());
                    break;
            }
        }
        return alerter;
    }

    public CustomDialog showSimpleDialog(String message, String positiveButtonText,
                                     String navagateButtonText, View layout, OnClickListener doPositiveMethod, OnClickListener doNegativeMethod) {
        // Passes null for title and type, so no icon is set. The dialog stays cancelable.
        return showDialog(null, null, message, positiveButtonText, navagateButtonText, layout, doPositiveMethod,
                doNegativeMethod);
    }

    public CustomDialog showCancelableSimpleDialog(String message, String positiveButtonText,
                                               String navagateButtonText, View layout, OnClickListener doPositiveMethod, OnClickListener doNegativeMethod,boolean isCancel) {
        return showCancelableDialog(null, null, message, positiveButtonText, navagateButtonText, layout, doPositiveMethod,
                doNegativeMethod,isCancel);
    }

    public CustomDialog showViewDialog(String title,String message,View layout){
        // With no button texts neither button is added; only the title, message and layout are
        // set.
        return showDialog(title, null,message, null, null, layout, null, null);
    }

}
