package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * SDK 自渲染广告 布局 创建工厂
 */
public interface AdViewFactory4 {

    /**
     * 创建视图
     *
     * @param layoutId      布局id
     * @param context       Context
     * @param container     ViewGroup
     * @param modMeta       广告数据包装
     * @return NativeAdHolder
     */
    NativeAdHolder createAdView(int layoutId, Context context, ViewGroup container, BaseAdPresenter<?> modMeta);
}
