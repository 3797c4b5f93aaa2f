/*
 * Kinds of info item; valueOf is exact-case, so it needs "Ad".
 */
package com.talratra.guang.content.base.info;

public enum InfoType {
    INFO, IMAGE, VIDEO, Ad, UNKNOWN
}
