/*
 * Subclass of DefaultRetryPolicy that passes timeout, retries and backoff straight through.
 */
package unnamed;

public class RetryPolicy extends DefaultRetryPolicy {

    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
