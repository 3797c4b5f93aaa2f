/*
 * Process-wide record of which InitConfig objects have been marked. It uses a static LinkedHashMap
 * that keeps insertion order and matches keys by InitConfig's equals and hashCode.
 */
package unnamed;

import kotlin.Unit;

import com.bytedance.applog.InitConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class InitConfigRegistry {
    public static final InitConfigRegistry instance = new InitConfigRegistry();
    public static final Map<InitConfig, Boolean> configFlags = new LinkedHashMap<>();

    /**
     * Marks the config as registered. Returns the stored flag if it was already present, otherwise Unit.
     */
    @JvmStatic
    @NotNull
    public static final Object registerConfig(@NotNull InitConfig config) {
        Map<InitConfig, Boolean> flags = configFlags;
        Object result = flags.get(config);
        // Example: the first call for a config stores TRUE and returns Unit.INSTANCE, and a second
        // call returns Boolean.TRUE, leaving the map unchanged.
        if (result == null) {
            flags.put(config, Boolean.TRUE);
            result = Unit.INSTANCE;
        }
        return result;
    }

    @JvmStatic
    public static final boolean isConfigRegistered(@NotNull InitConfig config) {
        Boolean flag = configFlags.get(config);
        // A config that was never registered reports false.
        return flag != null ? flag.booleanValue() : false;
    }
}
