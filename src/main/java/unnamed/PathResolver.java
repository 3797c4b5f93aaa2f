/*
 * Implementations open an HttpConnection for a url and may throw IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * 为下载地址建立连接
 */
public interface PathResolver {
    HttpConnection resolvePath(String url) throws IOException;
}
