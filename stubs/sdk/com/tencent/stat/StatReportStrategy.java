package com.tencent.stat;

/**
 * Stand-in for Tencent MTA's StatReportStrategy (SDK not served by any registry).
 */
public enum StatReportStrategy {
    PERIOD
}
