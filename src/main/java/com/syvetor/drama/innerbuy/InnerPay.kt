/*
 * Single shared entry point for in-app purchases. It reads the member goods list from DataCenter
 * and starts one-unit purchases through the ISyhInnerBuyService from ComponentManager. pay wraps
 * the caller's callbacks in two adapters that turn the service's JSONObject results into strings.
 * In both adapters a null result goes to the failure callback.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.UserProfileData

class InnerPay private constructor(){


    companion object{
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first accesses share one
         * instance.
         */
        val innerPay: InnerPay by lazy {
            InnerPay()
        }

        /**
         * Returns the same instance as innerPay.
         */
        val lazyInstance: InnerPay get() = innerPay
    }

    /**
     * Returns the first entry with an equal commodityId, or null for no match or an empty list.
     */
    private fun findCommodityById(commodityId: String,list:List<UserProfileData.MemberInfo.MemberGoods>):UserProfileData.MemberInfo.MemberGoods?{
        list.forEach {
            if(it.commodityId == commodityId){
                return it
            }
        }
        return null
    }

    /**
     * Passes DataCenter's list to the callback unchanged.
     */
    fun queryCommodityList(callback: ResultCallback<List<UserProfileData.MemberInfo.MemberGoods>>) {
        DataCenter.getInstance().getMemberGoodsConfigs { list ->
            callback.onResult(list)
        }
    }

    /**
     * Quantity is fixed at 1. failCallback is shared by both service callbacks, so it can hear
     * from either path.
     */
    fun pay(activity: Activity,commodityId:String,@ISyhInnerBuyService.PayMode payMode:Int,successCallback:ResultCallback<String?>,failCallback:ResultCallback<String>){
        var service = ComponentManager.getInstance().getSyhInnerBuyService()
        val mCommodityParam = ISyhInnerBuyService.CommodityParam().apply {
            this.setCommodityId(commodityId)
            this.setCount(1)
        }
        service.pay(activity,
            mCommodityParam, payMode, PayResultCallback(failCallback,successCallback),
            PayFallbackCallback(failCallback))

    }


    private class PayFallbackCallback(var callback: ResultCallback<String>) : ResultCallback<JSONObject> {
        override fun onResult(result: JSONObject?) {

            // The elvis branch fires only for a null result, because let returns Unit, not null.
            // optString yields an empty string for a missing key.
            result?.let {
                callback.onResult(it.optString(StringDecoder.decode(ByteArray(0),
                    ByteArray(0))))
            } ?: callback.onResult(StringDecoder.decode(ByteArray(0), ByteArray(0)))

        }

    }

    private class PayResultCallback(var errorCallback:ResultCallback<String>,var successCallback:ResultCallback<String?>) : ResultCallback<JSONObject> {

        override fun onResult(result: JSONObject?) {
            // Any non-null result counts as success, even when the field read from it is missing.
            result?.let {

                successCallback.onResult(it.optString(StringDecoder.decode(ByteArray(0),
                    ByteArray(0))))
            } ?: errorCallback.onResult(StringDecoder.decode(ByteArray(0), ByteArray(0)))

        }

    }
}
