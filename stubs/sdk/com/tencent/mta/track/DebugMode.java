package com.tencent.mta.track;

/**
 * Stand-in for Tencent MTA visual tracking's DebugMode (SDK not served by any registry).
 */
public enum DebugMode {
    DEBUG_OFF,
    DEBUG_ONLY,
    DEBUG_AND_TRACK
}
