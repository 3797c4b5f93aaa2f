/*
 * Detects a loop in a chain of AdLoader objects linked by getNextLoader, with a slow pointer
 * moving one step and a fast pointer moving two. When the pointers meet or become adjacent, it
 * returns a two-element array in which the first loader's getNextLoader() is the second. A null
 * entry, an entry with no successor, or a chain ending in null returns null. The method keeps no
 * state between calls.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderCycleDetector {

    public static AdLoader[] findLoopPair(AdLoader entry) {
        long startTime = System.currentTimeMillis();
        // With no entry or no successor there is nothing to walk, so null is returned at once.
        if (entry == null || entry.getNextLoader() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973271L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader slow = entry.getNextLoader();
        // Both pointers start past entry, and beforeSlow always holds the loader whose next is
        // slow. If entry has only one successor, fast is null and the loop is skipped.
        AdLoader fast = entry.getNextLoader().getNextLoader();
        AdLoader beforeSlow = entry;
        // A null fast or a null successor of fast means the chain ends, so there is no loop. For
        // example, A to B to C to null gives slow B and fast C; C's next is null, so null is
        // returned.
        while (fast != null && fast.getNextLoader() != null) {
            if (fast.getNextLoader() == slow || fast == slow) {
                // 有环
                if (fast.getNextLoader() == slow) {
                    // fast links straight to slow, and the pair is that link. For example, with A
                    // to B to C and C back to B, slow is B and fast is C. C's next is B, so the
                    // result is {C, B}.
                    AdLoader[] loaders = new AdLoader[] {fast,slow};
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973271L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loaders;
                } else {
                    // The pointers met on the same loader. beforeSlow is its predecessor along the
                    // slow path, so beforeSlow's next is slow.
                    AdLoader[] loaders = new AdLoader[] {beforeSlow,slow};
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973271L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loaders;
                }
            } else {
                // 更新慢指针的前一个指针
                beforeSlow = slow;
                // 慢指针每次移动一个节点
                slow = slow.getNextLoader();
                // 快指针每次移动两个节点
                fast = fast.getNextLoader().getNextLoader();
            }
        }
        // 无环
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973271L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
