/*
 * Load tracker that applies a price floor from AdConfigManager to ad loaders before they are
 * cached or removed. The constructor builds a log tag from the slot key, the settings tag, the
 * priority and a host name picked from the host mode that AdConfigManager reports. cacheLoader and
 * notifyRemoved both run isLoaderValid2 and then isPriceAcceptable, and a loader that is ready or
 * expired but fails the floor is logged and stopped there instead of reaching the superclass.
 * onAdReplaced uses the same price check to decide whether the replaced loader is cached and
 * appended again, while isReady, showAd and tryFill do no work.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdCallback extends AbstractAdLoadTracker {

    public TimedAdCallback(unnamed.Settings2 settings) {
        super(settings);
        java.lang.String prefix =
                unnamed.StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );

        // The host checks run in order and only the first match sets the host name; if none match
        // it stays empty. The y-min-price host also replaces the log prefix.
        java.lang.String adHostName = "";
        if(unnamed.AdConfigManager.isPrimaryHost()){
            adHostName =
                    unnamed.StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
        }else if (unnamed.AdConfigManager.isMinPriceHost()) {
            adHostName = unnamed.StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }else if(unnamed.AdConfigManager.isAlternateHost()){
            adHostName =
                    unnamed.StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
        }else if(unnamed.AdConfigManager.isYMinPriceHost()){
            adHostName =
                    unnamed.StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
            prefix =
                    unnamed.StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
        }

// The 20 passed to StringBuilder is only an initial capacity; a longer tag grows the buffer.
// slotKey and priority are read from superclass fields after super(settings) has run.
this.logTag = new java.lang.StringBuilder(20)
                .append(prefix)
                .append(unnamed.StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))
                .append(this.slotKey)
                .append(unnamed.StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))
                .append(settings.getTag())
                .append(
                        unnamed.StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                )
                .append(this.priority)
                .append(unnamed.StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))
                .append(adHostName)
                .append(unnamed.StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))
                .toString();
    }

    /**
     * Returns true when the loader's price fails the floor of the active host mode. For the
     * min-price host the test is price <= floor: 1.5 against 2.0 gives true, and 2.0 against 2.0
     * also gives true. For the y-min-price host the test is strictly less than, so 2.0 against 2.0
     * gives false. Any other host mode returns false.
     */
    private boolean isPriceAcceptable(AdLoader adLoader) {
        long l = System.currentTimeMillis();

        double price = adLoader.getPrice();

        DebugLog.info(logKey, logTag+ unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})+price);

        if(AdConfigManager.isMinPriceHost()) {
            double minPrice = 0d;
            // The null check avoids unboxing a null Double, so a missing floor stays 0 and only
            // prices of 0 or below fail.
            if (AdConfigManager.adMinPrice() != null){
                minPrice = AdConfigManager.adMinPrice();
            }
            DebugLog.info(logKey, logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})+minPrice);
            boolean belowMin = price <= minPrice;
            long t = System.currentTimeMillis() - l;
            if (t > 1714356973079L) {
                System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return belowMin;
        }else if(AdConfigManager.isYMinPriceHost()){
            Double aDouble = AdConfigManager.yAdMinPrice();
            DebugLog.info(logKey, logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})+aDouble);
            // Short-circuiting keeps a null floor from being unboxed, so with no y floor nothing
            // fails.
            boolean belowMin = aDouble != null && price < aDouble;
            long t = System.currentTimeMillis() - l;
            if (t > 1714356973079L) {
                System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return belowMin;
        }

        long t = System.currentTimeMillis() - l;
        if (t > 1714356973079L) {
            System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * True only for a non-null loader that is ready to show or already expired. A null loader
     * gives false, so callers skip the price check and fall through to the superclass.
     */
    private boolean isLoaderValid2(AdLoader adLoader) {
        long l = System.currentTimeMillis();

        boolean r = false;
        if (adLoader != null ) {
            if (adLoader.isReadyToShow() || adLoader.isExpired()) {
                r = true;
            }else{
                r = false;
            }
        }
        long t = System.currentTimeMillis() - l;
        if (t > 1714356973079L) {
            System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Always returns false, so this tracker never reports itself ready.
     */
    @Override
    public boolean isReady() {
        
long l = System.currentTimeMillis();

long t = System.currentTimeMillis() - l;
if (t > 1714356973079L) {
System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return false;
    }

    /**
     * Ignores the activity and the index, and no ad is shown from here.
     */
    @Override
    public void showAd(Activity activity, int index) {
        
long l = System.currentTimeMillis();

long t = System.currentTimeMillis() - l;
if (t > 1714356973079L) {
System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

    /**
     * A ready or expired loader that fails the floor is logged and returned from early, so the
     * superclass never handles its removal. Every other loader, null included, goes to
     * super.notifyRemoved.
     */
    @Override
    public void notifyRemoved(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        
DebugLog.debugSplit(logKey, logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));

if (isLoaderValid2(adLoader)){
if (isPriceAcceptable(adLoader)) {
DebugLog.warn(logKey, logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPlatform() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})+adLoader.getSourceType()+unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})+adLoader.getPrice()+unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
long t = System.currentTimeMillis() - l;
if (t > 1714356973079L) {
System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return;
}
}

        super.notifyRemoved(adLoader);
        long t = System.currentTimeMillis() - l;
        if (t > 1714356973079L) {
            System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only oldAdLoader is read, and a null old loader leaves all state unchanged.
     */
    @Override
    public void onAdReplaced(AdLoader oldAdLoader, AdLoader newAdLoader) {

long l = System.currentTimeMillis();
        
if(oldAdLoader != null){
double price = oldAdLoader.getPrice();
DebugLog.info(logKey, logTag+unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));

// A loader that fails the floor is finished but not cached or appended again. The trace note it
// gets depends on the host mode.
if(isPriceAcceptable(oldAdLoader)){

if(AdConfigManager.isMinPriceHost()) {

                    trace.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));                
DebugLog.info(logKey, logTag+ unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));

                }else if(AdConfigManager.isYMinPriceHost()){

                    trace.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));                
DebugLog.info(logKey, logTag+ unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})+oldAdLoader.sourceTag+unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})+price+unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));

                }

