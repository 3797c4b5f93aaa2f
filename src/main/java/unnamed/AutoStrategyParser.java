/*
 * Converts an AdAutoStrategyFileResponse protobuf message into a Catalog and renders a Catalog as
 * summary text. parseResponse turns each flash config into an archived Item whose sections come
 * from parseGroups, and parseGroups calls parseItems on each group's details. Each address becomes
 * a record Item through parseAddress, with a URL label and no sections. All methods are static and
 * keep no state, and serialize reads only counts and titles.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyConfig;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyFileResponse;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AutoStrategyAddress;
import unnamed.Catalog.Item;
import unnamed.Catalog.Measurement;
import unnamed.Catalog.Section;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AutoStrategyParser {
    /**
     * Returns null, not an empty list, for null or empty input, so an Item built from a config
     * with no tables holds null sections. Otherwise it builds one Section per group, in input
     * order.
     */
    private static ArrayList<Section> parseGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groups) {
        long startTime = System.currentTimeMillis();
        ArrayList result = null;
        if (groups != null && groups.size() > 0) {
            result = new ArrayList();

            Section entry;
            // result.add(entry) sits in the loop's update clause, so each entry is added after its
            // fields are set, once per group.
            for(Iterator iterator = groups.iterator(); iterator.hasNext(); result.add(entry)) {
                AdAutoStrategyFileProto.AdAutoStrategyGroup group = (AdAutoStrategyFileProto.AdAutoStrategyGroup)iterator.next();
                entry = new Section();
                entry.setTotal(group.getAbscissa());
                // The (int) casts narrow the proto values; a floating value such as 12.7 would
                // become 12.
                entry.setDepth((int)group.getBidPriceHigh());
                entry.setRank((int)group.getBidPriceLow());
                entry.setSamples(parseItems(group.getAutoStrategyDetailsList()));
                entry.setLabels(group.getAdPlatformsList());
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Follows the same null-for-empty rule as parseGroups. Each item's ecpm gap high and low are
     * narrowed by (int) into size and count, and ordinate and probability are copied into index
     * and weight.
     */
    private static ArrayList<Measurement> parseItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> items) {
        long startTime = System.currentTimeMillis();
        ArrayList result = null;
        if (items != null && items.size() > 0) {
            result = new ArrayList();

            Measurement entry;
            for(Iterator iterator = items.iterator(); iterator.hasNext(); result.add(entry)) {
                AdAutoStrategyFileProto.AdAutoStrategyItem item = (AdAutoStrategyFileProto.AdAutoStrategyItem)iterator.next();
                entry = new Measurement();
                entry.setSize((int)item.getEcpmGapHigh());
                entry.setCount((int)item.getEcpmGapLow());
                entry.setIndex(item.getOrdinate());
                entry.setWeight(item.getProbability());
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Generated protobuf getters for repeated fields return empty lists, so the catalog normally
     * receives both lists, possibly empty, rather than null ones.
     */
    public static Catalog parseResponse(AdAutoStrategyFileResponse response) {
        long startTime = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        List flashList = response.getFlashList();
        Iterator iterator;
        if (flashList != null) {
            ArrayList archived = new ArrayList();
            catalog.setArchivedRecords(archived);
            iterator = flashList.iterator();

            while(iterator.hasNext()) {
                AdAutoStrategyConfig config = (AdAutoStrategyConfig)iterator.next();
                Item item = new Item();
                item.setTitle(config.getAutoStrategyId());
                item.setVersion(config.getAdPositionType());
                item.setSections(parseGroups(config.getAdAutoStrategyTablesList()));
                archived.add(item);
            }
        }

        List addrList = response.getAddrList();
        if (addrList != null) {
            ArrayList records = new ArrayList();
            catalog.setRecords(records);
            iterator = addrList.iterator();

            while(iterator.hasNext()) {
                AutoStrategyAddress address = (AutoStrategyAddress)iterator.next();
                records.add(parseAddress(address));
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return catalog;
    }

    /**
     * Address records carry the strategy id and position type just as flash items do, but their
     * sections are always null and the label holds the URL.
     */
    private static Item parseAddress(AutoStrategyAddress address) {
        long startTime = System.currentTimeMillis();
        Item item = new Item();
        item.setTitle(address.getAutoStrategyId());
        item.setVersion(address.getAdPositionType());
        item.setSections(null);
        item.setLabel(address.getUrl());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return item;
    }

    /**
     * Null lists count as zero. Example: 2 archived items and 3 records append a total of 5, then
     * 2, and later 3. Each block of titles is written only when its count is above zero, and every
     * title is followed by a separator, including the last one.
     */
    public static String serialize(Catalog catalog) {
        long startTime = System.currentTimeMillis();
        ArrayList archived = catalog.getArchivedRecords();
        ArrayList records = catalog.getRecords();
        StringBuilder builder = new StringBuilder();
        int archivedCount = archived != null ? archived.size() : 0;
        int recordCount = records != null ? records.size() : 0;
        int total = archivedCount + recordCount;
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(total);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(archivedCount);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (archivedCount > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Iterator archivedIterator = archived.iterator();

            while(archivedIterator.hasNext()) {
                Item item = (Item)archivedIterator.next();
                builder.append(item.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(recordCount);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (recordCount > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Iterator recordIterator = records.iterator();

            while(recordIterator.hasNext()) {
                Item item = (Item)recordIterator.next();
                builder.append(item.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String text = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return text;
    }
}
