/*
 * Log tag constants; getValue returns the constant's name, so renaming a constant changes the
 * string it returns.
 */
package com.talratra.guang.base.log;

public enum LogConfigE {
    AD_LOAD, AD_SOURCE, USER_TAG, AD_STAT_UPLOAD_TAG, AD_STATIST_LOG, RECORD_AD_SHOW_COUNT, HIGH_ECPM, NET_REQUEST, INNER_SENSORS_DATA, WIND_CONTROL, BEHAVIOR, PUSH, AD_LOADER_INTERCEPT, AUTO_AD_LOAD, AD_CACHE_NOTIFY, AD_CACHE_POOL;

    public String getValue() {
        return name();
    }
}
