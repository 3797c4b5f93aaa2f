/*
 * Receives the full drama list, grouped into HeatDramaItem sections by heat type.
 */
package unnamed

interface DramaHomeDetailView {
    fun allDramaListByHeatTypeCallback(dramaList: List<HeatDramaItem>)
}
