/*
 * Implements six VideoEventListener callbacks (stop, completion, error, play, pause, page close)
 * as no-ops, so it can be passed wherever a listener is required and playback events should be
 * ignored. The class holds no state. Each method only measures the time between two
 * System.currentTimeMillis calls with nothing in between, and prints that duration with a decoded
 * suffix only when it exceeds a fixed threshold.
 */
package unnamed;

public class EmptyPlayerListener implements VideoEventListener {

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // Start and end are read back to back, so the difference is normally 0 or 1 ms; output
        // depends only on this comparison.
        if (executionTime > 1714356978639L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCompletion() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714356978639L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The error code and description are dropped; a caller that needs error reporting must supply
     * a different listener.
     */
    @Override
    public void onError(int code, String describe) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714356978639L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPlay() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714356978639L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714356978639L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Closing the page has nothing to release, since this listener keeps no fields.
     */
    @Override
    public void onPageClose() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714356978639L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
