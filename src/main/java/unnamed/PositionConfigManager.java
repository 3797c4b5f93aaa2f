/*
 * Fetches, caches and hands out ad position configurations for a Settings5 request, and falls back
 * to stored copies when the request fails. loadPosition first asks AdPreloadManager for a
 * preloaded config and otherwise calls AdConfigClient. A success goes through loadPositionConfig,
 * which may swap in a locally stored strategy; a failure goes through handleLoadError, which may
 * fall back to AdCacheStore or a preload counter. Both paths end in deliverConfig, which fills the
 * ip, copies position-level fields onto each ad item and calls the ConfigCallback2. Separate
 * loaders fetch product mappings, high-eCPM pool configs and preload data, each reporting through
 * a ResultCallback14.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告配置管理器
 *
 */
public class PositionConfigManager {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Volatile so that a thread reading this field outside the lock in getInstance sees a fully
     * constructed manager, not a partly initialised one.
     */
    private static volatile PositionConfigManager instance;


    /**
     * Holds the application context taken in the constructor, so this long-lived singleton does
     * not keep a shorter-lived context such as an Activity.
     */
    private final Context context;

    private final AdConfigClient remoteSource;
    private final BottomAdPoolLoader requestTracker;


    /**
     * Called only from getInstance, under the class lock, so at most one AdConfigClient is created
     * per process.
     */
    private PositionConfigManager(Context context) {
        this.context = context.getApplicationContext();
        this.remoteSource = new AdConfigClient(this.context);
        this.requestTracker = new BottomAdPoolLoader();
    }

