/*
 * Exposes Volley's DefaultRetryPolicy in this package, passing the timeout, retry count and
 * backoff multiplier through unchanged.
 */
package unnamed;

public class DefaultRetryPolicy extends com.android.volley.DefaultRetryPolicy {

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
