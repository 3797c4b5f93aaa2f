/*
 * Reports load success or a coded failure, and names four load states numbered 0 to 3.
 */
package unnamed;

public interface AdLoadListener3 {
    void onSuccess();

    void onError(int code, String message);

    interface LoadState {
        int STATE_FAILED = 3;
        int STATE_LOADED = 2;
        int STATE_LOADING = 1;
        int STATE_IDLE = 0;
    }
}
