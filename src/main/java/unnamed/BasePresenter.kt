/*
 * Declares the lifecycle calls each presenter must take: resume, pause and destroy.
 */
package unnamed

interface BasePresenter {
    fun resume()
    fun pause()
    fun destroy()
}
