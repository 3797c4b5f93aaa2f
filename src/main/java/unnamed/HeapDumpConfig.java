/*
 * One shared instance holds a Vector of request filters, which synchronizes each call;
 * heapDumpPath is static, not per instance.
 */
package unnamed;

import java.util.Vector;

public final class HeapDumpConfig {

    private static final HeapDumpConfig INSTANCE = new HeapDumpConfig();

    public static String heapDumpPath;

    public final Vector<RequestFilter> filters = new Vector<>();

    public static HeapDumpConfig getInstance() {
        return INSTANCE;
    }
}
