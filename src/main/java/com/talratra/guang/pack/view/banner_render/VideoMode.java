package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How a banner renderer plays its video (an int value).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
