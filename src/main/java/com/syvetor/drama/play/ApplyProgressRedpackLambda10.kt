/*
 * Sends a red-packet tracking event through DramaTrackReporter.trackRedpacket when handed a
 * non-null string. The event carries the activity's drama item, module name, module order and
 * search keywords, a label from StringDecoder, and the string itself.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.OneArgFunction
import unnamed.StringDecoder

class ApplyProgressRedpackLambda10 : OneArgFunction<String?, Unit> {
  private val activity: DramaPlayActivity
  
  constructor(activity: DramaPlayActivity) {
    this.activity = activity
  }
  
  override fun invoke(s: String?) {
    // A null argument sends no event.
    if (s != null) {
      DramaTrackReporter.trackRedpacket(activity.dramaItem, activity.moduleName,
          activity.moduleOrder, activity.searchKeywords,
          StringDecoder.decode(byteArrayOf(), byteArrayOf()), s
      )
    }
  }
}
