/*
 * Connects a home screen to data and account services: each load method asks DataCenter or the
 * account provider for data and hands the result to the attached PresenterCallback. Results are
 * only delivered after attachView and stop once destroy clears the callback, because every
 * delivery uses a safe call. The bind flow runs from startUserBind through login and bindUser to
 * loadUserInfo(false), which fetches, caches and applies the remote config. The bindInfoShown flag
 * is shared by updateBindInfo and startUserBind.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.BasePresenter
import unnamed.CacheStore
import unnamed.ConfigResultCallback
import unnamed.LoginResult
import unnamed.PresenterCallback
import unnamed.RemoteConfig
import unnamed.ResultCallback2
import unnamed.StringDecoder
import unnamed.ToastHelper

class DramaHomePresenter : BasePresenter {

    /**
     * Set once bind text has been reported for a non-empty bindKey and cleared when the key is
     * empty; while it is true, startUserBind does nothing.
     */
    private var bindInfoShown = false
    /**
     * Results arriving before attachView or after destroy are dropped, since every delivery goes
     * through this nullable reference.
     */
    var callback: PresenterCallback? = null

    fun attachView(view: PresenterCallback) {
        callback = view
    }

    private fun showLoginError(context: Context, e: VolleyError) {
        ToastHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * On success the user info is reloaded with useCache false, so the state after binding comes
     * from the account provider and not from the stored config.
     */
    private fun bindUser(context: Context, loginResult: LoginResult) = ComponentManager.instance.getAccountProvider().submitLoginResult(loginResult, { loadUserInfo(false) }, { e: VolleyError -> showLoginError(context, e) })

    // Reports the bind text only when the bind state changes to bound; an empty key always reports ""
    private fun updateBindInfo(config: RemoteConfig) {
        if (config.bindKey == null || config.bindKey!!.isEmpty()) {
            if (this.bindInfoShown) {
                this.bindInfoShown = false
            }
            callback?.userBindInfoCallback("")
        } else if (!this.bindInfoShown) {
            this.bindInfoShown = true
            // For example, a null or empty bindText with a non-empty bindKey reports
            // defaultBindText.
            callback?.userBindInfoCallback(if (config.bindText == null || config.bindText!!.isEmpty()) config.defaultBindText else config.bindText)
        }
    }

    /**
     * The checks run in order: already bound does nothing, missing permission shows a toast, and
     * only otherwise does login start.
     */
    fun startUserBind() {
        when {
            this.bindInfoShown -> Unit
            !AppHelper.isPermissionGranted(AppHelper.getApplication()) -> ToastHelper.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            else -> ComponentManager.instance.getAccountProvider().login(AppHelper.getApplication(), object : ResultCallback2 {
                override fun onSuccess(loginResult: LoginResult?) {
                    // A successful login that returns no result is handled like a failure and
                    // shows a toast instead of binding.
                    if (loginResult == null) {
                        ToastHelper.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        bindUser(AppHelper.getApplication(), loginResult)
                    }
                }

                override fun onCancel() = ToastHelper.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                override fun onError(errorMessage: String?) = ToastHelper.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            })
        }
    }

    fun loadDramaListHistory() = DataCenter.getInstance().requestDramaList { list -> callback?.dramaListHistoryCallback(list) }
    override fun resume() = Unit
    override fun pause() = Unit
    override fun destroy() {
        callback = null
    }

    fun loadUserMode() = DataCenter.getInstance().getUserMode { type -> callback?.userModeCallback(type) }

    fun loadUserInfo(useCache: Boolean) {
        if (useCache) {
            // Use the cached config when one is stored
            var remoteConfig = CacheStore.getCacheItem(JSONObject().apply { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())) })
                if (!TextUtils.isEmpty(remoteConfig)) {
                    JSON.parseObject(remoteConfig, RemoteConfig::class.java)?.let {
                        updateBindInfo(it)
                        // This returns from loadUserInfo itself, so the remote request is skipped;
                        // an empty cache or a failed parse falls through to the network call.
                        return
                    }
                }
        }

        // useCache is passed on to the provider as well, so a call that fell through the cache
        // still carries the caller's choice.
        ComponentManager.instance.getAccountProvider().getUserInfo(object : ConfigResultCallback {
            override fun onSuccess(config: RemoteConfig?) {
                config?.let { remoteConfig ->
                    CacheStore.saveCacheItem(JSONObject().apply {
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // The config goes through fastjson and back into an org.json object, so it
                        // is stored as a nested object rather than as a quoted string.
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(remoteConfig)))
                    }).also { updateBindInfo(remoteConfig) }
                }
            }

            // Failures are ignored, leaving the bind state and the callback untouched.
            override fun onFailure(errorMessage: String?) = Unit
        }, useCache)
    }

    fun loadBalanceInfo() = DataCenter.getInstance().fetchBalanceInfo { info -> callback?.balanceInfoCallback(info) }

    fun checkAndRefreshUserLevel() {
        // Two calls are chained: the level is only requested when containsMarker2 accepts the user
        // mode, and the experience value is discarded.
        DataCenter.getInstance().getUserMode { type ->
            if (DataCenter.getInstance().containsMarker2(type)) {
                DataCenter.getInstance().getUserExpAndLevel { _, level -> callback?.userLevelCallback(level) }
            }
        }
    }

    /**
     * The list is forwarded unchanged to allDramaListByHeatTypeCallback.
     */
    fun loadAllDramaListByHeatType() = DataCenter.getInstance().fetchDramaListWithTimeout { list -> callback?.allDramaListByHeatTypeCallback(list) }
}
