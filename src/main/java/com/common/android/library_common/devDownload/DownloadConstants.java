/*
 * Holds the string keys used to pass download progress, speed, type, error details, pause state
 * and app info, plus a set of numeric result codes and two fixed service name strings.
 */
package com.common.android.library_common.devDownload;

public class DownloadConstants {

    public static final String PROCESS_PROGRESS = "process_progress";
    public static final String PROCESS_SPEED = "process_speed";
    public static final String TYPE = "type";
    public static final String ERROR_CODE = "error_code";
    public static final String ERROR_INFO = "error_info";
    public static final String IS_PAUSED = "is_paused";
    public static final String APP_INFO = "appInfo";


    /**
     * Nine result codes running one apart from 0x9000 to 0x9008, so every value is distinct and a
     * switch over them has no duplicate cases.
     */
    public class ResultCodes {
        public static final int STATUS_CODE_1 = 0x9000;
        public static final int STATUS_CODE_2 = 0x9001;
        public static final int STATUS_CODE_3 = 0x9002;
        public static final int STATUS_CODE_4 = 0x9003;
        public static final int STATUS_CODE_5 = 0x9004;
        public static final int STATUS_CODE_6 = 0x9005;
        public static final int STATUS_CODE_7 = 0x9006;
        public static final int STATUS_CODE_8 = 0x9007;
        public static final int STATUS_CODE_9 = 0x9008;
    }

    /**
     * Fully qualified names kept as plain strings, so nothing here checks that they name a real
     * class.
     */
    public class ServiceNames {
        public static final String SERVICE_INTERFACE = "com.qw.android.services.IDownloadService";
        public static final String MANAGER_NAME = "com.qw.android.DownloadMgr";
    }
}
