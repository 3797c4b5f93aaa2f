package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class AdCacheManager {
    private static volatile AdCacheManager instance;
    private LinkedTreeMap<String, AdPositionStrategy> adCache = new LinkedTreeMap<>();

    public static AdCacheManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (AdCacheManager.class) {
                    if (instance == null) {
                        instance = new AdCacheManager();
                    }
                }
            }
            AdCacheManager adCacheManager = instance;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714356973110L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adCacheManager;
        } catch (Throwable th) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1714356973110L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
    }

    public AdPositionStrategy getAd(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(str)) {
            AdPositionStrategy adPositionStrategy = this.adCache.get(str);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714356973110L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adPositionStrategy;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1714356973110L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void putAd(String str, AdPositionStrategy adPositionStrategy) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adCache.put(str, adPositionStrategy);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973110L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
