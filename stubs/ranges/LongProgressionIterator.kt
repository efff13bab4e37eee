// Stands in for the Kotlin standard library's internal LongProgressionIterator.
package ranges

class LongProgressionIterator(first: Long, private val last: Long, private val step: Long) : LongIterator() {
    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else last

    override fun hasNext() = hasNext

    override fun nextLong(): Long {
        val value = next
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
