/*
 * An iterable run of Long values from start to a last element fixed in init, iterated by
 * LongProgressionIterator with step one.
 */
package ranges

public abstract class LongProgression internal constructor(start: Long, endInclusive: Long) : Iterable<Long> {

    public companion object Companion

    val first: Long = start

    val last: Long

    /**
     * The step for iterating through the progression. Always positive.
     */
     val step: Long = 1L

    /**
     * With step fixed at 1, the remainder is 0, so last equals endInclusive.
     */
    init {
        if (start < endInclusive) {
             val x = (endInclusive - start) % step
            last = endInclusive - if (x < 0L) x + step else x
        } else {
             last = endInclusive
        }
    }

    override fun iterator(): Iterator<Long> = LongProgressionIterator(first, last, step)

}
