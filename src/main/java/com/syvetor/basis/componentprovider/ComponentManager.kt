/*
 * Acts as one process-wide registry. It hands callers small inner objects for start-up state,
 * configuration, device and app info, the account, ads, and drama and content pages, many of them
 * under several getter names. Router services are looked up on every access: the main business
 * service may be missing and then yields null, while the third-party SDK service is cast without a
 * check. Work queued through Runtime waits until LaunchProvider.openApp calls markReady and then
 * runs on the main thread. Cache cleaning runs on a lazily created thread pool.
 */
package com.syvetor.basis.componentprovider

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.android.volley.VolleyError
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.DeviceUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.main.MainActivity
import org.json.JSONObject
import unnamed.AdCacheManager
import unnamed.AdComponent
import unnamed.AdDisplayController
import unnamed.AdEventListener2
import unnamed.AdRequest
import unnamed.AdSdkProvider
import unnamed.AppBootstrap2
import unnamed.AppInfoProvider
import unnamed.AppInitTask
import unnamed.AppPrefs
import unnamed.AppTracker
import unnamed.BiCallback
import unnamed.ChannelHelper
import unnamed.ClassNameRegistry
import unnamed.ClassRegistry
import unnamed.ChannelParams
import unnamed.ConfigCallback
import unnamed.ConfigResultCallback
import unnamed.ContentSource
import unnamed.DramaInfo
import unnamed.DrawEventHost
import unnamed.InitConfig2
import unnamed.LoginResult
import unnamed.ModuleRegistry
import unnamed.NewsRequestParams
import unnamed.OneArgFunction
import unnamed.PluginLoader
import unnamed.PluginSource
import unnamed.RemoteConfigLoader
import unnamed.ResultCallback
import unnamed.ResultCallback2
import unnamed.UserInfo2
import unnamed.UserSession
import unnamed.AccountApi
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's component registry: hands each caller the class that does that work (the ARouter services of this tree,
 * the user session, the account loader, the ad framework) under the names the callers use.
 */
class ComponentManager private constructor() {

    /**
     * Every alias below points to the one instance created when the companion initialises; the
     * constructor is private.
     */
    companion object {
        @JvmField
        val instance = ComponentManager()

        @JvmField
        val INSTANCE = instance

        /**
         * The companion object itself, so Java callers can reach it as a field.
         */
        @JvmField
        val holder = this

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun get() = instance
    }

    /**
     * Anything posted here runs on the main thread, whichever thread posted it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Created on first use; a cached pool starts threads as needed and reuses idle ones.
     */
    private val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    /**
     * Looked up through the router on each access. The safe cast yields null when no service is
     * found, so every call made through it may return null.
     */
    private val mainService: IMainBusinessService?
        get() = ARouter.getInstance().build("/main_business/service/main").navigation() as? IMainBusinessService

    /**
     * Unlike mainService, this cast is unchecked, so a missing service throws here. The four views
     * below cast the same object again and throw ClassCastException if it lacks that interface.
     */
    private val thirdSdk: IThirdGGSdkService
        get() = ARouter.getInstance().build("/thridAd/provider/thridAdSdk").navigation() as IThirdGGSdkService
    private val dramaSdk get() = thirdSdk as IThirdGGSdkService.DramaService
    private val ksSdk get() = thirdSdk as IThirdGGSdkService.DramaKSService
    private val drawSdk get() = thirdSdk as IThirdGGSdkService.DrawService
    private val newsSdk get() = thirdSdk as IThirdGGSdkService.NewsService

    // ---- start-up, ready state and threads ----

