package com.garrarel.lottery;

/**
 * Description:     应用配置常量
 */
public final class AppConfig2 {

    /**
     * 版本号
     */
    public final static int VERSION_CODE = 10;
    /**
     * 版本名
     */
    public final static String VERSION_NAME = "1.0.9";

    /**
     * app的包名
     */
    public final static String PACKAGE_NAME = "com.baidussq.lottery";
    /**
     * app的渠道名
     */
    public final static String CHANNEL = "baidu";
    /**
     * app打包后的TAG
     */
    public final static String PROJECT_TAG = "caimin_baidussq";

    /**
     * 调试模式
     */
    public final static boolean DEBUG = false;

}
