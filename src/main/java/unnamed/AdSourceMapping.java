/*
 * Maps each ad channel name to a table from integer ad type codes to AdSourceType, filled once in
 * a static initializer. getSourceType goes from loader to controller to channel table to code, and
 * falls back to OTHER whenever a step yields nothing. The outer map is a public HashMap not
 * wrapped in an unmodifiable view, so callers can change it, and HashMap gives no thread safety
 * for such writes.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告类型与广告渠道对应
 */
public class AdSourceMapping {

    /**
     * The outer key is matched against fetchChannelName() of a loader's controller, and the inner
     * key against its getAdType(). A put with an outer key already present replaces that key's
     * whole inner table.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceMap = new HashMap<>();

    static {
        // Each block creates a fresh inner map and registers it before filling it, which works
        // because the outer map holds the same object reference. The same code means different
        // types per channel: code 5 is FEED in this table but FULL_VIDEO in the next.
        Map<Integer, AdSourceType> map = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[0], new byte[0]), map);
        map.put(3, AdSourceType.FEED);
        map.put(5, AdSourceType.FEED);
        map.put(6, AdSourceType.REWARD_VIDEO);
        map.put(7, AdSourceType.FEED);
        map.put(8, AdSourceType.SPLASH);
        map.put(9, AdSourceType.INTERACTION);
        map.put(10, AdSourceType.BANNER);
        map.put(11, AdSourceType.INTERACTION);
        map.put(12, AdSourceType.FULL_VIDEO);

        map = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[0], new byte[0]), map);
        map.put(1, AdSourceType.INTERACTION);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(4, AdSourceType.FEED);
        map.put(5, AdSourceType.FULL_VIDEO);
        map.put(6, AdSourceType.INTERACTION);
        map.put(7, AdSourceType.SPLASH);
        map.put(8, AdSourceType.FEED);
        map.put(12, AdSourceType.INTERACTION);
        map.put(15, AdSourceType.INTERACTION);
        map.put(16, AdSourceType.FEED);
        map.put(17, AdSourceType.FEED);
        map.put(20, AdSourceType.BANNER);
        map.put(21, AdSourceType.BANNER);
        map.put(23, AdSourceType.BANNER);

        // Several codes in one table can share a type, as 3, 4, 5 and 9 all give FEED here; the
        // order of puts does not matter because the keys within a table are distinct.
        map = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[0], new byte[0]), map);
        map.put(2, AdSourceType.SPLASH);
        map.put(3, AdSourceType.FEED);
        map.put(9, AdSourceType.FEED);
        map.put(4, AdSourceType.FEED);
        map.put(5, AdSourceType.FEED);
        map.put(6, AdSourceType.REWARD_VIDEO);
        map.put(7, AdSourceType.BANNER);
        map.put(8, AdSourceType.INTERACTION);
        map.put(10, AdSourceType.INTERACTION);

        map = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[0], new byte[0]), map);
        map.put(1, AdSourceType.REWARD_VIDEO);
        map.put(2, AdSourceType.FEED);
        map.put(3, AdSourceType.INTERACTION);
        map.put(4, AdSourceType.BANNER);
        map.put(5, AdSourceType.FULL_VIDEO);
        map.put(6, AdSourceType.SPLASH);
        map.put(7, AdSourceType.INTERACTION);

        map = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[0], new byte[0]), map);
        map.put(1, AdSourceType.FEED);

        map = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[0], new byte[0]), map);
        map.put(1, AdSourceType.FEED);
        map.put(2, AdSourceType.INTERACTION);
        map.put(3, AdSourceType.FEED);
        map.put(4, AdSourceType.SPLASH);
        map.put(5, AdSourceType.REWARD_VIDEO);
        map.put(6, AdSourceType.FULL_VIDEO);

        map = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[0], new byte[0]), map);
        map.put(1, AdSourceType.REWARD_VIDEO);
        map.put(2, AdSourceType.FULL_VIDEO);
        map.put(3, AdSourceType.FEED);
        map.put(4, AdSourceType.FEED);
        map.put(5, AdSourceType.FEED);
        // Code 6 maps explicitly to OTHER, the same value getSourceType returns for an unknown
        // code, so callers cannot tell the two cases apart.
        map.put(6, AdSourceType.OTHER);
        map.put(7, AdSourceType.SPLASH);

        map = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[0], new byte[0]), map);
        map.put(1, AdSourceType.REWARD_VIDEO);
        map.put(2, AdSourceType.INTERACTION);
        map.put(3, AdSourceType.FEED);
        map.put(4, AdSourceType.INTERACTION);

        map = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[0], new byte[0]), map);
        map.put(1, AdSourceType.SPLASH);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(3, AdSourceType.FULL_VIDEO);
        map.put(5, AdSourceType.INTERACTION);

        map = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[0], new byte[0]), map);
        map.put(1, AdSourceType.SPLASH);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(3, AdSourceType.FULL_VIDEO);
        map.put(4, AdSourceType.INTERACTION);
        map.put(5, AdSourceType.BANNER);
        map.put(6, AdSourceType.FEED);
        map.put(7, AdSourceType.INTERACTION);

        map = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[0], new byte[0]), map);
        map.put(1, AdSourceType.SPLASH);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(4, AdSourceType.INTERACTION);
        map.put(5, AdSourceType.BANNER);
        map.put(8, AdSourceType.FEED);

        // This last table is registered with no entries, so a loader whose channel matches its key
        // gets OTHER for every type code.
        map = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[0], new byte[0]), map);
    }

    /**
     * 根据加载器获取广告类型，无对应时返回 OTHER
     * @param adLoader 广告加载器
     * @return 广告类型
     */
    public static AdSourceType getSourceType(AdLoader adLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        // adLoader must not be null, since getAdController is called on it without a check.
        final AdBaseController controller = adLoader.getAdController();
        AdSourceType value = null;
        if (controller != null) {
            // A controller that is a TimingChecker skips the lookup, leaving value null so the
            // result is OTHER.
            if (!(controller instanceof TimingChecker)) {
                // A channel with no registered table gives a null map, which also ends as OTHER.
                final Map<Integer, AdSourceType> map = AdSourceMapping.sourceMap.get(adLoader.getAdController().fetchChannelName());
                if (map != null) {
                    // Example: with the channel of the second table, type 20 gives BANNER, while
                    // type 3 has no entry, so value stays null and OTHER is returned.
                    value = map.get(adLoader.getAdType());
                }
            }
        }
        AdSourceType other;
        if ((other = value) == null) {
            other = AdSourceType.OTHER;
        }
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973087L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return other;
    }

}
