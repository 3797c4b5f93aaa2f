package unnamed

class HeatDramaItem {
    var id: String? = null
    var type: Int = 0
    var typeName: String? = null
    var title: String? = null
    @JvmField
    var dramas: List<@JvmSuppressWildcards DramaItem> = emptyList()

    var dramaItems: List<DramaItem>
        get() = dramas
        set(value) {
            dramas = value
        }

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
