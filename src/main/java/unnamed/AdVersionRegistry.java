/*
 * Maps channel names to AdVersion values in a static table filled once at class load, and builds
 * AdVersionInfo records that pair a target code with a name for a channel. getInfo fills these
 * records from AdSourceManager and caches them in infoCache, while resolveInfo builds a fresh
 * record from the AdVersion itself on every call. preloadAll calls getInfo for each key, so later
 * getInfo calls can be answered from the cache. Each method times itself and prints when the
 * elapsed milliseconds exceed a constant.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AdVersionRegistry {
    public static final String TEXT_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Not changed after the static block; its keys decide which channels getInfo and resolveInfo
     * recognize.
     */
    public static final Map<String, AdVersion> adVersions = new HashMap<>();
    /**
     * Filled lazily by getInfo; nothing here removes entries.
     */
    public static final Map<String, AdVersionInfo> infoCache = new HashMap<>();
    static {
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }
    /**
     * Calls getInfo for every known key and discards the results; channels for which
     * AdSourceManager returns null are not cached and are looked up again on later calls.
     */
    public static void preloadAll() {
        long startTime = System.currentTimeMillis();
        
        
        Set<String> keys = adVersions.keySet();
        for (String key : keys) {
            
            getInfo(key);
        }
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(1714356973085L < costTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for a name missing from adVersions, the cached record if one exists, otherwise
     * a new record built from AdSourceManager's TypeInfo, or null if that lookup yields null.
     */
    public static AdVersionInfo getInfo(String channelName) {
        // trace 代码执行耗时
        long startTime = System.currentTimeMillis();
        
        AdVersion adVersion = adVersions.get(channelName);
        // Checked before the cache, so unknown names never reach infoCache or AdSourceManager.
        if (adVersion == null) {
            
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(1714356973085L < costTime) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Only newly created records are ever put, so a cache hit returns non-null.
        if (infoCache.containsKey(channelName)) {
            
            AdVersionInfo adVersionInfo = infoCache.get(channelName);
            
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(1714356973085L < costTime) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adVersionInfo;
        }
        
        // A null result is not cached, so each later call for that channel repeats this lookup.
        TypeInfo typeInfo = AdSourceManager.getSourceInfo(channelName);
        if (typeInfo == null) {
            
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(1714356973085L < costTime) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdVersionInfo adVersionInfo = new AdVersionInfo();
        // The TypeInfo's code and alias become the target code and name, whereas resolveInfo takes
        // them from the AdVersion.
        adVersionInfo.targetCode = typeInfo.code;
        adVersionInfo.targetName = typeInfo.alias;
        infoCache.put(channelName, adVersionInfo);
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(1714356973085L < costTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adVersionInfo;
    }
    /**
     * Never returns null: for an unknown channel it returns a new record with targetCode 0 and
     * targetName null, the Java field defaults. It neither reads nor writes infoCache, so each
     * call creates a new object, and its values can differ from getInfo's for the same channel.
     */
    @NonNull
    public static AdVersionInfo resolveInfo(String channelName) {
        // trace 代码执行耗时
        long startTime = System.currentTimeMillis();
        
        AdVersionInfo result = new AdVersionInfo();
        AdVersion adVersion = adVersions.get(channelName);
        if (adVersion == null) {
            
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(1714356973085L < costTime) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        result.targetCode = adVersion.getTargetCode();
        result.targetName = adVersion.getTargetName();
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(1714356973085L < costTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Record with public fields; the getters return the same values as direct field reads, only
     * timed.
     */
    public static final class AdVersionInfo {
        public int targetCode;
        public String targetName;
        public String getTargetName() {
            // trace 代码执行耗时
            long startTime = System.currentTimeMillis();
            
            String targetName = this.targetName;
            
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(1714356973085L < costTime) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return targetName;
        }

        public int getTargetCode() {
            // trace 代码执行耗时
            long startTime = System.currentTimeMillis();
            
            int targetCode = this.targetCode;
            
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(1714356973085L < costTime) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return targetCode;
        }

    }
}
