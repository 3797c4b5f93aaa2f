/*
 * Abstract base that stores the Application and ConfigHolder passed to init and runs
 * initialisation lazily through checkInit. The expected order is init first, then checkInit, which
 * hands the stored values to nativeInit and caches the result in mInit. The base nativeInit always
 * returns false, so unless a subclass overrides it, checkInit calls it again on every use and
 * keeps returning false.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseContentProvider implements PluginInfo {

    public Application mApplication;
    public ConfigHolder mContentParams;
    /**
     * Set only from nativeInit's result, and once true, checkInit returns early without
     * initialising again.
     */
    public boolean mInit;

    public boolean checkInit() {
        long a = System.currentTimeMillis();
        if (mInit) {
            long b = System.currentTimeMillis() - a;
            if (b > 1714356978625L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // A false result is stored as well, so the next checkInit call retries. If init has not
        // run yet, both arguments passed here are null.
        mInit = nativeInit(mApplication, mContentParams);
        long b = System.currentTimeMillis() - a;
        if (b > 1714356978625L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mInit;
    }

    @Override
    @CallSuper
    public void init(Application application, ConfigHolder contentParams) {
        long a = System.currentTimeMillis();
        mApplication = application;
        mContentParams = contentParams;
        long b = System.currentTimeMillis() - a;
        if (b > 1714356978625L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ;
    }

    public boolean nativeInit(Application application, ConfigHolder contentParams) {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis() - a;
        if (b > 1714356978625L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the Application given to init, or null before init has been called.
     */
    @Override
    public Context getApplicationContent() {
        long a = System.currentTimeMillis();
        Application temp = mApplication;
        long b = System.currentTimeMillis() - a;
        if (b > 1714356978625L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }
}
