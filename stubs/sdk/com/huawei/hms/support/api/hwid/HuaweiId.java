/*
 * Stand-in for the Huawei HMS SDK 2.x (not served by any registry): only the members the app calls.
 * No HMS service exists here, so the client never connects and sign-in and pay never succeed.
 */
package com.huawei.hms.support.api.hwid;

import android.content.Intent;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.auth.Scope;

public class HuaweiId {
    public static final Api<HuaweiIdSignInOptions> SIGN_IN_API = new Api<>("HuaweiID.API");
    public static final Scope HUAEWEIID_BASE_SCOPE = new Scope("https://www.huawei.com/auth/account/base.profile");

    public static final class HuaweiIdApi {
        /** Fails: HMS is missing, so there is no account to sign in with. */
        public static PendingResult<SignInResult> signIn(HuaweiApiClient client) {
            return new PendingResult<>(failed());
        }

        public static SignInResult getSignInResultFromIntent(Intent data) {
            return failed();
        }

        private static SignInResult failed() {
            return new SignInResult(new Status(ConnectionResult.SERVICE_MISSING));
        }
    }
}
