package com.qiyukf.unicorn.api;

/**
 * Stand-in for Qiyu (NetEase customer service SDK, not served by any registry): power-saving
 * options (defaults only).
 */
public class SavePowerConfig {
}
