package unnamed

class RedPacketConfig {
    var dramaId: String? = null
    var dramaType: Int = 0
}
