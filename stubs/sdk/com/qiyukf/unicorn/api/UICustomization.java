package com.qiyukf.unicorn.api;

/**
 * Stand-in for Qiyu (NetEase customer service SDK, not served by any registry): chat window look.
 */
public class UICustomization {
    public String rightAvatar;
    public int titleBackgroundColor;
    public int titleBarStyle;
}
