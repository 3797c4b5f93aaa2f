package unnamed

import kotlin.PublishedApi

/**
 * Returns a single list of all elements from all iterables in this iterable.
 */
fun <T> Iterable<Iterable<T>>.flatten(): List<T> {
    val result = ArrayList<T>()
    for (element in this) {
        result.addAll(element)
    }
    return result
}

/**
 * Returns the size of this iterable if it is known, or null otherwise.
 */
@PublishedApi
internal fun <T> Iterable<T>.sizeOrNull(): Int? =
    if (this is Collection<T>) this.size else null

/**
 * Returns the size of this iterable if it is known, or the specified [defaultValue] otherwise.
 */
@PublishedApi
internal fun <T> Iterable<T>.sizeOrDefault(defaultValue: Int): Int =
    if (this is Collection<T>) this.size else defaultValue

private inline fun <T> asIterable(crossinline iterator: () -> Iterator<T>) = object : Iterable<T> {
    override fun iterator(): Iterator<T> = iterator.invoke()
}

/**
 * Splits this iterable of pairs into a [Pair] of lists holding, respectively, the first and the second
 * values of each pair.
 */
fun <T, R> Iterable<Pair<T, R>>.unzip(): Pair<List<T>, List<R>> {
    val expectedSize = sizeOrDefault(10)
    val listT = ArrayList<T>(expectedSize)
    val listR = ArrayList<R>(expectedSize)
    for (pair in this) {
        listT.add(pair.first)
        listR.add(pair.second)
    }
    return listT to listR
}
