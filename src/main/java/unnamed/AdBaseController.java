/*
 * Provides a base for ad source controllers whose subclasses supply the channel name and the
 * loading step, while most other methods here return fixed defaults. The only state that changes
 * is a volatile paused flag: pause sets it, resume clears it, and loadAndNotify runs performLoad
 * and then passes that flag to the callback as its success value. Every method with a body of its
 * own, apart from the three name aliases, reads System.currentTimeMillis before and after its work
 * and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdBaseController {

    /**
     * Volatile, so a pause or resume on one thread is seen by isPaused on another; it starts
     * false, so a new controller reports not paused.
     */
    private volatile boolean paused;

    /**
     * Logs the channel name from fetchChannelName joined with a string from StringDecoder.decode,
     * passing null as the first argument to DebugLog.warn; isService is not read.
     */
    public void reportState(boolean isService) {
        // trace 代码执行耗时
        long startTime = System.currentTimeMillis();
        
        DebugLog.warn(null, fetchChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // endTime minus startTime is the milliseconds spent in the body; for example, a start of
        // 1000 and an end of 1003 give a costTime of 3, which is below the constant, so nothing
        // prints.
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (1714356973124L < costTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract String fetchChannelName();

    /**
     * Nothing runs between the two clock reads, so the activity is ignored and only the timing
     * check happens.
     */
    public void onActivity(Activity activity) {
        // trace 代码执行耗时
        long startTime = System.currentTimeMillis();
        
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (1714356973124L < costTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPaused() {
        // trace 代码执行耗时
        long startTime = System.currentTimeMillis();
        
        // Reads the volatile field once into a local, so the value returned is the one read before
        // the timing code runs.
        boolean paused = this.paused;
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (1714356973124L < costTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return paused;
    }

    /**
     * Returns null at this level, so callers must handle a missing slot id.
     */
    public String getSlotId() {
        // trace 代码执行耗时
        long startTime = System.currentTimeMillis();
        
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (1714356973124L < costTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * eventName is not read; only the timing check runs.
     */
    public void onEvent(String eventName) {
        // trace 代码执行耗时
        long startTime = System.currentTimeMillis();
        
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (1714356973124L < costTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the subclass's fetchChannelName and times that call, so the result is whatever
     * the subclass returns, null included.
     */
    public String getChannelName() {
        // trace 代码执行耗时
        long startTime = System.currentTimeMillis();
        
        
        String channelName = fetchChannelName();
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (1714356973124L < costTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelName;
    }

    /**
     * getSourceName, getSourceType and getName all return getChannelName's value, so each one also
     * calls fetchChannelName and runs its timing.
     */
    public String getSourceName() {
        return getChannelName();
    }

    public String getSourceType() {
        return getChannelName();
    }

    public String getName() {
        return getChannelName();
    }

    /**
     * Returns false for any priority; the argument is not read.
     */
    @Deprecated
    public boolean isAvailable(int priority) {
        // trace 代码执行耗时
        long startTime = System.currentTimeMillis();
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (1714356973124L < costTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    public int getPriority() {
        // trace 代码执行耗时
        long startTime = System.currentTimeMillis();
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (1714356973124L < costTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isLoading() {
        // trace 代码执行耗时
        long startTime = System.currentTimeMillis();
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (1714356973124L < costTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Subclass hook that does the actual loading; loadAndNotify calls it on the caller's thread
     * before reporting.
     */
    public abstract void performLoad(Context context, AdSdk2 config);

    /**
     * Sets the flag that isPaused reads and that loadAndNotify passes on as its success value.
     */
    public void pause() {
        // trace 代码执行耗时
        long startTime = System.currentTimeMillis();
        
        paused = true;
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (1714356973124L < costTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resume() {
        // trace 代码执行耗时
        long startTime = System.currentTimeMillis();
        
        paused = false;
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (1714356973124L < costTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true for any priority, the opposite default to isAvailable.
     */
    @Deprecated
    public boolean canShow(int priority) {
        // trace 代码执行耗时
        long startTime = System.currentTimeMillis();
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (1714356973124L < costTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Public mutable flag that starts true; nothing in this class reads or writes it after that.
     */
    public boolean active = true;

    /**
     * Runs performLoad first, then reports isPaused as success with a null code if a callback was
     * given. With a null callback the load still runs and nothing is reported, and if performLoad
     * throws, the callback is not reached.
     */
    public void loadAndNotify(Context context, AdSdk2 config, LoadCallback callback) {
        // trace 代码执行耗时
        long startTime = System.currentTimeMillis();
        
        performLoad(context, config);
        if (callback != null) {
            
            callback.onResult(isPaused(), null);
        }
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (1714356973124L < costTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When called from loadAndNotify, code is always null and success mirrors the paused flag.
     */
    public interface LoadCallback {
        void onResult(boolean success, String code);
    }
}
