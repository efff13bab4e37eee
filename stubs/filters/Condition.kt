// Stands in for a library predicate over five ints.
package filters

interface Condition {
    fun matches(i1: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean
}