    /** Runs work once the app's components are started (AppBootstrap's openApp), on the main thread. */
    inner class Runtime {
        /**
         * Written under the lock but read without it by the isEnabled-style queries, hence
         * volatile.
         */
        @Volatile
        private var ready = false
        /**
         * Both lists are guarded by this Runtime's monitor and are emptied when markReady runs.
         */
        private val pending = mutableListOf<Runnable>()
        private val launchCallbacks = mutableListOf<ResultCallback<Boolean>>()

        /**
         * Copies and clears both lists under the lock, then posts them outside it: first the
         * runnables in the order they were queued, then each callback with true. A second call
         * finds the lists empty and posts nothing again.
         */
        fun markReady() {
            val runs: List<Runnable>
            val callbacks: List<ResultCallback<Boolean>>
            synchronized(this) {
                ready = true
                runs = pending.toList().also { pending.clear() }
                callbacks = launchCallbacks.toList().also { launchCallbacks.clear() }
            }
            runs.forEach { mainHandler.post(it) }
            callbacks.forEach { cb -> mainHandler.post { cb.onResult(true) } }
        }

        /**
         * The ready check and the queueing share the lock with markReady, so a runnable either
         * lands before markReady's copy or sees ready and is posted; none is lost. Once ready,
         * work is still posted and never run inline, even when called from the main thread.
         */
        fun runWhenReady(runnable: Runnable) {
            synchronized(this) {
                if (!ready) {
                    pending.add(runnable)
                    return
                }
            }
            mainHandler.post(runnable)
        }

        /**
         * Aliases that all queue through runWhenReady.
         */
        fun execute(runnable: Runnable) = runWhenReady(runnable)
        fun ensureComponentReady(runnable: Runnable) = runWhenReady(runnable)
        fun runAction(runnable: Runnable) = runWhenReady(runnable)
        fun onReady(runnable: Runnable) = runWhenReady(runnable)
        fun doOnReady(runnable: Runnable) = runWhenReady(runnable)
        fun runAfterInit(runnable: Runnable) = runWhenReady(runnable)
        fun postTask(runnable: Runnable) = runWhenReady(runnable)

        /**
         * Ignores the ready state: runs inline when already on the main thread, otherwise posts.
         */
        fun runOnMainThread(runnable: Runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
        }

        fun isEnabled() = ready
        fun isInitAllowed() = ready
        /**
         * The context is not used.
         */
        fun runWhenInitAllowed(context: Context?, runnable: Runnable) = runWhenReady(runnable)
        fun isLaunching() = !ready

        /**
         * After ready the callback runs at once on the calling thread, instead of being posted as
         * markReady does.
         */
        fun addLaunchCallback(callback: ResultCallback<Boolean>) {
            synchronized(this) {
                if (!ready) {
                    launchCallbacks.add(callback)
                    return
                }
            }
            callback.onResult(true)
        }

        /**
         * Only has an effect before markReady; after that the list is already empty.
         */
        fun removeLaunchCallback(callback: ResultCallback<Boolean>) {
            synchronized(this) { launchCallbacks.remove(callback) }
        }

        fun hasMainTab() = ActivityUtils.isActivityExistsInStack(MainActivity::class.java)

        fun getActivityHelper() = this
        fun getCurrentActivityName(): String? = ActivityUtils.getTopActivity()?.localClassName
        fun getRuntime() = this
        /**
         * Blocked is the inverse of the AppPrefs active-and-not-blocked check.
         */
        fun isBlocked() = !AppPrefs.getInstance().isActiveAndNotBlocked()
        /**
         * Both return null when the main business service is not available.
         */
        fun onForeground() = mainService?.onAppForeground()
        fun onBackground() = mainService?.onAppPaused()
        /**
         * dataProvider is initialised after runtime, but it is only read when these methods run,
         * after construction has finished.
         */
        fun refreshConfig() = dataProvider.refresh()
        fun syncData() = dataProvider.refresh()
    }

    private val runtime = Runtime()

    /**
     * These getters and taskRunner all return the same Runtime.
     */
    fun getMainService() = runtime
    fun getProvider() = runtime
    fun getMainProvider() = runtime
    fun getLifecycleComponent() = runtime
    fun getAppComponent() = runtime
    fun getLaunchComponent() = runtime
    fun getComponent() = runtime
    fun getConfig() = runtime
    fun getContentProvider() = runtime
    val taskRunner get() = runtime
    fun getTaskExecutor(): ExecutorService = executor
    fun taskService(): ExecutorService = executor
    fun getDispatcher(): Handler = mainHandler
    fun currentActivity(): Activity? = ActivityUtils.getTopActivity()

