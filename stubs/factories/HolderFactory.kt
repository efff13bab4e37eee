// Stand-in for Gson's reflective adapter step that makes the object holding fields while they are read.
package factories

interface HolderFactory {
    fun createHolder(): Any
}
