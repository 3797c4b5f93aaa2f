/*
 * One heat-type section of dramas. typeName reads and writes title. dramaItems, dramaList and
 * gzKsDrama all read and write the single dramas list, so setting any one of them changes all.
 */
package unnamed

class HeatDramaItem {
    var id: String? = null
    var type: Int = 0
    var title: String? = null

    var typeName: String?
        get() = title
        set(value) {
            title = value
        }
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
