/*
 * Both constructor arguments default to null, and @JvmOverloads gives Java callers constructors
 * with zero, one or two arguments.
 */
package unnamed

/**
 * 打开内容页（资讯频道）所用的参数：内容广告位、频道与会话
 */
open class ContentParam @JvmOverloads constructor(
    var contentPosId: String? = null,
    var contentPosName: String? = null
) {
    var channelIds: List<String>? = null
    var sessionId: String? = null
}
