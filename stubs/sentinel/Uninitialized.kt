// Stands in for the marker a lazy holder keeps until its value is made.
package sentinel

class Uninitialized private constructor() {
    companion object {
        @JvmField val INSTANCE = Uninitialized()
    }
}
