/*
 * Holds a single lazily built Room StatDatabase and exposes it and its StatEventDao. The database
 * name starts from the current process name, or the package name when none is found, and goes
 * through two regex replacements and a prefix before Room builds the database.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

/**
 * 统计缓存数据库
 */
public class StatDatabaseHolder {

    /**
     * volatile so the double-checked lock in getDatabase never publishes a half-built holder to
     * another thread.
     */
    private static volatile StatDatabaseHolder INSTANCE;
    private final StatDatabase database;

    private StatDatabaseHolder() {
        Context context = ModuleRegistry.get(AppInfoProvider.class).getApplicationContext();
        String name = AppUtils2.getProcessName(context);
        // getProcessName can yield null; the package name is the fallback.
        if (name == null) {
            name = context.getPackageName();
        }
        name = name.replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        name = name.replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        name = StringDecoder.decode(new byte[]{},
                new byte[]{}) + name;
        database = Room.databaseBuilder(context, StatDatabase.class, name).build();
    }

    public static StatDatabase getDatabase() {
        long startTime = System.currentTimeMillis();

        // First check skips locking once built; the second, inside the lock, stops two threads
        // from each building a database.
        if (INSTANCE == null) {
            synchronized (StatDatabaseHolder.class) {
                if (INSTANCE == null) {
                    INSTANCE = new StatDatabaseHolder();
                }
            }
        }

        StatDatabase result = INSTANCE.database;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973432l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static StatEventDao getStatDao() {
        long startTime = System.currentTimeMillis();

        // Goes through getDatabase, so the first call here also creates the database.
        StatEventDao dao = getDatabase().statDao();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973432l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dao;
    }
}
