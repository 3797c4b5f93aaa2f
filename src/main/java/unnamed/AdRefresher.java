/*
 * Reloads cached ads when a reported cost price reaches a risk eCPM threshold. refreshAds blocks
 * overlapping runs with the static loading flag, reads the threshold from config and, when the
 * cost reaches it, requests risk platform parameters. The callback indexes those parameters by
 * lowercase platform name. It runs filterLoaders over the four cache collections from
 * AdLoaderManager (Fc, Gc, Cc, Dc) into one shared result map, then hands that map to
 * loadAdsFromMap, which checks each loader with isLoaderUsable and starts a new load through
 * loadSingleAd. The flag is cleared either when the cost falls below the threshold or when the
 * request callback finishes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 按风险平台配置重新加载缓存中的广告
 */
public class AdRefresher {
    /**
     * Process-wide guard shared by every refreshAds call. It is set once the entry check passes
     * and cleared only in refreshAds' threshold branch or inside its request callback, so a
     * refresh stays marked as running until its response or error arrives.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * 为筛选出的广告重新填充缓存
     */
    private static void loadAdsFromMap(Context context, ArrayMap<String, AdLoader> treatLoaders) {
        long __start_time = System.currentTimeMillis();
        // A null or empty map means no cached loader matched the risk parameters, so nothing is
        // reloaded.
        if (treatLoaders == null || treatLoaders.isEmpty()) {
            
            long __finished_in = System.currentTimeMillis() - __start_time;
            if (__finished_in > 1714356973101L) {
                System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each entry is handled on its own; a null or rejected loader is skipped without stopping
        // the others.
        for (String key : treatLoaders.keySet()) {
            AdLoader loader = treatLoaders.get(key);
            if (loader == null) {
                continue;
            }
            // Usability is checked here, at reload time, not during filtering, so a loader that
            // was selected can still be dropped if its controller state says it should not be
            // reloaded.
            if (!isLoaderUsable(loader)) {
                continue;
            }
            loadSingleAd(context, loader);
        }
        
        long __finished_in = System.currentTimeMillis() - __start_time;
        if (__finished_in > 1714356973101L) {
            System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 检查广告加载器是否可用。
     *
     * @param loader 广告加载器对象
     * @return 如果加载器可用，则返回 true；否则返回 false。
     */
    private static boolean isLoaderUsable(AdLoader loader) {
        long __start_time = System.currentTimeMillis();
        // The checks below run in a fixed order and the first one that matches returns false,
        // after logging the loader key and ad id. A null loader or a loader without a controller
        // is never usable.
        if (loader == null || loader.getController() == null) {
            
            long __finished_in = System.currentTimeMillis() - __start_time;
            if (__finished_in > 1714356973101L) {
                System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        AdLoadController2 controller = loader.getController();
        // A controller already holding a cached ad is not reloaded.
        if (controller.isCached()) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            long __finished_in = System.currentTimeMillis() - __start_time;
            if (__finished_in > 1714356973101L) {
                System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // A controller with this flag set is skipped.
        if (controller.isFlag1024Set()) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            long __finished_in = System.currentTimeMillis() - __start_time;
            if (__finished_in > 1714356973101L) {
                System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // An ad that has already been displayed is not reloaded.
        if (controller.isDisplayed()) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            long __finished_in = System.currentTimeMillis() - __start_time;
            if (__finished_in > 1714356973101L) {
                System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Skips the loader when the Fc cache already holds an entry under the controller's ad key.
        if (AdLoaderManager.defaultFc().get(controller.getAdKey()) != null) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            long __finished_in = System.currentTimeMillis() - __start_time;
            if (__finished_in > 1714356973101L) {
                System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // hasPendingCache is true only when a callback exists and reports itself locked. In that
        // case the Gc lookup on the next line is never evaluated, so a locked loader passes this
        // step whatever Gc holds.
        boolean hasPendingCache = controller.getAdCallback() != null && controller.getAdCallback().isLocked();
        if (!hasPendingCache && AdLoaderManager.defaultGc().getOrCreate(controller.getLoadCountText(), true) != null) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            long __finished_in = System.currentTimeMillis() - __start_time;
            if (__finished_in > 1714356973101L) {
                System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Skips the loader when the Cc cache finds a match for its status code, position key and
        // ad position.
        if (AdLoaderManager.defaultCc().find(controller.getStatusCode(), controller.getPositionKey(), controller.getAdPosition(), true) != null) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            long __finished_in = System.currentTimeMillis() - __start_time;
            if (__finished_in > 1714356973101L) {
                System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Skips the loader when the Dc cache holds an entry for the controller's stage.
        if (AdLoaderManager.defaultDc().get(controller.getStage()) != null) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            long __finished_in = System.currentTimeMillis() - __start_time;
            if (__finished_in > 1714356973101L) {
                System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        
        long __finished_in = System.currentTimeMillis() - __start_time;
        if (__finished_in > 1714356973101L) {
            System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when none of the checks above rejected the loader.
        return true;
    }

    /**
     * 消耗价格达到风险阈值时，按风险平台配置重新加载缓存广告
     *
     * @param costPrice 消耗价格
     */
    public static void refreshAds(Context context, double costPrice) {
        long __start_time = System.currentTimeMillis();
        // A call made while another refresh is marked running is logged and dropped, not queued.
        if (loading.get()) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            long __finished_in = System.currentTimeMillis() - __start_time;
            if (__finished_in > 1714356973101L) {
                System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the threshold check, so the early return below must clear it again.
        loading.set(true);
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Default threshold used when no extra risk config is available; the long literal is
        // widened to double.
        double riskThreshold = 500L;
        AdConfigResponse2.RiskEcpmConfig riskConfig = ConfigManager2.getInstance().getExtraConfig();
        if (riskConfig != null) {
            // A configured riskEcpm always replaces the default, even when it is lower; for
            // example, 0 lets any non-negative cost through.
            riskThreshold = riskConfig.riskEcpm;
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + riskThreshold);
        }

        // The comparison is strict: with a threshold of 500, a cost of 499.9 stops here and a cost
        // of exactly 500 goes on to the request.
        if (costPrice < riskThreshold) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + costPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskThreshold);
            loading.set(false);
            
            long __finished_in = System.currentTimeMillis() - __start_time;
            if (__finished_in > 1714356973101L) {
                System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 请求风险平台配置
        fetchRiskPlatforms(data -> {
            long __start_time_2 = System.currentTimeMillis();
            // fetchRiskPlatforms passes null on a request error, a null body or an unparsable
            // body, and may pass an empty list. All of these end the refresh and release the flag.
            if (data == null || data.size() < 1) {
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                loading.set(false);
                
                long __finished_in = System.currentTimeMillis() - __start_time_2;
                if (__finished_in > 1714356973101L) {
                    System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Keys are lowercased platform names; if two parameters share a platform, the later
            // one in the list wins.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> interfereMap = indexByPlatform(data);

            // The full index is serialized to JSON for logging only in debug builds.
            if (AppBootstrap2.isDebug()) {
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(interfereMap));
            }

            // One result map is shared by all four passes. When two collections yield the same
            // key, the later pass overwrites the earlier one, so the order Fc, Gc, Cc, Dc decides
            // which loader is kept.
            ArrayMap<String, AdLoader> treatLoaders = new ArrayMap<>();
            filterLoaders(AdLoaderManager.defaultFc().values(), interfereMap, treatLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderManager.defaultGc().values(), interfereMap, treatLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderManager.defaultCc().values(), interfereMap, treatLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderManager.defaultDc().values(), interfereMap, treatLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reloading runs inside the callback, and the flag below is cleared only after it
            // returns.
            loadAdsFromMap(context, treatLoaders);

            loading.set(false);
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            long __finished_in = System.currentTimeMillis() - __start_time_2;
            if (__finished_in > 1714356973101L) {
                System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        
        long __finished_in = System.currentTimeMillis() - __start_time;
        if (__finished_in > 1714356973101L) {
            System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lowercases each platform name so that lookups in filterLoaders, which also lowercase, match
     * regardless of case. For example, entries named "Abc" and "abc" both map to "abc", and the
     * last one in the list is kept.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> indexByPlatform(List<AbnormalParamResp.AbnormalParam> data) {
        long __start_time = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> result = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : data) {
            result.put(param.getPlatform().toLowerCase(), param);
        }
        
        long __finished_in = System.currentTimeMillis() - __start_time;
        if (__finished_in > 1714356973101L) {
            System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns without loading when the context or loader is null; the context is whatever
     * refreshAds received. Otherwise it builds a fresh TextHolder2 from the loader's key and a new
     * AdLoadController2 for it, then applies the default flags. The passed loader itself is not
     * changed here.
     */
    private static void loadSingleAd(Context context, AdLoader loader) {
        long __start_time = System.currentTimeMillis();
        if (context == null || loader == null) {
            
            long __finished_in = System.currentTimeMillis() - __start_time;
            if (__finished_in > 1714356973101L) {
                System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextHolder2 textHolder = new TextHolder2(loader.getKey());
        AdLoadController2 controller = new AdLoadController2(context, textHolder);
        controller.applyDefaultFlags();
        
        long __finished_in = System.currentTimeMillis() - __start_time;
        if (__finished_in > 1714356973101L) {
            System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取风险坑位信息
     *
     * @param callback 结果回传
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> callback) {
        long __start_time = System.currentTimeMillis();
        // Picks one of two fixed strings, depending on whether AppInfoProvider's timeout value is
        // zero, as the first input to the signature.
        String timeCompose = ModuleRegistry.get(
                AppInfoProvider.class).getTimeoutMillis() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{});
        // The signed result is used directly as the request URL below.
        String sign = DeviceInfoHelper.buildSignature(timeCompose, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The builder result is cast to JsonApiRequest2 so that send can be called on it.
        JsonApiRequest2 request = (JsonApiRequest2) JsonApiRequest2.newBuilder(AppBootstrap2.getApplication())
                .setUrl(sign)
                .setSuccessListener(object -> {
                    long __start_time_3 = System.currentTimeMillis();
                    // list stays null when the body is null, when parsing yields null, or when
                    // fastjson throws a JSONException.
                    List<AbnormalParamResp.AbnormalParam> list = null;
                    if (object != null) {
                        if (AppBootstrap2.isDebug()) {
                            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString());
                        }
                        try {
                            // The body is parsed from its toString form with fastjson, and only
                            // the risk platform list is kept from the response.
                            AbnormalParamResp response =
                                    JSON.parseObject(object.toString(), AbnormalParamResp.class);
                            if (response != null) {
                                list = response.getRiskPlatforms();
                            }
                        } catch (JSONException ignored) {
                            // a body of another shape counts as no risk platforms
                        }
                    }

                    // The callback receives the list, which may be null or empty; refreshAds
                    // treats both the same way.
                    if (callback != null) {
                        callback.onChanged(list);
                    }
                    
                    long __finished_in = System.currentTimeMillis() - __start_time_3;
                    if (__finished_in > 1714356973101L) {
                        System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(e -> {
                    long __start_time_4 = System.currentTimeMillis();
                    // Any request error is reported as null, so refreshAds takes the same path as
                    // for an empty result and clears its flag.
                    if (callback != null) {
                        callback.onChanged(null);
                    }
                    
                    long __finished_in = System.currentTimeMillis() - __start_time_4;
                    if (__finished_in > 1714356973101L) {
                        System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setMethod(1)
                .setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0F))
                .build();
        // The risk handling runs from the success or error listener, so the return of refreshAds
        // does not mean the reload has finished.
        request.send();
        
        long __finished_in = System.currentTimeMillis() - __start_time;
        if (__finished_in > 1714356973101L) {
            System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在缓存中挑选需要被干预的广告
     *
     * <p>
     * 匹配规则:
     * 1. abnormalParam#platform 和 loader的 platform name 一致
     * 2. adId 匹配或能匹配通配项
     * 3. 广告位类型匹配或包含 -99
     * 4. 坑位eCPM高于干预参数的eCPM
     * 5. 是否包含竞价广告
     *
     * @param loaders      缓存广告
     * @param interfereMap 干预map
     * @param treatLoaders 结果
     * @param from         日志使用
     */
    private static void filterLoaders(Collection<? extends SortedSet<CachedAdLoader>> loaders,
                                      ArrayMap<String, AbnormalParamResp.AbnormalParam> interfereMap,
                                      ArrayMap<String, AdLoader> treatLoaders,
                                      String from) {
        // A null or empty collection is logged with the from label and leaves treatLoaders
        // unchanged.
        long __start_time = System.currentTimeMillis();
        if (loaders == null || loaders.isEmpty()) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + from +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            long __finished_in = System.currentTimeMillis() - __start_time;
            if (__finished_in > 1714356973101L) {
                System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each element is a sorted set of cached loaders; null sets, null entries and entries
        // without a loader are skipped.
        for (SortedSet<CachedAdLoader> multis : loaders) {
            if (multis == null) {
                continue;
            }
            for (CachedAdLoader cachedAdLoader : multis) {
                if (cachedAdLoader == null || cachedAdLoader.loader == null) {
                    continue;
                }
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + from +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedAdLoader.toString());

                AdLoader loader = cachedAdLoader.loader;

                // When the loader has no platform info, a fixed fallback name is used. It is
                // lowercased before lookup to match the keys built by indexByPlatform.
                String platformName = loader.getPlatformInfo() != null ? loader.getPlatformInfo().getName() :
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                if (!interfereMap.containsKey(platformName.toLowerCase())) {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + from +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}) + interfereMap
                            .keySet().toString());
                    continue;
                }
                AbnormalParamResp.AbnormalParam param = interfereMap.get(platformName.toLowerCase());
                // containsKey already passed, so this is null only if the map holds a null value
                // under that key.
                if (param == null) {
                    continue;
                }

                // Passes when adIds holds a fixed entry that admits every ad id, or holds this
                // loader's exact ad id; otherwise the loader is skipped.
                if (!param.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !param.getAdIds()
                        .contains(loader.getAdId())) {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + from +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                    continue;

                }

                // -99 in the position types admits every position type. For example, [-99] passes
                // posType 3 and [2, 3] passes it, but [2] rejects it.
                if (!param.getAdPosTypes().contains(-99) && !param.getAdPosTypes().contains(loader.getPosType())) {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + from +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosType());
                    continue;
                }

                // Only loaders whose eCPM threshold is strictly above the parameter's eCPM go on.
                // With a parameter eCPM of 100, a loader at 100 is rejected and one at 101 passes.
                if (param.getEcpm() >= loader.getEcpmThreshold()) {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + from +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpmThreshold() + StringDecoder.decode(new byte[]{}, new byte[]{}) + param.getEcpm());
                    continue;
                }
                // Loaders that are bidding, or have bidding enabled, are excluded unless the
                // parameter includes bid ads.
                if (!param.isIncludeBid() && (loader.isBidding() || loader.isBidEnabled())) {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + from +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // The custom tag is used as the key when it is non-empty, otherwise the loader
                // key. Loaders sharing a key collapse to the last one put.
                String key = TextUtils.isEmpty(loader.getCustomTag()) ? loader.getKey() : loader.getCustomTag();
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + from +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                // The loader is marked used as soon as it is selected, before loadAdsFromMap runs
                // isLoaderUsable, so it stays marked even if that check later rejects it.
                loader.setUsed(true);
                treatLoaders.put(key, loader);
            }
        }
        
        long __finished_in = System.currentTimeMillis() - __start_time;
        if (__finished_in > 1714356973101L) {
            System.out.println(__finished_in + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
