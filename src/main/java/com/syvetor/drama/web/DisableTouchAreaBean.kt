package com.syvetor.drama.web

/** An area of the screen, in dp, that a web page reports: where touches go through to it. */
class DisableTouchAreaBean {
    var x: Float = 0f
    var y: Float = 0f
    var w: Float = 0f
    var h: Float = 0f
}
