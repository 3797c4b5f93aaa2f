/*
 * Each test drives the cache and strategy classes through their public static and singleton calls
 * and checks the results with assertions. The network tests instead collect strings from callbacks
 * in a blocking queue and wait on it. Those tests serve on a loopback HttpServer bound to port 0,
 * so the system picks a free port, which is read back for the URL. Each server is stopped in a
 * finally block, so a failed assertion does not leave it bound. The first test depends on
 * AdCacheStore keeping its state per key across calls, so it uses separate keys p1 and p2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.sun.net.httpserver.HttpServer;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategy;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategyTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The ad framework's position configs: a stored config is reused before the one held in memory, and its strategy id
 * is offered only while no limit strategy overrides it; a strategy whose tables are not stored is handed on once, and
 * one whose download the server answers with an error status fails and is not cached. A plain fetch built with a
 * method and no body goes out through the app's queue and comes back through its error callback. */
@RunWith(RobolectricTestRunner.class)
public class AdCacheStoreTest {

    /**
     * One in-memory config is cached under two keys, so the test can check that saving for one key
     * leaves the other key's answer alone.
     */
    @Test
    public void storedPositionConfigWinsOverMemoryAndCarriesItsStrategy() {
        PositionConfigBean inMemory = new PositionConfigBean();
        inMemory.setStgId("memory");
        AdCacheStore.cachePositionConfig("p1", inMemory);
        AdCacheStore.cachePositionConfig("p2", inMemory);
        assertSame(inMemory, AdCacheStore.getPositionConfig("p1"));

        // After a stored config is saved for p1, lookups for p1 return the stored stgId flagged as
        // coming from cache, while the in-memory object keeps its flag false and p2 still returns
        // it.
        PositionConfigBean stored = new PositionConfigBean();
        stored.setStgId("s-1");
        AdCacheStore.savePositionConfig("p1", stored);
        PositionConfigBean reused = AdCacheStore.getPositionConfig("p1");
        assertEquals("s-1", reused.getStgId());
        assertTrue(reused.isConfigFromCache());
        assertFalse(inMemory.isConfigFromCache());
        assertSame(inMemory, AdCacheStore.getPositionConfig("p2"));

        // With no limit strategy set, the stored stgId is offered; the config is saved again with
        // a limit strategy, and the stgId is then withheld as null, the same answer as for a key
        // never seen.
        assertEquals("s-1", AdCacheStore.getAvailableStgId("p1"));
        stored.setLimitStg("limit");
        AdCacheStore.savePositionConfig("p1", stored);
        assertNull(AdCacheStore.getAvailableStgId("p1"));
        assertNull(AdCacheStore.getAvailableStgId("unknown"));
    }

    /**
     * A strategy file for s9, holding one table, is written under the cache's own file name for
     * that id, and refreshing an item titled s9 must call the handler exactly once.
     */
    @Test
    public void strategyWithoutStoredTablesIsHandedOnOnce() throws Exception {
        StrategyManager.getInstance(); // gives the strategy cache its loader, as the ad framework's start does
        AdStrategyCache cache = AdStrategyCache.getInstance();
        // Try-with-resources closes the stream, flushing the protobuf bytes before
        // refreshStrategies runs.
        try (FileOutputStream out = new FileOutputStream(cache.getStrategyFile("s9"))) {
            AdAutoStrategy.newBuilder().setAutoStrategyId("s9")
                    .addAdAutoStrategyTables(AdAutoStrategyTable.newBuilder().setAbscissa(1)).build().writeTo(out);
        }
        Catalog.Item item = new Catalog.Item();
        item.setTitle("s9");
        List<List<Catalog.Item>> handed = new ArrayList<>();

        // The item list is wrapped in an ArrayList because List.of is immutable, and handed::add
        // records every list passed to the callback.
        cache.refreshStrategies(new ArrayList<>(List.of(item)), handed::add);

        assertEquals(List.of(List.of(item)), handed);
    }

    /**
     * Both a 404 answer and a body shorter than its declared length must end in onFailure and
     * leave no cached file under the strategy's name.
     */
    @Test
    public void strategyDownloadAnsweredWithAnErrorStatusOrCutShortFailsAndIsNotCached() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "not found".getBytes();
            boolean cut = exchange.getRequestURI().getPath().equals("/cut");
            // For /cut the headers promise 1000 bytes but only the 9-byte body is written before
            // close, so the client sees the stream end early; other paths get 404 with a full
            // 9-byte body.
            exchange.sendResponseHeaders(cut ? 200 : 404, cut ? 1000 : body.length); // a cut answer sends less
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // Each name gets its own queue, so a late callback from the first download cannot
            // satisfy the second's poll.
            for (String name : new String[] {"s404", "cut"}) {
                BlockingQueue<String> heard = new LinkedBlockingQueue<>();
                StrategyManager.getInstance().postData(name, "http://localhost:" + server.getAddress().getPort() + "/" + name,
                        new ResultCallback14<String>() {
                            @Override public void onSuccess(String path) { heard.add("loaded " + path); }
                            @Override public void onFailure(String message) { heard.add("failed " + message); }
                        });
                // poll returns null after 10 seconds without a callback, which makes the
                // startsWith check throw and fail the test.
                String result = heard.poll(10, TimeUnit.SECONDS);
                assertTrue(result, result.startsWith("failed"));
                assertNull(name, AdStrategyCache.getInstance().findCachedFile(name));
            }
        } finally {
            server.stop(0);
        }
    }

    /**
     * A GET with a null body reaches the server, and its 404 answer is delivered to the error
     * listener, not the response listener.
     */
    @Test
    public void plainFetchBuiltWithAMethodAndNoBodyGoesOutAndComesBack() throws Exception {
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            heard.add(exchange.getRequestMethod());
            // Length -1 tells HttpServer to send no response body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            RequestQueues2.getAppQueue().add(new ServerJsonRequest(Request.Method.GET,
                    "http://localhost:" + server.getAddress().getPort() + "/", null,
                    response -> heard.add("answered"), error -> heard.add("failed")));
            // The handler adds the method before it replies, so it is queued ahead of the
            // callback's "failed".
            assertEquals("GET", heard.poll(10, TimeUnit.SECONDS));
            assertEquals("failed", heard.poll(10, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
    }
}
