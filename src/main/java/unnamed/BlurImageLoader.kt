/*
 * Loads a URL into an ImageView with Glide and, once the bitmap arrives, blurs a downscaled copy
 * and keeps it in a map keyed by the URL's hash code. The listener in loadBlurred passes the
 * bitmap to scheduleBlur. scheduleBlur marks the key in pendingKeys and posts blurInBackground
 * through MainThreadPoster, which stores the result and clears the key. showCached only reads the
 * map, so it shows nothing for a URL until its blur has finished. URLs with equal hash codes share
 * one entry.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.annotation.FloatRange

import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import kotlin.math.roundToInt

/**
 * Loads images with Glide and keeps blurred copies of them, keyed by the hash code of their URL.
 */
class BlurImageLoader(
    @FloatRange(from = 0.0, fromInclusive = false, to = 25.0) val radius: Float,
    @FloatRange(from = 0.0, fromInclusive = false, to = 1.0) val scale: Float
) {

    val tag: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Blurred bitmaps, keyed by the hash code of their URL.
     */
    private val bitmapCache = mutableMapOf<Int, Bitmap>()

    // Hash codes of URLs whose blur is still running.
    private val pendingKeys = mutableSetOf<Int>()

    /**
     * Glide puts the unblurred bitmap into the view; the listener only starts the blur job.
     */
    fun loadBlurred(ctx: Context, view: ImageView, url: String) {
        Glide.with(ctx)
            .asBitmap()
            .load(url)
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Bitmap>,
                    isFirstResource: Boolean
                ) = false

                override fun onResourceReady(
                    resource: Bitmap, model: Any, target: Target<Bitmap>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    resource?.let { scheduleBlur(it, url) }
                    // Returning false lets Glide go on to deliver the bitmap to the view.
                    return false
                }
            })
            .into(view)
    }

    fun showCached(view: ImageView, url: String, ) {
        bitmapCache[url.hashCode()]?.let { view.setImageBitmap(it) }
    }

    fun scheduleBlur(source: Bitmap, url: String) {
        // While a blur for this URL is still queued or running, later calls return here, so one
        // bitmap is not blurred twice.
        if (pendingKeys.contains(url.hashCode())) {
            val message = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + url
            return
        }

        // A URL that is already cached is skipped, so its blur is redone only after clearCache.
        if (!bitmapCache.containsKey(url.hashCode())) {
            val message = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + url
            // The key is marked before posting, so a call that comes in before the task runs sees
            // it as pending.
            pendingKeys.add(url.hashCode())
            MainThreadPoster.post {
                blurInBackground(source, this, url)
            }
        }
    }

    fun clearCache() {
        bitmapCache.clear()
    }

    companion object {

        // Scales the bitmap down to an eighth, blurs it and caches the result for the URL.
        private fun blurInBackground(
            source: Bitmap,
            loader: BlurImageLoader,
            url: String
        ) {
            var working = source

            try {
                // Each side shrinks to an eighth and is rounded, e.g. 1080x1920 becomes 135x240; a
                // width of 3 rounds to 0, the call throws, and working stays the full-size source.
                working = Bitmap.createScaledBitmap(
                    source,
                    (source.width * 0.125f).roundToInt(),
                    (source.height * 0.125f).roundToInt(),
                    false
                ) ?: source
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val blurred = ImageUtils.renderScriptBlur(working, loader.radius)

            // A null blur result caches nothing, but the key is still cleared below, so a later
            // scheduleBlur can try again.
            blurred?.let { loader.bitmapCache[url.hashCode()] = it }

            val message = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + url
            loader.pendingKeys.remove(url.hashCode())
        }

    }

}
