/*
 * An abstract ResultCallback3 base that holds its TextView only through a weak reference, so the
 * holder does not keep the view alive.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class WeakTextViewHolder implements ResultCallback3 {

    private WeakReference<TextView> viewRef;

    public WeakTextViewHolder(TextView viewRef) {
        if (viewRef != null) {
            this.viewRef = new WeakReference<TextView>(viewRef);
        }
    }

    /**
     * Returns null if it was built with null or if the view has been garbage-collected, so callers
     * must check for null.
     */
    public TextView getView() {
        long begin = System.currentTimeMillis();
        TextView res = viewRef == null ? null : viewRef.get();
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973237L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }
}
