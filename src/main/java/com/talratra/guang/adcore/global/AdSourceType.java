/*
 * The kinds of ad slot, plus OTHER and ERROR constants.
 */
package com.talratra.guang.adcore.global;

public enum AdSourceType {
    SPLASH, FEED, INTERACTION, REWARD_VIDEO, FULL_VIDEO, BANNER, NOTIFICATION, OTHER, ERROR
}