onLoaderFinished(oldAdLoader);

}else{
// A loader that passes the floor is finished, then sent through this class's cacheLoader, which
// runs the floor check again before reaching super.cacheLoader. After that it is appended.
trace.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
onLoaderFinished(oldAdLoader);
cacheLoader(placementKey, oldAdLoader);
appendLoader(oldAdLoader);
}
}        long t = System.currentTimeMillis() - l;
if (t > 1714356973079L) {
System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

    /**
     * Always declines to fill, returning false without looking at the loader.
     */
    @Override
    public boolean tryFill(AdLoader adLoader) {
        
long l = System.currentTimeMillis();

long t = System.currentTimeMillis() - l;
if (t > 1714356973079L) {
System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return false;
    }

    /**
     * Uses the same gate as notifyRemoved: a ready or expired loader that fails the floor is
     * logged and never cached. All others go to super.cacheLoader with the same placementKey.
     */
    @Override
    public void cacheLoader(String placementKey, AdLoader adLoader) {
        
long l = System.currentTimeMillis();
DebugLog.debugSplit(logKey, logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));

if(isLoaderValid2(adLoader)){
if (isPriceAcceptable(adLoader)) {
DebugLog.warn(logKey, logTag+ unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})+adLoader.getAdPlatform()+unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})+adLoader.getSourceType()+unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})+adLoader.getPrice()+unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
long t = System.currentTimeMillis() - l;
if (t > 1714356973079L) {
System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return;
}
}
super.cacheLoader(placementKey, adLoader);
        long t = System.currentTimeMillis() - l;
        if (t > 1714356973079L) {
            System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
