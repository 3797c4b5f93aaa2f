/*
 * Implements the drama module's main business service, a set of hooks that the host calls at
 * lifecycle, routing, permission, ad and config points. Remote layout JSON passes through
 * applyUserGroupConfig and applyRemoteConfig into UserGroupTestManager, and those values later
 * gate compliance reporting and the inner-buy jump. The lifecycle hooks share state:
 * onAppForeground stamps a timestamp, and onAppPaused runs the inner-buy check, which compares the
 * time elapsed since that stamp with a group interval unless handleJumpRequest has set
 * jumpPending. AppPrefs' active-and-not-blocked flag switches route blocking, fragment choice and
 * notification behaviour. Many other overrides return fixed values or do nothing.
 */
package com.syvetor.drama.router

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.talratra.guang.debugtools.model.DebugModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AdComponent
import unnamed.AdSdk
import unnamed.AppHelper
import unnamed.AppPrefs
import unnamed.AppStrings
import unnamed.ChannelHelper
import unnamed.ComplianceReporter
import unnamed.ContentInfo
import unnamed.DailyStats
import unnamed.DateUtils2
import unnamed.DebugFlags
import unnamed.DramaStatTracker
import unnamed.EnvironmentChecker
import unnamed.ExtraConfig
import unnamed.MainTabHandler
import unnamed.MainThreadPoster
import unnamed.PendingCallback
import unnamed.PermissionCallback
import unnamed.PlaybackProgressManager
import unnamed.ResultCallback
import unnamed.RouteRequest
import unnamed.StringDecoder
import unnamed.UsageTracker2
import unnamed.WindowCompat
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

/**
 * The ARouter path registers this class, so other modules can get it by path lookup without
 * depending on this module directly.
 */
@Route(path = "/main_business/service/main")
class DramaMainBusinessService: SensorMainBusinessService() {

