/*
 * Opens MMKV stores whose IDs start with a prefix derived from the current process name, so the
 * same name can map to different stores in different processes. The prefix is worked out on the
 * first getMmkv call and cached in a static field for all later calls.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvHelper2 {

    private static String processSuffix;

    public static MMKV getMmkv(String name) {
        long startTime = System.currentTimeMillis();
        try {
            initProcessSuffix();
            return MMKV.mmkvWithID(processSuffix + name);
        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1714356973727L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns early once processSuffix is set. Otherwise the suffix becomes empty if the process
     * name lacks the searched text. If it contains that text, the suffix is the name rewritten by
     * replaceAll, whose first argument is a regular expression, with a fixed string appended.
     */
    private static void initProcessSuffix() {
        long startTime = System.currentTimeMillis();
        try {
            if (processSuffix != null) return;
            String processName = ProcessUtils.getCurrentProcessName();
            if (!processName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                processSuffix = "";
            } else {
                processSuffix = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1714356973727L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
