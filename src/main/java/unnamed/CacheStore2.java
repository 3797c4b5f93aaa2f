package unnamed;

import com.android.volley.toolbox.HttpStack;

/**
 * 网络请求队列所用的 HTTP 执行方式
 */
public interface CacheStore2 extends HttpStack {
}
