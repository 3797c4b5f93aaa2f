/*
 * Hands the presenter's current ad key to the given callback. When currentAdKey returns null, an
 * empty string is passed instead.
 */
package com.syvetor.drama.play

import unnamed.OneArgFunction

class ApplyRadarRedpackLambda1 : OneArgFunction<OneArgFunction<String, Unit>, Unit> {
  final var activity: DramaPlayActivity
  
  constructor(activity: DramaPlayActivity) {
    this.activity = activity
  }
  
  override fun invoke(callback: OneArgFunction<String, Unit>) {
    callback.invoke(activity.presenter.currentAdKey().orEmpty())
  }
}
