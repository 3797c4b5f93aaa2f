package unnamed

/**
 * 剧集播放页中承载播放器的 Fragment
 */
interface IDramaPlayFragment
