/*
 * Holds ad position settings: a list of PositionItem entries plus preload and enabled flags. Each
 * item pairs a PositionConfigBean with a position type and ad ids, and toAdRequest wraps an item
 * in a PositionConfigHolder.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class PositionConfig {
    public List<PositionItem> positions;
    public boolean isPreloaded;
    public boolean isEnabled;

    public static class PositionItem {

        public int positionType;
        public PositionConfigBean config;
        public List<String> adIds;

        @Override
        public String toString() {
            long firstTime = System.currentTimeMillis();
            // A null config or adIds list prints as "null" instead of failing.
            String baseCode = StringDecoder.decode(new byte[]{}, new byte[]{}) + (config) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (positionType) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adIds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            long costTime = System.currentTimeMillis() - firstTime;
            if (costTime > 1714356972936L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baseCode;
        }

        /**
         * config must be non-null before this call. The position type is written into that bean in
         * place, so the item's own config keeps it afterwards. Because PositionItem is a static
         * nested class, it cannot read the outer isEnabled field, so the flag is passed in.
         */
        public PositionConfigHolder toAdRequest(boolean isEnabled) {
            long firstTime = System.currentTimeMillis();
            PositionConfigHolder holder = new PositionConfigHolder();
            holder.setPositionConfig(config);
            config.setAdPositionType(positionType);
            holder.enabled = isEnabled;
            long costTime = System.currentTimeMillis() - firstTime;
            if (costTime > 1714356972936L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }
    }
}
