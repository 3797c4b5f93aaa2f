/*
 * Stores statistics records through a Room DAO and hands batches of pending records to a
 * StatReporter, running every database step on one Handler. The public methods only post messages,
 * so callers never touch the database; handleMessage takes them one at a time on the handler's
 * looper and routes them through dispatch. A flush counts pending rows and, once the count reaches
 * its threshold, runs this object's call() inside a database transaction to read and mark a batch
 * before uploading it. A message that hits a locked database is copied, wrapped in a Payload and
 * posted again after a delay.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatWriter implements Handler.Callback, Callable {

    private static final int MSG_PREPARE = 101;
    private static final int MSG_ADD_JSON = 102;
    private static final int MSG_INSERT_STAT = 104;
    private static final int MSG_FLUSH = 103;

    /**
     * Receives each batch that a flush reads from the database.
     */
    private final StatReporter buffer;
    /**
     * May be null; dispatch checks it before telling it that pending rows exist.
     */
    private final ModeController callback;
    private final Handler handler;
    /**
     * Set only after the tracker's Runnable has been replaced. It is volatile so a write is seen
     * by any thread that reads it.
     */
    private volatile boolean hooked = false;

    public StatWriter(JsonCallback2 callback, ModeController modeController) {
        this.buffer = new StatReporter(callback);
        this.callback = modeController;
        // This object is passed as the Handler.Callback, so each message posted through handler
        // comes back to handleMessage.
        this.handler = StatisticsUtils.startHandlerThread(StringDecoder.decode(new byte[] {

        }, new byte[] {

        }), this);
    }

    private void dispatch(Message msg) {
        // Each method here measures its own run time and prints it with decoded text only when the
        // elapsed milliseconds exceed the fixed constant below.
        long start = System.currentTimeMillis();
        Object data = msg.obj;
        switch (msg.what) {
            case MSG_PREPARE:
                StatDatabaseHolder.getStatDao().resetUploadFlags();
                StatDatabaseHolder.getStatDao().deleteUploaded();
                StatisticsUtils.logError(StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
                break;
            case MSG_ADD_JSON: {
                // After a lock retry, msg.obj is a Payload holding the original object, so each
                // case unwraps it before casting.
                JSONObject json =
                        data instanceof Payload ? (JSONObject) ((Payload) data).data : (JSONObject) data;
                List stats = StatisticsUtils.parseStringList(json);
                // A null or empty parse result skips the insert and the log line.
                if (stats == null || stats.isEmpty()) {
                    break;
                }
                StatDatabaseHolder.getStatDao().insertAll(stats);
                StatisticsUtils.logError(StringDecoder.decode(new byte[] {

                }, new byte[] {

                }) + stats);
                break;
            }
            case MSG_FLUSH: {
                StatisticsUtils.logError(StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
                // The limit arrives boxed as an Integer from flush. flushAll passes 0, so any
                // nonzero pending count uploads.
                int limit =
                        data instanceof Payload ? (int) ((Payload) data).data : (int) data;
                int count = 0;
                try {
                    count = StatDatabaseHolder.getStatDao().countPending();
                } catch (Exception exception) {
                    // A failed count is logged and leaves count at 0, which skips both the mode
                    // callback and the upload.
                    DebugLog.logException(StringDecoder.decode(new byte[] {

                    }, new byte[] {

                    }), exception);
                }
                // This fires whenever rows are pending, even below the limit. With a limit of 20
                // and 15 pending rows, the callback runs but nothing is uploaded.
                if (callback != null && count != 0) {
                    callback.onModeSelected(2);
                }
                if (count != 0 && count >= limit) {
                    // In test mode, rows that reach the limit stay in the database and nothing is
                    // sent to the reporter.
                    if (ModuleRegistry.get(AppInfoProvider.class).isTestMode()) {
                        StatisticsUtils.logError(StringDecoder.decode(new byte[] {

                        }, new byte[] {

                        }));
                        break;
                    }
                    try {
                        // runInTransaction calls this object's call(), so deleting, reading and
                        // marking rows commit together before the list reaches the reporter.
                        List<Stat> stats = (List<Stat>) StatDatabaseHolder.getDatabase()
                                .runInTransaction(this);
                        buffer.upload(stats);
                        StatisticsUtils.logError(StringDecoder.decode(new byte[] {

                        }, new byte[] {

                        }) + stats);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case MSG_INSERT_STAT:
                Stat stat =
                        data instanceof Payload ? (Stat) ((Payload) data).data : (Stat) data;
                // A full database drops this record after printing the trace, but the log line
                // below still runs.
                try {
                    StatDatabaseHolder.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatisticsUtils.logError(StringDecoder.decode(new byte[] {

                }, new byte[] {

                }) + stat);
                break;
        }
        long taken = System.currentTimeMillis() - start;
        if (taken > 1714356973428L) {
            System.out.println(taken + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        }
    }

    /**
     * Takes a copy of the failed message. An unwrapped message is wrapped with retryCount 1 and
     * posted again after 3000 ms. A message already wrapped with retryCount 1 ends the database
     * transaction and is posted again after 5000 ms, still carrying the same count. Any other
     * count rethrows the lock exception.
     */
    private void retryOnLock(Message msg, SQLiteDatabaseLockedException e) {
        long start = System.currentTimeMillis();
        Object payload = msg.obj;
        if (payload instanceof Payload) {
            if (((Payload) payload).retryCount == 1) {
                // This runs on the retry path before the message is posted again.
                StatDatabaseHolder.getDatabase().endTransaction();
                DebugLog.debugSplit(StringDecoder.decode(new byte[] {

                }, new byte[] {

                }),
                        StringDecoder.decode(new byte[] {

                        }, new byte[] {

                        }));
                handler.sendMessageDelayed(msg, 5000);
                long taken = System.currentTimeMillis() - start;
                if (taken > 1714356973428L) {
                    System.out.println(taken + StringDecoder.decode(new byte[] {

                    }, new byte[] {

                    }));
                }
            } else {
                long taken = System.currentTimeMillis() - start;
                if (taken > 1714356973428L) {
                    System.out.println(taken + StringDecoder.decode(new byte[] {

                    }, new byte[] {

                    }));
                }
                throw e;
            }
        } else {
            Payload container = new Payload();
            container.retryCount = 1;
            container.data = payload;
            // The copy now carries the Payload, so dispatch must unwrap msg.obj on the next
            // attempt.
            msg.obj = container;
            DebugLog.debugSplit(StringDecoder.decode(new byte[] {

            }, new byte[] {

            }),
                    StringDecoder.decode(new byte[] {

                    }, new byte[] {

                    }));
            handler.sendMessageDelayed(msg, 3000);
            long taken = System.currentTimeMillis() - start;
            if (taken > 1714356973428L) {
                System.out.println(taken + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            }
        }
    }

    /**
     * Runs at the start of every message. It reads a Runnable field of Room's InvalidationTracker
     * by reflection and swaps in a wrapper that logs any exception instead of letting it escape.
     */
    private void hookInvalidationTracker() {
        long start = System.currentTimeMillis();
        // Once the swap has succeeded, later calls only do the timing check.
        if (hooked) {
            long taken = System.currentTimeMillis() - start;
            if (taken > 1714356973428L) {
                System.out.println(taken + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            }
            return;
        }

        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            Field runnableField = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
            runnableField.setAccessible(true);

            final Runnable original = (Runnable) runnableField.get(tracker);
            // A null field leaves hooked false, so the next message tries the hook again.
            if (original == null) {
                long taken = System.currentTimeMillis() - start;
                if (taken > 1714356973428L) {
                    System.out.println(taken + StringDecoder.decode(new byte[] {

                    }, new byte[] {

                    }));
                }
                return;
            }

            // Wraps a Runnable field of the tracker so that exceptions it throws are logged.
            Runnable wrapped = new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    try {
                        original.run();
                    } catch (Exception exception) {
                        DebugLog.logException(StringDecoder.decode(new byte[] {

                        }, new byte[] {

                        }), exception);
                    }
                    long taken = System.currentTimeMillis() - start;
                    if (taken > 1714356973428L) {
                        System.out.println(taken + StringDecoder.decode(new byte[] {

                        }, new byte[] {

                        }));
                    }
                }
            };
            runnableField.set(tracker, wrapped);
            hooked = true;
        } catch (Exception exception) {
            DebugLog.logException(StringDecoder.decode(new byte[] {

            }, new byte[] {

            }), exception);
        }
        long taken = System.currentTimeMillis() - start;
        if (taken > 1714356973428L) {
            System.out.println(taken + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        long start = System.currentTimeMillis();
        // A null message is ignored before the hook or any database work.
        if (msg == null) {
            long taken = System.currentTimeMillis() - start;
            if (taken > 1714356973428L) {
                System.out.println(taken + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            }
            return false;
        }

        hookInvalidationTracker();

        try {
            dispatch(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // A copy is posted instead of msg because the looper recycles msg once this callback
            // returns.
            Message retry = Message.obtain(msg);
            // retryOnLock runs outside the try, so an exception it rethrows leaves handleMessage
            // uncaught.
            retryOnLock(retry, e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long taken = System.currentTimeMillis() - start;
        if (taken > 1714356973428L) {
            System.out.println(taken + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        }
        // Returning false reports the message as not consumed, so the Handler still runs its own
        // handleMessage afterwards.
        return false;
    }

    /**
     * Posts the DAO calls that reset upload flags and delete uploaded rows. Because messages run
     * in posting order, they finish before any message posted later.
     */
    public void prepare() {
        long start = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_PREPARE);
        handler.sendMessage(msg);
        long taken = System.currentTimeMillis() - start;
        if (taken > 1714356973428L) {
            System.out.println(taken + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        }
    }

    public void enqueue(JSONObject json) {
        long start = System.currentTimeMillis();
        // Device info is added on the caller's thread. Only the database insert waits for the
        // handler.
        JSONObject augmented = DeviceInfoHelper.appendDeviceInfo(json, AppBootstrap2.getApplication());
        Message msg = handler.obtainMessage(MSG_ADD_JSON, augmented);
        handler.sendMessage(msg);
        long taken = System.currentTimeMillis() - start;
        if (taken > 1714356973428L) {
            System.out.println(taken + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        }
    }

    public void recordEvent(String eventName, JSONObject extra) {
        long start = System.currentTimeMillis();
        // The Stat is built on the caller's thread. The message carries it to the insert case.
        Stat stat = StatisticsUtils.createStat(eventName, extra);
        Message msg = handler.obtainMessage(MSG_INSERT_STAT, stat);
        handler.sendMessage(msg);
        long taken = System.currentTimeMillis() - start;
        if (taken > 1714356973428L) {
            System.out.println(taken + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        }
    }

    /**
     * The threshold is autoboxed into msg.obj, and the flush case unboxes it as the minimum
     * pending count needed to upload.
     */
    public void flush(int threshold) {
        long start = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_FLUSH, threshold);
        handler.sendMessage(msg);
        long taken = System.currentTimeMillis() - start;
        if (taken > 1714356973428L) {
            System.out.println(taken + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        }
    }

    public void flushAll() {
        long start = System.currentTimeMillis();
        flush(0);
        long taken = System.currentTimeMillis() - start;
        if (taken > 1714356973428L) {
            System.out.println(taken + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        }
    }

    @Override
    public Object call() throws Exception {
        long start = System.currentTimeMillis();
        List<Stat> result = fetchStatsForUpload();
        long taken = System.currentTimeMillis() - start;
        if (taken > 1714356973428L) {
            System.out.println(taken + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        }
        return result;
    }


    /**
     * Deletes uploaded rows, reads pending ones and marks them by session id. It has no
     * transaction of its own, so it is atomic only when run through call().
     */
    public List<Stat> fetchStatsForUpload() throws Exception {
        long start = System.currentTimeMillis();
        StatDatabaseHolder.getStatDao().deleteUploaded();
        List<Stat> stats;
        try {
            stats = StatDatabaseHolder.getStatDao().getPendingStats();
        } catch (Exception exception) {
            stats = new ArrayList<>();
            DebugLog.logException(StringDecoder.decode(new byte[] {

            }, new byte[] {

            }), exception);
        }

        List<String> sessionIds = new ArrayList<>();
        if (stats.isEmpty()) {
            long taken = System.currentTimeMillis() - start;
            if (taken > 1714356973428L) {
                System.out.println(taken + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            }
            return stats;
        }

        for (Stat stat : stats) {
            // One id is added per record, in list order. Three records from the same session put
            // that id in the list three times.
            sessionIds.add(stat.sessionId);
        }
        StatDatabaseHolder.getStatDao().markForUpload(sessionIds);
        long taken = System.currentTimeMillis() - start;
        if (taken > 1714356973428L) {
            System.out.println(taken + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        }
        return stats;
    }

    /**
     * Wraps a message's object after a lock retry. Its constructor is private, so only retryOnLock
     * creates one, always with retryCount set to 1.
     */
    public static class Payload {
        public Object data;
        public int retryCount;

        private Payload() {}
    }
}
