/*
 * Implements each of the ten AnalyticsListener callbacks it overrides with an empty body, so every
 * event passed in is dropped. Each method only runs the timing block in its finally clause, which
 * compares the elapsed milliseconds with a constant before printing. It fits wherever a listener
 * is required but nothing should be recorded.
 */
package unnamed;

import java.util.Map;

public class NoOpStatListener implements AnalyticsListener {
    /**
     * Ignores click data; the map is never read, so null is accepted without error.
     */
    @Override
    public void onClickEvent(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        try {

        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1714356978639L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Drops exposure events the same way, and a null map causes no error.
     */
    @Override
    public void onExposeEvent(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        try {

        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1714356978639L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Ignores the error code, the message and the map; nothing is recorded or rethrown.
     */
    @Override
    public void onError(int i, String s, Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        try {

        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1714356978639L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Discards page-start events. onPageEnd is just as empty, so no page timing is kept between
     * the two.
     */
    @Override
    public void onPageStart(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        try {

        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1714356978639L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Drops page-end data without checking that onPageStart came first.
     */
    @Override
    public void onPageEnd(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        try {

        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1714356978639L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Ignores show events, including their map.
     */
    @Override
    public void onShow(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        try {

        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1714356978639L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Ignores dismiss events; a null map is fine.
     */
    @Override
    public void onDismiss(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        try {

        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1714356978639L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Ignores cancel events without any side effect.
     */
    @Override
    public void onCancel(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        try {

        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1714356978639L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Ignores completion events, so callers get no acknowledgement back.
     */
    @Override
    public void onComplete(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        try {

        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1714356978639L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Takes an event map, unlike the lifecycle onStart of Android dialogs, and ignores it.
     */
    @Override
    public void onStart(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        try {

        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1714356978639L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
