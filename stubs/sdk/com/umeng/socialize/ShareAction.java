/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize, not served by any registry): only
 * the members the app calls. No WeChat, QQ or Weibo client is installed here, so authorization and
 * sharing report an error through their listeners.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /** The platform's client is not installed: the listener gets onStart, then onError. */
    public void share() {
        listener.onStart(platform);
        listener.onError(platform, new Throwable(UMShareAPI.NOT_INSTALLED));
    }
}
