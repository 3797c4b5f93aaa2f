package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A position's waterfall of two real SDK adapters: the first, GDT's full-screen ad, needs an Activity and, loaded
 * from the application alone, fails by its own check; the load falls through to the next, Baidu's full-screen video
 * over its stand-in, which loads and is ready to show, and the position's caller hears the ad loaded and no failure;
 * the failed one, like a CSJ full-screen video not yet loaded, is not ready.
 * (Loaders are built by hand with their SDKs' sources: the source registry that would build them from a config
 * refuses every source, as their names are hidden.) Also the rules the waterfall's rounds rest on: a load request that
 * meets a busy round is kept for the next one, the slots sort by eCPM, highest first, a loop in the chain is cut where
 * it closes, and a round without client bidding runs the waterfall. */
@RunWith(RobolectricTestRunner.class)
public class AdWaterfallFallThroughTest {

    @Test
    public void failedLoaderFallsThroughToTheNextAndTheCallerHearsLoaded() {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.getInstance().start(); // as AppLifecycleTracker would on the first screen (its check is hidden)
        ActivityUtils.finishAllActivities(); // no screen is up: the position loads in the background
        List<String> heard = new ArrayList<>();
        AdLoadController2 position = new AdLoadController2(app, new TextHolder2("fall-pos"), null,
                new AdEventListener2() {
                    @Override public void onLoaded() { heard.add("loaded"); }
                    @Override public void onFailed(String message) { heard.add("failed " + message); }
                    @Override public void onAdRequested() { heard.add("shown"); }
                });
        GdtFullScreenAd first = new GdtFullScreenAd(app, new GdtSdkAdapter(), slot("901"), position.getListener(), null,
                "fall-pos");
        BaiduFullVideoAd second = new BaiduFullVideoAd(app, new AdSdkInitializer(), slot("902"), position.getListener(),
                null, "fall-pos");
        WaterfallAd waterfall = new WaterfallAd(settings(position, "fall-pos"));
        waterfall.addLoader(first);
        waterfall.addLoader(second);

        waterfall.load();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(first.isFailed());
        assertFalse("a failed ad is not ready to show", first.isReady());
        assertTrue(second.isReady());
        assertEquals(List.of("loaded"), heard);
        assertFalse(new FullScreenVideoAdapter(app, new TimingChecker(), slot("904"), null, null, "fall-pos").isReady());
    }

    @Test
    public void loadRequestThatMeetsABusyRoundIsKeptForTheNextRound() {
        Settings2 settings = new Settings2();
        settings.setHandler(new AdLoadController2(RuntimeEnvironment.getApplication(), new TextHolder2("busy-pos")));
        AdLoadManager rounds = (AdLoadManager) new RewardAdController(settings, new PositionConfigBean()).loadManager;
        rounds.busy.set(true); // a round is running
        rounds.requestLoad(null, -1); // the manager's own request for the next round, with debug logging off
        assertTrue(rounds.pending.get());
    }

    @Test
    public void waterfallSlotsSortHighestEcpmFirstAlsoWhenPricesRepeat() {
        List<AdSlotState> slots = new ArrayList<>();
        for (int i = 0; i < 32; i++) { // from 32 items on, the sort checks its comparator's contract
            AdSlotState slot = new AdSlotState();
            slot.positionItem = slot(String.valueOf(i));
            slot.positionItem.setThirdEcpm((double) (i % 2));
            slots.add(slot);
        }
        new AdSessionManager(null, null, null, false).sortAdsBy(slots, null);
        assertEquals(1.0, slots.get(15).positionItem.getEcpmPrice(), 0);
        assertEquals(0.0, slots.get(16).positionItem.getEcpmPrice(), 0);
    }

    /** The chain's current loader wins over the cached ones and the position's merge links it to itself: the chain
     * check cuts the link that closes this loop (not the one before it), so the chain keeps both loaders and ends. */
    @Test
    public void chainCheckCutsTheLinkThatClosesALoop() {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.getInstance().start();
        AdLoadController2 position = new AdLoadController2(app, new TextHolder2("loop-pos"), null, new AdEventListener2());
        BaiduFullVideoAd first = new BaiduFullVideoAd(app, new AdSdkInitializer(), slot("911"), position.getListener(),
                null, "loop-pos");
        BaiduFullVideoAd second = new BaiduFullVideoAd(app, new AdSdkInitializer(), slot("912"), position.getListener(),
                null, "loop-pos");
        WaterfallAd waterfall = new WaterfallAd(settings(position, "loop-pos"));
        waterfall.addLoader(first);
        waterfall.addLoader(second);
        waterfall.scheduleLoad(first);
        waterfall.scheduleLoad(second);
        shadowOf(Looper.getMainLooper()).idle();
        AdMerger.mergeChain(second, second, null);

        waterfall.validateChain();

        assertNull(second.getNext());
        assertEquals(2, waterfall.countLoaders());
    }

    /** A bidding-source tracker on a position without client bidding: its fallback request starts the round and serves
     * its source's ad, loaded and waiting in the position's cache. */
    @Test
    public void trackerWithoutClientBiddingServesTheCachedAdOnItsFallbackRequest() {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.getInstance().start();
        ActivityUtils.finishAllActivities();
        AdLoadController2 position = new AdLoadController2(app, new TextHolder2("track-pos"), null,
                new AdEventListener2());
        BaiduFullVideoAd cached = new BaiduFullVideoAd(app, new AdSdkInitializer(), slot("903"), null, null,
                "track-pos");
        cached.setPositionConfig(new PositionConfigBean());
        cached.begin();
        cached.markLoaded(); // what the SDK's load report stands for (see AdChoiceRulesTest)
        AdLoaderManager.getPositionCache().addLoader(position.getAdKey(), cached);
        AdWaterfallLoader tracker = new AdWaterfallLoader(settings(position, "track-pos"));
        tracker.setConfig(new AdLoadStep(tracker));
        tracker.addLoader(cached);

        tracker.startAdRequest();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(cached, tracker.takeLoader());
        assertTrue(tracker.isReady());
    }

    /** A chain's settings on its position, keyed and with its strategy as the controller makes them when the
     * position's config arrives. */
    private static Settings2 settings(AdLoadController2 position, String label) {
        position.positionId = position.getAdKey();
        position.getOrCreateState(label).setSource(new AdPositionStrategy());
        Settings2 settings = new Settings2();
        settings.setHandler(position);
        settings.setListener(position.getListener());
        settings.setContext(RuntimeEnvironment.getApplication());
        settings.setLabel(label);
        return settings;
    }

    private static PositionConfigBean.PositionConfigItem slot(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        return item;
    }
}
