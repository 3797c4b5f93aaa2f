/*
 * Measures wall-clock time between successive log calls, keeping the previous timestamp and a
 * running call count in singleton state shared by every caller.
 */
package unnamed

object TimingLogger {
    private var lastTimeMillis = 0L
    private var callCount = 1

    @JvmField
    val encodedConstant2: String =  StringDecoder.decode(
        byteArrayOf(
        ),
        byteArrayOf(
        ))

    fun log(methodName: String) {
        val thisTime = System.currentTimeMillis()

        // The first call, while lastTimeMillis is 0, only stores the time; later calls bump
        // callCount and add elapsed milliseconds, so calls at 1000 and 1250 give count 2 and 250.
        val msg: String = if (lastTimeMillis == 0L) {
            lastTimeMillis = thisTime
            "$methodName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        } else {
            callCount++
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    callCount + "," + methodName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (thisTime - lastTimeMillis)
        }
        lastTimeMillis = thisTime
    }
}
