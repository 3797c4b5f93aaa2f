/*
 * Keeps one process-wide instance that hands out AlarmScheduler objects, one per non-empty key.
 * Each is created on first request and cached in a map, so later lookups with the same key return
 * the same object. Each scheduler is built from the stored context and a name made of the package
 * name, a fixed separator and the key. The context passed to the first getInstance call is the one
 * every scheduler uses.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class CacheManager2 {
    private static CacheManager2 instance;
    private static final String keySeparator = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private Context appContext;
    /**
     * Keyed by the caller's raw key, not by the composed name; all reads and writes happen while
     * synchronized on this map.
     */
    private HashMap<String, AlarmScheduler> entries;

    private CacheManager2(Context context) {
        this.entries = new HashMap<>();
        // Falls back to the passed context only when getApplicationContext() returns null.
        this.appContext = context.getApplicationContext();
        if (this.appContext == null) {
            this.appContext = context;
        }
    }

    public static CacheManager2 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // Only the first call creates the instance, so contexts passed to later calls are ignored.
        if (CacheManager2.instance == null) {
            CacheManager2.instance = new CacheManager2(context);
        }
        // The elapsed check only prints; it never changes the returned instance.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return CacheManager2.instance;
    }

    public AlarmScheduler getOrCreate(String key) {
        long startTime = System.currentTimeMillis();
        // Null or empty keys return null at once, with no map lookup and no scheduler created.
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973199L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AlarmScheduler entry;
        try {
            // Lookup and insert share one lock, so two threads asking for the same new key get one
            // scheduler between them.
            synchronized (this.entries) {
                entry = this.entries.get(key);
                if (entry == null) {
                    // For package "com.app" and key "alarm", the name is "com.app" + keySeparator
                    // + "alarm".
                    String name = this.appContext.getPackageName() + keySeparator + key;
                    entry = new AlarmScheduler(this.appContext, name);
                    this.entries.put(key, entry);
                }
            }
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973199L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Rethrows the failure unchanged after the timing check; nothing is added to the map
            // in this case.
            throw e;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }
}
