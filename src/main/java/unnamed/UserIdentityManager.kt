/*
 * Keeps one process-wide id string in memory, backed by an MMKV store. The store is read when the
 * memory copy is empty and written on each non-empty save. whenReady hands the id to a listener,
 * first falling back to the device id when neither memory nor the store holds one. navigateToRoute
 * opens an ARouter route carrying routePath when that path is set.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class UserIdentityManager private constructor() {

    /**
     * INSTANCE is created once, when this object is first accessed.
     */
    object SingletonHolder {
        private val INSTANCE = UserIdentityManager()
        fun getInstance(): UserIdentityManager = INSTANCE
    }
    companion object {
        @JvmField
        val STORE_KEY: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val VALUE_KEY: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        
        @JvmStatic
        val instance: UserIdentityManager
            get() = SingletonHolder.getInstance()
    }



    /**
     * whenReady calls its listener directly and does not add it to this list.
     */
    val listeners = CopyOnWriteArrayList<OneArgFunction<String, Unit>>()
    val isLoaded = AtomicBoolean(false)
    /**
     * Only saveCachedId sets it from outside the getter.
     */
    var cachedId: String = ""
        get() {
            // Falls back to the value stored in MMKV while nothing is cached yet
            if (field.isEmpty()) {
                // An empty stored value leaves the field empty, so the store is read again on the
                // next access.
                field = MmkvProvider.instance
                    .getStore(STORE_KEY)
                    .decodeString(VALUE_KEY, "") ?: ""
            }
            return field
        }
        private set
    var routePath: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Empty ids are ignored, so neither memory nor the store is ever overwritten with an empty
     * string.
     */
    fun saveCachedId(id: String) {
        if (id.isNotEmpty()) {
            cachedId = id
            MmkvProvider.instance
                .getStore(STORE_KEY)
                .encode(VALUE_KEY, id)
        }
    }

    /**
     * Example: if memory and store are empty and deviceId is null, id becomes an empty string.
     * saveCachedId skips it, so the listener receives an empty string.
     */
    fun whenReady(listener: OneArgFunction<String, Unit>) {
        // Reading cachedId runs its getter, so the store is checked before the device id is used.
        if (cachedId.isEmpty()) {
            val id = ComponentManager.instance.deviceInfoProvider.deviceId ?: ""
            saveCachedId(id)
        }
        
        listener.invoke(cachedId)
    }

    fun removeListener(listener: OneArgFunction<String, Unit>) {
        listeners.remove(listener)
    }

    fun navigateToRoute() {
        // Nothing happens when routePath is empty; otherwise routePath is sent as the last string
        // extra.
        if (routePath.isNotEmpty()) {
            ARouter.getInstance()
                .build(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                .withBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), 
                    true
                )
                .withBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), 
                    true
                )
                .withString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), 
                    " "
                )
                .withBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), 
                    false
                )
                .withBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), 
                    true
                )
                .withString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), 
                    routePath
                )
                .navigation()
        }
    }
    
    private fun readDeviceId(): String {
        return ComponentManager.instance.deviceInfoProvider.deviceId ?: ""
    }
}
