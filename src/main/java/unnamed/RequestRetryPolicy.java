/*
 * Passes timeout, retry count and backoff multiplier straight to RetryPolicy.
 */
package unnamed;

public class RequestRetryPolicy extends RetryPolicy {

    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
