/*
 * Callback interface that receives the result of a drama detail request, which may be null.
 */
package unnamed

interface DramaDetailResultListener {

    fun requestDramaDetailResult(dramaItem: DramaItem?)

}
