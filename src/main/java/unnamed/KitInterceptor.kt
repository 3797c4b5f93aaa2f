package unnamed

/** 调试工具的网络拦截器 */
interface KitInterceptor
