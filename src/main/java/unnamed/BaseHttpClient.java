package unnamed;

/**
 * 更新检查所用的网络请求方式
 */
public abstract class BaseHttpClient {

    /**
     * @return 是否缓存请求结果
     */
    public abstract boolean shouldCache();

    /**
     * 同步发起请求，返回响应文本
     */
    public abstract String request(HttpRequest wrapper) throws Exception;
}
