/*
 * Attaches a LifecycleObserver to an Activity's lifecycle. A FragmentActivity is observed directly
 * through its own lifecycle. Any other Activity gets a headless LifecycleFragment added through
 * the framework FragmentManager under a fixed tag, and the observer is registered on that
 * fragment's lifecycle. attachObserver picks the registrar and returns it; the caller keeps it and
 * later hands it, with the same observer, to detachObserver. Each method also measures the time it
 * took.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

/**
 * 生命周期 监听注册工具类
 */
public class LifecycleHelper {

    /**
     * Picks the registrar from the runtime type, so any androidx FragmentActivity subclass takes
     * the direct path. A new registrar is built on every call, and callers must keep it to detach
     * later.
     */
    public static LifecycleRegistrar attachObserver(Activity activity, LifecycleObserver lifecycleObserver) {
        long startTime = System.currentTimeMillis();
        LifecycleRegistrar lifecycleRegistrar;
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            lifecycleRegistrar = new FragmentLifecycleRegistrar(fragmentActivity);
        } else {
            lifecycleRegistrar = new ActivityLifecycleRegistrar(activity);
        }

        lifecycleRegistrar.addObserver(lifecycleObserver);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973053L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lifecycleRegistrar;
    }

    /**
     * A null registrar is ignored, so calling this without a prior successful attach does nothing.
     */
    public static void detachObserver(LifecycleRegistrar lifecycleRegistrar, LifecycleObserver lifecycleObserver) {
        long startTime = System.currentTimeMillis();
        if (lifecycleRegistrar != null) {
            lifecycleRegistrar.removeObserver(lifecycleObserver);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973053L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Two implementations hide whether the lifecycle belongs to the activity itself or to a helper
     * fragment.
     */
    public interface LifecycleRegistrar {
        void addObserver(LifecycleObserver observer);

        void removeObserver(LifecycleObserver observer);
    }

    /**
     * Every registrar for the same activity shares one helper fragment, because add and remove
     * both look it up by the same tag.
     */
    public static final class ActivityLifecycleRegistrar implements LifecycleRegistrar {
        private final Activity activity;
        /**
         * Both addObserver and removeObserver look the fragment up by this tag, so both must keep
         * using the same value.
         */
        private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        public ActivityLifecycleRegistrar(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver(LifecycleObserver lifecycleObserver) {
            long startTime = System.currentTimeMillis();
            // The transaction is opened on every call but committed only when a new fragment has
            // to be added.
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            FragmentManager fragmentManager = activity.getFragmentManager();
            // An existing fragment is reused, so repeated attaches to one activity do not stack
            // extra fragments.
            Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, FRAGMENT_TAG);
                // The commit runs later rather than at once. Allowing state loss lets it go
                // through even after the activity's state has been saved.
                transaction.commitAllowingStateLoss();
            }

            // Whatever fragment sits under the tag must implement LifecycleOwner; otherwise this
            // cast throws ClassCastException.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // This observer type is given the fragment's lifecycle before it is registered on it.
            if (lifecycleObserver instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) lifecycleObserver).setLifecycle(lifecycle);
            }

            lifecycle.addObserver(lifecycleObserver);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973053L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            // If no fragment exists under the tag there is nothing to remove, and none is created
            // here.
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
                lifecycle.removeObserver(observer);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973053L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * An androidx FragmentActivity is itself a LifecycleOwner, so no helper fragment is needed.
     */
    public static final class FragmentLifecycleRegistrar implements LifecycleRegistrar {
        private final FragmentActivity activity;

        public FragmentLifecycleRegistrar(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            // A newly added observer is brought through the events up to the activity's current
            // lifecycle state.
            activity.getLifecycle().addObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973053L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973053L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
