/*
 * Fills the fragment's four routed fields from its arguments Bundle and keeps each field's current
 * value when its key is absent. Keys come from StringDecoder.decode, and arguments must be set
 * before inject runs.
 */
package com.syvetor.drama.play.ks

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `KSDramaPlayFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a KSDramaPlayFragment; any other type throws a ClassCastException.
        val activity = target as KSDramaPlayFragment
        activity.moduleName = activity.getArguments()!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.moduleName)
        activity.moduleOrder = activity.getArguments()!!.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.moduleOrder)
        activity.searchKeywords = activity.getArguments()!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.searchKeywords)
        activity.continueEntrance = activity.getArguments()!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.continueEntrance)
    }
}
