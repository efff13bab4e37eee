// Stand-in for the Media3 media-period queue that DispatchRunnable mode 1 reads.
package collect

interface ItemSource {
    fun items(): List<Any?>
}
