/*
 * Sends two tracking events for a non-null bean, in this order: a module switch with the
 * activity's drama item, module name, module order and search keywords, then a popup display with
 * those same fields plus a label from StringDecoder.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.OneArgFunction
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class ApplyProgressRedpackLambda4 : OneArgFunction<ProgressRedpackBean?, Unit> {
  private final var activity: DramaPlayActivity
  
  constructor(activity: DramaPlayActivity) {
    this.activity = activity
  }
  
  override fun invoke(progressRedpackBean: ProgressRedpackBean?) {
    // A null bean sends neither event.
    if (progressRedpackBean != null) {
      DramaTrackReporter.trackModuleSwitch(activity.dramaItem,
          activity.moduleName, activity.moduleOrder,
          activity.searchKeywords)
      DramaTrackReporter.trackPopupOnly(activity.dramaItem,
          activity.moduleName, activity.moduleOrder,
          activity.searchKeywords,
          StringDecoder.decode(byteArrayOf(),
              byteArrayOf())
      )
    }
  }
}
