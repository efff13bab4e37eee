// Stands in for the request method a RequestBuilder starts with (library internal).
package requests

class DefaultRequestMethod : RequestMethod() {
    companion object {
        @JvmField val INSTANCE = DefaultRequestMethod()
    }
}
