/*
 * Decides whether a log tag may be printed by matching it against a set of enabled log categories.
 * A fixed default set is built once in a static block. The single instance, reached through
 * getInstance and a holder class, starts with that whole set. resetLogTags rebuilds the enabled
 * set from the defaults and then removes the categories it is given. isLoggable returns true when
 * the tag text contains the value of any enabled category.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogFilter2 {

    /**
     * Default categories; every reset rebuilds the enabled set from this set, so exclusions from
     * earlier calls never carry over.
     */
    private static final Set<LogConfigE> DEFAULT_LOG_TAGS;

    static {
        DEFAULT_LOG_TAGS = new HashSet<>();
        DEFAULT_LOG_TAGS.add(LogConfigE.USER_TAG);
        DEFAULT_LOG_TAGS.add(LogConfigE.AD_LOAD);
        DEFAULT_LOG_TAGS.add(LogConfigE.AUTO_AD_LOAD);
        DEFAULT_LOG_TAGS.add(LogConfigE.HIGH_ECPM);
        DEFAULT_LOG_TAGS.add(LogConfigE.AD_SOURCE);
        DEFAULT_LOG_TAGS.add(LogConfigE.AD_STATIST_LOG);
        DEFAULT_LOG_TAGS.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        DEFAULT_LOG_TAGS.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        DEFAULT_LOG_TAGS.add(LogConfigE.NET_REQUEST);
        DEFAULT_LOG_TAGS.add(LogConfigE.INNER_SENSORS_DATA);
        DEFAULT_LOG_TAGS.add(LogConfigE.WIND_CONTROL);
        DEFAULT_LOG_TAGS.add(LogConfigE.BEHAVIOR);
        DEFAULT_LOG_TAGS.add(LogConfigE.PUSH);
        DEFAULT_LOG_TAGS.add(LogConfigE.AD_LOADER_INTERCEPT);
        DEFAULT_LOG_TAGS.add(LogConfigE.AD_CACHE_NOTIFY);
        DEFAULT_LOG_TAGS.add(LogConfigE.AD_CACHE_POOL);


    }

    /**
     * The instance's own set: the defaults minus whatever the latest reset excluded.
     */
    private final Set<LogConfigE> enabledLogTags = new HashSet<>();


    public static LogFilter2 getInstance() {
        long mctimes2333_start_ = System.currentTimeMillis();
        // Delegates to the holder, so the instance is only created when the holder class is first
        // initialized.
        LogFilter2 mcreturn= SingletonHolder.getInstance();
        long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
        if(mctimes_delta_ > 1714356973704L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        return mcreturn;
    }


    /**
     * Holder idiom: JVM class initialization runs the static block once, creating exactly one
     * LogFilter2 the first time this class is used.
     */
    public static class SingletonHolder {
        private static final LogFilter2 INSTANCE;

        static {
            INSTANCE = new LogFilter2();
        }

        private SingletonHolder() {
        }

        public static LogFilter2 getInstance() {
            long mctimes2333_start_ = System.currentTimeMillis();
            LogFilter2 mcreturn= INSTANCE;
            long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
            if(mctimes_delta_ > 1714356973704L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
            return mcreturn;
        }
    }

    public void resetLogTags(LogConfigE[] logConfigE) {
        long mctimes2333_start_ = System.currentTimeMillis();
        // Clearing first makes each call start fresh: calling with [PUSH] and then with null
        // enables PUSH again.
        enabledLogTags.clear();
        enabledLogTags.addAll(DEFAULT_LOG_TAGS);
        // A null array means nothing is excluded; removing a category that is not in the defaults
        // has no effect.
        if (logConfigE != null) {
            for (LogConfigE e : logConfigE) {
                enabledLogTags.remove(e);
            }
        }
        long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
        if(mctimes_delta_ > 1714356973704L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public boolean isLoggable(String tag) {
        long mctimes2333_start_ = System.currentTimeMillis();
        if (tag == null) {
            long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
            if(mctimes_delta_ > 1714356973704L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
            return false;
        }
        for (LogConfigE enabledTag : enabledLogTags) {
            // This is a substring match, not an equality test: any tag that contains an enabled
            // category's value anywhere passes. HashSet order only affects which match is found
            // first, not the result.
            if (tag.contains(enabledTag.getValue())) {
                long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
                if(mctimes_delta_ > 1714356973704L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
                return true;
            }
        }
        long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
        if(mctimes_delta_ > 1714356973704L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        return false;
    }

    /**
     * Private, so the holder's instance is the only one; it starts with every default category
     * enabled.
     */
    private LogFilter2() {
        enabledLogTags.addAll(DEFAULT_LOG_TAGS);
    }
}
