// Stand-in for the Pangrowth log library's formatting error (com.pangrowth.adclog, not served).
package com.pangrowth.adclog;

public class j extends RuntimeException {
    public j(String message) {
        super(message);
    }

    public j(String message, Throwable cause) {
        super(message, cause);
    }
}
