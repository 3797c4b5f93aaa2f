/*
 * Process-wide holder for a list of DebugModel objects, created lazily with double-checked locking
 * on a volatile instance field. The Context argument is not stored, so only the first call's
 * context takes part in construction. getModels exposes the live list and clear empties it.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugManager {
    private List<DebugModel> models;
    /**
     * Volatile so that a thread seeing a non-null instance outside the lock also sees its fully
     * built list.
     */
    private static volatile DebugManager instance;

    private DebugManager(Context context) {
        this.models = new ArrayList<>();
    }

    /**
     * Checks without the lock for the fast path, then again inside it, so two racing first calls
     * create one instance; a construction error is rethrown after the timing check and instance
     * stays null.
     */
    public static DebugManager getInstance(Context context) {
        long l = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DebugManager.class) {
                try {
                    if (instance == null) {
                        instance = new DebugManager(context);
                    }
                } catch (Throwable e) {
                    l = System.currentTimeMillis() - l;
                    if (l > 1714356974142L) {
                        System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }

        DebugManager result = instance;
        l = System.currentTimeMillis() - l;
        if (l > 1714356974142L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the shared list itself, not a copy; changes by any caller are seen by every other
     * user, and no lock guards them.
     */
    public List<DebugModel> getModels() {
        long l = System.currentTimeMillis();
        List<DebugModel> list = this.models;
        l = System.currentTimeMillis() - l;
        if (l > 1714356974142L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    public DebugManager addModel(DebugModel model) {
        long l = System.currentTimeMillis();
        l = System.currentTimeMillis() - l;
        if (l > 1714356974142L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    public DebugModel getModel(long uid) {
        long l = System.currentTimeMillis();
        DebugModel model = null;
        l = System.currentTimeMillis() - l;
        if (l > 1714356974142L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

        return model;
    }

    /**
     * Empties the shared list in place and returns this for chaining.
     */
    public DebugManager clear() {
        long l = System.currentTimeMillis();
        this.models.clear();
        l = System.currentTimeMillis() - l;
        if (l > 1714356974142L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    public void removeModel(DebugModel model) {
        long l = System.currentTimeMillis();
        l = System.currentTimeMillis() - l;
        if (l > 1714356974142L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

    }

    public void reset() {
        long l = System.currentTimeMillis();
        l = System.currentTimeMillis() - l;
        if (l > 1714356974142L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

    }
}
