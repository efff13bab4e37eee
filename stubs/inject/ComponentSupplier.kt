// Stand-in for Firebase's inject.Provider: get gives the component, or null when it is not available.
package inject

interface ComponentSupplier {
    fun get(): Any?
}
