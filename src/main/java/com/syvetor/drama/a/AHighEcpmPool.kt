/*
 * Holds one lazily created pool of four ad wrappers that all report successful loads through one
 * shared lambda. That lambda passes each loaded wrapper to every registered listener. loadAll
 * starts loading every unit, and collectValidCaches merges the cached entries of all units into
 * one sorted set.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.StringDecoder

class AHighEcpmPool private constructor() {

    companion object {
        val instance by lazy {
            AHighEcpmPool()
        }

        /**
         * Returns the same object as instance.
         */
        val lazyInstance: AHighEcpmPool get() = instance
    }

    private val dramaAds = mutableListOf<AHighEcpmDramaA>()
    private val listeners = mutableListOf<(ad: AHighEcpmDramaA) -> Unit>()

    // Forwards a loaded ad to every registered listener.
    private val onAdLoaded: (ad: AHighEcpmDramaA) -> Unit = {
        listeners.forEach { listener ->
            listener.invoke(it)
        }
    }

    init {
        // onAdLoaded is declared above this block, so it is already set here; Kotlin runs
        // initializers in order, and declaring it below would pass null.
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded))
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded))
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded))
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded))

    }

    fun loadAll() {
        dramaAds.forEach {
            it.loadAd()
        }
    }

    /**
     * Removal matches by equality, so callers must pass the same lambda object they added.
     */
    fun removeListener(listener: (ad: AHighEcpmDramaA) -> Unit) {
        listeners.remove(listener)
    }

    fun addListener(listener: (ad: AHighEcpmDramaA) -> Unit) {
        listeners.add(listener)
    }

    fun collectValidCaches(): MutableSet<ValidCache> {
        // sortedSetOf keeps entries in natural order, so entries that compare equal across units
        // are kept only once.
        val result = sortedSetOf<ValidCache>()
        dramaAds.forEach {
            ComponentManager.getInstance().getCacheProvider()
                .getValidCaches(it.adUnitId, 6).let { set ->
                    if (set.isNotEmpty()) {
                        result.addAll(set)
                    }
                }
        }
        return result
    }
}
