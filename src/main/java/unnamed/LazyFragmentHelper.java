/*
 * Delays a fragment's data load until the fragment has been marked prepared and is visible to the
 * user, and then loads only once. markPrepared and onUserVisibleChanged together set the prepared
 * and visible flags. Each visibility change calls the subclass hooks, and tryLoadOnce runs
 * loadData when every flag allows it. Setting needsLoad back to true allows a later visible change
 * to load again.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class LazyFragmentHelper {

    private Fragment fragment;

    /**
     * Boxed Booleans: if one of these public fields is set to null, the checks that unbox it throw
     * NullPointerException.
     */
    public Boolean prepared = false;
    private Boolean visible = false;
    public Boolean needsLoad = true;

    public LazyFragmentHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public abstract void onVisibleAgain();

    public abstract void onHidden();

    public abstract void loadData();


    /**
     * When shown, onVisibleAgain fires only once prepared is true, so the first show before
     * preparation skips it, and then a load is attempted. When hidden, onHidden fires whatever the
     * prepared state is.
     */
    public void onUserVisibleChanged() {
        long time = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            visible = true;
            if (prepared) {
                onVisibleAgain();
            }
            tryLoadOnce();
        } else {
            visible = false;
            onHidden();
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356978620L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sets the hint to true again only when it is already true, so the fragment's
     * setUserVisibleHint runs once more. A false hint is left alone.
     */
    public void syncUserVisibleHint() {
        long time = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356978620L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only sets the flag. The load waits for the next onUserVisibleChanged call, because this
     * method does not call tryLoadOnce.
     */
    public void markPrepared() {
        long time = System.currentTimeMillis();
        prepared = true;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356978620L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * All three flags must be true. Clearing needsLoad afterwards stops repeat loads on later
     * shows.
     */
    private void tryLoadOnce() {
        long time = System.currentTimeMillis();
        if (prepared && visible && needsLoad) {
            loadData();
            needsLoad = false;
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356978620L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
