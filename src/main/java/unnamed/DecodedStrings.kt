/*
 * Declares six top-level strings, each produced by StringDecoder.decode when the file class
 * initializes. JvmField exposes them to Java as static fields rather than getters.
 */
package unnamed

@JvmField
val constant1: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
@JvmField
val constant2: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
@JvmField
val constant3: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
@JvmField
val constant4: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
@JvmField
val constant5: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
@JvmField
val constant6: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
