/*
 * Stand-in for the Huawei HMS SDK 2.x (not served by any registry): only the members the app calls.
 * No HMS service exists here, so the client never connects and sign-in and pay never succeed.
 */
package com.huawei.hms.support.api.entity.auth;

/** An authorization scope asked for when building a HuaweiApiClient. */
public class Scope {
    public Scope(String uri) {
    }
}
