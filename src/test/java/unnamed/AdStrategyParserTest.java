/*
 * Builds a protobuf response holding one strategy in its main list, with one table and one detail,
 * and one table-less strategy in its v2 list. It parses the response with
 * AdStrategyParser.parseResponse and checks that each proto field lands on a Catalog field.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategy;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategyDetail;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategyResponse;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategyTable;

import org.junit.Test;

/** The ad framework's auto strategies: the server's answer becomes the local catalogue the bidding rules read. */
public class AdStrategyParserTest {

    /**
     * Each field is given a distinct value, so a swapped mapping between fields would fail an
     * assertion.
     */
    @Test
    public void strategiesKeepTheirBidRangesPlatformsAndProbabilities() {
        AdAutoStrategyTable table = AdAutoStrategyTable.newBuilder().setAbscissa(3).setBidPriceHigh(900).setBidPriceLow(300)
                .addAdPlatforms("csj").addAdPlatforms("gdt")
                .addAutoStrategyDetails(AdAutoStrategyDetail.newBuilder().setEcpmGapHigh(50).setEcpmGapLow(10)
                        .setOrdinate(2).setProbability(0.25))
                .build();
        AdAutoStrategyResponse response = AdAutoStrategyResponse.newBuilder()
                .addAutoStrategies(AdAutoStrategy.newBuilder().setAutoStrategyId("s1").setAdPositionType(4)
                        .addAdAutoStrategyTables(table))
                .addAutoV2Strategies(AdAutoStrategy.newBuilder().setAutoStrategyId("v2").setAdPositionType(7))
                .build();

        Catalog catalog = AdStrategyParser.parseResponse(response);

        // Main-list strategies appear in getArchivedRecords, with the strategy id as title and the
        // position type as version.
        Catalog.Item first = catalog.getArchivedRecords().get(0);
        assertEquals("s1", first.getTitle());
        assertEquals(4, first.getVersion());
        // A table becomes a section: abscissa 3 goes to total, high bid 900 to depth, low bid 300
        // to rank, and the platforms to labels in the order added.
        Catalog.Section section = first.getSections().get(0);
        assertEquals(3, section.getTotal());
        assertEquals(900, section.getDepth());
        assertEquals(300, section.getRank());
        assertEquals(java.util.Arrays.asList("csj", "gdt"), section.getLabels());
        // A detail becomes a measurement: gap high 50 goes to size, gap low 10 to count, and
        // ordinate 2 to index. Probability 0.25 goes to weight, compared with delta 0, which works
        // because 0.25 is exact in binary.
        Catalog.Measurement sample = section.getSamples().get(0);
        assertEquals(50, sample.getSize());
        assertEquals(10, sample.getCount());
        assertEquals(2, sample.getIndex());
        assertEquals(0.25, sample.getWeight(), 0);

        // V2 strategies go to getRecords, a separate list from the archived one.
        Catalog.Item second = catalog.getRecords().get(0);
        assertEquals("v2", second.getTitle());
        assertEquals(7, second.getVersion());
        assertNull("a strategy without tables has no sections", second.getSections());
    }
}
