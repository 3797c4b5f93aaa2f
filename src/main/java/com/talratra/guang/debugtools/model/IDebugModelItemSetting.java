package com.talratra.guang.debugtools.model;

/**
 * What a debug panel item shows and does.
 */
public interface IDebugModelItemSetting {
    String showTitle();
}
