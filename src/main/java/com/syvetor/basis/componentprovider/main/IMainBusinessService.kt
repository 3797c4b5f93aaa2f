/*
 * Declares the main-screen business service as an ARouter IProvider, so callers look up one
 * implementation by route instead of depending on the module that provides it. Its methods cover
 * activity lifecycle forwarding, ads, remote and group configuration, permissions, screen setup,
 * debug settings and fragment creation. The interface itself imposes no call order.
 * FragmentCallback, the only nested type, carries the fragment that loadFragment produces.
 */
package com.syvetor.basis.componentprovider.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdComponent
import unnamed.ContentInfo
import unnamed.ExtraConfig
import unnamed.PendingCallback
import unnamed.PermissionCallback
import unnamed.ResultCallback
import unnamed.RouteRequest

/** The business of the app's main screen, served by ARouter at "/main_business/service/main". */
interface IMainBusinessService : IProvider {
    /**
     * Being a fun interface, it can be passed as a Kotlin lambda.
     */
    fun interface FragmentCallback {
        fun onFragmentCreated(fragment: LayoutBaseFragment)
    }

    fun isInnerBuyEnabled(): Boolean
    fun isSupported(): Boolean
    fun isNotificationEnabled(): Boolean
    fun needsLogin(): Boolean
    fun onAdReady(adRequest: AdComponent?)
    fun onAdShown(adRequest: AdComponent?)
    fun initAdSdk()
    /**
     * This method, applyRemoteConfig and applyBannerConfig each take a possibly null JSONObject,
     * so implementations must cope with a missing layout.
     */
    fun applyUserGroupConfig(layoutData: JSONObject?)
    fun shouldBlockRoute(routePath: String?): Boolean
    fun applyRemoteConfig(layoutData: JSONObject?)
    fun onNewIntent(activity: Activity?, intent: Intent?)
    fun handleJumpRequest(): Boolean
    fun onActivityStarted(activity: Activity?)
    fun onActivityResumed(activity: Activity?)
    /**
     * Unlike most methods here, both arguments are non-null, so implementations may use them
     * without checks.
     */
    fun runAfterPermission(activity: Activity, runnable: Runnable)
    fun requestPermission(callback: PermissionCallback?)
    fun isTargetDevice(): Boolean
    /**
     * Returns a nullable Boolean, so callers face three cases. Null is not the same answer as
     * false and needs its own branch; getCustomFlag works the same way.
     */
    fun checkDebugGroupMatch(): Boolean?
    fun isAdEnabled(): Boolean
    fun isChannelMatched(): Boolean
    fun getDebugModel(): DebugModel?
    fun onAppForeground()
    fun onAppPaused()
    /**
     * Returns nothing, so a fragment can only come back through the callback, which may itself be
     * null.
     */
    fun loadFragment(activity: Activity?, routeRequest: RouteRequest?, callback: FragmentCallback?)
    /**
     * Unlike loadFragment, this hands the fragment back directly and may return null, so callers
     * must check the result.
     */
    fun createFragment(routeRequest: RouteRequest?): LayoutBaseFragment?
    fun getPendingCallback(): PendingCallback?
    fun setupFullScreen(activity: Activity)
    fun setupStatusBar(activity: Activity)
    fun isNotchScreen(): Boolean
    fun onDestroy(activity: Activity?)
    fun showDialog(activity: Activity?, onPositive: Runnable?, onNegative: Runnable?)
    fun onLoginChanged(flag: Boolean)
    fun onContentLoaded(contentInfo: ContentInfo?)
    fun onCreate(activity: Activity?, savedInstanceState: Bundle?)
    fun onStop()
    fun getDebugRoute(): String?
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun getExtraConfig(): ExtraConfig?
    fun isDebugMode(): Boolean
    fun applyBannerConfig(layoutData: JSONObject?)
    fun getCustomFlag(): Boolean?
    fun getDebugCallback(): ResultCallback<Boolean>?
    fun onActivityForResult(requestCode: Int, resultCode: Int, intent: Intent?)
    fun initVideoPlayer()
}
