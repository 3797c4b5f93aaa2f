/*
 * Abstract holder that keeps one Application in a public field and exposes it through the
 * ApplicationProvider methods. setApplication writes the field, and getApplication and
 * getApplicationContext both read that same field back, so both return null until the setter runs
 * or the field is assigned directly.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

/**
 * Access to application
 *
 */

public abstract class AppContextHolder3 implements ApplicationProvider {

    public Application application;

    @Override
    public final Application getApplication() {
        long a = System.currentTimeMillis();
        Application temp = application;
        long b = System.currentTimeMillis() - a;
        if (b > 1714356973722L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Overrides must call this super method, because it is the only method in this class that
     * fills the field.
     */
    @Override
    @CallSuper
    public void setApplication(Application application) {
        long a = System.currentTimeMillis();
        this.application = application;
        long b = System.currentTimeMillis() - a;
        if (b > 1714356973722L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ;
    }

    @Override
    public final Context getApplicationContext() {
        long a = System.currentTimeMillis();
        Application temp = application;
        long b = System.currentTimeMillis() - a;
        if (b > 1714356973722L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

}
