// Stand-in for the library end-icon delegate that ViewClickDispatcher kind 6 asks to refresh;
// it holds nothing to refresh here.
package textinput

class ProductsViewModelHolder {
    fun refresh() {
    }
}
