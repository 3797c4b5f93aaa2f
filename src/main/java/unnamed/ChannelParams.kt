package unnamed

/**
 * 资讯频道页的参数（内容广告位 ID 与名称）
 */
class ChannelParams(contentPosId: String?, contentPosName: String?) : ContentParam(contentPosId, contentPosName)
