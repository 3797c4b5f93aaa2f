/*
 * Serves user info to callers from a local cache or from the account service, and drives a login
 * flow that ends by fetching fresh user info. Service results pass through UserInfoCallback, which
 * stores them in CacheStore before calling back, so a later fetch with useCache set can be
 * answered from that cache without the service. Login shows a toast on failure. Cancel and error
 * deliver null, while a denied permission, a null login result or a failed submit return without
 * calling back.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.CacheStore
import unnamed.LoginResult
import unnamed.OneArgFunction
import unnamed.RemoteConfig
import unnamed.ResultCallback2
import unnamed.StringDecoder
import unnamed.ToastHelper

class UserCenter {

    companion object {

        private const val maxTimeMillis = Long.MAX_VALUE

        private const val minTimeMillis = Long.MIN_VALUE

        private const val tenMinutesMillis = 10 * 60 * 1000L

        private const val requestTimeoutMillis = 30 * 1000L

        const val TYPE_ONE = 1

        const val TYPE_TWO = 2

        /**
         * lazy uses synchronized initialization by default, so every caller of getInstance shares
         * one instance.
         */
        private val dataCenterLazy = lazy { UserCenter() }

        fun getInstance(): UserCenter {
            return dataCenterLazy.value
        }

        private val userInfoKey =  StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * When [useCache] is set, a cached user info is delivered first if present;
     * otherwise the account service is asked for it.
     */
    fun fetchUserInfo(useCache: Boolean, callback: OneArgFunction<RemoteConfig?, Unit>?) {
        if (useCache) {
            val key = JSONObject()
            key.put( StringDecoder.decode(byteArrayOf(), byteArrayOf()),  StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cache = CacheStore.getCacheItem(key)
            // A null or empty cache string falls through to the service call instead of being
            // parsed.
            if (!TextUtils.isEmpty(cache)) {
                val result = JSON.parseObject(cache, RemoteConfig::class.java)
                callback?.invoke(result)
                return
            }
        }
        // Errors from this call reach no callback, since UserInfoCallback ignores onError.
        ComponentManager.getInstance().getAccountService().getUserInfo(UserInfoCallback(callback), useCache)
    }


    fun getUserInfo(useCache: Boolean, callback: (RemoteConfig?) -> Unit) = fetchUserInfo(useCache, OneArgFunction { callback(it) })

    /**
     * Runs the full login flow below, adapting the lambda to OneArgFunction.
     */
    fun login(callback: (RemoteConfig?) -> Unit) = fetchUserInfoIfLoggedIn(OneArgFunction { callback(it) })

    fun fetchUserInfoIfLoggedIn(callback: OneArgFunction<RemoteConfig?, Unit>?) {
        if (!AppHelper.isPermissionGranted(AppHelper.getApplication())) {
            ToastHelper.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentManager.getInstance().getAccountService().login(AppHelper.getApplication(), object : ResultCallback2 {
            override fun onSuccess(result: LoginResult?) {
                if (result == null) {
                    ToastHelper.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }
                // After the login result is submitted, user info is fetched with useCache false,
                // so a cached entry from before the login is not returned.
                ComponentManager.getInstance().getAccountService().submitLoginResult(result, { _ ->
                    fetchUserInfo(false, callback)
                }) { e ->
                    ToastHelper.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }

            override fun onCancel() {
                ToastHelper.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                callback?.invoke(null)
            }

            override fun onError(errorMessage: String?) {
                ToastHelper.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                callback?.invoke(null)
            }
        })
    }
}