    /**
     * openApp is the call that releases the work queued in Runtime; the three calls that forward
     * to the main service do nothing when that service is missing.
     */
    inner class LaunchProvider {
        fun openApp() = runtime.markReady()
        fun preload() = mainService?.initAdSdk()
        fun onStartup() = mainService?.initVideoPlayer()
        fun init(application: Application) = mainService?.init(application)
        // Starts the module registry with the application resolved through AppHelperApp.
        fun start() = ModuleRegistry.init(AppHelperApp.get())
    }

    private val launchProvider = LaunchProvider()
    fun getLaunchProvider() = launchProvider
    fun getStartupProvider() = launchProvider
    fun getInitProvider() = launchProvider
    fun getModuleProvider() = launchProvider

    /** Configuration loaded from the app's server (RemoteConfigLoader). */
    inner class DataProvider {
        /**
         * Loads the config with no result callback.
         */
        fun refresh() = RemoteConfigLoader.getInstance().loadConfig(null)
        /**
         * Both methods restore the config; the application argument is not used.
         */
        fun preInit(application: Application) = RemoteConfigLoader.getInstance().restoreConfig()
        fun init(application: Application) = RemoteConfigLoader.getInstance().restoreConfig()
        /**
         * Logs out through the user session module, or does nothing when none is registered.
         */
        fun clear() = ModuleRegistry.get(UserSession::class.java)?.logout()
    }

    private val dataProvider = DataProvider()
    fun getDataProvider() = dataProvider
    fun getExtraProvider() = dataProvider
    fun getUserDataService() = dataProvider

    // ---- app, SDK and device ----

    inner class AppInfo {
        /**
         * An empty string when the channel helper returns null; getChannelId returns the same
         * value.
         */
        fun getChannel(): String = ChannelHelper.getChannel(AppHelperApp.get()) ?: ""
        fun getVersionCode() = AppUtils.getAppVersionCode().toString()
        fun getChannelId() = getChannel()
        /**
         * The registered app-info module's app id, or an empty string when none is registered.
         */
        fun getConfigValue(): String = appInfoProvider?.getAppId() ?: ""
        fun getAppConfig() = this
        fun getAppInfo() = this
        fun prefetch() = RemoteConfigLoader.getInstance().loadConfig(null)
        fun getReviewTag(): String = ""
        fun reportEvent(event: String?, properties: JSONObject?) = SensorsDataAPI.sharedInstance().track(event, properties)
        /**
         * 0 when no count is recorded for the group, including a null group.
         */
        fun getShowCount(groupId: String?) = showCounts[groupId] ?: 0
        fun getAdSourceValue() = appInfoProvider?.getAdnName()
    }

    private val showCounts = HashMap<String?, Int>()
    private val appInfo = AppInfo()
    fun getAppProvider() = appInfo
    fun getAppInfoProvider() = appInfo
    fun getStatProvider() = appInfo
    fun getStatisticService() = appInfo
    fun getStatisticsComp() = appInfo
    fun getBaseProvider() = appInfo

    /**
     * Resolved from the module registry on each access; null while no module is registered.
     */
    private val appInfoProvider: AppInfoProvider?
        get() = ModuleRegistry.get(AppInfoProvider::class.java)

    /**
     * Wraps the registered module by delegation. App name and id are replaced with this app's own
     * name and package, and no ad network name is reported; all other calls reach the registered
     * module. A new wrapper is built on each access, and the result is null when nothing is
     * registered.
     */
    private val hostInfoProvider: AppInfoProvider?
        get() = appInfoProvider?.let { registered ->
            object : AppInfoProvider by registered {
                override fun getAppName(): String = AppUtils.getAppName()
                override fun getAppId(): String = AppUtils.getAppPackageName()
                override fun getAdnName(): String? = null
            }
        }

