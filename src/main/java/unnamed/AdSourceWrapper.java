/*
 * A dispatcher variant that builds its log tag from the current configuration mode, accepts only
 * loaders that report support, and caches a winning loader before handing off to the base
 * dispatcher; when observers are present, it also records and appends that loader. It never
 * reports itself ready and fills nothing itself: isReady and tryFill return false, and showAd
 * shows nothing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSourceWrapper extends BaseAdDispatcher {
    public AdSourceWrapper(Settings2 param) {
        super(param);
        // This is the default prefix; only the audit branch below replaces it.
        String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String adFlag;
        // Modes are checked in a fixed order and the first true one picks the flag, so if test and
        // audit mode were both reported, only the test flag would be used; with no mode set the
        // flag is empty.
        if (AdConfigManager.isTestMode()) {
            adFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfigManager.isPreMode()) {
            adFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfigManager.isDevMode()) {
            adFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfigManager.isAuditMode()) {
            adFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
            keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            adFlag = "";
        }
        // The tag combines the prefix, slotKey, the settings tag, priority and the mode flag, and
        // it is placed in front of this class's log messages.
        logTag = keyPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                 slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + param.getTag()
                 + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                 + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                 adFlag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973083L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports not ready in every case.
        return false;
    }

    @Override
    public void showAd(Activity activity, int position) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973083L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFill(final AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973083L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void addLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Loaders that report no support are logged and returned from here, so they are never
        // passed on to the base class.
        if (!loader.isSupported()) {
            DebugLog.info(logKey, logTag + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714356973083L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.addLoader(loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973083L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyWinner(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);

        // Without observers the loader is only cached under placementKey. With observers it is
        // also noted in the trace, passed to logDetach with false, and then appended, with caching
        // done before appending.
        if (observers == null) {
            cacheLoader(placementKey, loader);
        } else {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logDetach(loader, false);
            cacheLoader(placementKey, loader);
            appendLoader(loader);
        }
        // Base handling runs last, after the loader has been cached in either branch.
        super.notifyWinner(loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973083L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
