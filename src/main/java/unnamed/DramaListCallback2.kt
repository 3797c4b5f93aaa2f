/*
 * Declares five callbacks that each hand back one list: four carry DramaItem lists, and one
 * carries search records as strings.
 */
package unnamed

interface DramaListCallback2 {

    fun guestYouLikeDramaListCallback(list: List<DramaItem>)

    fun searchRecordListCallback(list: List<String>)

    fun searchDramaTipCallback(list: List<DramaItem>)

    fun searchDramaResultCallback(list: List<DramaItem>)

    fun allSeeDramaListCallback(list: List<DramaItem>)

}
