/*
 * Gives each request class its Context and the RequestQueue from UpdateEntity.getQueue; subclasses
 * supply baseUrl.
 */
package unnamed

import android.content.Context
import com.android.volley.RequestQueue

abstract class BaseRequest(@JvmField protected val context: Context) {

    @JvmField
    protected val queue: RequestQueue = UpdateEntity.getQueue(context)

    abstract val baseUrl: String
}
