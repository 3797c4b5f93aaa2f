/*
 * Maps string keys to provider classes, creates ApplicationProvider instances bound to the
 * Application, and returns them by class. register must run before init, because init builds
 * instances only while instanceMap is empty, so classes registered after a successful init are
 * stored but never created. get looks up the canonical name of the class, so a provider is found
 * only if it was registered under that exact name.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {

    private static final Map<String, Class<?>> classMap = new HashMap<>();
    private static final Map<String, ApplicationProvider> instanceMap = new HashMap<>();

    public static void init(Application app) {
        long begin = System.currentTimeMillis();
        // If every class failed to instantiate, the map is still empty and the next init tries all
        // of them again.
        if (instanceMap.isEmpty() == false) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1714356973721L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (Map.Entry<String, Class<?>> entry : classMap.entrySet()) {
            String key = entry.getKey();
            Class<?> value = entry.getValue();
            ApplicationProvider provider = null;
            try {
                // Needs an accessible no-argument constructor. A failure here, including a class
                // that is not an ApplicationProvider, is logged and that entry is skipped.
                provider = (ApplicationProvider) value.newInstance();
            } catch (Exception e) {
                DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (provider == null) continue;
            provider.setApplication(app);
            instanceMap.put(key, provider);
        }

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973721L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void register(String key, Class<?> clazz) {
        long begin = System.currentTimeMillis();
        classMap.put(key, clazz);
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973721L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    public static <T extends ApplicationProvider> T get(Class<T> clazz) {
        long begin = System.currentTimeMillis();
        Object res = instanceMap.get(clazz.getCanonicalName());
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973721L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (T) res;
    }
}
