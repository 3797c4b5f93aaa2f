/*
 * Supplies one shared OkHttp EventListener.Factory that hands every call the no-op
 * EventListener.NONE.
 */
package unnamed;

import okhttp3.EventListener;

/**
 * OkHttp 请求事件监听的工厂：每个请求一个监听，不做额外处理
 */
public final class ListenerFactoryProvider {
    private static final EventListener.Factory FACTORY = call -> EventListener.NONE;

    private ListenerFactoryProvider() {
    }

    public static EventListener.Factory get() {
        return FACTORY;
    }
}
