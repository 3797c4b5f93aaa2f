package com.syvetor.basis.componentprovider.syh

import android.app.Activity
import androidx.annotation.IntDef
import org.json.JSONObject
import unnamed.ResultCallback

/** In-app purchase of memberships. */
interface ISyhInnerBuyService {
    /** 1: WeChat Pay, 2: Alipay */
    @IntDef(1, 2)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PayMode

    class CommodityParam {
        private var commodityId: String? = null
        private var count = 1

        fun setCommodityId(id: String?) {
            commodityId = id
        }

        fun getCommodityId() = commodityId

        fun setCount(count: Int) {
            this.count = count
        }

        fun getCount() = count
    }

    fun pay(
        activity: Activity, param: CommodityParam, @PayMode payMode: Int,
        successCallback: ResultCallback<JSONObject>, failCallback: ResultCallback<JSONObject>
    )

    /** Stand-in for the WeChat Pay and Alipay payment: no payment service can be had, so every payment answers unpaid. */
    class Default : ISyhInnerBuyService {
        override fun pay(
            activity: Activity, param: CommodityParam, payMode: Int,
            successCallback: ResultCallback<JSONObject>, failCallback: ResultCallback<JSONObject>
        ) {
            failCallback.onResult(JSONObject())
        }
    }
}