    inner class SdkProvider {
        private var launchTarget: AdRequest? = null
        /**
         * The version code comes from the third-party SDK service, which throws here if that
         * service is absent; the version name is the app's own.
         */
        fun getSDKVersionCode(): Int = thirdSdk.getSdkVersionCode()
        fun getSDKVersionName(): String = AppUtils.getAppVersionName()
        fun setDeviceId(deviceId: String?) = deviceProvider.setDeviceNumber(deviceId)
        /**
         * Registers classes, then class names, then starts the module registry; the early flag is
         * not used.
         */
        fun configure(application: Application, early: Boolean) {
            ClassRegistry.registerAll()
            ClassNameRegistry.registerAll()
            ModuleRegistry.init(application)
        }
        /**
         * Only records the target; nothing is initialised.
         */
        fun preInit(application: Application, target: AdRequest?) {
            launchTarget = target
        }

        fun init(application: Application, target: AdRequest?) {
            launchTarget = target
            AppInitTask(application).initialize()
        }

        /**
         * The same SDK instance from AdSdkProvider goes to both the bootstrap and the tracker. The
         * bootstrap gets the wrapped host info, which is null if no app-info module is registered.
         */
        fun init(config: InitConfig2) {
            val sdk = AdSdkProvider.getInstance().getSdk(config)
            AppBootstrap2.init(AppHelperApp.get(), sdk, hostInfoProvider)
            AppTracker.getInstance().init(AppHelperApp.get(), sdk)
        }
    }

    private val sdkProvider = SdkProvider()
    fun getSdkProvider() = sdkProvider

    inner class DeviceProvider {
        private var deviceNumber: String? = null
        /**
         * An explicitly set number wins unless it is null or empty. For example, after
         * setDeviceNumber("") the DeviceUtils unique id is returned instead.
         */
        val deviceId: String?
            get() = deviceNumber?.takeIf { it.isNotEmpty() } ?: DeviceUtils.getUniqueDeviceId()

        fun setDeviceNumber(number: String?) {
            deviceNumber = number
        }

        fun getAndroidId(): String = DeviceUtils.getAndroidID()
        fun deviceInfo() = this
        /**
         * The OAID is null when no app-info module is registered.
         */
        fun getMdidInfo() = MdidInfoBean(appInfoProvider?.getOaid(), getAndroidId())
        /**
         * Encodes the id's UTF-8 bytes without line breaks, so "abc" becomes "YWJj"; a null or
         * empty id gives an empty string.
         */
        fun encodeDeviceId(id: String?): String =
            if (id.isNullOrEmpty()) "" else Base64.encodeToString(id.toByteArray(), Base64.NO_WRAP)
    }

    private val deviceProvider = DeviceProvider()
    val deviceInfoProvider get() = deviceProvider
    fun provider() = deviceProvider
    fun getDeviceService() = deviceProvider
    fun getMdidService() = deviceProvider

    inner class ConfigProvider {
        /**
         * Both always return null and leave the decision to the caller.
         */
        fun isTrustedChannel(): Boolean? = null
        fun getRestrictedOverride(): Boolean? = null
        /**
         * False when no module is registered, the module has no extra info, or the key is absent.
         */
        fun isConfigEnabled(key: String?) = appInfoProvider?.getExtraInfo()?.optBoolean(key ?: "") ?: false
        /**
         * The slot id is not used; ads count as disabled exactly when showDrawableFragment is
         * true.
         */
        fun isAdDisabled(slotId: String?) = !AppPrefs.getInstance().isActiveAndNotBlocked()
        fun showDrawableFragment() = !AppPrefs.getInstance().isActiveAndNotBlocked()
        fun isRestricted() = AppPrefs.getInstance().isRestricted()
        fun getDebugModel() = mainService?.getDebugModel()
        /**
         * Cleans the internal cache, then the external cache, on the pool, and afterwards posts
         * done to the main thread; the context is not used.
         */
        fun clearCache(context: Context?, done: Runnable?) {
            executor.execute {
                CleanUtils.cleanInternalCache()
                CleanUtils.cleanExternalCache()
                done?.let { mainHandler.post(it) }
            }
        }
    }

    private val configProvider = ConfigProvider()
    fun getConfigProvider() = configProvider
    fun getAdPolicy() = configProvider
    fun getComponentDrawableService() = configProvider
    fun getUserComp() = configProvider
    fun getDebugComponent() = configProvider
    fun getCacheService() = configProvider

