package com.talratra.guang.content.base.model;

import java.util.Locale;

/**
 * The kinds of content page a content config can open.
 */
public enum ContentConfigType {
    INFO, HOT_SEARCH;

    public String getType() {
        return name().toLowerCase(Locale.ROOT);
    }
}
