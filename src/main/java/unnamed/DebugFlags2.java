/*
 * Holds two process-wide static switches that any code can read or set; both start false until
 * they are assigned.
 */
package unnamed;

public class DebugFlags2 {
    public static boolean loggingEnabled;
    public static boolean reportingEnabled;
}
