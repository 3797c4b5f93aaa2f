/*
 * Lazily creates one shared SingletonHelper with double-checked locking. flush and track do no
 * work beyond the same timing wrapper that getInstance uses.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class SingletonHelper {
    /**
     * volatile makes a thread that sees a non-null reference outside the lock also see a fully
     * constructed object.
     */
    private volatile static SingletonHelper instance;

    private SingletonHelper(Context context){

    }


    public static SingletonHelper getInstance(Context context) {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from creating two instances. Contexts passed on later calls
        // are ignored.
        long startTime = System.currentTimeMillis(); try { if (instance == null) {
            synchronized (SingletonHelper.class) {
                if (instance == null) {
                    instance = new SingletonHelper(context);
                }
            }
        }

        return instance; } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356972934L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    public void flush() {
        long startTime = System.currentTimeMillis(); try {  } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356972934L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void track(String name) {
        long startTime = System.currentTimeMillis(); try {  } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356972934L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