    /**
     * 获取当前环境实例
     */
    public static PositionConfigManager getInstance(Context context) {
        // Double-checked lazy creation: the context argument is used only by the first call that
        // finds no instance, and later calls ignore it.
        long startTime_zcxq = System.currentTimeMillis();
        try {
            if (instance == null) {
                // The lock is taken only while no instance exists; the second null check inside
                // stops two racing threads from each building a manager.
                synchronized (PositionConfigManager.class) {
                    if (instance == null) {
                        instance = new PositionConfigManager(context);
                    }
                }
            }
            return instance;
        } finally {
            // Runs in finally, so it also runs after the return; the elapsed milliseconds are
            // printed only when they exceed the fixed threshold, and every other method repeats
            // this timing pattern.
            long endTime_zcxq = System.currentTimeMillis();
            if (endTime_zcxq - startTime_zcxq > 1714356972930L) {
                System.out.println((endTime_zcxq - startTime_zcxq) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 加载广告位配置@param settings
     */
    public void loadPosition(Settings5 settings) {
        long startTime_dg2 = System.currentTimeMillis();
        // Both listeners are built up front so the preloaded path and the network path continue
        // through the same two methods.
        RequestCallbacks.SuccessListener<PositionConfigBean> successListener = positionConfigBean -> loadPositionConfig(settings, positionConfigBean);
        RequestCallbacks.ErrorListener errorListener = volleyError -> handleLoadError(settings, volleyError);
        //检测广告预加载状态
        DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The store is looked up by the settings label together with its enabled flag.
        PositionConfigHolder config = AdPreloadManager.getInstance().getStore(settings.getLabel(), settings.isEnabled());
        // The network is skipped only when the store is enabled and actually holds a config; an
        // enabled but empty store falls through to the remote request below.
        if (config.enabled) {
            //尝试使用预加载数据
            PositionConfigBean loadedConfig = config.getPositionConfig();
            if (loadedConfig != null) {
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadedConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With the preset-cache flag set, needsRemoteFetch returns false for this config,
                // so the callback in loadPositionConfig keeps it with cachePositionConfig instead
                // of savePositionConfig.
                loadedConfig.setUsePresetCache(true);
                // Delivered on the caller's thread, so the settings handler may already have run
                // before loadPosition returns.
                successListener.onSuccess(loadedConfig);
            } else {
                remoteSource.requestAdConfig(settings, successListener, errorListener);
            }
        } else {
            //预加载未启用
            remoteSource.requestAdConfig(settings, successListener, errorListener);
        }
        long endTime_6mj = System.currentTimeMillis();
        if (endTime_6mj - startTime_dg2 > 1714356972930L) {
            System.out.println((endTime_6mj - startTime_dg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载Product配置@param handler
     */
    public void loadAdProdMappings(final ResultCallback14<List<AdProdID2PosAdIDBean>> handler) {
        // Asks the client for the default config and turns one JSON array in the response into the
        // product-to-position mapping list.
        long startTime_xank = System.currentTimeMillis();
        remoteSource.requestDefaultConfig(response -> {
            long startTime_325n = System.currentTimeMillis();
            JSONArray dataArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A response without that array is reported as onFailure with a null message, the same
            // as a network error below, so the handler cannot tell the two cases apart.
            if (dataArray == null) {
                handler.onFailure(null);
            } else {
                // fastjson maps each array element onto AdProdID2PosAdIDBean by field name.
                List<AdProdID2PosAdIDBean> items = JSON.parseArray(dataArray.toString(), AdProdID2PosAdIDBean.class);
                handler.onSuccess(items);
            }
            long endTime_y99 = System.currentTimeMillis();
            if (endTime_y99 - startTime_325n > 1714356972931L) {
                System.out.println((endTime_y99 - startTime_325n) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, volleyError -> {
            long startTime_sroj = System.currentTimeMillis();
            handler.onFailure(null);
            long endTime_393 = System.currentTimeMillis();
            if (endTime_393 - startTime_sroj > 1714356972931L) {
                System.out.println((endTime_393 - startTime_sroj) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime_64n = System.currentTimeMillis();
        if (endTime_64n - startTime_xank > 1714356972931L) {
            System.out.println((endTime_64n - startTime_xank) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 高ECPM广告位配置请求@param handler
     */
    public void loadHighEcpmConfig(final ResultCallback14<HighEcpmPositionConfigBean> handler) {
        // The success response is parsed and its pools are normalised in parseHighEcpmConfig; on
        // error the Volley message is passed on as is and may be null.
        long startTime_p1k6 = System.currentTimeMillis();
        remoteSource.postOperationCount(response -> parseHighEcpmConfig(handler, response), volleyError -> {
            long startTime_j5l = System.currentTimeMillis();
            handler.onFailure(volleyError.getMessage());
            long endTime_n0t = System.currentTimeMillis();
            if (endTime_n0t - startTime_j5l > 1714356972931L) {
                System.out.println((endTime_n0t - startTime_j5l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime_qhvw = System.currentTimeMillis();
        if (endTime_qhvw - startTime_p1k6 > 1714356972931L) {
            System.out.println((endTime_qhvw - startTime_p1k6) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取预加载广告数据@param handler
     */
    public void loadPreLoad(final ResultCallback14<PreLoadBean> handler) {
        // The whole response object is mapped onto a PreLoadBean; only a null parse result counts
        // as failure, and it is reported with a fixed message.
        long startTime_3hjo = System.currentTimeMillis();
        remoteSource.postEmptyRequest(response -> {
            long startTime_g05s = System.currentTimeMillis();
            PreLoadBean preLoadBean = JSON.parseObject(response.toString(), PreLoadBean.class);
            if (preLoadBean != null) {
                handler.onSuccess(preLoadBean);
            } else {
                handler.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime_w6zv = System.currentTimeMillis();
            if (endTime_w6zv - startTime_g05s > 1714356972931L) {
                System.out.println((endTime_w6zv - startTime_g05s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, volleyError -> {
            long startTime_7x62 = System.currentTimeMillis();
            // Error path passes the Volley error message through, which may be null.
            handler.onFailure(volleyError.getMessage());
            long endTime_wq0 = System.currentTimeMillis();
            if (endTime_wq0 - startTime_7x62 > 1714356972931L) {
                System.out.println((endTime_wq0 - startTime_7x62) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime_a10o = System.currentTimeMillis();
        if (endTime_a10o - startTime_3hjo > 1714356972931L) {
            System.out.println((endTime_a10o - startTime_3hjo) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析获取到的配置文件@param handler@param response
     */
    private void parseHighEcpmConfig(ResultCallback14<HighEcpmPositionConfigBean> handler, JSONObject response) {
        long startTime_wy3r = System.currentTimeMillis();
        // fastjson parse of the full response into the high-eCPM bean.
        HighEcpmPositionConfigBean configBean = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (configBean != null) {
            // All four pool lists are normalised in place before the handler sees the bean, so
            // their items already carry pool ids and position fields.
            prepareAdPools(configBean.poolConfigs);
            prepareAdPools(configBean.errorPoolConfigs);
            prepareAdPools(configBean.bottomAdPoolConfigs);
            prepareAdPools(configBean.errorBottomAdPoolConfigs);
        }
        // Called even when parsing yields null, so the handler must accept a null bean on success.
        handler.onSuccess(configBean);
        long endTime_3ov = System.currentTimeMillis();
        if (endTime_3ov - startTime_wy3r > 1714356972931L) {
            System.out.println((endTime_3ov - startTime_wy3r) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告配置@param settings@param localConfigBean
     */
    private void loadPositionConfig(Settings5 settings, PositionConfigBean localConfigBean) {
        long startTime_1v6c = System.currentTimeMillis();
        // Wraps the settings handler so that each non-null config passed to deliverConfig is
        // stored before it is forwarded.
        ConfigCallback2 handler = new ConfigCallback2() {

            @Override
            public void onConfigLoaded(PositionConfigBean response) {
                //后台返回的配置数据
                long startTime_tqx8 = System.currentTimeMillis();
                if (response != null) {
                    // Configs that passed every local-strategy check are saved with
                    // savePositionConfig; configs that are preset, local-strategy or untagged
                    // bidding are only cached with cachePositionConfig.
                    if (checkRemoteFetch(PositionConfigManager.this, settings, response)) {
                        DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdCacheStore.savePositionConfig(settings.getLabel(), response);
                    } else {
                        AdCacheStore.cachePositionConfig(settings.getLabel(), response);
                    }
                }
                // The settings handler is optional; with none set, the config is still stored but
                // nobody is notified.
                if (settings.getHandler() != null) {
                    settings.getHandler().onConfigLoaded(response);
                }
                long endTime_a0dq = System.currentTimeMillis();
                if (endTime_a0dq - startTime_tqx8 > 1714356972930L) {
                    System.out.println((endTime_a0dq - startTime_tqx8) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                long startTime_fhlh = System.currentTimeMillis();
                // Errors are forwarded unchanged, and nothing is written to the cache on this
                // path.
                if (settings.getHandler() != null) {
                    settings.getHandler().onError(errorCode, errorMsg);
                }
                long endTime_7gx = System.currentTimeMillis();
                if (endTime_7gx - startTime_fhlh > 1714356972930L) {
                    System.out.println((endTime_7gx - startTime_fhlh) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The label is registered before any delivery, including the case where delivery ends in
        // an error.
        AdCacheStore.addKnownPositionId(settings.getLabel());
        PositionConfigBean cachedBean = null;
        if (localConfigBean != null) {
            // Marks the config as coming from a live load; handleLoadError sets the same flag to
            // true for its fallback configs.
            localConfigBean.setLocalCacheConfig(false);
            // When the config asks for the preset strategy, the copy stored for this label
            // replaces it; if nothing is stored, the received config is delivered instead.
            if (localConfigBean.isUsePreStg()) {
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getLabel());
                // 使用本地缓存的策略
                cachedBean = AdCacheStore.readPositionConfig(settings.getLabel());
                if (cachedBean != null) {
                    if (AppBootstrap2.isDebug()) {
                        DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(cachedBean));
                    }
                    cachedBean.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // Example: usePreStg true with a stored config delivers the stored one; usePreStg true
        // with nothing stored, or usePreStg false, delivers localConfigBean, which may be null and
        // then ends in onError.
        if (cachedBean != null) {
            deliverConfig(settings, handler, cachedBean);
        } else {
            deliverConfig(settings, handler, localConfigBean);
        }
        long endTime_oiu = System.currentTimeMillis();
        if (endTime_oiu - startTime_1v6c > 1714356972931L) {
            System.out.println((endTime_oiu - startTime_1v6c) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 准备广告池@param configItems
     */
    private void prepareAdPools(List<? extends PositionConfigBean> configItems) {
        // Normalises each pool entry so it can be handled like an ordinary ad position.
        long startTime_3jkm = System.currentTimeMillis();
        if (configItems != null) {
            for (PositionConfigBean item : configItems) {
                // 以广告池的id和名称作为广告位的id和名称
                item.setCpAdPosId(item.getAdPoolId());
                item.setVAdPosId(item.getAdPoolId());
                item.setAdPosName(item.getAdPoolName());
                // Pools have no product id, so null is passed; the pool id doubles as the position
                // id for both the normal and the bidding item lists.
                applyPositionItems(null, item.getAdPoolId(), item, item.getAdConfig());
                applyPositionItems(null, item.getAdPoolId(), item, item.getBidConfigs());
            }
        }
        long endTime_jsqu = System.currentTimeMillis();
        if (endTime_jsqu - startTime_3jkm > 1714356972931L) {
            System.out.println((endTime_jsqu - startTime_3jkm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检测配置是否未使用本地、预置策略@param settings@param config@return
     */
    private boolean needsRemoteFetch(Settings5 settings, PositionConfigBean config) {
        // Returns true only when none of the three local-strategy conditions holds: preset
        // strategy, preset cache, or a bid strategy whose settings carry no tags.
        long startTime_fvjt = System.currentTimeMillis();
        // Example: a bid-strategy config with tags ["a"] and both other flags false gives true;
        // the same config with null or empty tags gives false.
        boolean useDoritus = config.isBidStrategy() && (settings.getTags() == null || settings.getTags().size() == 0);
        boolean usePreStg = config.isUsePreStg();
        boolean presetCache = config.isUsePresetCache();
        boolean isStrategy = !usePreStg && !useDoritus && !presetCache;
        // Only logs when the filter is on and the result is false; the preset-cache case is never
        // logged here.
        if (DebugLog.isFilterEnabled() && !isStrategy) {
            if (usePreStg) {
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (useDoritus) {
                    DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long endTime_uh2n = System.currentTimeMillis();
        if (endTime_uh2n - startTime_fvjt > 1714356972930L) {
            System.out.println((endTime_uh2n - startTime_fvjt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isStrategy;
    }

    /**
     * 检测配置是否未使用本地、预置策略@param settings@param localConfig@return
     */
    public static boolean checkRemoteFetch(PositionConfigManager thiz, Settings5 settings, PositionConfigBean localConfig) {
        // Static entry point that takes the manager explicitly; the anonymous callback in
        // loadPositionConfig calls it to reach the private check.
        long startTime_x8m = System.currentTimeMillis();
        boolean result = thiz.needsRemoteFetch(settings, localConfig);
        long endTime_r5xc = System.currentTimeMillis();
        if (endTime_r5xc - startTime_x8m > 1714356972931L) {
            System.out.println((endTime_r5xc - startTime_x8m) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将PositionConfig的属性复制到其下的配置项@param productId@param positionId@param config@param configItems
     */
    private void applyPositionItems(String productId, String positionId, PositionConfigBean config, ArrayList<PositionConfigBean.PositionConfigItem> configItems) {
        // Pushes position-level fields down onto every item in the list, overwriting whatever the
        // items held; a null list is left untouched.
        long startTime_98gt = System.currentTimeMillis();
        if (configItems == null) {
            long endTime_st5 = System.currentTimeMillis();
            if (endTime_st5 - startTime_98gt > 1714356972930L) {
                System.out.println((endTime_st5 - startTime_98gt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (PositionConfigBean.PositionConfigItem adItem : configItems) {
            adItem.setVAdPosId(config.getVAdPosId());
            adItem.setVadPosName(config.getVadPosName());
            // Product and position ids come from the arguments rather than from config, so pool
            // items get a null product id.
            adItem.setAdProductID(productId);
            adItem.setAdPositionID(positionId);
            adItem.setStgId(config.getStgId());
            adItem.setStgName(config.getStgName());
            adItem.setCrowdId(config.getCrowdId());
            adItem.setModuleId(config.getModuleId());
            adItem.setModuleName(config.getModuleName());
            adItem.setCpAdPosId(config.getCpAdPosId());
            adItem.setAdPosName(config.getAdPosName());
            adItem.setAdPositionType(config.getAdPositionType());
            adItem.setAdPositionTypeName(config.getAdPositionTypeName());
            // The position's showLimit becomes each item's maximum show count.
            adItem.setMaxShowCount(config.getShowLimit());
            adItem.setEcpmLimit(config.getEcpmLimit());
            adItem.setMuted(config.getMuted());
            adItem.setIp(config.getIp());
            adItem.setAutoStrategyId(config.getAutoStrategyId());
            adItem.setAutoStrategyType(config.getAutoStrategyType());
            adItem.setBidStrategyType(config.getBidStrategyType());
            // The preset-cache flag and reason are copied as well, so each item records where its
            // strategy came from.
            adItem.setUsePresetCache(config.isUsePresetCache());
            adItem.setUseLocalStgReason(config.getUseLocalStgReason());
        }
        long endTime_bqno = System.currentTimeMillis();
        if (endTime_bqno - startTime_98gt > 1714356972930L) {
            System.out.println((endTime_bqno - startTime_98gt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 准备广告信息@param settings@param handler@param response
     */
    private void deliverConfig(Settings5 settings, ConfigCallback2 handler, PositionConfigBean response) {
        long startTime_an83 = System.currentTimeMillis();
        // The report is sent before the handler check, so it is sent even when no handler is
        // given.
        if (response != null && response.isAlgStrategy()) {
            DeliveryTracker.getInstance().sendReport();
        }
        // With no handler, nothing is filled in or copied, and the config is returned unchanged.
        if (handler == null) {
            long endTime_15v8 = System.currentTimeMillis();
            if (endTime_15v8 - startTime_an83 > 1714356972930L) {
                System.out.println((endTime_15v8 - startTime_an83) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty config turns into an error with code -1 and a fixed message instead of a
        // delivery.
        if (response == null || response.isEmpty()) {
            handler.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime_zl3 = System.currentTimeMillis();
            if (endTime_zl3 - startTime_an83 > 1714356972930L) {
                System.out.println((endTime_zl3 - startTime_an83) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The missing ip is filled in before the items are updated, so applyPositionItems copies
        // the filled value onto every item.
        if (TextUtils.isEmpty(response.getIp())) {
            response.setIp(ConfigManager2.getInstance().getIp());
        }
        // Both the normal and bidding item lists receive the settings name as product id and the
        // label as position id.
        applyPositionItems(settings.getName(), settings.getLabel(), response, response.getAdConfig());
        applyPositionItems(settings.getName(), settings.getLabel(), response, response.getBidConfigs());
        handler.onConfigLoaded(response);
        long endTime_irt = System.currentTimeMillis();
        if (endTime_irt - startTime_an83 > 1714356972930L) {
            System.out.println((endTime_irt - startTime_an83) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理加载配置异常@param settings@param error
     */
    private void handleLoadError(Settings5 settings, VolleyError error) {
        // Looks for a fallback config after a failed request; without network, or for a level-one
        // tagged position, no fallback is tried and the error is passed on.
        long startTime_qkxk = System.currentTimeMillis();
        // NoConnectionError 无网络时不使用缓存配置
        PositionConfigBean configBean = null;
        if (!(error instanceof NoConnectionError)) {
            // 如果是一级广告位标签，直接给出错误提示
            if (settings.isLevelOneTagged()) {
                DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            } else {
                //尝试根据缓存获取配置
                configBean = AdCacheStore.readPositionConfig(settings.getLabel());
                if (configBean != null) {
                    DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getClass().getSimpleName());
                    configBean = AdPreloadManager.getInstance().getCounter(settings.getLabel(), 0).getPositionConfig();
                    if (configBean == null) {
                        DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        // The error pair is built in both branches: it forms the fallback reason or is what the
        // handler receives.
        Pair<Integer, String> pair = buildErrorPair(error);
        if (configBean != null) {
            configBean.setLocalCacheConfig(true);
            // The reason is the error code and message joined by a fixed separator, so the
            // fallback config records why it was used.
            configBean.setUseLocalStgReason(pair.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + pair.second);
            // Goes straight to the settings handler rather than through the storing wrapper of
            // loadPositionConfig, so the fallback is never saved with savePositionConfig.
            deliverConfig(settings, settings.getHandler(), configBean);
            // Cached after delivery; this still happens when the settings handler is null and
            // deliverConfig returns early.
            AdCacheStore.cachePositionConfig(settings.getLabel(), configBean);
            long endTime_g7q = System.currentTimeMillis();
            if (endTime_g7q - startTime_qkxk > 1714356972931L) {
                System.out.println((endTime_g7q - startTime_qkxk) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (settings.getHandler() != null) {
                settings.getHandler().onError(pair.first, pair.second);
            }
            long endTime_7gfh = System.currentTimeMillis();
            if (endTime_7gfh - startTime_qkxk > 1714356972931L) {
                System.out.println((endTime_7gfh - startTime_qkxk) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 构建错误信息@param error@return
     */
    private Pair<Integer, String> buildErrorPair(VolleyError error) {
        long startTime_dxyd = System.currentTimeMillis();
        int errorCode;
        // Default message is the error class name, a fixed separator and the Volley message; some
        // branches below replace it.
        String errorMsg = error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        if (error instanceof YGServerError) {
            // Server errors keep the code reported by the server and get a fixed prefix on the
            // message.
            errorCode = ((YGServerError) error).getErrorCode();
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
        } else if (error instanceof ParseError) {
            // Parse failures get -500 and the stack trace appended to the message;
            // NoConnectionError also maps to -500, so the code alone does not tell them apart.
            errorCode = -500;
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (StackTraceElement element : error.getStackTrace()) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(element.toString());
            }
            errorMsg += sb.toString();
        } else if (error instanceof TimeoutError) {
            // Example: a TimeoutError gives code 500, and its class name and message are replaced
            // by a fixed text.
            errorCode = 500;
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (error instanceof NoConnectionError) {
            errorCode = -500;
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Any other VolleyError keeps the default message with code -1, the same code
            // deliverConfig uses for an empty config.
            errorCode = -1;
        }
        Pair<Integer, String> pair = new Pair<>(errorCode, errorMsg);
        long endTime_7gz2 = System.currentTimeMillis();
        if (endTime_7gz2 - startTime_dxyd > 1714356972931L) {
            System.out.println((endTime_7gz2 - startTime_dxyd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }
}
