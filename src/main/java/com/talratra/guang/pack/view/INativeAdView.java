package com.talratra.guang.pack.view;

import unnamed.BaseAdPresenter;

/**
 * A view that shows one native ad.
 */
public interface INativeAdView {
    void setNativeDate(BaseAdPresenter<?> nativeDate);
}
