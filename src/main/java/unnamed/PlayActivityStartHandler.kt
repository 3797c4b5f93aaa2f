/*
 * Holds a mutable code, defaulting to 0, and a nullable message.
 */
package unnamed

class PlayActivityStartHandler {
    var code: Int = 0
    var message: String? = null
}
