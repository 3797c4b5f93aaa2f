/*
 * Keeps one process-wide registry of ad source controllers keyed by channel ID, built when the
 * singleton is first created through getInstance. The constructor calls registerAll, which sends
 * each built-in channel through initSource. There the channel's config values are only checked for
 * emptiness, resolveSource asks AdFactory for an adapter and falls back to a NamedAdHandler
 * placeholder, the result lands in adSources, and upper-cased IDs collect in loadedIds.
 * loadSources later adds channels from AdSourceConfigCache, using reflection in createSource when
 * platformClasses has a class and initSource otherwise. startAll, startSource and requestSource
 * then drive the controllers' load calls, each locking on the channel ID string and rechecking the
 * paused state inside the lock.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告源管理器。
 * <p>
 * 负责注册、初始化与管理各广告源。
 */
public class AdSourceManager {
    /**
     * 全局实例。
     */
    private static AdSourceManager instance;

    /**
     * 广告渠道 ID 到对应管理控制器类的映射。
     */
    private static final Map<String, Class<? extends AdBaseController>> platformClasses = new HashMap<>();

    /**
     * 已注册配置的广告渠道信息。
     */
    private static final Map<String, TypeInfo> sourceInfos = new HashMap<>();

    /**
     * 所有需要自动启动的渠道 ID 列表。
     */
    private final String[] sourceOrder;

    /**
     * 标记是否已经完成首次启动。
     */
    private boolean initialized;

    /**
     * 当前管理的所有广告源控制器。
     */
    private Map<String, AdBaseController> adSources;
    /**
     * 当前 SDK 配置。
     */
    private AdSdk2 config;

    /**
     * 当前已登记的所有 handlerId（统一转为大写）。
     */
    private Set<String> loadedIds;

    /**
     * 私有构造方法，防止外部直接 new。
     *
     * @param config SDK 配置
     */
    private AdSourceManager(AdSdk2 config) {
        // sourceOrder is final and set only here; startAll iterates exactly the IDs in this array.
        this.sourceOrder = new String[]{};
        this.initialized = false;
        this.config = config;
        // loadedIds must exist before registerAll runs, because initSource adds to it; registerAll
        // creates adSources itself.
        this.loadedIds = new HashSet<>();
        // Registration runs inside the constructor, so an exception from initSource or a debug
        // version check propagates out of getInstance.
        registerAll();
    }

