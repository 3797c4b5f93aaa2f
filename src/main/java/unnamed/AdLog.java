package unnamed;

/** The ad framework's log: {@link DebugLog} under the names its callers use. */
public class AdLog extends DebugLog {
    public static void debug(String tag, String msg) {
        debugSplit(tag, msg);
    }

    public static void logIfEnabled(String tag, String msg, boolean save) {
        infoAndSave(tag, msg, save);
    }

    public static void append(String msg) {
        d(msg);
    }
}
