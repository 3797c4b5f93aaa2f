/*
 * Open, empty class that others can extend; it holds no state.
 */
package unnamed

open class UtilityBase
