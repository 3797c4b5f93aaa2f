package unnamed

import android.content.Context
import android.view.ViewGroup

/** Builds the view of a feed ad in [parent] with the caller's own view factory. */
class FeedAdViewBuilder(
    private val context: Context,
    private val parent: ViewGroup,
    private val factory: AdViewFactory4
) {
    fun build(): NativeAdHolder = factory.createAdView(0, context, parent, null)
}
