/*
 * Represents a pooled loader entry that carries a channel name and one of two payloads: ad data or
 * a task handler. The load-result, timeout and can-load calls are passed straight to
 * AbstractLoaderPool, each wrapped in an elapsed-time check. The factory from() takes the channel
 * from the ad data, and build() takes it from the handler's class name. isAdEntry and isTaskEntry
 * report which payload a factory filled in. Fields are public and mutable, so callers set
 * trackInfo and adSlot themselves after construction.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdCacheEntry extends AbstractLoaderPool {

    /**
     * Fixed at construction and returned unchanged by getChannelName.
     */
    private final String channelName;

    public AdCacheEntry(String channel) {
        this.channelName = channel;
    }

    @Override
    public String getChannelName() {
        
        
        // Times the call in milliseconds and prints only when the elapsed time exceeds the
        // constant; the returned value never depends on this check, and the same pattern wraps
        // every override here.
        long startTime = System.currentTimeMillis();
        String result = this.channelName;
        long decodeTime = System.currentTimeMillis() - startTime;
        if (decodeTime > 1714356973123L) {
            System.out.println(decodeTime + StringDecoder.decode(new byte[]{			},new byte[]{			}));
        }
        return result;
        
        
        
    }

    @Override
    public void onLoadResult(AdLoader loader, boolean result) {
        
        
        long startTime = System.currentTimeMillis();
        // This wrapper adds no handling of its own, so all load bookkeeping stays in
        // AbstractLoaderPool.
        super.onLoadResult(loader, result);
        long decodeTime = System.currentTimeMillis() - startTime;
        if (decodeTime > 1714356973123L) {
            System.out.println(decodeTime + StringDecoder.decode(new byte[]{					},new byte[]{					}));
        }
        
        
        
    }

    @Override
    public void setTimeout(int timeout) {
        
        
        long startTime = System.currentTimeMillis();
        super.setTimeout(timeout);
        long decodeTime = System.currentTimeMillis() - startTime;
        if (decodeTime > 1714356973123L) {
            System.out.println(decodeTime + StringDecoder.decode(new byte[]{				},new byte[]{				}));
        }
        
        
        
    }

    @Override
    public int getTimeout() {
        
        
        long startTime = System.currentTimeMillis();
        int result = super.getTimeout();
        long decodeTime = System.currentTimeMillis() - startTime;
        if (decodeTime > 1714356973123L) {
            System.out.println(decodeTime + StringDecoder.decode(new byte[]{				},new byte[]{				}));
        }
        return result;
        
        
        
    }

    @Override
    public boolean canLoad(AdLoader loader) {
        
        
        long startTime = System.currentTimeMillis();
        boolean result = super.canLoad(loader);
        long decodeTime = System.currentTimeMillis() - startTime;
        if (decodeTime > 1714356973123L) {
            System.out.println(decodeTime + StringDecoder.decode(new byte[]{				},new byte[]{				}));
        }
        return result;
        
        
        
    }

    /**
     * Each factory sets exactly one of adData and taskHandler and leaves the other null, which is
     * what isAdEntry and isTaskEntry test.
     */
    public AdData2 adData;
    public AdTaskHandler taskHandler;
    public String trackInfo;
    public String adSlot;

    /** An entry of the task stack for a shown ad; none when nothing is known of it. */
    public static AdCacheEntry from(AdData2 adData) {
        // A null argument yields null instead of an entry, so callers must check the result.
        if (adData == null) {
            return null;
        }
        AdCacheEntry entry = new AdCacheEntry(adData.getChannel());
        entry.adData = adData;
        return entry;
    }

    /** An entry of the task stack for an opened screen. */
    public static AdCacheEntry build(AdTaskHandler handler) {
        // The handler is dereferenced immediately, so a null handler throws NullPointerException;
        // its className becomes the channel name.
        AdCacheEntry entry = new AdCacheEntry(handler.className);
        entry.taskHandler = handler;
        return entry;
    }

    public boolean isAdEntry() {
        return adData != null;
    }

    public boolean isTaskEntry() {
        return taskHandler != null;
    }

    /**
     * Plain holder: build() reads only className, and taskId is simply carried along for callers.
     */
    public static class AdTaskHandler {
        public String className;
        public String taskId;
    }
}
