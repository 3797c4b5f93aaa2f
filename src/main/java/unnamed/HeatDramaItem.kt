package unnamed

class HeatDramaItem {
    var id: String? = null
    var type: Int = 0
    var typeName: String? = null
    var title: String? = null
    var dramaItems: List<DramaItem> = emptyList()

    var dramaList: List<DramaItem>
        get() = dramaItems
        set(value) {
            dramaItems = value
        }

    var gzKsDrama: List<DramaItem>
        get() = dramaItems
        set(value) {
            dramaItems = value
        }
}
