/*
 * Reports a module tap for a drama item. The module name, order and keywords are read from the
 * fragment at tap time.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.ZeroArgFunction

internal class ModuleTapAction(
    private val dramaItem: DramaItem,
    private val fragment: CSJDramaPlayFragment
) : ZeroArgFunction<Unit> {
    override fun invoke(): Unit {
        DramaTrackReporter.trackModuleTap(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
    }
}
