package unnamed

import android.content.res.Resources
import android.util.TypedValue

/** A length in dp, in pixels of this device's screen. */
val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
