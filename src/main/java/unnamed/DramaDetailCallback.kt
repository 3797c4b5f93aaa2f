/*
 * Callback contract for drama detail requests: result delivery, creating a listener for each item,
 * and close clicks.
 */
package unnamed

interface DramaDetailCallback {
    fun requestDramaDetailResult(drama: DramaItem?)
    fun requestDramaDetailResultDpWidget(result: DramaDetailResult)
    fun requestDramaDetailOnIGZDPDramaListener(drama: DramaItem): DramaDetailListener
    fun closeOnClick()
}
