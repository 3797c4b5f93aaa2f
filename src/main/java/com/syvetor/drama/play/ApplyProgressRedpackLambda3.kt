/*
 * Records a popup click through DramaTrackReporter.trackPopupClick, built from the activity's
 * drama item, module name, module order and search keywords plus two labels from StringDecoder.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.OneArgFunction
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class ApplyProgressRedpackLambda3 : OneArgFunction<ProgressRedpackBean?, Unit> {
  private final var activity: DramaPlayActivity
  
  constructor(activity: DramaPlayActivity) {
    this.activity = activity
  }
  
  /**
   * The bean is never read, so a null bean sends the same event as a non-null one.
   */
  override fun invoke(progressRedpackBean: ProgressRedpackBean?) {
    val dramaItem = activity.dramaItem
    DramaTrackReporter.trackPopupClick(dramaItem, activity.moduleName,
        activity.moduleOrder, activity.searchKeywords,
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(),
            byteArrayOf())
    )
  }
}
