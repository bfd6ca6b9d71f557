/*
 * Stand-in for the Huawei HMS SDK 2.x (not served by any registry): only the members the app calls.
 * No HMS service exists here, so the client never connects and sign-in and pay never succeed.
 */
package com.huawei.hms.api;

/** An API a HuaweiApiClient is built with; O is the type of its options. */
public class Api<O> {
    public Api(String name) {
    }
}
