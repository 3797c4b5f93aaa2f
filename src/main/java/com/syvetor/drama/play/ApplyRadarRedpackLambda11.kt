/*
 * Takes no arguments and sends one popup-click event through DramaTrackReporter.trackPopupClick.
 * The event uses the activity's drama item, module name, module order, search keywords and two
 * StringDecoder labels, all read when invoke runs.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.ZeroArgFunction

class ApplyRadarRedpackLambda11 : ZeroArgFunction<Unit> {
  private final var activity: DramaPlayActivity
  
  constructor(activity: DramaPlayActivity) {
    this.activity = activity
  }
  
  override fun invoke() {
    val dramaItem = activity.dramaItem
    DramaTrackReporter.trackPopupClick(dramaItem, activity.moduleName,
        activity.moduleOrder, activity.searchKeywords,
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )
  }
}
