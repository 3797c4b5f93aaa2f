/*
 * Hands the callback the first item of the list, or null when it is empty, calling it directly on
 * the invoking thread.
 */
package com.syvetor.drama.datacenter

class RequestDramaDetailZPCallback(val successCallback: unnamed.OneArgFunction<unnamed.DramaItem?, Unit>) :
    unnamed.OneArgFunction<List<unnamed.DramaItem>, Unit> {
    override fun invoke(items: List<unnamed.DramaItem>) {

        if (items.isNullOrEmpty()) {
            this.successCallback.invoke(null)
        } else
            this.successCallback.invoke(items[0])

    }

}