    companion object {
        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /** 页面是否暂停 */
    private var paused = false
    /** 跳转过程中 */
    private var jumpPending = false
    /**
     * Created once by handleJumpRequest and exposed through getPendingCallback; invoking it clears
     * jumpPending and itself, then runs the inner-buy check.
     */
    private var pendingCallback: PendingCallback? = null
    /**
     * Makes onActivityStarted post its sticky event only once; onNewIntent clears it so the next
     * start posts again.
     */
    private var eventPosted = false
    /**
     * Route captured in onNewIntent and wrapped in a MainTabHandler sticky event by
     * onActivityStarted; while null, nothing is posted.
     */
    private var pendingRouteUrl: String? = null

    override fun isInnerBuyEnabled(): Boolean {
        return false;
    }

    override fun isSupported(): Boolean {
        return true;
    }
    override fun isNotificationEnabled(): Boolean {
        return false;
    }

    override fun needsLogin() : Boolean {
        return false
    }

    override fun init(context: Context?) {

    }

    /**
     * 展示广告数据缓存
     */
    override fun onAdReady(adRequest: AdComponent?) {
        super.onAdReady(adRequest)
        // The position id is null when adRequest or its request is null, and that null is passed
        // on unchanged.
        DramaStatTracker.trackAdEvent(adRequest?.request?.positionId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * 展示广告
     */
    override fun onAdShown(adRequest: AdComponent?) {
        super.onAdShown(adRequest)
        DramaStatTracker.trackAdEvent(adRequest?.request?.positionId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * 广告SDK初始化
     */
    override fun initAdSdk() {
        val application: Application = AppHelper.getApplication()
        // The builder is started before AdSdk.init is called, and init then runs on the configured
        // instance.
        AdSdk.Builder(application)
                .setName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .start()
        AdSdk.init()
    }

    /**
     * 当应用代码执行时，修改用户分组信息，设置全局配置
     */
    override fun applyUserGroupConfig(layoutData: JSONObject?) {
        // A null layoutData or a missing nested object leaves the manager untouched.
        layoutData?.let { layoutData ->
            layoutData.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { obj ->
                // 提取各个字符串字段，若不存在则使用空字符串
                val userId: String = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                val deviceId: String = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                val phone: String = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                val city: String = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                val tag: String = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                val email: String = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                val regionM: String = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                val storedToken: String = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                val address: String = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                val avatar: String = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")

                // Every setter runs even when its key was absent, so a payload without a field
                // overwrites the previous value with an empty string rather than keeping it.
                UserGroupTestManager.instance.apply {

                    setUserId(userId)
                    setDeviceId(deviceId)
                    setPhone(phone)
                    setCity(city)
                    setTag(tag)
                    setEmail(email)
                    setRegion(regionM)
                    setToken(storedToken)
                    setAddress(address)
                    setAvatar(avatar)
                }
            }
        }
    }

    /**
     * 路由跳转拦截
     */
    override fun shouldBlockRoute(routePath: String?): Boolean {
        // The routePath is not consulted: every route is blocked whenever the app is not
        // active-and-not-blocked, and none is blocked otherwise.
        return !AppPrefs.getInstance().isActiveAndNotBlocked
    }

    /**
     * 应用代码执行时，修改本地分组信息，设置全局配置
     */
    override fun applyRemoteConfig(layoutData: JSONObject?) {
        layoutData?.let { layoutData ->
            layoutData.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { obj ->
                obj.run {
                    // A missing key defaults to true, so group testing stays enabled unless the
                    // payload disables it explicitly.
                    UserGroupTestManager.instance.setEnabled(optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
                }
                // Exactly one degree is reported, and the order sets precedence: the inactive or
                // blocked state wins even when group testing is enabled.
                if (!AppPrefs.getInstance().isActiveAndNotBlocked) {
                    ComplianceReporter.reportComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else if (UserGroupTestManager.instance.isEnabled()) {
                    ComplianceReporter.reportComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    ComplianceReporter.reportComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }

    override fun onNewIntent(activity: Activity?, intent: Intent?) {
        // 重置事件发送标记，记录新的路由地址
        eventPosted = false
        // Together with the cleared eventPosted, this makes the next onActivityStarted post this
        // route as a new sticky tab event.
        pendingRouteUrl = activity?.intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * 条件检查和跳转逻辑
     */
    override fun handleJumpRequest(): Boolean {
        // 首次调用时创建回调
        if (pendingCallback == null) {
            // The callback clears jumpPending before it calls jumpToDramaInnerBuyActivity; without
            // that order the early return would fire and the check would do nothing.
            pendingCallback = PendingCallback { jumpPending = false; pendingCallback = null; jumpToDramaInnerBuyActivity() }
        }
        // 延迟跳转
        MainThreadPoster.postDelayed({
            // Posted 100 ms later on the main thread with a zero transition animation, so the
            // navigation runs after the current call returns.
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withTransition(0, 0).navigation()
        }, 100L)
        // 标记跳转中
        jumpPending = true
        return true
    }

    override fun onActivityStarted(activity: Activity?) {
        if (!eventPosted) {
            // 仅发送一次粘性路由事件
            Handler(Looper.getMainLooper()).post { pendingRouteUrl?.let { EventBus.getDefault().postSticky(MainTabHandler(it)) } }
            eventPosted = true
        }
    }

    override fun onActivityResumed(activity: Activity?) {
        // Sound test results are forwarded only while the app is active and not blocked.
        if (AppPrefs.getInstance().isActiveAndNotBlocked) {
            DramaNotificationManagement.getInstance().onSoundTestResult()
        }
        val usageTracker = UsageTracker2.instance
        val currentDailyStats: DailyStats? = usageTracker.loadStats()
        // Stats are read before this visit is recorded, so the decision to clear the new-user flag
        // does not count the current resume.
        if (currentDailyStats != null && currentDailyStats.totalCount > 0) {
            UserUtil.instance.cachedNewUser = false
        }
        usageTracker.recordDailyVisit()
    }

    override fun runAfterPermission(activity: Activity, runnable: Runnable) {
        // The runnable runs at once on the caller's thread, with no permission check.
        runnable.run()
    }

    /**
     * 请求必要权限，处理授权结果回调
     */
    override fun requestPermission(callback: PermissionCallback?) {
        // When permission is needed, onRequired fires before the request screen opens, and the
        // result comes back later through onGranted or onDenied; with a null callback the request
        // still opens but nobody is told.
        if (DramaCheckPermissionActivity.needRequestPermission(AppHelper.getApplication())) {
            callback?.onRequired()
            DramaCheckPermissionActivity.requestPermission(object : DramaCheckPermissionActivity.DramaPermissionCallback {
                override fun onAllowed() { callback?.onGranted() }
                override fun onRejected() { callback?.onDenied() }
            })
        } else {
            callback?.onGranted()
        }
    }

    override fun isTargetDevice(): Boolean {
        // Both the manufacturer check and the resource-name match must hold.
        return EnvironmentChecker.isManufacturerMatch() && AppStrings.resourceName.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun checkDebugGroupMatch(): Boolean? {
        // The result is tri-state in type but only ever true or null; no branch returns false, so
        // callers must treat null as "no match".
        return when(AppStrings.resourceCode) {
            274 -> {
                if (AppStrings.resourceName == StringDecoder.decode(byteArrayOf(), byteArrayOf()) && EnvironmentChecker.matchesGroupB(AppHelper.getApplication())) {
                    true
                } else {
                    null
                }
            }
            275 -> {
                when (AppStrings.resourceName) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (EnvironmentChecker.matchesGroupB(AppHelper.getApplication())) {
                            true
                        } else {
                            null
                        }
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (EnvironmentChecker.matchesGroupB(AppHelper.getApplication())) {
                            true
                        } else {
                            null
                        }
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        // In this branch alone, group C serves as a fallback when group B does not
                        // match.
                        if (EnvironmentChecker.matchesGroupB(AppHelper.getApplication())) {
                            true
                        } else if (EnvironmentChecker.matchesGroupC(AppHelper.getApplication())) {
                            true
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }
            else -> null
        }
    }

    override fun isAdEnabled(): Boolean {
        return false
    }

    /**
     * 来源检查
     */
    override fun isChannelMatched(): Boolean {
        // Only the five listed channel values count as a match; any other channel, including an
        // unknown one, gives false.
        return when (ChannelHelper.getChannel(AppHelper.getApplication())) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> true
            else -> false
        }
    }

    override fun getDebugModel(): DebugModel? {
        return DramaDebug.createDebugModel()
    }

    /**
     * 内购页面跳转
     */
    private fun jumpToDramaInnerBuyActivity() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Returns at once while a jump handled through handleJumpRequest is still pending.
        if (jumpPending) return
        if (AppPrefs.getInstance().isFlagOff) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Member status is resolved through a callback, so the rest of the check runs whenever
            // DataCenter answers, not inside this call.
            DataCenter.getInstance().isMemberUser { isMemberUser ->
                if (isMemberUser) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    if (UserGroupTestManager.instance.resolveGroupMatch()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        // The jump goes on only when index config reports disabled; an enabled
                        // config ends the check.
                        DataCenter.getInstance().checkIndexConfig { enabled ->
                            if (!enabled) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                // The last timestamp is the one onAppForeground stored, so the
                                // interval runs from the latest foreground to now.
                                val lastTime = UsageTracker2.instance.getLastTimestamp()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val timeStr = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${DateUtils2.formatDateTime(lastTime)}"
                                // 分组配置的跳转间隔时长（分钟）
                                val groupValue = UserGroupTestManager.instance.getGroupValue()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val groupValueStr = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$groupValue"
                                val currentTime = System.currentTimeMillis() // 获取当前时间戳
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val currentTimeStr = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${DateUtils2.formatDateTime(currentTime)}"
                                // 判断距上次记录的时间是否达到分组配置的时长（转换成毫秒）
                                if ((currentTime - lastTime) >= groupValue * 60 * 1000) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                    // The navigation runs through the provider's action and is
                                    // then posted to the main thread, since it starts an activity.
                                    ComponentManager.instance.getProvider().runAction {
                                        MainThreadPoster.post {
                                            // Prevents stacking a second inner-buy page when one
                                            // is already open.
                                            if (!ActivityUtils.isActivityExistsInStack(DramaInnerBuyActivity::class.java)) {
                                                // 取栈中倒数第二个 Activity，仅有一个时取该 Activity
                                                val currentActivity = ActivityUtils.getActivityList().let {
                                                    // With three activities, index 1 is used; with one,
                                                    // index 0; with none, null is passed as the
                                                    // navigation context.
                                                    if (it.isNotEmpty()) {
                                                        if (it.size > 1) {
                                                            it[it.size - 2]
                                                        } else {
                                                            it[0]
                                                        }
                                                    } else {
                                                        null
                                                    }
                                                }

                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                                // Passes a fixed string extra with the route and
                                                // launches from the activity chosen above.
                                                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                        .navigation(currentActivity)
                                            }
                                        }
                                    }
                                }
                            } else {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            }
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * 回台恢复
     */
    override fun onAppForeground() {
        super.onAppForeground()
        // Cleared here and set again by onAppPaused, so the delayed refresh below can tell whether
        // the app left the foreground during the wait.
        paused = false
        if (AppPrefs.getInstance().isFlagOff) {
            // Cancels any refresh still pending from an earlier foreground, so quick
            // back-and-forth switching never queues more than one.
            openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
            // Runs after 5 seconds only if the app is still in the foreground; onAppPaused also
            // removes the pending task.
            openNotificationNotifyMaxHandler.postDelayed({ if (!paused) DramaNotificationManagement.getInstance().requestSoundRefresh() }, 5000L)
        }

        val currentTime = System.currentTimeMillis()
        val currentTimeStr = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${DateUtils2.formatDateTime(currentTime)}"
        // This stamp is the start point of the elapsed-time comparison in
        // jumpToDramaInnerBuyActivity.
        UsageTracker2.instance.setLastTimestamp(currentTime)
    }

    /**
     * 转台挂起
     */
    override fun onAppPaused() {
        paused = true
        // Removes the pending sound refresh before the inner-buy check runs.
        openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
        jumpToDramaInnerBuyActivity()
    }

    /**
     * Lazy on the main looper, so posted tasks run on the UI thread, and
     * removeCallbacksAndMessages(null) clears everything this handler has queued.
     */
    private val openNotificationNotifyMaxHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 不同页面 不同业务逻辑，fragment创建
     */
    override fun loadFragment(activity: Activity?, routeRequest: RouteRequest?, callback: IMainBusinessService.FragmentCallback?) {
        // An active, non-blocked app picks fragments by route path; otherwise the full url decides
        // the route.
        if (AppPrefs.getInstance().isActiveAndNotBlocked) {
            routeRequest?.run {
                // A path that has the marker gets a dedicated fragment with the path passed as an
                // extra; a null path, a path without the marker, or a failed cast falls through to
                // the default fragment.
                path?.let { path ->
                    if (path.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        (ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), path)
                                .navigation() as? LayoutBaseFragment?)?.let { fragment ->
                            callback?.onFragmentCreated(fragment)
                            // Returns from loadFragment itself, so the default fragment is not
                            // also delivered.
                            return
                        }
                    }
                }
                (ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation() as? LayoutBaseFragment?)?.let { fragment ->
                    callback?.onFragmentCreated(fragment)
                }
            }
        } else {
            routeRequest?.run {
                url?.let { url ->
                    when {
                        // A url that has neither marker is navigated directly as a Uri; a url that
                        // has either marker is wrapped in a fixed route with the url passed as an
                        // extra.
                        !url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && !url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                            (ARouter.getInstance().build(Uri.parse(this.url)).navigation() as? LayoutBaseFragment?)?.let { fragment ->
                                callback?.onFragmentCreated(fragment)
                            }
                        }
                        else -> {
                            (ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.url).navigation() as? LayoutBaseFragment?)?.let { fragment ->
                                callback?.onFragmentCreated(fragment)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun createFragment(routeRequest: RouteRequest?): LayoutBaseFragment? {
        return null
    }

    /**
     * Stays null until handleJumpRequest first runs, and becomes null again once the callback has
     * been invoked.
     */
    override fun getPendingCallback(): PendingCallback? = pendingCallback

    override fun setupFullScreen(activity: Activity) {
        WindowCompat.setupNotchScreen(activity)
        // Hides the status bar and paints the navigation bar with the module's white color
        // resource; setupStatusBar shows the status bar again and makes it transparent.
        BarUtils.setStatusBarVisibility(activity, false)
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
    }

    override fun setupStatusBar(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    override fun isNotchScreen(): Boolean {
        return false
    }

    override fun onDestroy(activity: Activity?) {

    }

    override fun showDialog(
        activity: Activity?,
        onPositive: Runnable?,
        onNegative: Runnable?
    ) {

    }

    override fun onLoginChanged(flag: Boolean) {

    }

    override fun onContentLoaded(contentInfo: ContentInfo?) {

    }

    override fun onCreate(activity: Activity?, savedInstanceState: Bundle?) {

    }

    override fun onStop() {

    }

    override fun getDebugRoute(): String? {
        // Falls back to an empty string rather than null when the resource name does not match.
        return if (AppStrings.resourceName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun getExtraConfig(): ExtraConfig? {
        return null
    }

    override fun isDebugMode(): Boolean {
        return false
    }

    override fun applyBannerConfig(layoutData: JSONObject?) {

    }

    override fun getCustomFlag(): Boolean? {
        return null
    }

    override fun getDebugCallback(): ResultCallback<Boolean>? {
        return null
    }

    override fun onActivityForResult(requestCode: Int, resultCode: Int, intent: Intent?) {

    }

    override fun initVideoPlayer() {
        // The tracker is reset before the global player config is replaced; the config applies to
        // every video view created afterwards.
        DramaStatTracker.reset()
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(DebugFlags.isEnabled()) // 设置 debug 日志
                .setPlayerFactory(IjkPlayerFactory.create()) // 使用Ijk内核
                .setRenderViewFactory(TextureRenderViewFactory.create()) // 使用TextureView
                .setProgressManager(PlaybackProgressManager.getInstance()) // 播放进度管理器
                .build())
    }
}
