/*
 * Handles log work on the looper's thread. Message 1 carries a LogDispatcher.LogEntry, which is
 * turned into text, written through ExceptionUtils.logger, then wiped and returned to the shared
 * entry pool. Message 2 calls the logger's li1llI1ll. The text comes from the raw message and
 * throwable when the entry has no extra type, otherwise from a converter chosen by that type. The
 * pool holds at most 50 entries and is guarded by LogEntry.poolLock.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ad.android.alog.Alog;
import com.pangrowth.adclog.t;

import java.util.Objects;

public class LogHandler extends Handler {
    public LogHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                Object obj = msg.obj;
                // Objects that are not LogEntry instances are ignored and not recycled.
                if (obj == null || !(obj instanceof LogDispatcher.LogEntry)) {
                    break;
                }
                LogDispatcher.LogEntry entry = (LogDispatcher.LogEntry) obj;
                // The level is shifted down by two before logging, e.g. level 3 becomes priority
                // 1.
                int priority = entry.level - 2;
                String filteredText = "";
                t.a type = entry.extra;
                if (type == null) {
                    // With no throwable the message is used as is, possibly null; with one, the
                    // message (if present) and the formatted throwable are joined by a newline.
                    if (entry.throwable == null) {
                        filteredText = entry.message;
                    } else {
                        String msgPart = "";
                        if (entry.message != null) {
                            msgPart = entry.message + "\n";
                        }
                        filteredText = msgPart + ExceptionUtils.formatThrowable(entry.throwable);
                    }
                } else {
                    if (type == t.a.BORDER) {
                        filteredText = t.li1llI1ll(t.a.BORDER, entry.message);
                    } else if (type == t.a.JSON) {
                        filteredText = t.li1llI1ll(t.a.JSON, entry.message);
                    } else if (type == t.a.BUNDLE) {
                        // The payload is cast to the type matching extra, so a mismatched payload
                        // throws ClassCastException here.
                        Bundle bundle = (Bundle) entry.payload;
                        BundleStringConverter bundleFormatter = (BundleStringConverter) t.li1llI1ll.get(t.a.BUNDLE);
                        // A null converter makes requireNonNull throw before formatting; the text
                        // itself comes from ExceptionUtils.formatBundle.
                        Objects.requireNonNull(bundleFormatter);
                        filteredText = ExceptionUtils.formatBundle(bundle);
                    } else if (type == t.a.INTENT) {
                        Intent intent = (Intent) entry.payload;
                        IntentFormatter intentFormatter = (IntentFormatter) t.li1llI1ll.get(t.a.INTENT);
                        filteredText = intentFormatter.format(intent);
                    } else if (type == t.a.THROWABLE) {
                        Throwable throwable = (Throwable) entry.payload;
                        LogStringConverter<Throwable> throwableFormatter = (LogStringConverter<Throwable>) t.li1llI1ll.get(t.a.THROWABLE);
                        filteredText = throwableFormatter.format(throwable);
                    } else if (type == t.a.THREAD) {
                        Thread thread = (Thread) entry.payload;
                        LogStringConverter<Thread> threadFormatter = (LogStringConverter<Thread>) t.li1llI1ll.get(t.a.THREAD);
                        filteredText = threadFormatter.format(thread);
                    } else if (type == t.a.STACKTRACE) {
                        StackTraceElement[] stackTrace = (StackTraceElement[]) entry.payload;
                        LogStringConverter<StackTraceElement[]> stackFormatter = (LogStringConverter<StackTraceElement[]>) t.li1llI1ll.get(t.a.STACKTRACE);
                        filteredText = stackFormatter.format(stackTrace);
                    }
                }

                final String tag = entry.tag;
                final String message = filteredText;
                final long threadId = entry.threadId;
                final long timeMillis = entry.timeMillis;

                // Logging is skipped when no logger is set, but the entry is still recycled below.
                Alog logger = ExceptionUtils.logger;
                if (logger != null) {
                    Alog finalLogger = logger;
                    finalLogger.lIii1i(priority, tag, message, threadId, timeMillis);
                }

                // Every reference is cleared before pooling so a reused entry does not keep old
                // messages, payloads or throwables alive; the thread id is reset to -1.
                entry.tag = null;
                entry.message = null;
                entry.throwable = null;
                entry.extra = null;
                entry.payload = null;
                entry.threadId = -1L;
                entry.timeMillis = 0L;
                entry.next = null;
                // Once 50 entries are pooled, further entries are left for garbage collection; the
                // lock keeps poolSize and poolHead consistent across threads.
                synchronized (LogDispatcher.LogEntry.poolLock) {
                    int count = LogDispatcher.LogEntry.poolSize;
                    if (count < 50) {
                        entry.next = LogDispatcher.LogEntry.poolHead;
                        LogDispatcher.LogEntry.poolHead = entry;
                        LogDispatcher.LogEntry.poolSize = count + 1;
                    }
                }
                break;
            }
            case 2: {
                // Any what value other than 1 or 2 is ignored.
                Alog logger = ExceptionUtils.logger;
                if (logger != null) {
                    Alog finalLogger1 = logger;
                    finalLogger1.li1llI1ll();
                }
                break;
            }
        }
    }
}
