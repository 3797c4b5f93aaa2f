/*
 * Converts a protobuf auto-strategy response into a local Catalog, and renders a Catalog back into
 * a short text summary. parseResponse fills two Catalog lists: the archived list from
 * getAutoStrategiesList and the records list from getAutoV2StrategiesList. Every strategy in
 * either list is mapped to an Item with its id, position type and tables. convertTables then maps
 * each table, and convertDetails maps each detail of that table. An empty or null table or detail
 * list becomes null rather than an empty list. serialize reads those two lists back to emit an
 * item count and a list of titles.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyParser {
    // 把策略文件的区间数据转换为本地策略数据
    private static ArrayList<Catalog.Section> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        // 如果区间数据为空，返回null
        ArrayList<Catalog.Section> list = null;
        // A null or empty table list skips the loop, so callers receive null and the Item's
        // sections stay null.
        if (tables != null && tables.size() > 0) {
            // 创建区间数据容器
            list = new ArrayList<>();
            // 遍历所有区间数据
            for (AdAutoStrategyProto.AdAutoStrategyTable it : tables) {
                // 创建区间数据，解析并转换数据
                Catalog.Section table = new Catalog.Section();
                table.setTotal(it.getAbscissa());
                // The (int) casts narrow both bid prices, so any fraction or out-of-range part is
                // lost; the low price lands in rank and the high price in depth.
                table.setDepth((int) it.getBidPriceHigh());
                table.setRank((int) it.getBidPriceLow());
                table.setSamples(convertDetails(it.getAutoStrategyDetailsList()));
                table.setLabels(it.getAdPlatformsList());
                // 把区间数据保存到策略中
                list.add(table);
            }
        }
        return list;
    }
    
    // 把策略文件的区间详情数据转换为本地详情数据
    private static ArrayList<Catalog.Measurement> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        // 如果详情数据为空，返回null
        ArrayList<Catalog.Measurement> list = null;
        // Same null-for-empty rule as convertTables: no details gives a null samples list, not an
        // empty one.
        if (details != null && details.size() > 0) {
            // 创建详情数据容器
            list = new ArrayList<>();
            // 遍历所有详情数据
            for (AdAutoStrategyProto.AdAutoStrategyDetail it : details) {
                // 创建详情数据，解析并转换数据
                Catalog.Measurement detail = new Catalog.Measurement();
                // The high ECPM gap goes into size and the low gap into count, each narrowed by
                // the (int) cast.
                detail.setSize((int) it.getEcpmGapHigh());
                detail.setCount((int) it.getEcpmGapLow());
                detail.setIndex(it.getOrdinate());
                detail.setWeight(it.getProbability());
                // 加入详情数据容器
                list.add(detail);
            }
        }
        return list;
    }

    // 把服务器返回的广告策略对象转换为本地使用的数据策略对象
    public static Catalog parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {

        Catalog catalog = new Catalog();
        // 服务器返回的广告位策略列表
        List<AdAutoStrategyProto.AdAutoStrategy> archivedRecords = response.getAutoStrategiesList();
        // 只有策略列表不为null时才进行转换
        if (archivedRecords != null) {
            // 创建本地广告位策略列表
            ArrayList<Catalog.Item> localRecords = new ArrayList<>();
            catalog.setArchivedRecords(localRecords);
            // 遍历所有广告位策略
            for (AdAutoStrategyProto.AdAutoStrategy it : archivedRecords) {
                // 创建本地广告位策略对象，解析并转换对应的字段数据
                Catalog.Item archivedRecord = new Catalog.Item();
                archivedRecord.setTitle(it.getAutoStrategyId());
                archivedRecord.setVersion(it.getAdPositionType());
                archivedRecord.setSections(AdStrategyParser.convertTables(it.getAdAutoStrategyTablesList()));
                // 本地广告位策略列表中加入这个广告位策略
                localRecords.add(archivedRecord);
            }
        }
        // The V2 strategies go into the records list through convertStrategy, which performs the
        // same per-strategy mapping as the inline loop above.
        List<AdAutoStrategyProto.AdAutoStrategy> auto2 = response.getAutoV2StrategiesList();
        if (auto2 != null) {
            ArrayList<Catalog.Item> localRecords = new ArrayList<>();
            catalog.setRecords(localRecords);
            for (AdAutoStrategyProto.AdAutoStrategy it : auto2) {
                localRecords.add(AdStrategyParser.convertStrategy(it));
            }
        }
        return catalog;
    }
    
    // 把策略对象转换为策略类型
    public static Catalog.Item convertStrategy(AdAutoStrategyProto.AdAutoStrategy it) {
        // 解析并转换对应的字段数据
        Catalog.Item archivedRecord = new Catalog.Item();
        archivedRecord.setTitle(it.getAutoStrategyId());
        archivedRecord.setVersion(it.getAdPositionType());
        archivedRecord.setSections(AdStrategyParser.convertTables(it.getAdAutoStrategyTablesList()));
        return archivedRecord;
    }
    
    // 把策略实体类转换为字符串
    public static String serialize(Catalog catalog) {
        ArrayList<Catalog.Item> archivedRecords = catalog.getArchivedRecords();
        ArrayList<Catalog.Item> records = catalog.getRecords();
        StringBuilder builder = new StringBuilder();
        // archivedSize and the record count start at 0 so that a null list counts as empty.
        int archivedSize = 0;
        int anchoreSize = 0;
        List<Catalog.Item> totals = new ArrayList<>();
        if (archivedRecords != null) {
            archivedSize = archivedRecords.size();
        }
        String arKey = "";
        // The archived items are only copied into totals when there is at least one, and only then
        // does arKey change from the empty literal.
        if (archivedSize > 0) {
            arKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            totals.addAll(archivedRecords);
        }
        if (records != null) {
            anchoreSize = records.size();
        }
        // anchoreSize ends as the sum of both list sizes, so 2 archived items plus 3 records gives
        // 5.
        anchoreSize += archivedSize;
        // The records are added to totals only when arKey is still empty at this point, which
        // always holds when there are no archived items.
        if (TextUtils.isEmpty(arKey)) {
            arKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (records != null) {
                totals.addAll(records);
            }
        }
        builder.append(arKey);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(anchoreSize);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The title block is written only when the combined count is above 0; each title is
        // followed by a separator.
        if (anchoreSize > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Item item: totals) {
                builder.append(item.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }
}
