/*
 * Holds two custom permission names for push messaging, each built on the same package prefix that
 * AppConfig2.PACKAGE_NAME holds.
 */
package com.garrarel.lottery;

/**
 * Description:     权限名常量
 */
public final class Permissions {

    /**
     * push setting
     */
    public static final class PushPermissions {
        public static final String JPUSH_MESSAGE_PERMISSION = "com.baidussq.lottery.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE_PERMISSION = "com.baidussq.lottery.permission.MIPUSH_RECEIVE";
    }

}
