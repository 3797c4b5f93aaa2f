// Stand-in for the Pangrowth log library's formatter table (com.pangrowth.adclog, not served): the kinds of
// payload a log line may carry, the formatters registered per kind, and the text of a plain message.
package com.pangrowth.adclog;

import java.util.HashMap;
import java.util.Map;

public class t {
    public enum a {
        BORDER, JSON, BUNDLE, INTENT, THROWABLE, THREAD, STACKTRACE
    }

    public static final Map<a, Object> li1llI1ll = new HashMap<>();

    public static String li1llI1ll(a type, String message) {
        return message;
    }
}
