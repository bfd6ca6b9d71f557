/*
 * Stand-in for the Huawei HMS SDK 2.x (not served by any registry): only the members the app calls.
 * No HMS service exists here, so the client never connects and sign-in and pay never succeed.
 */
package com.huawei.hms.support.api.hwid;

public class HuaweiIdSignInOptions {
    public static final HuaweiIdSignInOptions DEFAULT_SIGN_IN = new HuaweiIdSignInOptions();

    public static final class Builder {
        public Builder(HuaweiIdSignInOptions options) {
        }

        public HuaweiIdSignInOptions build() {
            return new HuaweiIdSignInOptions();
        }
    }
}
