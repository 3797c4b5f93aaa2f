package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The drama player's unlock ad, asked for as its presenter asks (AdWorker on the player's position, load, show once
 * loaded). The position's config comes from the app's server, whose address is hidden: with none stored, the caller
 * hears the config request's error; with one stored, the framework builds its waterfall from it instead, which ends at
 * the caller too: the source registry refuses every source (the SDKs' names are hidden), so an item's loader comes
 * only from the built-in loader factories, and none is made for this item's ad type. */
@RunWith(RobolectricTestRunner.class)
public class AdFrameworkTest {

    @Test
    public void unlockAdAsksTheServerThenUsesTheStoredConfigAndTheCallerHearsTheEnd() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // What the app's lifecycle tracker runs when the launcher is created: it starts the ad framework. The ad SDKs'
        // start (DramaMainBusinessService.initAdSdk) follows there only for a fresh user config, read under a hidden key.
        AppBootstrap.getInstance().start();
        ComponentManager.Companion.getInstance().getLaunchProvider().preload();
        assertTrue(AppBootstrap2.isInitialized());

        String first = loadUnlockAd(activity);
        assertTrue(first, first.startsWith("failed VolleyError"));

        // A cached loader handed to another caller (AdLoadController2 rebinds it) and loaded again long after its
        // first load is loaded, and its cache time is the new load's.
        PositionConfigBean.PositionConfigItem video = new PositionConfigBean.PositionConfigItem();
        video.setAdPlatform("");
        video.setAdType(6);
        AdLoader loader = AdLoadHelper.createAdLoader(activity, AdSourceManager.requireInstance().findSource(""), video,
                null, null, AdLabels.getPrimaryLabelA());
        loader.setCacheTime(1);
        loader.rebind(activity, null, null, AdLabels.getPrimaryLabelA(), new CompositeAdListener(null));
        loader.loadAd();
        assertTrue(loader.isLoaded());
        assertFalse(loader.isExpired());

        PositionConfigBean.PositionConfigItem source = new PositionConfigBean.PositionConfigItem();
        source.setAdId("901");
        source.setAdPlatform("");
        PositionConfigBean stored = new PositionConfigBean();
        stored.setAdConfig(new ArrayList<>(List.of(source))); // and no bidding sources: no bid list
        AdCacheStore.savePositionConfig(AdLabels.getPrimaryLabelA(), stored);
        String second = loadUnlockAd(activity);
        assertTrue(second, second.startsWith("failed"));
        assertFalse(second, second.contains("VolleyError"));
        // An item of an ad type that a built-in source's loader factory makes gets that loader from the config.
        source.setAdType(6);
        assertTrue(AdLoadHelper.createAdLoader(activity, AdSourceManager.requireInstance().findSource(""), source, null,
                null, AdLabels.getPrimaryLabelA()) instanceof RewardVideoSource);
    }

    private static String loadUnlockAd(Activity activity) throws InterruptedException {
        AdWorkerParams params = new AdWorkerParams();
        params.setActivity(activity);
        params.setAdPosition(AdLabels.getPrimaryLabelA());
        AdWorker ad = new AdWorker(params);
        List<String> heard = new ArrayList<>();
        ad.setAdListener(new AdEventListener2() {
            @Override public void onLoaded() { heard.add("loaded"); ad.show(activity); }
            @Override public void onFailed(String message) { heard.add("failed " + message); }
            @Override public void onAdShowed() { heard.add("shown"); }
            @Override public void onAdRewarded() { heard.add("reward"); }
            @Override public void onClose() { heard.add("closed"); }
        });
        ad.load();
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(heard.toString(), 1, heard.size());
        return heard.get(0);
    }
}
