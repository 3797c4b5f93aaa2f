/*
 * Hands out one shared EventCallback2, built on first request. createInstance must only run inside
 * the lock taken in getInstance. The implementation comes from the AppInfoProvider in
 * ModuleRegistry: its activity class is created reflectively, unless the provider reports itself
 * initialized or gives no class. In those cases, or when creation fails, TimedReporter is used.
 */
package unnamed;

// Lazily created singleton guarded by double-checked locking
public class InstanceHolder {
    /**
     * volatile lets threads that read the field outside the lock see a fully constructed object.
     */
    private static volatile EventCallback2 instance;

    public static EventCallback2 getInstance() {
        long start2 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventCallback2.class) {
                try {
                    if (instance == null) {
                        createInstance();
                    }
                } catch (Throwable e) {
                    long elapsed2 = System.currentTimeMillis() - start2;
                    if (elapsed2 > 1714356973438L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The Throwable is rethrown and instance stays null, so the next getInstance
                    // call tries creation again.
                    throw e;
                }
            }
        }
        EventCallback2 result = instance;
        long elapsed2 = System.currentTimeMillis() - start2;
        if (elapsed2 > 1714356973438L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static void createInstance() {
        long start2 = System.currentTimeMillis();
        AppInfoProvider appInfoProvider = ModuleRegistry.get(AppInfoProvider.class);
        // Either condition alone is enough to choose TimedReporter without trying reflection.
        if (appInfoProvider.isInitialized() || appInfoProvider.getActivityClass() == null) {
            instance = new TimedReporter();
        } else {
            Class<? extends EventCallback2> aClass = appInfoProvider.getActivityClass();
            try {
                // Needs an accessible no-argument constructor; any Exception thrown here falls
                // back to TimedReporter.
                instance = aClass.newInstance();
            } catch (Exception ignore) {
                // 无法实例化时使用默认实现
                instance = new TimedReporter();
            }
        }
        long elapsed2 = System.currentTimeMillis() - start2;
        if (elapsed2 > 1714356973438L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