    // ---- user and account ----

    /** The signed-in user: the user session module, the account loader and the app-info module. */
    inner class Account {
        val userInfo: AppInfoProvider? get() = appInfoProvider
        fun getUserId(): String = appInfoProvider?.getUserId() ?: ""
        fun getUid(): String = getUserId()
        fun getAnonymousId(): String = SensorsDataAPI.sharedInstance().anonymousId ?: ""
        /**
         * Null when the loader holds no cached session.
         */
        fun getUserNo(): String? = RemoteConfigLoader.getInstance().getCachedSession()?.userId
        fun getSessionInfo(): UserInfo2? = RemoteConfigLoader.getInstance().getCachedSession()

        /**
         * With useCache and a cached config, the callback runs at once on the calling thread.
         * Otherwise the loader fetches the config and reports to the callback, which may be null.
         */
        fun getUserInfo(callback: ConfigResultCallback?, useCache: Boolean) {
            val cached = RemoteConfigLoader.getInstance().getConfig()
            if (useCache && cached != null) callback?.onSuccess(cached) else RemoteConfigLoader.getInstance().loadConfig(callback)
        }

        fun login(context: Context, callback: ResultCallback2) = RemoteConfigLoader.getInstance().authThirdParty(context, callback)

        fun submitLoginResult(result: LoginResult, onSuccess: (JSONObject?) -> Unit, onError: (VolleyError) -> Unit) {
            // The Kotlin lambdas are adapted to the account API's listener types.
            AccountApi.getInstance().requestWithLoginResult(result, { onSuccess(it) }, { onError(it) })
        }

        fun updateAccountInfo(loginType: Int, onSuccess: ((JSONObject?) -> Unit)?, onError: ((VolleyError) -> Unit)?) {
            AccountApi.getInstance().requestByType(loginType, { onSuccess?.invoke(it) }, { onError?.invoke(it) })
        }

    }

    private val account = Account()
    fun getAccountProvider() = account
    fun getAccountService() = account
    fun getAccountComponent() = account
    /**
     * These build a new UserProvider on each call; it keeps no state of its own, so any instance
     * behaves the same.
     */
    fun getUserProvider() = UserProvider()
    fun getUserService() = UserProvider()
    fun getUserComponent() = UserProvider()

    inner class UserProvider {
        // Null when no user session module is registered.
        fun getUserInfo() = ModuleRegistry.get(UserSession::class.java)?.getUserInfo()
        fun getUid() = account.getUid()
        fun getUserId() = account.getUserId()
        fun getAnonymousId() = account.getAnonymousId()
    }

    /**
     * A fresh default implementation on each call.
     */
    fun getSyhInnerBuyService(): ISyhInnerBuyService = ISyhInnerBuyService.Default()

    /**
     * A new object that relies only on the interface's default members.
     */
    fun getPushService(): IPushService = object : IPushService {}

    // ---- ads ----

    inner class AdProvider {
        /**
         * Each factory returns a new AdDisplayController; only createAd attaches a listener.
         */
        fun createAdComponent(request: AdRequest): AdComponent = AdDisplayController(request)
        fun createAdLoader(request: AdRequest): AdComponent = AdDisplayController(request)
        fun createFeedAd(request: AdRequest): AdComponent = AdDisplayController(request)
        fun createAd(request: AdRequest, listener: AdEventListener2?): AdComponent =
            AdDisplayController(request).also { it.setListener(listener) }

        fun createAdComponent(request: AdRequest, listener: AdEventListener2?) = createAd(request, listener)
        /**
         * The JSON is not read; the request carries only the activity.
         */
        fun createSizedAdComponent(activity: Activity?, json: JSONObject?, listener: AdEventListener2?): AdComponent =
            createAd(AdRequest().also { it.setActivity(activity) }, listener)

        /**
         * The JSON is not read; showing is left to the component.
         */
        fun showAd(activity: Activity?, json: JSONObject?, component: AdComponent) = component.show(activity)
        /**
         * The source id is not read; the answer is true when the main service is absent.
         */
        fun isSourceEnabled(sourceId: String?) = mainService?.isAdEnabled() ?: true
        fun refreshState() = Unit
        /**
         * Returns the file-level constant -2.
         */
        fun getShowPendingCode() = SHOW_PENDING_CODE
        /**
         * Stores true only when both flags are true; for example, result true with needUnlock
         * false stores false.
         */
        fun onAdResult(result: Boolean, needUnlock: Boolean) {
            lastUnlockResult = result && needUnlock
        }

        fun onRequestFinished() = Unit
        fun disablePreload(activity: Activity?, positionId: Int) = Unit
    }

