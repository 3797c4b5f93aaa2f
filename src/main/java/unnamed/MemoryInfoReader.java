/*
 * Builds a text summary of this process's memory use. It reads a Debug.MemoryInfo through a method
 * found by reflection, then adds Java heap figures from Runtime and native heap figures from
 * Debug. The constructor resolves the system service, the pid array and the reflected method once.
 * A failure there leaves fields null, and readMemoryInfo and describe then return null. A separate
 * static helper uses reflection on the InputMethodManager to pass the activity's window token to a
 * method and null out a field, over at most four attempts.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 内存读取工具
 */
public class MemoryInfoReader {
    /**
     * Receiver of the reflected call; stays null if the constructor failed before assigning it.
     */
    private ActivityManager activityManager = null;
    /**
     * Holds only this process's pid, so the reflected call returns a one-element array.
     */
    private int[] processIds = null;
    /**
     * Takes an int[] of pids; null when lookup failed, which makes readMemoryInfo return null.
     */
    private Method memoryInfoMethod = null;


    /**
     * 创建一个内存读取器
     * @param context 上下文
     */
    public MemoryInfoReader(Context context) {
        // Every failure is swallowed: fields assigned before the exception keep their values,
        // later ones stay null.
        try {
            this.activityManager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.processIds = new int[] {android.os.Process.myPid()};
            this.memoryInfoMethod = Class
                .forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[] {int[].class});
        } catch (Exception ignore) {
            // ignore
        }
    }

    /**
     * 通过反射清除输入法管理器持有的引用，最多尝试4次
     * @param activity 传递进来的activity
     */
    public static void fixInputMethodLeak(Activity activity) {
        if (activity == null) {
            return ;
        }

        // The pre-increment gives tryTimes the values 1 to 4 inside the loop, so at most four
        // attempts run.
        int tryTimes = 0;

        while (++tryTimes != 5) {
            try {
                InputMethodManager imm = (InputMethodManager)
                    activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A missing manager counts as a spent attempt; the loop condition still advances
                // the counter.
                if (imm == null) {
                    continue ;
                }

                // getMethod throws instead of returning null when the method is absent, so that
                // case ends in the catch and the next attempt.
                Method method = InputMethodManager.class.getMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class) ;

                if (method != null) {
                    // The token comes from the decor view and is null while the window is not
                    // attached.
                    method.invoke(imm, activity.getWindow().getDecorView()
                        .getWindowToken());
                }

                Field field = InputMethodManager.class.getDeclaredField(
                    StringDecoder.decode(new byte[]{}, new byte[]{})) ;

                if (field != null) {
                    // setAccessible lets reflection write the field even when it is not public.
                    field.setAccessible(true);
                    field.set(imm, null);
                    // The loop stops only after the field is cleared; any exception before this
                    // point leads to another attempt with a freshly fetched manager.
                    break ;
                }
            } catch (Exception ignore) {
                // ignore
            }
        }
    }

    /**
     * 读取内存信息
     * @return 返回读取到的内存信息，读取失败时为null
     */
    private Debug.MemoryInfo readMemoryInfo() {
        if (this.memoryInfoMethod != null) {
            try {
                // Element 0 is this process, since processIds holds a single pid.
                return ((android.os.Debug.MemoryInfo[]) this.memoryInfoMethod
                    .invoke(this.activityManager, new Object[] {this.processIds}))[0];
            } catch (Exception ignore) {
                // ignore
            }
        }

        // Reached when the method lookup failed or the invocation threw.
        return null;
    }

    /**
     * 获取内存描述信息
     *
     * @return 内存信息，读取失败时为null
     */
    public String describe() {
        Debug.MemoryInfo info = readMemoryInfo();

        String description = null;

        // Without MemoryInfo no part of the summary is built, though the heap figures below do not
        // depend on it.
        if (info != null) {
            // The MemoryInfo fields are kilobyte counts, appended between StringDecoder labels in
            // dalvik, native, other order.
            description = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.dalvikPss
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.dalvikSharedDirty
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.dalvikPrivateDirty
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.nativePss
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.nativeSharedDirty
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.nativePrivateDirty
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.otherPss
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.otherSharedDirty
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.otherPrivateDirty
                + StringDecoder.decode(new byte[]{}, new byte[]{});

            long heapSize = Runtime.getRuntime().totalMemory();
            long heapFree = Runtime.getRuntime().freeMemory();
            // totalMemory is the heap currently reserved and freeMemory its unused part; e.g. 16
            // MB reserved with 4 MB free gives 12 MB allocated.
            long heapAlloc = heapSize - heapFree;
            // Dividing by 1024 twice turns bytes into float megabytes; heapFree is divided once,
            // giving kilobytes.
            description = description
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + heapSize/1024.F/1024.F
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + heapAlloc/1024.F/1024.F
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + heapFree/1024.F
                + StringDecoder.decode(new byte[]{}, new byte[]{});

            // Shifting right by 10 divides by 1024 into whole kilobytes; 3,000,000 bytes becomes
            // 2929.
            long nativeHeapSize = Debug.getNativeHeapSize() >> 10;
            long nativeHeapAllocated = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeHeapFree = Debug.getNativeHeapFreeSize() >> 10;

            description = description
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapSize
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapAllocated
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapFree
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Null whenever MemoryInfo could not be read.
        return description;
    }
}
