/*
 * Data class with thirteen independent mutable boolean flags, all false by default, plus one
 * method that turns on a fixed subset.
 */
package unnamed

data class FeatureFlags(
    var isVisible: Boolean = false,

    var isMuted: Boolean = false,

    var isLocked: Boolean = false,

    var isPinned: Boolean = false,

    var isCollapsed: Boolean = false,

    var isExpanded: Boolean = false,

    var isSelected: Boolean = false,

    var isHighlighted: Boolean  = false,

    var isActive: Boolean  = false,

    var isReady: Boolean  = false,

    var isFocused: Boolean  = false,

    var isHidden: Boolean  = false,

    var isRequired: Boolean  = false
) {

    /**
     * Sets only these four flags to true and leaves the other nine as they are, so it never clears
     * a flag.
     */
    fun enableDefaults() {
        isVisible = true
        isCollapsed = true
        isExpanded = true
        isSelected = true
    }
}
