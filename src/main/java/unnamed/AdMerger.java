/*
 * Links a custom ad loader chain head onto another chain through two static helpers that differ in
 * the target they choose and the call they make. mergeChain targets the third-party head, or the
 * common head when that is null, and calls setNext. linkLoader targets the common head, or the
 * custom head itself when that is null, and calls attachTo. Both only log and return when the
 * custom head is null, and both link only when the head reports isAvailable.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告合并工具类：提供广告链合并的通用方法
 */
public class AdMerger {
    /**
     * Shared tag passed to every DebugLog call in both helpers.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 若链头可用，则将其连接到第三方链头（第三方链头为空时连接到普通链头）
     *
     * @param customHead 自有广告链头节点
     * @param commonHead 普通广告链头节点
     * @param thirdHead 第三方广告链头节点，非空时优先作为连接目标
     */
    public static void mergeChain(AdLoader customHead, AdLoader commonHead, AdLoader thirdHead) {
        long startTime = System.currentTimeMillis();
        DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A null custom head leaves both other chains untouched and returns early.
        if (customHead == null) {
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            // Elapsed time is printed only when it exceeds this fixed threshold, and the same
            // check repeats on the normal exit path.
            if (duration > 1714356973090L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 确定连接目标：第三方链头优先，否则为普通链头
        AdLoader linkTarget = thirdHead != null ? thirdHead  : commonHead;

        // When thirdHead and commonHead are both null, linkTarget is null and is still passed to
        // setNext.
        if (customHead.isAvailable()) {
            customHead.setNext(linkTarget);
            // The log expression reads getConfig().getName() and calls checkCache and isCacheReady
            // on the head, so those calls run on both branches whether or not a link is made.
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+ customHead.getConfig().getName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + customHead.checkCache() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + customHead.isCacheReady() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // An unavailable head is not linked here, so setNext is never called on it.
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+ customHead.getConfig().getName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + customHead.checkCache() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + customHead.isCacheReady() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973090L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 若链头可用，则将其挂接到目标链（目标为空时挂接到自身）
     *
     * @param customHead 要连接的链头
     * @param commonHead 目标链头
     */
    public static void linkLoader(AdLoader customHead,AdLoader commonHead) {
        long startTime = System.currentTimeMillis();
        DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Unlike mergeChain, a null head here returns without a second log message.
        if (customHead == null) {
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714356973091L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // For example, linkLoader(a, null) attaches a to itself, while linkLoader(a, b) attaches a
        // to b.
        AdLoader linkTarget = commonHead != null ? commonHead  : customHead;

        if (customHead.isAvailable()) {
            customHead.attachTo(linkTarget);
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
