/*
 * A two-argument function type, usable as a Kotlin fun-interface lambda and as (P1, P2) -> R.
 */
package unnamed

fun interface BiCallback<in P1, in P2, out R> : (P1, P2) -> R {
    override operator fun invoke(p1: P1, p2: P2): R
}
