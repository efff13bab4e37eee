package inject

// Stands in for a library component factory: it creates the component from its dependencies.
interface InstanceProvider {
    fun createConfig(): Any
}
