package com.talratra.guang.debugtools.model.subitem;

/**
 * A sub item listed by an expandable debug item.
 */
public class ExpandItem {
}
