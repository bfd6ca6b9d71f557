/*
 * Holds the resolved icons and colors a dialog is drawn with. DialogConfigBuilder collects
 * resource ids, defaulting to the platform info and alert icons, black text and a white
 * background. build() passes the builder and its context to the private constructor, which
 * resolves each id into a Drawable or a color int through Resources.
 */
package com.common.android.library_common.util_common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class DialogConfig {
    private Drawable infoIcon,alertIcon;
    /**
     * These initial values are resource ids, but the constructor overwrites every one with a
     * resolved color int. The getters therefore return color values, not ids.
     */
    private int titleColor = android.R.color.black;
    private int messageColor = android.R.color.black;
    private int buttonColor = android.R.color.black;
    private int backgroundColor = android.R.color.white;
    private Context context;
    /**
     * private constructor,use Builder to create config
     *
     * @param cxt
     * @param b
     */
    private DialogConfig(Context cxt, DialogConfigBuilder b) {
        context = cxt;
        // A null context throws here. Each builder value must be a valid resource id, or
        // getDrawable and getColor throw Resources.NotFoundException.
        Resources res = cxt.getResources();
        infoIcon = res.getDrawable(b.infoIconRes);
        alertIcon = res.getDrawable(b.alertIconRes);
        titleColor = res.getColor(b.titleColor);
        messageColor = res.getColor(b.messageColor);
        buttonColor = res.getColor(b.buttonColor);
        backgroundColor = res.getColor(b.backgroundColor);
    }
    public Context getContext(){
        return context;
    }

    public Drawable getInfoIcon() {
        return infoIcon;
    }

    public Drawable getAlertIcon() {
        return alertIcon;
    }
    public int getTitleColor() {
        return titleColor;
    }
    public int getMessageColor() {
        return messageColor;
    }
    public int getButtonColor() {
        return buttonColor;
    }
    public int getBackgroundColor() {
        return backgroundColor;
    }
    public static class DialogConfigBuilder {
        private int infoIconRes = android.R.drawable.ic_dialog_info;
        private int alertIconRes = android.R.drawable.ic_dialog_alert;
        private int titleColor = android.R.color.black;
        private int messageColor = android.R.color.black;
        private int buttonColor = android.R.color.black;
        private int backgroundColor = android.R.color.white;
        private Context context;
        /**
         * Constructor
         *
         * @param context
         */
        public DialogConfigBuilder(Context context) {
            this.context = context;
        }
        public DialogConfigBuilder setInfoIcon(int iconRes) {
            this.infoIconRes = iconRes;
            return this;
        }
        public DialogConfigBuilder setAlertIcon(int iconRes) {
            this.alertIconRes = iconRes;
            return this;
        }
        /**
         * Takes a color resource id, not an ARGB value, because the constructor resolves it with
         * getColor.
         */
        public DialogConfigBuilder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }
        public DialogConfigBuilder setMessageColor(int color) {
            this.messageColor = color;
            return this;
        }
        public DialogConfigBuilder setButtonColor(int color) {
            this.buttonColor = color;
            return this;
        }
        public DialogConfigBuilder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }
        /**
         * Replaces the context passed to the builder constructor; build() uses whichever context
         * was set last.
         */
        public DialogConfigBuilder setContext(Context cxt){
            this.context = cxt;
            return this;
        }
        public DialogConfig build() {
            return new DialogConfig(context, this);
        }
    }
}
