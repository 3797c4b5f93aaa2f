/*
 * Loads url into imageView with Glide; a null view returns before any request starts.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object MediaLoader {

    fun loadImage(context: Context, imageView: ImageView?, url: String?) {
        if (imageView == null) return
        Glide.with(context).load(url).into(imageView)
    }
}
