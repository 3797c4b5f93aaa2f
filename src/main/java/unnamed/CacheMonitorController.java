/*
 * Starts or stops an AdCacheMonitor as global config events arrive over EventBus. startListening
 * registers this object so that onGlobalConfig2Event is delivered on the main thread, and
 * stopListening unregisters it. The monitor field is the only state: it is created once when the
 * recycle status turns on and torn down when the status turns off.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheMonitorController {
    private AdCacheMonitor cacheMonitor;

    public void stopListening() {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
    
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973164L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startListening() {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().register(this);
    
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973164L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onGlobalConfig2Event(TargetChecker event) {
        long startTime = System.currentTimeMillis();
        AdConfigResponse2 config = event.getTarget();
        // A null event target or a missing frequency config leaves the monitor as it is.
        if (config != null && config.adReqFreqConfigDto != null) {
            // Only a status of exactly 1 enables the monitor; any other value stops it.
            if (config.adReqFreqConfigDto.highPriceUnshowRecycleStatus == 1) {
                // The null check stops repeated enable events from building a second monitor.
                if (this.cacheMonitor == null) {
                    this.cacheMonitor = new AdCacheMonitor();
                    this.cacheMonitor.init();
                    this.cacheMonitor.start();
                }
            } else {
                if (this.cacheMonitor != null) {
                    this.cacheMonitor.stop();
                    this.cacheMonitor.release();
                }
    
                // The field is cleared even when it is already null, so the next enable event
                // builds a fresh monitor and runs init before start.
                this.cacheMonitor = null;
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973164L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
