/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize, not served by any registry): only
 * the members the app calls. No WeChat, QQ or Weibo client is installed here, so authorization and
 * sharing report an error through their listeners.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE, ALIPAY
}
