/*
 * Functional interface whose one method takes a zero-argument block for implementers to run.
 */
package unnamed

fun interface BlockRunner {

    fun runBlock(block: ZeroArgFunction<Unit>)

}
