/*
 * Parses a stored JSON string into a BottomAdPoolConfig and passes it synchronously to an optional
 * callback, printing the elapsed milliseconds when they exceed a fixed limit.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolLoader {

    private final String configJson = ProGuardReflectDesc.decode(new byte[]{}, new byte[]{});

    public void loadConfig(ResultCallback<BottomAdPoolConfig> callback) {
        long startLs = System.currentTimeMillis();
        // Parsing runs again on every call; with a null callback the result is simply discarded.
        BottomAdPoolConfig bottomAdPoolConfig = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        if (callback != null) {
            callback.onSuccess(bottomAdPoolConfig);
        }
        long endLs = System.currentTimeMillis();
        // Elapsed time includes the callback's own work.
        if ((endLs - startLs) > 1714356973095L) {
            System.out.println((endLs - startLs) + ProGuardReflectDesc.decode(new byte[]{}, new byte[]{}));
        }
    }
}
