/*
 * Supplies empty ad-ready, ad-shown and foreground callbacks; subclasses must still implement
 * every other method.
 */
package com.syvetor.basis.componentprovider.main

import unnamed.AdComponent

/** Base of the main business services. */
abstract class SensorMainBusinessService : IMainBusinessService {
    override fun onAdReady(adRequest: AdComponent?) {}
    override fun onAdShown(adRequest: AdComponent?) {}
    override fun onAppForeground() {}
}
