// Stand-in for the library callback that TypedHolder tells a view's new state.
package callbacks

interface StateCallback {
    fun update(state: Int)
}
