package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The image layout a banner renderer draws (an int value).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
