/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize, not served by any registry): only
 * the members the app calls. No WeChat, QQ or Weibo client is installed here, so authorization and
 * sharing report an error through their listeners.
 */
package com.umeng.socialize.media;

/** A web link to share. */
public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
