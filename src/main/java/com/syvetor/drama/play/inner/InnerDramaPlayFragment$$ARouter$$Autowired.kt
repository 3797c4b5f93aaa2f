/*
 * Copies launch arguments from the fragment's Bundle into its fields, using each field's current
 * value as the default when a key is absent, so the fields keep their preset values unless routing
 * supplied them.
 */
package com.syvetor.drama.play.inner

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

class `InnerDramaPlayFragment$$ARouter$$Autowired` : ISyringe {

  private var serializationService:SerializationService? = null

  /**
   * 将路由参数注入到[InnerDramaPlayFragment]的字段中
   */
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val dramaPlayFragment = target as InnerDramaPlayFragment
    // arguments!! throws if the fragment was created without a Bundle, and each key is produced by
    // StringDecoder rather than written as a literal.
    dramaPlayFragment.dramaId = dramaPlayFragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), dramaPlayFragment.dramaId)
    dramaPlayFragment.moduleName = dramaPlayFragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), dramaPlayFragment.moduleName)
    // moduleOrder is read with getInt, so a value stored under this key with another type falls
    // back to the existing field value.
    dramaPlayFragment.moduleOrder = dramaPlayFragment.arguments!!.getInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()), dramaPlayFragment.moduleOrder)
    dramaPlayFragment.searchKeywords = dramaPlayFragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), dramaPlayFragment.searchKeywords)
    dramaPlayFragment.continueEntrance = dramaPlayFragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), dramaPlayFragment.continueEntrance)
  }
}
