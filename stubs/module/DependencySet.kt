package module

// Stands in for the dependencies handed to a library component factory.
interface DependencySet {
    val firstDependency: Any?
    val secondDependency: Any?
    val thirdDependency: Any?
    val fourthDependency: Any?
    val firstFactory: Any?
    val secondFactory: Any?
    val extraDependency: Any?
}
