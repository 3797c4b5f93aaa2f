/*
 * Reports that an operation finished, with a success flag and a message.
 */
package unnamed;

public interface StatusCallback {
    void onFinished(boolean success, String message);
}
