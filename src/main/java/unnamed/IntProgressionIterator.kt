/*
 * Steps through unsigned values from first toward last by a signed step, and yields last as the
 * final element.
 */
package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.3")
internal class IntProgressionIterator(first: UnsignedInt, private val last: UnsignedInt, step: Int) : Iterator<UnsignedInt> {

    private val step = UnsignedInt(step)

    /**
     * Starts empty when the bounds run against the step's sign, for example first 5, last 3, step
     * 1.
     */
    private var hasNextValue = if (step > 0) compareUnsignedInt(first.data, last.data) <= 0 else compareUnsignedInt(first.data, last.data) >= 0

    private var nextValue = if (hasNextValue) first else last

    override fun hasNext(): Boolean = hasNextValue

    fun nextInt(): UnsignedInt {
        val value = nextValue
        // Iteration ends only when the current value equals last exactly.
        if (value == last) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        } else {
            nextValue = UnsignedInt(step.data + value.data)
        }
        return value
    }

    override fun next(): UnsignedInt = nextInt()
}
