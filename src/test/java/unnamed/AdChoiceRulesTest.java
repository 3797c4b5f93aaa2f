package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The ad framework's choice among loaded ads, on real SDK adapters (Baidu's full-screen video over its stand-in): the
 * position cache hands back its loaded ads, higher priority first and each until it is used, and a cached ad replaces
 * the one at hand only when its eCPM is not lower; two cached bidding ads of the same priority keep one order; a
 * source that reported the daily-limit code is held back on its next listed item, and eCPM records sort to one order
 * whatever order they come in; an interstitial with a backup ad tells its caller once that it loaded. */
@RunWith(RobolectricTestRunner.class)
public class AdChoiceRulesTest {

    @Before
    public void startTheAdFramework() {
        AppBootstrap.getInstance().start();
    }

    @Test
    public void positionCacheServesItsLoadedAdsHigherPriorityFirstUntilUsed() {
        LoaderCache cache = AdLoaderManager.getPositionCache();
        BaiduFullVideoAd low = loadedAd("cache-pos", "701", 1, 3.0);
        BaiduFullVideoAd high = loadedAd("cache-pos", "702", 5, 3.0);
        cache.addLoader("cache-pos", high);
        cache.addLoader("cache-pos", low);

        assertSame(high, cache.getFirstLoader("cache-pos"));
        assertSame("a cached ad is served again until used", high, cache.getFirstLoader("cache-pos"));
        high.markUsed();
        assertSame(low, cache.getFirstLoader("cache-pos"));
    }

    @Test
    public void cachedAdReplacesTheCurrentOneOnlyWithAnEcpmNotLower() {
        PositionConfigBean config = new PositionConfigBean();
        config.setEnableCache(true);
        AdCacheStore.savePositionConfig("ecpm-pos", config);
        AdLoadController2 controller = new AdLoadController2(RuntimeEnvironment.getApplication(),
                new TextHolder2("ecpm-pos"));
        BaiduFullVideoAd cached = loadedAd("ecpm-pos", "801", 1, 3.0);
        AdLoaderManager.getPositionCache().addLoader(controller.getPositionCacheId(), cached);

        assertNull(AdQueryHelper.selectLoader("ecpm-pos", controller, loadedAd("ecpm-pos", "802", 1, 5.0), false, false));
        assertSame(cached, AdQueryHelper.selectLoader("ecpm-pos", controller, loadedAd("ecpm-pos", "803", 1, 1.0), false, false));
        assertNull("a chosen ad is not served twice",
                AdQueryHelper.selectLoader("ecpm-pos", controller, null, false, false));
    }

    @Test
    public void sourceThatReportedTheDailyLimitIsHeldBackOnItsNextListedItem() {
        SdkFacade.submitBatch(0, 0, 100, List.of("item-1")); // item-1 listed, held back every time (100 percent)
        SdkFacade.trackEvent("source-1", "type-1", "", 20001, "");
        assertEquals(5, SdkFacade.resolveStatus("source-1", "", "item-1", false, false));
        assertEquals(0, SdkFacade.resolveStatus("source-2", "", "item-1", false, false));
    }

    @Test
    public void ecpmRecordsSortToOneOrderWhateverOrderTheyComeIn() {
        EcpmData.AdIdEcpm csj = new EcpmData.AdIdEcpm(), gdt = new EcpmData.AdIdEcpm();
        csj.adPlatform = "csj";
        gdt.adPlatform = "gdt";
        csj.codeId = gdt.codeId = "1";
        EcpmData.SeriesEcpm video = new EcpmData.SeriesEcpm(), banner = new EcpmData.SeriesEcpm();
        video.adType = 1;
        banner.adType = 2;
        for (List<?> pair : List.of(List.of(csj, gdt), List.of(video, banner))) {
            List<Object> sorted = new ArrayList<>(pair), reversed = new ArrayList<>(List.of(pair.get(1), pair.get(0)));
            sorted.sort(null);
            reversed.sort(null);
            assertEquals(sorted, reversed);
        }
    }

    @Test
    public void cachedBiddingAdsOfEqualPriorityKeepOneOrder() {
        CachedAdLoader first = CachedAdLoader.createNow(biddingAd("721"));
        CachedAdLoader second = CachedAdLoader.createNow(biddingAd("722"));
        assertEquals(-first.compareTo(second), second.compareTo(first));
    }

    @Test
    public void interstitialReportsItsLoadOnceWhenTheBackupFailsAfterThePrimaryLoaded() throws Exception {
        List<String> heard = new ArrayList<>();
        InterstitialAdManager manager = new InterstitialAdManager();
        manager.setExternalCallback(new InterstitialAdManager.ManagerCallback() {
            @Override public void onAdLoaded() { heard.add("loaded"); }
            @Override public void onAdToggled(boolean reason) {}
            @Override public void onAdDismissed() {}
            @Override public void onAdExpired() { heard.add("expired"); }
            @Override public void onAdRejected() { heard.add("rejected"); }
            @Override public void onAdShown() {}
        });
        manager.load(RuntimeEnvironment.getApplication(), "inter-primary", "inter-backup",
                new FrameLayout(RuntimeEnvironment.getApplication()));
        // What the two ads' SDK reports stand for, as each ad's bridge hands them to the manager's listeners.
        loaderOf(manager, "primaryLoader").getRequest().getCallback().onAdLoaded();
        loaderOf(manager, "backupLoader").getRequest().getCallback().onError("no fill");
        assertEquals(List.of("loaded"), heard);
    }

    private static AdComponent loaderOf(InterstitialAdManager manager, String name) throws Exception {
        Field field = InterstitialAdManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return (AdComponent) field.get(manager);
    }

    private static BaiduFullVideoAd biddingAd(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setBidStrategyType(5); // server bidding
        return new BaiduFullVideoAd(RuntimeEnvironment.getApplication(), null, item, null, null, "bid-pos");
    }

    private static BaiduFullVideoAd loadedAd(String position, String adId, int priority, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setPriorityS(priority);
        BaiduFullVideoAd ad = new BaiduFullVideoAd(RuntimeEnvironment.getApplication(), null, item, null, null,
                position);
        ad.setPositionConfig(new PositionConfigBean());
        ad.begin();
        // The Baidu stand-in reports the ad loaded to the adapter's listener; nothing in the tree marks the adapter
        // loaded on that report, so the test does what the SDK's load report stands for.
        ad.markLoaded();
        ad.setEcpm(ecpm);
        return ad;
    }
}
