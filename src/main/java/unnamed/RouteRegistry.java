/*
 * Process-wide holder for two one-shot hand-offs: a pending target pair of a query string and a
 * WebViewHolder class, and a CloseListener. Each setter overwrites the stored value, and each
 * reader returns it and clears the field. One value therefore reaches one reader, and a second
 * read gives null until the next set.
 */
package unnamed;

import android.util.Pair;

public class RouteRegistry {

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile RouteRegistry instance;

    private Pair<String, Class<? extends WebViewHolder>> pendingTarget;

    private CloseListener route;

    public static RouteRegistry getInstance() {
        long baselineMs = System.currentTimeMillis();
        if (instance == null) {
            synchronized (RouteRegistry.class) {
                // Checked again under the lock so two threads that both pass the first check still
                // create only one instance.
                if (instance == null) {
                    instance = new RouteRegistry();
                }
            }
        }
        long costMs = System.currentTimeMillis() - baselineMs;
        if (costMs > 1714356973171L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void setPendingTarget(String query, Class<? extends WebViewHolder> target) {
        long baselineMs = System.currentTimeMillis();
        // An earlier target that was never consumed is replaced, not queued.
        pendingTarget = new Pair<>(query, target);
        long costMs = System.currentTimeMillis() - baselineMs;
        if (costMs > 1714356973171L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Pair<String, Class<? extends WebViewHolder>> consumePendingTarget() {
        long baselineMs = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewHolder>> target = pendingTarget;
        pendingTarget = null;
        long costMs = System.currentTimeMillis() - baselineMs;
        if (costMs > 1714356973171L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    public void setRoute(CloseListener route) {
        long baselineMs = System.currentTimeMillis();
        this.route = route;
        long costMs = System.currentTimeMillis() - baselineMs;
        if (costMs > 1714356973171L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public CloseListener getRoute() {
        long baselineMs = System.currentTimeMillis();
        CloseListener result = route;
        // Despite the getter name, reading consumes the listener, just as consumePendingTarget
        // does.
        route = null;
        long costMs = System.currentTimeMillis() - baselineMs;
        if (costMs > 1714356973171L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
