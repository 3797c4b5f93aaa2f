/*
 * Refreshes the given DramaBalanceView2 whenever a RemoteConfig callback fires, whatever config it
 * brings.
 */
package com.syvetor.drama.play

import unnamed.RemoteConfig

class DramaBalanceView2RefreshCallback(private val view:DramaBalanceView2):(RemoteConfig?) -> Unit {
    override fun invoke(config: RemoteConfig?) {
        view.refresh()
    }

}