    private var lastUnlockResult = false
    private val adProvider = AdProvider()
    fun getAdProvider() = adProvider
    fun getAdService() = adProvider
    fun getAdComponentProvider() = adProvider
    fun getSyhProvider() = adProvider
    fun getUnlockProvider() = adProvider
    fun getCodeProvider() = adProvider
    fun disablePreload(activity: Activity?, positionId: Int) = adProvider.disablePreload(activity, positionId)

    // ---- dramas and content (the third-party SDK service, "/thridAd/provider/thridAdSdk") ----

    inner class DramaProvider {
        fun fetchDramas(context: Context, callback: OneArgFunction<in List<DramaInfo>, Unit>) =
            dramaSdk.requestAllDramas(context, callback)

        // The lambda is wrapped as the SDK's one-argument function.
        fun requestDramaList(context: Context, callback: (List<DramaInfo>) -> Unit) =
            dramaSdk.requestAllDramas(context, OneArgFunction { callback(it) })

        fun queryDramaDetails(context: Context, ids: MutableList<Long>, callback: (List<DramaInfo>?) -> Unit) =
            dramaSdk.requestDramas(context, ids, OneArgFunction { callback(it) })

        fun requestIndexNeedConfig(callback: ConfigCallback) = RemoteConfigLoader.getInstance().requestConfig(callback)

        // With a null dramaListener nothing is created and the callback never runs.
        fun createDramaDetailWidget(
            context: Context, drama: DramaInfo, scene: Int, bizType: Int, listener: android.view.View.OnClickListener?,
            dramaListener: unnamed.GZDPDramaListener?, callback: (unnamed.DramaDetailResult) -> Unit
        ) { if (dramaListener != null) dramaSdk.createDramaDetail(context, drama, scene, bizType, listener, dramaListener,
            OneArgFunction { callback(it) }) }

        fun queryValidCaches(label: String?, adType: Int): List<ValidCache> = validCaches(label, adType)
        fun getValidCaches(label: String?, adType: Int): List<ValidCache> = validCaches(label, adType)

        fun createContentPage(context: Context?, dramaId: Long, adPosId: Int, scene: Int, params: GZKsContentPage.Params) =
            ksSdk.createContentPage(context, dramaId, adPosId, scene, params)

        // onCreated runs only when the SDK delivers a fragment; a null fragment is dropped without
        // any callback.
        fun createDrawWidget(
            context: Context?, transparentBg: Boolean, drawType: Int, callback: DrawEventHost,
            onCreated: (Fragment, DrawEventHost.Event?) -> Unit
        ) = drawSdk.buildDrawWidget(context, transparentBg, drawType, callback,
            BiCallback<Fragment?, DrawEventHost.Event?, Unit> { f, e -> if (f != null) onCreated(f, e) })

        /** The content SDK's channels for [params] (PluginLoader keeps the loaded provider under its id). */
        @Suppress("UNCHECKED_CAST")
        fun loadNewsTabs(context: Context?, params: NewsRequestParams?, callback: OneArgFunction<*, *>) =
            PluginLoader.getInstance().load(context, PluginSource().also { it.id = params?.id; it.title = params?.type },
                callback as OneArgFunction<in List<String>, Unit>)

        /** The page of [channel] from the provider loaded under [posId], with its reload as the refresh. */
        fun loadNewsFragment(context: Context?, posId: String?, channel: String?, refresh: Boolean, type: Int, callback: BiCallback<*, *, *>) {
            // Returns without calling back when no plugin is loaded under posId or the plugin
            // creates no fragment; refresh and type are not read.
            val fragment = PluginLoader.getInstance().getPlugin(posId)?.createFragment(channel) ?: return
            // The refresh runnable reloads only when the fragment is a ContentSource; otherwise it
            // does nothing.
            @Suppress("UNCHECKED_CAST")
            (callback as BiCallback<Fragment, Runnable, Any?>).invoke(fragment, Runnable { (fragment as? ContentSource)?.requestData() })
        }

        // The channel params are not read; null is passed in their place.
        fun createNewsFragment(context: Context?, channel: String?, params: ChannelParams?, callback: OneArgFunction<Fragment, Unit>) =
            newsSdk.openNewsTab(context, channel, null, callback)

        // Forwards to the SDK service's spacing setup for the fragment.
        fun setupDpFragment(fragment: Fragment, refresh: Boolean, type: Int) = thirdSdk.setupSpaceDecoration(fragment, refresh, type)

        // The page from the latest loadContentPage, used by pauseDrama, resumeDrama and
        // releaseDrama.
        private var page: GZKsContentPage.TubeContentPage? = null

        fun loadContentPage(
            loginInfo: Any?, pageListener: GZKsContentPage.PageListener?, videoListener: GZKsContentPage.VideoListener?,
            interact: GZKsContentPage.InteractListener?
        ): GZKsContentPage.TubeContentPage? {
            // Each listener is adapted to the config or style type by delegation; a null listener
            // gives a null config or style.
            val config = pageListener?.let { object : GZKsContentPage.PageConfig, GZKsContentPage.PageListener by it {} }
            val style = videoListener?.let { object : GZKsContentPage.Style, GZKsContentPage.VideoListener by it {} }
            // loginInfo is not read; a result that is not a TubeContentPage leaves page null.
            page = ksSdk.createKsPage(null, config, style, interact) as? GZKsContentPage.TubeContentPage
            return page
        }

        // Caps the page fragment's lifecycle through its own fragment manager. This is skipped
        // when there is no page or fragment, or when the fragment is not added;
        // commitAllowingStateLoss lets it run after state has been saved.
        private fun setPageState(state: Lifecycle.State) {
            val fragment = page?.getFragment() ?: return
            if (fragment.isAdded) fragment.parentFragmentManager.beginTransaction().setMaxLifecycle(fragment, state).commitAllowingStateLoss()
        }

        // Capping at STARTED pauses the fragment; allowing RESUMED resumes it.
        fun pauseDrama() = setPageState(Lifecycle.State.STARTED)
        fun resumeDrama() = setPageState(Lifecycle.State.RESUMED)
        // page is cleared first, so later pause or resume calls do nothing.
        fun releaseDrama() {
            page = null
            thirdSdk.destroyKsLoader()
        }
    }

