/*
 * The fields start at null and zero until the caller fills them in.
 */
package unnamed

/**
 * 加载剧集分集的请求：剧 id、起始集与集数
 */
class EpisodeLoadRequest {
    var dramaId: String? = null
    var startIndex: Int = 0
    var episodeCount: Int = 0
}
