package com.talratra.guang.pack.view;

/**
 * A view that shows one native ad.
 */
public interface INativeAdView {
}