    /** The ads of [label] the ad cache still holds, the highest price first. */
    private fun validCaches(label: String?, adType: Int): List<ValidCache> {
        // A null or empty label gives an empty list. Entries without a loader are skipped, a
        // missing key becomes an empty string, and sorted relies on ValidCache's natural ordering.
        if (label.isNullOrEmpty()) return emptyList()
        return AdCacheManager.getInstance().getLoaders(label, true).mapNotNull { it.loader }.map { loader ->
            ValidCache(label, loader.key ?: "", loader.adId?.toString(), loader.ecpm.toDouble())
        }.sorted()
    }

    private val dramaProvider = DramaProvider()
    fun getDramaService() = dramaProvider
    fun getDramaProvider() = dramaProvider
    fun getService() = dramaProvider
    fun getCacheProvider() = dramaProvider
    fun getKsDramaComponent() = dramaProvider
    fun getNewsProvider() = dramaProvider
    fun getDpProvider() = dramaProvider
    val adComponent get() = dramaProvider
    fun getDramaKSService(): IThirdGGSdkService.DramaKSService = ksSdk

    /**
     * Resolves the application on each call.
     */
    private object AppHelperApp {
        fun get(): Application = unnamed.AppHelper.getApplication()
    }
}

/**
 * Returned by AdProvider.getShowPendingCode.
 */
private const val SHOW_PENDING_CODE = -2
