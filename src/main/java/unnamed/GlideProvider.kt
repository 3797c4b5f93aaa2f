/*
 * A static wrapper over Glide.with, marked JvmStatic so Java can call it directly.
 */
package unnamed

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object GlideProvider {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
