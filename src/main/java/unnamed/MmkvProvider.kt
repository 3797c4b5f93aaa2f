/*
 * Opens MMKV stores by id and records each id it opens, so clearAll wipes exactly those stores and
 * leaves stores opened directly through MMKV alone. openMmkv, mmkvWithId and getStore all forward
 * to getMmkv. instance and get return the object itself for Java callers.
 */
package unnamed

import com.tencent.mmkv.MMKV
import java.util.concurrent.CopyOnWriteArraySet

object MmkvProvider {

    private val openedIds = CopyOnWriteArraySet<String>()

    @JvmStatic
    val instance: MmkvProvider
        get() = this

    @JvmStatic
    fun get(): MmkvProvider = this

    @JvmStatic
    fun getMmkv(id: String): MMKV {
        openedIds.add(id)
        return MMKV.mmkvWithID(id)
    }

    @JvmStatic
    fun openMmkv(id: String): MMKV = getMmkv(id)

    @JvmStatic
    fun mmkvWithId(id: String): MMKV = getMmkv(id)

    @JvmStatic
    fun getStore(id: String): MMKV = getMmkv(id)

    /** Writes are committed at once by the store, so nothing is pending. */
    @JvmStatic
    fun flush() {
    }

    @JvmStatic
    fun clearAll() {
        for (id in openedIds) MMKV.mmkvWithID(id).clearAll()
    }
}