    /**
     * 初始化广告控制器类型 handler。
     *
     * @param type 广告渠道 ID
     * @param args 初始化参数
     * @return 是否初始化成功
     */
    private boolean initSource(final String type, final String... args) {
        // Returns false without touching adSources when any argument is null or empty; the
        // argument values are only checked, not passed on. Otherwise addSource always stores a
        // controller, but loadedIds gains the upper-cased ID only when a real adapter was found.
        // Example: args ("k", "") stop here with false; args ("k") with a placeholder result give
        // false and no loadedIds entry.
        final long temp = System.currentTimeMillis();
        if (anyEmpty(args)) {
            final long elapsed = System.currentTimeMillis() - temp;
            if (elapsed > 1714356973138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final boolean ret = addSource(type);
        if (ret) {
            // The version check runs only after a real adapter was stored; if it throws, the
            // adapter stays in adSources but its ID never reaches loadedIds.
            if (checkSourceVersion(type)) {
                loadedIds.add(type.toUpperCase());
            }
        }
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Stores whatever resolveSource returns under the raw type key, replacing any earlier
     * controller for that key. It reports true only when the result is not a NamedAdHandler
     * placeholder, so a placeholder can still be found but counts as a failure.
     */
    private boolean addSource(String type) {
        final long temp = System.currentTimeMillis();
        boolean ret = false;
        AdBaseController source = resolveSource(type);
        adSources.put(type, source);
        if (!(source instanceof NamedAdHandler)) {
            ret = true;
        }
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 获取指定渠道的配置信息。
     *
     * @param type 渠道 ID
     * @return 对应的 {@link TypeInfo}，可能为 null
     */
    @Nullable
    public static TypeInfo getSourceInfo(final String type) {
        final long temp = System.currentTimeMillis();
        // Reads the static map shared by every caller; the key must equal TypeInfo.name exactly,
        // and types never passed to registerConfig give null.
        final TypeInfo info = sourceInfos.get(type);
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * 获取单例。
     *
     * @param config SDK 配置
     * @return {@link AdSourceManager} 实例
     */
    public static AdSourceManager getInstance(AdSdk2 config) {
        final long temp = System.currentTimeMillis();
        // Double-checked creation: the outer check skips locking once an instance exists, and the
        // inner one stops a second thread from building another manager. After the first success,
        // the config passed on later calls is ignored.
        if (instance == null) {
            try {
                synchronized (AdSourceManager.class) {
                    if (instance == null) {
                        instance = new AdSourceManager(config);
                    }
                }
            } catch (Throwable e) {
                final long elapsed = System.currentTimeMillis() - temp;
                if (elapsed > 1714356973138L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A failure during construction is rethrown unchanged; instance stays null, so the
                // next call tries again.
                throw e;
            }
        }
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 获取单例（要求外部已经初始化过）。
     *
     * @return {@link AdSourceManager} 实例
     * @throws RuntimeException 若尚未初始化
     */
    public static AdSourceManager requireInstance() {
        final long temp = System.currentTimeMillis();
        // Unlike getInstance, this never creates the manager, so getInstance must already have
        // been called with a config.
        if (instance == null) {
            final RuntimeException e = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long elapsed = System.currentTimeMillis() - temp;
            if (elapsed > 1714356973138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 创建指定渠道对应的广告控制器。
     *
     * @param type 渠道 ID
     * @param args 初始化参数
     */
    private void createSource(final String type, final String... args) {
        final long temp = System.currentTimeMillis();
        // The class lookup uses the exact type string; an unknown type throws instead of falling
        // back to a placeholder as initSource does.
        final Class<? extends AdBaseController> cls = platformClasses.get(type);
        if (cls == null) {
            final IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long elapsed = System.currentTimeMillis() - temp;
            if (elapsed > 1714356973138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // Empty credentials skip the source with only a warning, so it is neither findable nor in
        // loadedIds. A zero-length args array passes, because anyEmpty returns false for it.
        if (anyEmpty(args)) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + cls.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long elapsed = System.currentTimeMillis() - temp;
            if (elapsed > 1714356973138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdBaseController handler = null;
        try {
            // 使用无参构造方法创建控制器实例。
            handler = cls.newInstance();
        } catch (Exception e) {
            // Reflection failures, such as a missing accessible no-arg constructor, an abstract
            // class or a throwing constructor, are logged and swallowed, and the source stays
            // unregistered.
            e.printStackTrace();
            DebugLog.warn(null, cls.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler = null;
        }
        if (handler != null) {
            // The map key is the controller's own channel name, not type, so findSource finds it
            // under fetchChannelName(); loadedIds still records the upper-cased type.
            adSources.put(handler.fetchChannelName(), handler);
            loadedIds.add(type.toUpperCase());
            DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + handler.getClass().getSimpleName());
        }
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册指定渠道对应的配置信息。
     *
     * @param info 渠道配置信息 {@link TypeInfo}
     */
    public static void registerConfig(TypeInfo info) {
        final long temp = System.currentTimeMillis();
        // Null infos and infos without a name are dropped silently; a later info with the same
        // name replaces the earlier one.
        if (info != null && !TextUtils.isEmpty(info.name)) {
            sourceInfos.put(info.name, info);
        }
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 校验渠道版本是否满足最低要求（仅在 Debug 模式下生效）。
     *
     * @param type 渠道 ID
     * @return 始终为 true；版本过低时抛出异常
     */
    private boolean checkSourceVersion(final String type) {
        final long temp = System.currentTimeMillis();
        // Outside debug builds no lookup happens and the result is true. In debug builds it throws
        // only when getInfo has an entry whose target code is below the one from resolveInfo:
        // codes 3 against 5 throw, and 5 against 5 pass. With no getInfo entry, targetInfo is
        // never read.
        if (AppBootstrap2.isDebug()) {
            final AdVersionRegistry.AdVersionInfo checkInfo = AdVersionRegistry.getInfo(type);
            final AdVersionRegistry.AdVersionInfo targetInfo = AdVersionRegistry.resolveInfo(type);
            if (checkInfo != null && checkInfo.getTargetCode() < targetInfo.getTargetCode()) {
                final RuntimeException e = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetInfo.getTargetName());
                final long elapsed = System.currentTimeMillis() - temp;
                if (elapsed > 1714356973138L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            final long elapsed = System.currentTimeMillis() - temp;
            if (elapsed > 1714356973138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 通知回调（如果存在）。
     *
     * @param callback StatusCallback 回调
     * @param ok       是否初始化成功
     * @param msg      错误信息
     */
    private void notifyCallback(final StatusCallback callback,
                                final boolean ok,
                                final String msg) {
        final long temp = System.currentTimeMillis();
        // A null callback makes notification a no-op, so callers may pass null to requestSource.
        if (callback == null) {
            final long elapsed = System.currentTimeMillis() - temp;
            if (elapsed > 1714356973138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callback.onFinished(ok, msg);
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断传入的字符串里是否存在空串。
     */
    private boolean anyEmpty(final String... strings) {
        final long temp = System.currentTimeMillis();
        // A null or zero-length array counts as containing no empty string, so entries with no
        // credentials still pass every check that uses this method.
        if (strings == null || strings.length == 0) {
            final long elapsed = System.currentTimeMillis() - temp;
            if (elapsed > 1714356973138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (String str : strings) {
            // TextUtils.isEmpty treats both null and "" as empty; a string of spaces is not empty.
            if (TextUtils.isEmpty(str)) {
                final long elapsed = System.currentTimeMillis() - temp;
                if (elapsed > 1714356973138L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 供回调内部调用 StatusCallback 的便捷方法。
     *
     * @param manager  Manager 实例
     * @param callback 要调用的回调
     * @param ok       是否成功
     * @param msg      失败信息
     */
    public static void dispatchCallback(final AdSourceManager manager,
                                        final StatusCallback callback,
                                        final boolean ok,
                                        final String msg) {
        final long temp = System.currentTimeMillis();
        // Static bridge used by the anonymous LoadCallback in requestSource; it calls
        // notifyCallback on the given manager, which therefore must not be null.
        manager.notifyCallback(callback, ok, msg);
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据配置创建并注册所有广告源控制器。
     */
    private void registerAll() {
        final long temp = System.currentTimeMillis();
        // An existing map is cleared instead of replaced, so a repeat call drops every registered
        // controller, including those added by loadSources, before the built-in ones are
        // registered again.
        if (adSources == null) {
            adSources = new HashMap<>();
        } else {
            adSources.clear();
        }
        // Each call pairs a channel ID with the config value or values that must all be non-empty;
        // if any one is missing, that channel is skipped without notice.
        initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getRewardFlagValue());
        initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getLogUrlRaw());
        initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getMaxCount());
        initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppKey(), config.getPageType());
        initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSdkClass());
        initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSlotId(), config.getFieldLevel());
        initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCacheEnabledValue());
        initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCarrierInfo());
        initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.fetchAdSource());
        initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPackageName(), config.getTestId());
        initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCacheKey());
        initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.isAdUnitEnabled());
        // The value checked here comes from StringDecoder rather than from a config getter.
        initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppVersion());
        initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSecureInfo());
        initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getReportUrl(), config.getPushEnabled());
        // Loading starts at once only when isEnabled passes; otherwise startAll must be called
        // later to load the sources.
        if (isEnabled()) {
            startAll();
        }
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isEnabled() {
        final long temp = System.currentTimeMillis();
        // Returns false first when AppBootstrap2 has no app config, which startAll would otherwise
        // hand to every controller. It then returns false when ConfigManager3 reports the account
        // active, and true otherwise.
        if (AppBootstrap2.getAppConfig() == null) {
            final long elapsed = System.currentTimeMillis() - temp;
            if (elapsed > 1714356973138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (ConfigManager3.getInstance().isAccountActive()) {
            final long elapsed = System.currentTimeMillis() - temp;
            if (elapsed > 1714356973138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 创建单个广告源控制器并写入映射表。
     */
    private void createAndRegister(final String type, final Class<? extends AdBaseController> cls) {
        // Does the same instantiation and registration as the end of createSource, but without the
        // class lookup, the credential check or the logging; the caller supplies the class and
        // must pass a non-null one.
        final long temp = System.currentTimeMillis();
        AdBaseController handler = null;

        try {
            handler = cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            handler = null;
        }
        if (handler != null) {
            adSources.put(handler.fetchChannelName(), handler);
            loadedIds.add(type.toUpperCase());
        }
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回已加载的广告配置ID集合。
     */
    public Set<String> getLoadedIds() {
        final long temp = System.currentTimeMillis();
        // Returns a read-only view, not a copy: callers cannot modify it, and later additions by
        // initSource, createSource or createAndRegister show through.
        final Set<String> set = Collections.unmodifiableSet(loadedIds);
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public AdBaseController resolveSource(String type) {
        final long temp = System.currentTimeMillis();
        // Never returns null. When AdFactory has no adapter for the name, an error is logged and a
        // NamedAdHandler holding the name is returned, which addSource then counts as a failure.
        AdBaseController handler = AdFactory.createAdapterByName(type);
        if (handler != null) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        } else {
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler = new NamedAdHandler(type);
        }
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * 串行启动所有广告源。
     */
    public void startAll() {
        final long temp = System.currentTimeMillis();
        // Succeeds at most once: initialized is set only after the loop finishes, so a throw from
        // a controller leaves it false and a later call starts again from the first ID.
        if (initialized) {
            final long elapsed = System.currentTimeMillis() - temp;
            if (elapsed > 1714356973138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (String type : sourceOrder) {
            final AdBaseController handler = findSource(type);
            // The paused check before the lock avoids locking for paused sources. It is repeated
            // inside the lock because the state can change in between.
            if (handler == null || handler.isPaused()) {
                continue;
            }
            try {
                // The lock is the String object itself, so only callers that pass the same
                // instance exclude each other; startSource and requestSource lock the same way.
                synchronized (type) {
                    // Sources that are already loading are skipped here, unlike in startSource,
                    // which does not check isLoading.
                    if (!handler.isPaused() && !handler.isLoading()) {
                        handler.performLoad(AppBootstrap2.getApplication(), AppBootstrap2.getAppConfig());
                    }
                }
            } catch (Throwable e) {
                final long elapsed = System.currentTimeMillis() - temp;
                if (elapsed > 1714356973138L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }

        initialized = true;
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 异步请求指定渠道的广告源。
     */
    public void requestSource(final String type, final StatusCallback callback) {
        final long temp = System.currentTimeMillis();
        // A missing source reports failure. A paused source reports success with an empty message.
        // In both cases the callback runs on the calling thread before this method returns.
        final AdBaseController handler = findSource(type);
        if (handler == null) {
            notifyCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long elapsed = System.currentTimeMillis() - temp;
            if (elapsed > 1714356973138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (handler.isPaused()) {
            notifyCallback(callback, true, "");
            final long elapsed = System.currentTimeMillis() - temp;
            if (elapsed > 1714356973138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            synchronized (type) {
                if (!handler.isPaused()) {
                    // The outcome arrives through LoadCallback, whose onResult forwards success
                    // and message to the caller through dispatchCallback, on whatever thread the
                    // controller calls it from.
                    handler.loadAndNotify(AppBootstrap2.getApplication(), AppBootstrap2.getAppConfig(), new AdBaseController.LoadCallback() {
                        @Override
                        public void onResult(final boolean success,
                                             final String errorMessage) {
                            final long temp = System.currentTimeMillis();
                            AdSourceManager.dispatchCallback(AdSourceManager.this, callback, success, errorMessage);
                            final long elapsed = System.currentTimeMillis() - temp;
                            if (elapsed > 1714356973138L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    // A source that became paused between the first check and taking the lock is
                    // handled like one paused before: success with an empty message.
                    notifyCallback(callback, true, "");
                }
            }
        } catch (Throwable e) {
            final long elapsed = System.currentTimeMillis() - temp;
            if (elapsed > 1714356973138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据渠道 ID 查找对应的广告源控制器。
     */
    public AdBaseController findSource(final String type) {
        final long temp = System.currentTimeMillis();
        // Plain lookup by exact key, giving null when nothing was stored. Placeholders stored by
        // addSource are returned too, so a non-null result does not mean a real adapter.
        final AdBaseController handler = adSources.get(type);
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * 加载所有广告源配置信息。
     * <p>
     * 读取广告源配置，按需创建并注册对应的广告源适配器。
     */
    public void loadSources() {
        final long temp = System.currentTimeMillis();
        // Walks every cached channel config. Entries whose key is already in loadedIds, or whose
        // value is null, are skipped, so a repeat call does not recreate sources that loaded
        // before.
        final Map<String, AdSourceIDConfig> configs = AdSourceConfigCache.getInstance().getConfigs();
        for (String platform : configs.keySet()) {
            final AdSourceIDConfig idConfig = configs.get(platform);
            if (loadedIds.contains(platform) || idConfig == null) {
                DebugLog.debugSplit(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                // 已加载或配置为空时跳过。
                continue;
            }
            // Parameters keep the order appId, appKey, appSecret but leave out empty ones: appId
            // "a", an empty appKey and appSecret "s" give ["a", "s"]. Because empty fields are
            // left out, anyEmpty never rejects this array, and an entry with all three empty
            // yields a zero-length array that still passes.
            final List<String> tmpList = new ArrayList<>();
            if (!TextUtils.isEmpty(idConfig.appId)) {
                tmpList.add(idConfig.appId);
            }
            if (!TextUtils.isEmpty(idConfig.appKey)) {
                tmpList.add(idConfig.appKey);
            }
            if (!TextUtils.isEmpty(idConfig.appSecret)) {
                tmpList.add(idConfig.appSecret);
            }
            final String[] parameters = tmpList.toArray(new String[0]);
            // In debug builds the whole config is logged through its toString, followed by the
            // parameter count.
            if (AppBootstrap2.isDebug()) {
                DebugLog.debugSplit(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + " " + idConfig.toString()
                );
                // 参数中含有密钥，只记录数量。
                DebugLog.debugSplit(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + " " + parameters.length
                );
            }
            // The branch is chosen by the map key, but both paths receive idConfig.platform as the
            // channel ID: a registered class goes through reflection in createSource, and anything
            // else goes through AdFactory in initSource.
            if (platformClasses.containsKey(platform)) {
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                createSource(idConfig.platform, parameters);
            } else {
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                initSource(idConfig.platform, parameters);
            }
        }
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取所有广告源控制器列表。
     * @return 广告源控制器列表
     */
    public List<AdBaseController> getAllSources() {
        final long temp = System.currentTimeMillis();
        // Builds a new list on each call, so callers may change it freely; the order follows the
        // HashMap and is not stable between calls.
        final List<AdBaseController> list = new ArrayList<>(adSources.values());
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 将状态标记传递给所有广告源。
     * @param fullReport 传递给各广告源的标记
     */
    public void updateAll(final boolean fullReport) {
        final long temp = System.currentTimeMillis();
        // A missing map produces a warning and an early return instead of an exception.
        if (adSources == null) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long elapsed = System.currentTimeMillis() - temp;
            if (elapsed > 1714356973138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Every stored controller, placeholders included, receives the same flag.
        for (AdBaseController source : adSources.values()) {
            source.reportState(fullReport);
        }
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动指定的广告源。
     * @param type 要启动的广告源类型
     */
    public void startSource(final String type) {
        final long temp = System.currentTimeMillis();
        // Starts one source on demand, without regard to initialized or sourceOrder; a missing or
        // paused source is ignored, with no signal to the caller.
        final AdBaseController handler = findSource(type);
        if (handler == null) {
            final long elapsed = System.currentTimeMillis() - temp;
            if (elapsed > 1714356973138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (handler.isPaused()) {
            final long elapsed = System.currentTimeMillis() - temp;
            if (elapsed > 1714356973138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            synchronized (type) {
                // The paused state is checked again under the per-ID lock; isLoading is not
                // checked, so performLoad may be called while a load is already running.
                if (!handler.isPaused()) {
                    handler.performLoad(AppBootstrap2.getApplication(), AppBootstrap2.getAppConfig());
                }
            }
        } catch (Throwable e) {
            final long elapsed = System.currentTimeMillis() - temp;
            if (elapsed > 1714356973138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        final long elapsed = System.currentTimeMillis() - temp;
        if (elapsed > 1714356973138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
