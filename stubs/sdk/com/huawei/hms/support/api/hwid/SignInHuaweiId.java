/*
 * Stand-in for the Huawei HMS SDK 2.x (not served by any registry): only the members the app calls.
 * No HMS service exists here, so the client never connects and sign-in and pay never succeed.
 */
package com.huawei.hms.support.api.hwid;

/** The signed-in account; never handed out here, as sign-in never succeeds. */
public class SignInHuaweiId {
    private String openId;
    private String displayName;
    private String photoUrl;

    public String getOpenId() {
        return openId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
