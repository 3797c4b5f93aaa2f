/*
 * Function type with three inputs and a result, callable as f(a, b, c) through operator invoke.
 */
package unnamed

fun interface ThreeArgFunction<in P1, in P2, in P3, out R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
