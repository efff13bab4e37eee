// Stands in for Hilt's GeneratedComponentManager: a class that hands out the component it injects
// itself from.
package generated

interface GeneratedComponentOwner {
    fun generatedComponent(): Any
}
